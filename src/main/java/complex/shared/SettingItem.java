/*
 * Holds one native setting's name, category, type index, current value and range. It converts the
 * int value to the forms the controls use: a bool through 0 and 1, and a color through hex text
 * that Color.parseColor reads back. As an AttributeSet it lets a preference be built from it as if
 * from XML. Only title, defaultValue, minValue and maxValue are answered by name; everything else
 * returns null, 0 or the caller's default.
 */
package complex.shared;

import android.graphics.Color;
import android.util.AttributeSet;

/**
 * One native setting, made by the native engine. A bool is 0 or 1 in value, a color an ARGB int
 * whose text is "#" plus hex. As an AttributeSet it gives the preference controls their title,
 * default value and range by attribute name.
 */
public class SettingItem implements AttributeSet {
	public String name;
	public String category;
	/**
	 * value is public and changed in place by the setters, so every holder of this object sees an
	 * edit at once.
	 */
	public int value;
	public boolean enabled;
	/**
	 * An ordinal into SettingItemType; GetType throws ArrayIndexOutOfBoundsException for a number
	 * outside the enum.
	 */
	private final int type;
	private final int minValue;
	private final int maxValue;

	public SettingItem(String name, String category, int type, int value, int minValue, int maxValue, boolean enabled) {
		this.name = name;
		this.category = category;
		this.type = type;
		this.value = value;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.enabled = enabled;
	}

	public SettingItemType GetType() {
		return SettingItemType.values()[type];
	}

	public boolean GetBool() {
		return value != 0;
	}

	public void SetBool(boolean value) {
		this.value = value ? 1 : 0;
	}

	public String GetColor() {
		// toHexString prints a negative int in unsigned form, so the opaque 0xff102030 gives
		// "#ff102030". It does not pad, so smaller values get fewer digits.
		return "#" + Integer.toHexString(value);
	}

	public void SetColor(String color) {
		// parseColor takes #RRGGBB or #AARRGGBB and throws IllegalArgumentException on other text,
		// which leaves value unchanged.
		value = Color.parseColor(color);
	}

	public String getAttributeValue(String namespace, String attribute) {
		if (attribute.equals("title")) return name;
		// A color default comes back as hex text and any other type as decimal text, so 40 gives
		// "40".
		if (attribute.equals("defaultValue")) return GetType() == SettingItemType.SettingItemTypeColor ? GetColor() : Integer.toString(value);
		return null;
	}

	public int getAttributeIntValue(String namespace, String attribute, int defaultValue) {
		if (attribute.equals("minValue")) return minValue;
		if (attribute.equals("maxValue")) return maxValue;
		// The control's default is always the current value, and the caller's fallback is ignored.
		if (attribute.equals("defaultValue")) return value;
		return defaultValue;
	}

	// The controls ask for attributes by name only; the rest of AttributeSet has nothing to give.
	public int getAttributeCount() { return 0; }
	public String getAttributeName(int index) { return null; }
	public String getAttributeValue(int index) { return null; }
	public String getPositionDescription() { return name; }
	public int getAttributeNameResource(int index) { return 0; }
	public int getAttributeListValue(String namespace, String attribute, String[] options, int defaultValue) { return defaultValue; }
	public boolean getAttributeBooleanValue(String namespace, String attribute, boolean defaultValue) { return defaultValue; }
	public int getAttributeResourceValue(String namespace, String attribute, int defaultValue) { return defaultValue; }
	public int getAttributeUnsignedIntValue(String namespace, String attribute, int defaultValue) { return defaultValue; }
	public float getAttributeFloatValue(String namespace, String attribute, float defaultValue) { return defaultValue; }
	public int getAttributeListValue(int index, String[] options, int defaultValue) { return defaultValue; }
	public boolean getAttributeBooleanValue(int index, boolean defaultValue) { return defaultValue; }
	public int getAttributeResourceValue(int index, int defaultValue) { return defaultValue; }
	public int getAttributeIntValue(int index, int defaultValue) { return defaultValue; }
	public int getAttributeUnsignedIntValue(int index, int defaultValue) { return defaultValue; }
	public float getAttributeFloatValue(int index, float defaultValue) { return defaultValue; }
	public String getIdAttribute() { return null; }
	public String getClassAttribute() { return null; }
	public int getIdAttributeResourceValue(int defaultValue) { return defaultValue; }
	public int getStyleAttribute() { return 0; }
}
