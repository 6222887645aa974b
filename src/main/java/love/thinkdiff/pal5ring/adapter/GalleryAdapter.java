/*
 * Feeds a picture widget such as a Gallery with drawable resource ids, one ImageView per array
 * entry in array order; setItems swaps the array and refreshes the widget, and getView reuses a
 * recycled ImageView whenever one is passed back.
 */
package love.thinkdiff.pal5ring.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * GalleryAdapter.java of love.thinkdiff.pal5ring.adapter
 *
 * 写真图片适配器，按数组顺序显示图片
 */
public class GalleryAdapter extends BaseAdapter {
	private Context mContext = null;
	/**
	 * Starts as an empty array, not null, so getCount gives 0 before setItems is first called.
	 */
	private int[] mItems = new int[0];

	public GalleryAdapter(Context context) {
		mContext = context;
	}

	public void setItems(int[] items) {
		mItems = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		return mItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (convertView instanceof ImageView) ? (ImageView) convertView
				: new ImageView(mContext);
		imageView.setImageResource(mItems[position]);
		return imageView;
	}
}
