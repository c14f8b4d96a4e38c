/*
 * Wraps the app's default SharedPreferences: reads go straight to the preferences, while writes
 * must be bracketed by BeginEdit, which opens an editor, and EndEdit, which commits every put made
 * since. The instance registers itself as a change listener on construction and unregisters in
 * OnDisposed, but its callback does nothing.
 */
package complex.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

public class Settings extends Disposable implements
		OnSharedPreferenceChangeListener {

	private SharedPreferences preferences;
	/**
	 * Null until BeginEdit, so a Set before it throws; each BeginEdit replaces the editor,
	 * dropping puts not yet committed.
	 */
	private Editor editor;
	private Context context;

	public Settings(Context context) {
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void OnDisposed() {
		preferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	
	public String GetString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void Set(String key, String value) {
		editor.putString(key, value);
	}
	
	public int GetInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public void Set(String key, int value) {
		editor.putInt(key, value);
	}
	
	public boolean GetBool(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void BeginEdit(){
		editor = preferences.edit();
	}
	
	public void EndEdit(){
		// commit writes the batched puts to storage synchronously on the calling thread.
		editor.commit();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}	
}
