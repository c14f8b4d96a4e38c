/*
 * Drives one native scene as an OpenGL renderer and feeds it gyroscope rotation. The constructor
 * registers the asset manager, creates the scene and subscribes to the gyroscope at the fastest
 * rate. Surface, frame, touch and zoom calls reach the scene only while its handle is nonzero.
 * Disposal zeroes the handle before releasing the sensor and the native scene, so those later
 * calls do nothing. Settings are reloaded from preferences on every surface change and on Reload.
 */
package complex.shared;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class NativeScene extends Disposable implements GLSurfaceView.Renderer, SensorEventListener {
	/**
	 * Sensor timestamps are in nanoseconds; this converts them to seconds.
	 */
	private static final float NS2S = 1.0f / 1000000000.0f;
	/**
	 * Below this angular speed the axis is left unnormalized, which avoids dividing by nearly
	 * zero.
	 */
	private static final float EPSILON = 0.000000001f;
	private Context context;
	private int scene = 0;
	private SensorManager senSensorManager;
	private long timestamp;
	private WindowManager windowManager;

	public NativeScene(Context context) {
		this.context = context;
		NativeLib.CreateAssetManager(context.getAssets());
		scene = NativeLib.SceneCreate();
		senSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		senSensorManager.registerListener(this,
				senSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				SensorManager.SENSOR_DELAY_FASTEST);
		windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	protected void OnDisposed() {
		// Zeroing first makes a second dispose do nothing and stops the guarded callbacks from
		// using the released handle.
		int sc = scene;
		scene = 0;
		if (sc != 0) {
			senSensorManager.unregisterListener(this);
			NativeLib.SceneDispose(sc, true);
		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (scene != 0) {
			NativeLib.SettingLoadDefault(context);
			NativeLib.SceneChanged(scene, width, height);
		}
	}

	public void Reload() {
		// Re-reads stored preferences into the native settings, then reloads the scene with them.
		NativeLib.SettingLoadDefault(context);
		NativeLib.SceneReload(scene);
	}

	public void onDrawFrame(GL10 gl) {
		if (scene != 0) NativeLib.SceneDrawFrame(scene);
	}

	public void OnMouseDown(float x, float y) {
		if (scene != 0) NativeLib.SceneMouseDown(scene, (int)x, (int)y);
	}

	public void OnMouseUp(float x, float y) {
		if (scene != 0) NativeLib.SceneMouseUp(scene, (int)x, (int)y);
	}

	public void OnMouseMove(float x, float y) {
		if (scene != 0) NativeLib.SceneMouseMove(scene, (int)x, (int)y);
	}

	public void Zoom(float zoom) {		
		if (scene != 0) {
			NativeLib.SceneZoom(scene, 0, 0, zoom);
		}
	}

	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	public void onSensorChanged(SensorEvent event) {
		if (scene != 0) {
			// The rotation over the time since the last event, as a quaternion about the axis of
			// the angular speed. The first event only records its timestamp.
			if (timestamp != 0) {
				float dT = (event.timestamp - timestamp) * NS2S;
				float axisX = event.values[0];
				float axisY = event.values[1];
				float axisZ = event.values[2];
				float omegaMagnitude = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
				if (omegaMagnitude > EPSILON) {
					axisX /= omegaMagnitude;
					axisY /= omegaMagnitude;
					axisZ /= omegaMagnitude;
				}
				// Half the angle turned over dT: 1 rad/s over 0.02 s gives theta 0.02 and a half
				// angle of 0.01, so the quaternion is about (0.01 times the axis, 0.99995).
				float thetaOverTwo = omegaMagnitude * dT / 2.0f;
				float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
				float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);
				NativeLib.SceneOrientation(scene, sinThetaOverTwo * axisX, sinThetaOverTwo * axisY,
						sinThetaOverTwo * axisZ, cosThetaOverTwo);
			}
			// Recorded after every event, so each delta spans exactly one sample interval.
			timestamp = event.timestamp;
		}
	}
}
