/*
 * Robolectric tests that check NativeLib.Language, Settings and Res.GetOtherApps directly by their
 * returned values.
 */
package complex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import complex.controls.ListViewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SharedCallsTest {

	@Test
	public void languageFollowsLocale() {
		// The default locale is JVM-wide, so it is saved here and restored in finally so that
		// later tests do not run in Russian.
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("ru", "RU"));
			assertEquals("Настройки", NativeLib.Language("settings"));
			Locale.setDefault(Locale.GERMANY);
			// A locale with no table, such as German, gets the English text, and an unknown key
			// comes back as given.
			assertEquals("Settings", NativeLib.Language("settings"));
			assertEquals("no_such_word", NativeLib.Language("no_such_word"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void settingsWriteBetweenBeginAndEndEdit() {
		Settings settings = new Settings(RuntimeEnvironment.getApplication());
		// Writes go between BeginEdit and EndEdit, and reads after EndEdit see them. A key never
		// written, such as rotation, returns the given default.
		settings.BeginEdit();
		settings.Set("model", "earth");
		settings.Set("speed", 3);
		settings.EndEdit();
		assertEquals("earth", settings.GetString("model", null));
		assertEquals(3, settings.GetInt("speed", 0));
		assertTrue(settings.GetBool("rotation", true));
		settings.Dispose();
	}

	@Test
	public void otherAppsAppendPackageToUrl() {
		// Each app's URL is the given prefix plus its package name.
		ArrayList<ListViewItem> apps = Res.GetOtherApps("store/");
		assertEquals(9, apps.size());
		assertEquals("store/complex.Space_Matrix", apps.get(2).getUrl());
		assertEquals("store/complex.earth", apps.get(8).getUrl());
	}
}
