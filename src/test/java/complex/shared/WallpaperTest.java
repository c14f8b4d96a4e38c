package complex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpaper as the system binds it, read through the calls that the native stand-in logs.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private Context context;
	private ShadowSensorManager sensors;
	/**
	 * It is added to the shadow SensorManager before the engine is created, so it is there
	 * whenever the engine looks up sensors.
	 */
	private Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
	private WallpaperService.Engine engine;
	private SurfaceHolder holder;
	/** The native scene handle of this test's engine. */
	private String scene;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(gyroscope);
		engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
		holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// Robolectric clears ShadowLog between tests, so index 0 is this engine's SceneCreate.
		scene = calls().get(0).substring("SceneCreate model ".length());
	}

	private static List<String> calls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ntv")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/** The numbers of the one logged call that starts with the given name. */
	private static float[] numbers(String name) {
		List<String> found = new ArrayList<String>();
		for (String call : calls()) {
			if (call.startsWith(name + " ")) found.add(call);
		}
		// Exactly one matching call is required; none, or a repeat, fails the test.
		assertEquals(1, found.size());
		String[] words = found.get(0).split(" ");
		// words[0] is the name and words[1] the handle, so the numbers start at index 2; "Name h 3
		// 4" gives {3, 4}.
		float[] numbers = new float[words.length - 2];
		for (int i = 0; i < numbers.length; i++) numbers[i] = Float.parseFloat(words[i + 2]);
		return numbers;
	}

	@Test
	public void drawsWhileVisibleAndDisposesOnce() {
		// Hiding after setUp draws nothing new. Three calls remain: create, changed, and the frame
		// drawn on the surface change.
		engine.onVisibilityChanged(false);
		assertEquals(3, calls().size());
		engine.onVisibilityChanged(true);
		// The second destroy is ignored: only one SceneDispose is logged.
		engine.onSurfaceDestroyed(holder);
		engine.onSurfaceDestroyed(holder);
		assertEquals(Arrays.asList("SceneCreate model " + scene, "SceneChanged " + scene + " 480 800",
				"SceneDrawFrame " + scene, "SceneDrawFrame " + scene, "SceneDispose " + scene + " 1"), calls());
		// A new surface gets a new scene, which draws.
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		List<String> calls = calls();
		// Index 5 is the call after the five listed above.
		String next = calls.get(5).substring("SceneCreate model ".length());
		assertEquals(Arrays.asList("SceneChanged " + next + " 480 800", "SceneDrawFrame " + next), calls.subList(6, calls.size()));
	}

	@Test
	public void oneFingerReachesSceneInWholePixels() {
		// Coordinates are cut to whole pixels, so 10.7 and 20.2 reach the scene as 10 and 20, and
		// 30.9 and 40.5 as 30 and 40.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10.7f, 20.2f, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 30.9f, 40.5f, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 31.0f, 41.0f, 0));
		List<String> calls = calls();
		assertEquals(Arrays.asList("SceneMouseDown " + scene + " 10 20", "SceneMouseMove " + scene + " 30 40",
				"SceneMouseUp " + scene + " 31 41"), calls.subList(calls.size() - 3, calls.size()));
	}

	private static MotionEvent twoFingers(float distance) {
		// The pointers have ids 0 and 1, x of 100 and 100 + distance, and y of 0, so
		// MathUtils.distance returns exactly the given distance.
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = 100;
		coords[1].x = 100 + distance;
		// Both events are ACTION_MOVE with pointerCount 2, and no DOWN comes before them; the
		// trailing arguments are meta state, buttons, precisions, device, edge flags, source and
		// flags.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchZoomsByChangeOfDistance() {
		engine.onTouchEvent(twoFingers(200));
		engine.onTouchEvent(twoFingers(250));
		float[] zoom = numbers("SceneZoom");
		// Spreading the fingers from 200 to 250 pixels must log 0.15 as the third number.
		assertEquals(0.15f, zoom[2], 0.0001f);
	}

	@Test
	public void gyroscopeTurnsSceneByUnitQuaternion() {
		// Timestamps are in nanoseconds: the first is one day after boot, and the second is 0.1 s
		// later.
		for (long time : new long[] { 86400000000000L, 86400100000000L }) {
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] { 0, 0, 2 })
					.setTimestamp(time).build());
		}
		float[] q = numbers("SceneOrientation");
		// The checks are that the quaternion has unit length within 1e-4 and that q[2] is the sine
		// of half the turn angle.
		assertEquals(1, q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3], 0.0001f);
		// 2 rad/s for 0.1 s, a day after boot, turns 0.2 rad about z.
		assertEquals(Math.sin(0.1), q[2], 0.0001f);
	}

	@Test
	public void reloadPushesStoredSettings() {
		// The stored speed must appear as " speed=64 " in the SceneReload line; the spaces on both
		// sides keep a value such as speed=640 from matching.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("speed", 64).commit();
		NativeScene reloaded = new NativeScene(context);
		reloaded.Reload();
		List<String> calls = calls();
		String call = calls.get(calls.size() - 1);
		assertTrue(call, call.startsWith("SceneReload ") && call.contains(" speed=64 "));
		reloaded.Dispose();
	}
}
