/*
 * Shows a fixed set of ten drawable images in a Gallery through a GalleryAdapter. One button
 * closes the screen and the other opens the DianJinPlatform offer wall in landscape.
 */
package love.thinkdiff.pal5ring;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Gallery;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.Oriention;

import love.thinkdiff.pal5ring.adapter.GalleryAdapter;

/**
 * Pal5 cosplay activity
 * 
 */
public class CosplayActivity extends Activity implements OnClickListener {
	private Gallery mGallery = null;
	private GalleryAdapter mAdapter = null;
	/**
	 * Resource ids are handed to the adapter in this order, so the gallery runs from pal5_image_01
	 * to pal5_image_10.
	 */
	private final int[] mCosplayIds = new int[] {
			R.drawable.pal5_image_01, R.drawable.pal5_image_02,
			R.drawable.pal5_image_03, R.drawable.pal5_image_04,
			R.drawable.pal5_image_05, R.drawable.pal5_image_06,
			R.drawable.pal5_image_07, R.drawable.pal5_image_08,
			R.drawable.pal5_image_09, R.drawable.pal5_image_10 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cosplay_layout);
		mGallery = (Gallery) findViewById(R.id.cosplay_gallery);
		mAdapter = new GalleryAdapter(this);
		mAdapter.setItems(mCosplayIds);
		mGallery.setAdapter(mAdapter);
		initButtons();
	}

	private void initButtons() {
		findViewById(R.id.cosplay_backhome_button).setOnClickListener(this);
		findViewById(R.id.cosplay_softrecom_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cosplay_backhome_button:
			finish();
			break;
		case R.id.cosplay_softrecom_button:
			DianJinPlatform.showOfferWall(this, Oriention.LANDSCAPE);
			break;
		default:
			break;
		}
	}

}
