/*
 * Makes no assertions: it prints the launcher screen's text views and the native call log to
 * standard output, for reading by hand.
 */
package complex.shared;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, run with mvn -q test -Dtest=Start. It does the host's part: it opens the launcher
 * screen as the launcher does and prints its views, then binds the wallpaper service as the system
 * does once the wallpaper is set and prints the native engine's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// The package manager resolves the launcher entry of complex.earth.free, so the activity
		// starts with the same intent a home screen sends.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("complex.earth.free");
		WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, launch).setup().get();
		System.out.println("Launcher screen:");
		print(activity.getWindow().getDecorView());

		System.out.println("Wallpaper set:");
		// The engine's callbacks are then driven by hand in the system's order: create, surface
		// created, surface changed to 480x800, visible.
		WallpaperService.Engine engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		// Native calls are logged under the tag ntv; ShadowLog keeps them in memory so they can be
		// read here.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ntv")) {
			System.out.println("  ntv: " + item.msg);
		}
	}

	private static void print(View view) {
		// A ListView's rows are asked from its adapter, each built fresh, so every item prints and
		// not only those laid out.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Only non-empty TextViews print; Buttons count too, since they extend TextView.
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
	}
}
