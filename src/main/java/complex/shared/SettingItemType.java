/*
 * Kinds of native setting item, which select the preference widget that gets built.
 */
package complex.shared;

public enum SettingItemType {
	SettingItemTypeInt,
	SettingItemTypeBool,
	SettingItemTypeColor,
	SettingItemTypeEnum,
}
