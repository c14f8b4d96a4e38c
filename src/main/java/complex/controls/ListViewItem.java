/*
 * Immutable value: the three strings are fixed at construction. Bind reads icon and title, and
 * click handlers read url.
 */
package complex.controls;

/**
 * One linked app: an icon path in assets, a title and the URL that a tap opens.
 */
public class ListViewItem {
	private final String icon;
	private final String title;
	private final String url;

	public ListViewItem(String icon, String title, String url) {
		this.icon = icon;
		this.title = title;
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
