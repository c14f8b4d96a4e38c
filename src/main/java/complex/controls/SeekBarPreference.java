/*
 * Shows an integer preference as an inline seek bar from minValue to maxValue, read from the
 * preference namespace with defaults 0 and 100, plus a default of 50 from the android namespace.
 * The bar works in offsets from minValue. Every progress change maps back to a value, updates the
 * value text and persists it at once, with no dialog or confirmation step.
 */
package complex.controls;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS="complex.controls";

	private final int minValue, maxValue, defaultValue;
	private SeekBar seekBar;
	private TextView valueText;
	private int currentValue;
	private AttributeSet attrs;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context);
		this.attrs = attrs;
		minValue = attrs.getAttributeIntValue(PREFERENCE_NS, "minValue", 0);
		maxValue = attrs.getAttributeIntValue(PREFERENCE_NS, "maxValue", 100);
		defaultValue = attrs.getAttributeIntValue(ANDROID_NS,"defaultValue", 50);
	}
	
	@Override 
	protected View onCreateView(ViewGroup parent) {
		// Each new view starts from the persisted value, or defaultValue when none is stored.
		currentValue = getPersistedInt(defaultValue);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.seek_bar, null);

		TextView textView = (TextView) view.findViewById(R.id.seek_bar_title);
		textView.setText(getTitle());

		seekBar = (SeekBar) view.findViewById(R.id.seek_bar_control);
		// The bar runs from 0 to the span: min 10 and max 60 give a bar max of 50, and a stored 35
		// sits at progress 25.
		seekBar.setMax(maxValue - minValue);
		seekBar.setProgress(currentValue - minValue);
		seekBar.setOnSeekBarChangeListener(this);
		
		valueText=(TextView)view.findViewById(R.id.seek_bar_current_value);
		valueText.setText(Integer.toString(currentValue));
		return view;
	}
	
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		// Undoes the offset, so progress 25 with min 10 gives 35.
		currentValue = minValue + value;
		valueText.setText(Integer.toString(currentValue));
		persistInt(currentValue);
	}
	
	public void onStartTrackingTouch(SeekBar seek) {}
	public void onStopTrackingTouch(SeekBar seek) {}
}
