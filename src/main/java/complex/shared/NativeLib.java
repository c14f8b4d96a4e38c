/*
 * Java side of a native library. It declares the native entry points for scenes and settings,
 * loads the library when the class is initialized, and routes every settings call through one
 * lazily created settings handle. SettingLoadDefault copies values from the default shared
 * preferences into each setting item and pushes them to native code. This keeps the native
 * settings in step with what the preference screen stored under each item's name.
 */
package complex.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import java.util.Locale;

public class NativeLib {

	public static native void SceneDrawFrame(int scene);
	public static native void SceneOrientation(int scene, float x, float y, float z, float w);
	public static native void SceneChanged(int scene, int width, int height);
	public static native void SceneMouseDown(int scene, int x, int y);
	public static native void SceneMouseUp(int scene, int x, int y);
	public static native void SceneMouseMove(int scene, int x, int y);
	public static native void SceneDispose(int scene, boolean isDestroying);
	public static native void SceneReload(int scene);
	public static native void CreateAssetManager(AssetManager am);
	public static native void SceneZoom(int scene, int delta, int kind, float value);
	private static native Object SettingGet(int setting, int n);
	private static native int SettingCount(int setting);
	private static native void SettingSet(int setting, String name, int value);
	private static native int SceneCreate(int setting, String name);
	private static native int SettingCreate(boolean isDesktop);
	private static native String Language(int setting, String lang, String name);
	static {
		System.loadLibrary("ntv");
	}
	/**
	 * -1 means no handle yet; getSetting creates one on first use with SettingCreate(false) and
	 * reuses it afterwards.
	 */
	private static int setting = -1;
	private static int getSetting() {
		if (setting == -1) setting = SettingCreate(false);
		return setting;
	}
	public static int SceneCreate() {
		return SceneCreate(getSetting(), "model");
	}
	public static int SettingCount() {
		return SettingCount(getSetting());
	}
	public static SettingItem SettingGet(int n) {
		return (SettingItem)SettingGet(getSetting(), n);
	}
	public static String Language(String en) {
		String lang = "en";
		// Only a Russian default locale selects "ru"; every other locale falls back to "en".
		if (Locale.getDefault().getISO3Language().equals("rus")) lang = "ru";
		return Language(getSetting(), lang, en);
	}	
	public static void SettingSet(String name, int value) {
		SettingSet(getSetting(), name, value);
	}
	public static void SettingLoadDefault(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		
		int count = SettingCount();
		for (int i = 0; i < count; i++) {
			SettingItem item = SettingGet(i);
			// A failure on one item is swallowed so the remaining items still load, for example
			// when a stored value of another type makes a getter throw.
			try {
				if (item != null) {
					// Types with no case here, such as enum items, keep their current value but
					// are still sent to native code.
					switch (item.GetType()) {
					case SettingItemTypeBool: item.SetBool(pref.getBoolean(item.name, item.GetBool())); break;
					case SettingItemTypeInt: item.value = pref.getInt(item.name, item.value); break;
					case SettingItemTypeColor: item.SetColor(pref.getString(item.name, item.GetColor())); break;
					}
					// Sends item.value under the item's name; for bool and color items this
					// happens after their setters have run.
					SettingSet(item.name, item.value);
				}
			} catch (Exception ignored) {
			}
		}
	}	
}
