/*
 * Builds the app's launch screen in code as a vertical list of views: an inflated ad layout,
 * buttons for a pro version, setting the live wallpaper, settings, sharing and rating, then an
 * optional list of other apps that opens their links. Button labels come from NativeLib.Language,
 * called after NativeLib receives the asset manager. The protected Get methods supply the URLs,
 * list items and target classes, so a subclass can override them to reuse the screen. After the
 * content view is set, Res.CheckLicenseDialog runs.
 */
package complex.shared;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import complex.controls.ListViewHelper;
import complex.controls.ListViewItem;
import complex.earth.free.R;

import java.util.ArrayList;

public class WallpaperActivity extends Activity implements OnItemClickListener {

	/**
	 * Stays null when GetListViewItems returns null; onItemClick only fires from the list built
	 * alongside it.
	 */
	private ListViewHelper listViewHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		Context context = getApplicationContext();

		// Placed before the first NativeLib.Language lookup below.
		NativeLib.CreateAssetManager(context.getAssets());

		// admob
		{
			LayoutInflater inflater = (LayoutInflater) getBaseContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so addView gives it the vertical LinearLayout defaults of
			// full width and wrapped height.
			View vg = inflater.inflate(R.layout.admob_preference, null);
			linearLayout.addView(vg);
		}

		// get pro
		{
			Button button = new Button(this);
			button.setText(NativeLib.Language("get_pro"));
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GetProUrl()));
					startActivity(browserIntent);
				}
			});
			linearLayout.addView(button);
		}

		// wallpaper
		{
			Button button = new Button(this);
			button.setText(NativeLib.Language("set_wallpaper"));
			button.setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {

					// From API 16 the intent preselects the GetWallpaper service in the system
					// preview; older versions only open the general chooser, where the user must
					// find it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						Intent intent = new Intent(
								WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(getBaseContext(),
										GetWallpaper()));
						startActivity(intent);
					} else {
						Intent intent = new Intent(
								WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivity(intent);
					}

				}
			});
			linearLayout.addView(button);
		}

		// settings
		{
			Button button = new Button(this);
			button.setText(NativeLib.Language("settings"));
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Explicit intent, so whichever class GetPreferencesActivity returns must be
					// declared in the manifest.
					Intent intent = new Intent(getBaseContext(), GetPreferencesActivity());
					startActivity(intent);
				}
			});
			linearLayout.addView(button);
		}

		// share
		{
			Button button = new Button(this);
			button.setText(NativeLib.Language("share"));
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Wallpaper");
					String shareBody = getString(R.string.app_name);
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					// createChooser shows a picker every time, titled "Share using", with the app
					// name as the shared text.
					startActivity(Intent.createChooser(sharingIntent, "Share using"));
				}
			});
			linearLayout.addView(button);
		}

		// rate
		{
			Button button = new Button(this);
			button.setText(NativeLib.Language("rate"));
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The package name is appended directly to the store URL string from the
					// complex.controls resources, so the link points at this package's own
					// listing.
					Intent browserIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse(getString(complex.controls.R.string.google_play_url)
									+ getPackageName()));
					startActivity(browserIntent);
				}
			});
			linearLayout.addView(button);
		}

		// A null result leaves out the list and listViewHelper entirely.
		ArrayList<ListViewItem> items = GetListViewItems();

		if (items != null) {
			ListView listView = new ListView(this);
			listView.setOnItemClickListener(this);
			listViewHelper = new ListViewHelper(getBaseContext());
			// Added in list order, so a click's position maps back to the same index in
			// listViewHelper.Get.
			for (int i = 0; i < items.size(); i++) {
				listViewHelper.Add(items.get(i));
			}
			listViewHelper.ApplyListView(listView);
			linearLayout.addView(listView);
		}

		setContentView(linearLayout);

		Res.CheckLicenseDialog(this);
	}

	protected ArrayList<ListViewItem> GetListViewItems() {
		// Uses this app's own google_play_url resource, not the complex.controls one used by the
		// rate button.
		return Res.GetOtherApps(getString(R.string.google_play_url));
	}

	protected String GetProUrl() {
		return getString(R.string.pro_url);
	}
	
	/**
	 * Passed to ComponentName, so it must name a WallpaperService declared in the manifest.
	 */
	protected Class GetWallpaper() {
		return Wallpaper.class;
	}

	protected Class GetPreferencesActivity() {
		return PreferencesActivity.class;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's position indexes the item added in onCreate, whose URL is opened in a viewer.
		ListViewItem item = listViewHelper.Get(position);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(item.getUrl()));
		startActivity(browserIntent);
	}
}
