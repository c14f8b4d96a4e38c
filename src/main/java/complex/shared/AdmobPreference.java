/*
 * Only sets R.layout.admob_preference as its row layout; it gives the row no key and no value.
 */
package complex.shared;

import android.content.Context;
import android.preference.Preference;

import complex.earth.free.R;

/**
 * Settings row that shows the ad layout.
 */
public class AdmobPreference extends Preference {

	public AdmobPreference(Context context) {
		super(context);
		setLayoutResource(R.layout.admob_preference);
	}
}
