/*
 * Lets the user pick an opaque color with three seek bars in a dialog and stores it as a
 * "#aarrggbb" string preference. onCreateView paints the row from the persisted value and splits
 * it into the red, green and blue fields. The dialog's bars start from those fields, and every bar
 * change rebuilds color and repaints the preview, its hex text and the row. Closing the dialog
 * either persists color or restores the snapshot taken when it opened. The dialog writes to
 * mainView, so onCreateView must have run first.
 */
package complex.controls;

import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {
	
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	
	private SeekBar redBar;
	private SeekBar greenBar;
	private SeekBar blueBar;
	private TextView redLabel;
	private TextView greenLabel;
	private TextView blueLabel;

	private int red;
	private int green;
	private int blue;
	/**
	 * Color at the moment the dialog opened, put back if the dialog is cancelled.
	 */
	private int tempColor;
	private int color;
	private AttributeSet attrs;
	private View mainView;
	private TextView resultView;
	private int maxValue;
	private String defaultColor = "#ff808080";
	
	public ColorPickerPreference(Context context, AttributeSet attrs) {
		// The attributes are not handed to the superclass; title, dialog title and default color
		// are read from the android namespace here instead.
		super(context, null);
		this.attrs = attrs;
		setTitle(this.attrs.getAttributeValue(ANDROID_NS, "title"));
		setDialogTitle(this.attrs.getAttributeValue(ANDROID_NS, "title"));
		
		// Replaces the field's initial value and is the string used when nothing has been
		// persisted yet.
		defaultColor = attrs.getAttributeValue(ANDROID_NS, "defaultValue");
	}

	private void InitColor() {
		red = Color.red(color);
		green = Color.green(color);
		blue = Color.blue(color);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent)
	{		
		color = Color.parseColor(getPersistedString(defaultColor));
		InitColor();		
		mainView = super.onCreateView(parent);
		mainView.setBackgroundColor(color);
		return mainView;
	}

	@Override
	protected View onCreateDialogView()
	{
		tempColor = color;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.color_picker, null);

		redBar = (SeekBar) view.findViewById(R.id.redBar);
		// Progress is set before the listener is attached, so these calls do not reach
		// onProgressChanged before the labels and preview are looked up.
		redBar.setProgress(red);
		redBar.setOnSeekBarChangeListener(this);

		greenBar = (SeekBar) view.findViewById(R.id.greenBar);
		greenBar.setProgress(green);
		greenBar.setOnSeekBarChangeListener(this);

		blueBar = (SeekBar) view.findViewById(R.id.blueBar);
		blueBar.setProgress(blue);
		blueBar.setOnSeekBarChangeListener(this);

		resultView = (TextView) view.findViewById(R.id.resultView);
		resultView.setBackgroundColor(Color.argb(255, red, green, blue));
		redLabel = (TextView) view.findViewById(R.id.redLabel);
		greenLabel = (TextView) view.findViewById(R.id.greenLabel);
		blueLabel = (TextView) view.findViewById(R.id.blueLabel);
		// Run once here so the labels and preview show the starting channels before any bar moves.
		UpdateColor();
		return view;
	}

	private void UpdateColor()
	{
		Context context = getContext();
		redLabel.setText(context.getString(R.string.red) + " - " + red);
		greenLabel.setText(context.getString(R.string.green) + " - " + green);
		blueLabel.setText(context.getString(R.string.blue) + " - " + blue);		
		// Alpha is fixed at 255, so toHexString always gives eight digits; red 255, green 128,
		// blue 0 becomes "#ffff8000".
		color = Color.argb(255, red, green, blue);
		resultView.setBackgroundColor(color);
		resultView.setText("#" + Integer.toHexString(color));
		mainView.setBackgroundColor(color);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		super.onDialogClosed(positiveResult);
		if (!positiveResult)
		{
			// Cancel brings back the opening color and its channels, so a reopened dialog starts
			// from them.
			color = tempColor;
			InitColor();	
			mainView.setBackgroundColor(color);
		}
		else {
			if (shouldPersist())
			{
				// Stored in the same "#aarrggbb" form that Color.parseColor reads back in
				// onCreateView.
				persistString("#" + Integer.toHexString(color));
			}
			notifyChanged();
		}
	}

	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch)
	{			
		// The three bars share this listener, so the bar is found by identity; any other bar
		// leaves the channels alone but still refreshes the preview.
		if (seek == redBar)
		{
			red = value;
		}
		else if (seek == greenBar)
		{
			green = value;
		}
		else if (seek == blueBar)
		{
			blue = value;
		}
		UpdateColor();
	}

	public void onStartTrackingTouch(SeekBar seek)
	{
	}

	public void onStopTrackingTouch(SeekBar seek)
	{
	}
}
