/*
 * Backs a list with RingInfo rows, each drawn by a RingItemView that gets its row's data plus one
 * picture id shared by all rows; setItems replaces the list and refreshes the widget, and a
 * recycled RingItemView is reused instead of being built again.
 */
package love.thinkdiff.pal5ring.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import love.thinkdiff.pal5ring.data.RingInfo;
import love.thinkdiff.pal5ring.view.RingItemView;

/**
 * RingListAdapter.java of love.thinkdiff.pal5ring.adapter
 *
 * 铃声列表适配器，每行一个 RingItemView
 */
public class RingListAdapter extends BaseAdapter {
	private Context mContext = null;
	/**
	 * Every row is given this same drawable id, so one list shows one kind's picture throughout.
	 */
	private int mItemImageResId = 0;
	private ArrayList<RingInfo> mItems = null;

	public RingListAdapter(Context context, int itemImageResId) {
		mContext = context;
		mItemImageResId = itemImageResId;
	}

	/** RingFactory gives null for an unknown kind, which shows an empty list. */
	public void setItems(ArrayList<RingInfo> items) {
		mItems = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget asks for no rows and shows nothing.
		return null == mItems ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RingItemView itemView = (convertView instanceof RingItemView) ? (RingItemView) convertView
				: new RingItemView(mContext);
		itemView.setItemInfo(mItems.get(position), mItemImageResId);
		return itemView.getView();
	}
}
