/*
 * Builds the settings screen at runtime from the native setting list. Each setting item becomes a
 * checkbox, seek bar or color picker keyed by its name, which is the key SettingLoadDefault reads
 * back. A new category starts whenever an item's category differs from the previous item's, and
 * titles are translated through NativeLib.Language. An ad row and a link to the paid version are
 * added after the third item, and a last category lists other apps as buttons.
 */
package complex.shared;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import complex.controls.ButtonPreference;
import complex.controls.ColorPickerPreference;
import complex.controls.ListViewItem;
import complex.controls.SeekBarPreference;
import complex.earth.free.R;

import java.util.ArrayList;

public class PreferencesActivity extends PreferenceActivity {

	protected String GetProUrl() {
		return getString(R.string.pro_url);
	}

	protected ArrayList<ListViewItem> GetListViewItems() {
		return Res.GetOtherApps(getString(R.string.google_play_url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Res.CheckLicenseDialog(this);
		Context context = getApplicationContext();
		// Native settings need the asset manager and the stored values before the items are
		// listed.
		NativeLib.CreateAssetManager(context.getAssets());
		NativeLib.SettingLoadDefault(context);

		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);
		PreferenceCategory category = null;

		int count = NativeLib.SettingCount();
		for (int i = 0; i < count; i++) {
			SettingItem item = NativeLib.SettingGet(i);
			if (item != null) {
				// Only consecutive items share a category; a category name that reappears later
				// opens a second category with the same key.
				if (category == null || !category.getKey().equals(item.category)) {
					category = new PreferenceCategory(this);
					category.setKey(item.category);
					category.setTitle(NativeLib.Language(item.category));
					root.addPreference(category);
				}

				Preference preference = null;
				String lang = NativeLib.Language(item.name);
				switch (item.GetType()) {
				case SettingItemTypeBool:
					preference = new CheckBoxPreference(this);
					// Only checkboxes get a default here; the seek bar and color picker read
					// theirs from the item, which is passed in as their attribute set.
					preference.setDefaultValue(item.GetBool());
					break;
				case SettingItemTypeInt:
					preference = new SeekBarPreference(this, item);
					break;
				case SettingItemTypeColor:
					ColorPickerPreference cpp = new ColorPickerPreference(this, item);
						cpp.setDialogTitle(lang);
					preference = cpp;
					break;
				}
				// Types without a case, such as enum items, get no preference but can still open a
				// category and trigger the extras at index 2.
				if (preference != null) {
					preference.setKey(item.name);
					preference.setTitle(lang);
					preference.setEnabled(item.enabled);
					category.addPreference(preference);
				}
				// Tied to list position rather than to an item: it fires only when item 2 is
				// non-null, and the extras go into whichever category that item landed in.
				if (i == 2) {
					AdmobPreference admobPreference = new AdmobPreference(this);
					category.addPreference(admobPreference);
					Preference p = new Preference(this);
					p.setTitle(NativeLib.Language("get_pro"));
					p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference preference) {
					        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GetProUrl()));
					        startActivity(browserIntent);								
							return true;
						}
					});
					category.addPreference(p);
				}
			}
		}

		ArrayList<ListViewItem> items = GetListViewItems();
		if (items != null) {
			PreferenceCategory cat = new PreferenceCategory(this);
			cat.setKey("recommended");
			// The title is the raw key and is not passed through Language.
			cat.setTitle("recommended");	
			root.addPreference(cat);
			for (int i = 0; i < items.size(); i++) {
				ListViewItem item = items.get(i);
				ButtonPreference but = new ButtonPreference(this, item);
				cat.addPreference(but);
			}
		}
		setPreferenceScreen(root);
	}
}
