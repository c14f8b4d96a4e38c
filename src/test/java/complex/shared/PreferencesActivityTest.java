/*
 * Robolectric tests of PreferencesActivity. open() builds the activity through its whole
 * lifecycle. Each test then walks the PreferenceScreen, or clicks a control and checks what lands
 * in the default SharedPreferences or in the native items. stored is the file the activity writes,
 * so a test seeds values before open() and reads them after. Started intents are read from the
 * activity's shadow.
 */
package complex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import complex.controls.ButtonPreference;
import complex.controls.ColorPickerPreference;
import complex.controls.SeekBarPreference;
import complex.earth.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen as built from the native stand-in's items: speed (int 10 to 110), rotation
 * (bool), glow_color in category "scene"; quality (enum), clouds (bool, disabled) in "render".
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
	/**
	 * Robolectric gives each test a fresh application, so this file starts empty in every test.
	 */
	private SharedPreferences stored;
	private PreferencesActivity activity;
	private PreferenceScreen root;

	@Before
	public void setUp() {
		stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private void open() {
		// setup() runs create, start, postCreate, resume and visible, so the screen is fully built
		// before getPreferenceScreen is read.
		activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		root = activity.getPreferenceScreen();
	}

	@Test
	public void buildsControlsFromNativeItems() {
		open();
		// The categories are scene, render and recommended. In scene the ad row and the Get Pro
		// row follow the three native items, at positions 3 and 4.
		assertEquals(3, root.getPreferenceCount());
		PreferenceCategory scene = (PreferenceCategory) root.getPreference(0);
		assertEquals("Scene", scene.getTitle());
		assertTrue(scene.getPreference(0) instanceof SeekBarPreference);
		assertEquals("Speed", scene.getPreference(0).getTitle());
		assertTrue(scene.getPreference(1) instanceof CheckBoxPreference);
		assertTrue(scene.getPreference(2) instanceof ColorPickerPreference);
		assertTrue(scene.getPreference(3) instanceof AdmobPreference);
		assertEquals("Get Pro", scene.getPreference(4).getTitle());
		PreferenceCategory render = (PreferenceCategory) root.getPreference(1);
		assertEquals("Rendering", render.getTitle());
		assertEquals(1, render.getPreferenceCount());
		assertFalse(render.getPreference(0).isEnabled());
		PreferenceCategory recommended = (PreferenceCategory) root.getPreference(2);
		assertEquals("recommended", recommended.getKey());
		// Nine rows, the same count SharedCallsTest checks for Res.GetOtherApps.
		assertEquals(9, recommended.getPreferenceCount());
		assertTrue(recommended.getPreference(0) instanceof ButtonPreference);
	}

	private String clickAndGetUrl(Preference preference) {
		preference.performClick(root);
		// getNextStartedActivity removes the intent it returns, so each call sees the next started
		// activity. Its data string is the URL that the row parsed.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void getProRowOpensProUrl() {
		open();
		Preference getPro = ((PreferenceCategory) root.getPreference(0)).getPreference(4);
		assertEquals(activity.getString(R.string.pro_url), clickAndGetUrl(getPro));
	}

	@Test
	public void recommendedRowOpensItsUrl() {
		open();
		Preference row = ((PreferenceCategory) root.findPreference("recommended")).getPreference(2);
		// Position 2 is complex.Space_Matrix, so the URL is the store prefix plus that package.
		assertEquals(activity.getString(R.string.google_play_url) + "complex.Space_Matrix", clickAndGetUrl(row));
	}

	@Test
	public void seekBarStoresMinPlusProgress() {
		open();
		// The speed bar's minimum is 10, so progress 30 shows and stores 10 + 30 = 40.
		View view = root.findPreference("speed").getView(null, null);
		((SeekBar) view.findViewById(R.id.seek_bar_control)).setProgress(30);
		assertEquals("40", ((TextView) view.findViewById(R.id.seek_bar_current_value)).getText().toString());
		assertEquals(40, stored.getInt("speed", 0));
		// A row made again shows the stored value.
		view = root.findPreference("speed").getView(null, null);
		assertEquals("40", ((TextView) view.findViewById(R.id.seek_bar_current_value)).getText().toString());
	}

	private AlertDialog openColorDialog(ColorPickerPreference picker) {
		picker.performClick(root);
		return (AlertDialog) picker.getDialog();
	}

	private void close(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button clicks post their work to the main looper; idling the looper runs the
		// listener and the dismissal before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void colorPickerStoresOnOkOnly() {
		// Seeds 0xff102030, so the dialog opens with red 0x10, green 0x20 and blue 0x30.
		stored.edit().putString("glow_color", "#ff102030").commit();
		open();
		ColorPickerPreference picker = (ColorPickerPreference) root.findPreference("glow_color");
		// Builds the row as the screen would before any tap.
		picker.getView(null, null);
		AlertDialog dialog = openColorDialog(picker);
		SeekBar red = (SeekBar) dialog.findViewById(R.id.redBar);
		assertEquals(0x10, red.getProgress());
		// Moving red to 255 changes only the red byte: 0xff102030 becomes 0xffff2030. The label
		// and the result text show this at once, but nothing is stored until OK.
		red.setProgress(255);
		assertEquals("Red - 255", ((TextView) dialog.findViewById(R.id.redLabel)).getText().toString());
		assertEquals("#ffff2030", ((TextView) dialog.findViewById(R.id.resultView)).getText().toString());
		close(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("#ffff2030", stored.getString("glow_color", null));

		dialog = openColorDialog(picker);
		((SeekBar) dialog.findViewById(R.id.blueBar)).setProgress(0);
		// Cancel drops the blue change. The stored value stays #ffff2030, and the next dialog
		// opens from it with red still 0xff.
		close(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("#ffff2030", stored.getString("glow_color", null));
		assertEquals(0xff, ((SeekBar) openColorDialog(picker).findViewById(R.id.redBar)).getProgress());
	}

	@Test
	public void checkboxStoresItsBool() {
		open();
		CheckBoxPreference rotation = (CheckBoxPreference) root.findPreference("rotation");
		// The starting state comes from the native default, so the test only checks that a click
		// flips it.
		boolean checked = rotation.isChecked();
		rotation.performClick(root);
		assertEquals(!checked, stored.getBoolean("rotation", checked));
	}

	@Test
	public void storedValuesReachNativeItemsAndWrongTypesAreSkipped() {
		// Item 1 is rotation. Its native value is read first, to show that a stored value of the
		// wrong type leaves it as it was.
		int rotation = NativeLib.SettingGet(1).value;
		// rotation is stored as a String where a boolean is expected, so loading must skip it. The
		// color string is read into item 2.
		stored.edit().putString("rotation", "yes").putString("glow_color", "#ff010203").commit();
		NativeLib.SettingLoadDefault(RuntimeEnvironment.getApplication());
		assertEquals(rotation, NativeLib.SettingGet(1).value);
		assertEquals("#ff010203", NativeLib.SettingGet(2).GetColor());

		// With rotation removed, opening the screen alone loads the stored speed 77 into native
		// item 0 and into its row.
		stored.edit().remove("rotation").putInt("speed", 77).commit();
		open();
		assertEquals(77, NativeLib.SettingGet(0).value);
		View view = root.findPreference("speed").getView(null, null);
		assertEquals("77", ((TextView) view.findViewById(R.id.seek_bar_current_value)).getText().toString());
	}
}
