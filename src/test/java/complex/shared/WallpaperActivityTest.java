/*
 * Robolectric tests of WallpaperActivity's launcher screen. setUp takes the root layout, whose
 * children by position are: 0 the ad container, 1 to 5 the buttons Get Pro, Set wallpaper,
 * Settings, Share and Rate, and 6 the app list. Each click test taps a child by index and reads
 * the intent that the activity started from its shadow. Any change to the child order in the
 * layout moves these indices.
 */
package complex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import complex.earth.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
	private WallpaperActivity activity;
	private ViewGroup layout;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		// android.R.id.content is the frame that holds the content view, so its child 0 is the
		// activity's own root layout.
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private Intent click(int child) {
		layout.getChildAt(child).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private String storeUrl(String packageName) {
		return activity.getString(R.string.google_play_url) + packageName;
	}

	@Test
	public void showsAdButtonsAndApps() {
		assertNotNull(layout.getChildAt(0).findViewById(R.id.adView2));
		String[] labels = { "Get Pro", "Set wallpaper", "Settings", "Share", "Rate" };
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) layout.getChildAt(i + 1)).getText().toString());
		}
		ListView list = (ListView) layout.getChildAt(6);
		assertEquals(9, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Space Matrix Pro", ((TextView) row.findViewById(R.id.textView)).getText().toString());
		// Checks that Bind set an image from the row's icon asset.
		assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
	}

	@Test
	public void getProOpensProUrl() {
		Intent intent = click(1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.pro_url), intent.getDataString());
	}

	@Test
	public void setWallpaperNamesTheService() {
		Intent intent = click(2);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The extra names the service component that the live wallpaper picker is to show.
		ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(Wallpaper.class.getName(), component.getClassName());
	}

	@Test
	public void settingsStartsPreferences() {
		assertEquals(PreferencesActivity.class.getName(), click(3).getComponent().getClassName());
	}

	@Test
	public void shareSendsAppName() {
		Intent chooser = click(4);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Live Wallpaper", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The subject is fixed text and the body is the app's name.
		assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensOwnStorePage() {
		// Rate uses the store prefix with this app's own package.
		assertEquals(storeUrl("complex.earth.free"), click(5).getDataString());
	}

	@Test
	public void listedAppOpensItsUrl() {
		ListView list = (ListView) layout.getChildAt(6);
		// Calls the list's item click listener directly for position 2; no row view is needed, so
		// null is passed.
		list.performItemClick(null, 2, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(storeUrl("complex.Space_Matrix"), intent.getDataString());
	}
}
