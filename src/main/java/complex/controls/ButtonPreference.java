/*
 * Wraps a ListViewItem as a preference row. The row uses the same layout and the same Bind as the
 * launcher list, so both show the title and the asset icon alike, and a click starts an
 * ACTION_VIEW intent on the item's URL.
 */
package complex.controls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.view.View;

/**
 * Settings row for a linked app, drawn like a list row. A tap opens the app's URL.
 */
public class ButtonPreference extends Preference {
	private final ListViewItem item;

	public ButtonPreference(Context context, ListViewItem item) {
		super(context);
		this.item = item;
		setLayoutResource(R.layout.row);
		// The preference title is what getTitle returns to callers; the text drawn in the row
		// comes from Bind.
		setTitle(item.getTitle());
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		ListViewHelper.Bind(view, item);
	}

	@Override
	protected void onClick() {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
	}
}
