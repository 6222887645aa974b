/*
 * Inflates a ring-item layout into a horizontal-by-default LinearLayout wrapper and fills its
 * image, brief and length fields from a RingInfo on demand.
 */
package love.thinkdiff.pal5ring.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import love.thinkdiff.pal5ring.R;
import love.thinkdiff.pal5ring.data.RingInfo;

public class RingItemView extends LinearLayout{
	private View mView = null;
	public RingItemView(Context context)
	{
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// A null parent means the layout's root layout attributes are ignored.
		mView = inflater.inflate(R.layout.ring_item_layout, null);
		addView(mView);
	}
	
	/**
	 * Looks up each child view again on every call rather than caching them.
	 */
	public void setItemInfo(RingInfo info, int resID)
	{
		ImageView imageview = (ImageView)mView.findViewById(R.id.item_imageview);
		imageview.setImageResource(resID);
		
		TextView brief = (TextView)mView.findViewById(R.id.item_brief_textview);
		brief.setText(info.getBrief());
		
		TextView length = (TextView)mView.findViewById(R.id.item_length_textview);
		// The length is appended after a fixed label.
		length.setText("长度为 "+info.getLength());

	}

	/**
	 * Returns this instance itself.
	 */
	public RingItemView getView() {
		return this;
	}
	
}
