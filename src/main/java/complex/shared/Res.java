/*
 * Holds build flags, licensing values, a license check hook and the list of other apps shown on
 * the settings screen. It also exposes instances of the resource id classes, so shared code can
 * reach them through one holder.
 */
package complex.shared;

import android.app.Activity;

import complex.controls.ListViewItem;
import complex.earth.free.R;

import java.util.ArrayList;

public class Res {
	public static final boolean IsDebug = false;
	public static final boolean IsPro = false;

	private static final byte[] SALT = "SALT_PLACEHOLDER".getBytes();

	private static final String KEY = "LICENSE_KEY_PLACEHOLDER";

	public static void CheckLicenseDialog(Activity context) {
	}
	
	/**
	 * Each entry pairs an asset icon path and a display name with a store link. The link is url
	 * with a package name appended and no separator added, so url must already end where the
	 * package name goes.
	 */
	public static ArrayList<ListViewItem> GetOtherApps(String url) {
		ArrayList<ListViewItem> items = new ArrayList<ListViewItem>();
		items.add(new ListViewItem("icons/net_free.png", "Crystalline Network Free", url + "complex.crystalline_network.free"));
		items.add(new ListViewItem("icons/net_pro.png", "Crystalline Network Pro", url + "complex.crystalline_network"));
		items.add(new ListViewItem("icons/sm_pro.png", "Space Matrix Pro", url + "complex.Space_Matrix"));
		items.add(new ListViewItem("icons/sm_free.png", "Space Matrix Free", url + "complex.Space_Matrix.free"));
		items.add(new ListViewItem("icons/cl_free.png", "Cosmic Love Free", url + "complex.cosmic_love.free"));
		items.add(new ListViewItem("icons/cl_pro.png", "Cosmic Love Pro", url + "complex.cosmic_love"));
		items.add(new ListViewItem("icons/track_free.png", "Stellar Track Free", url + "complex.stellar_track.free"));
		items.add(new ListViewItem("icons/track_pro.png", "Stellar Track Pro", url + "complex.stellar_track"));
		items.add(new ListViewItem("icons/earth_pro.png", "Earth HD 3D Pro", url + "complex.earth"));
		return items;
	}
	
	/**
	 * The fields of these classes are static, so these instances give instance-style access to the
	 * same ids.
	 */
	public static final R.attr attr = new R.attr();
	public static final R.color color = new R.color();
	public static final R.layout layout = new R.layout();
	public static final R.id id = new R.id();
	public static final R.string string = new R.string();
	public static final R.drawable drawable = new R.drawable();
	public static final R.xml xml = new R.xml();
}
