/*
 * Keeps an ordered list of items and binds it to a ListView through an ArrayAdapter over that same
 * list. Get lets click handlers map a row position back to its item. The rows are filled by the
 * static Bind, which ButtonPreference also calls for its settings row.
 */
package complex.controls;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Collects list items and shows them in a ListView, one row layout per item.
 */
public class ListViewHelper {
	private final Context context;
	/**
	 * The adapter reads this same list, so ListView position n is items.get(n).
	 */
	private final ArrayList<ListViewItem> items = new ArrayList<ListViewItem>();

	public ListViewHelper(Context context) {
		this.context = context;
	}

	public void Add(ListViewItem item) {
		items.add(item);
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
	 */
	public ListViewItem Get(int position) {
		return items.get(position);
	}

	public void ApplyListView(ListView listView) {
		listView.setAdapter(new ArrayAdapter<ListViewItem>(context, R.layout.row, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when the ListView offers one and inflates a new row only
				// otherwise; attachToRoot is false because the ListView adds the row itself.
				View view = convertView;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
				}
				Bind(view, getItem(position));
				return view;
			}
		});
	}

	/**
	 * Fills a row layout with the item's title and its icon read from assets. A missing icon
	 * leaves the image empty.
	 */
	static void Bind(View view, ListViewItem item) {
		((TextView) view.findViewById(R.id.textView)).setText(item.getTitle());
		// The icon is an asset path; open throws IOException when the file is missing, and the
		// empty catch then leaves the image view as it was.
		try {
			InputStream stream = view.getContext().getAssets().open(item.getIcon());
			((ImageView) view.findViewById(R.id.imageView)).setImageBitmap(BitmapFactory.decodeStream(stream));
			stream.close();
		} catch (IOException e) {
		}
	}
}
