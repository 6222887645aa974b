/*
 * Shows a list of ring sounds of one kind, chosen by the RING_KIND intent extra, plays an entry on
 * tap and lets a long press set it as the ringtone, notification sound, alarm sound or all three.
 * The long-press handler stores the entry's raw resource id in mRingtoneResId. The dialog callback
 * then calls getRingtoneUri, which copies that resource to a file and registers it in the media
 * store before RingtoneManager points the chosen default at the resulting URI. One MediaPlayer is
 * shared across taps and released on each new tap and in onDestroy. initTitleAndItemBg must run
 * before the adapter is built because it sets the kind and item image used there.
 */
package love.thinkdiff.pal5ring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.utility.BannerColorConfig;

import java.io.File;
import java.io.InputStream;

import love.thinkdiff.pal5ring.adapter.RingListAdapter;
import love.thinkdiff.pal5ring.data.RingFactory;
import love.thinkdiff.pal5ring.data.RingInfo;
import love.thinkdiff.pal5ring.util.FileUtil;

public class RingActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private ListView mListView = null;
	private RingListAdapter mAdapter = null;
	private int mItemImageResId = 0;
	/**
	 * Default used only when the intent carries no RING_KIND extra; initTitleAndItemBg overwrites
	 * it before the list is filled.
	 */
	private int mRingKind = RingFactory.RING_KIND_PAL5_EFFECT;
	private MediaPlayer mMediaPlayer = null;
	/**
	 * These ids equal the indices into CMD_ITEMS, because the dialog's which argument is the
	 * position of the tapped item: 0 ringtone, 1 notification, 2 alarm, 3 all.
	 */
	private final int SET_RINGTONE_CMDID = 0;
	private final int SET_NOTIFICATION_CMDID = 1;
	private final int SET_ALARM_CMDID = 2;
	private final int SET_ALL_CMDID = 3;
	private final String[] CMD_ITEMS = { "设置为 手机铃声", "设置为 短信铃声", "设置为 闹钟铃声",
			"设置为 所有铃声" };
	/**
	 * Held in a field because the dialog callback runs after onItemLongClick returns; a later long
	 * press overwrites it before the earlier dialog is answered.
	 */
	private int mRingtoneResId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ring_layout);
		initButtons();
		// Must come before the adapter is created, which reads mItemImageResId and mRingKind;
		// called later, the adapter would get image id 0 and the default kind.
		initTitleAndItemBg();
		mListView = (ListView) findViewById(R.id.ring_listview);
		mAdapter = new RingListAdapter(this, mItemImageResId);
		mAdapter.setItems(RingFactory.getRingInfos(mRingKind));
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
		
		final int appid= 0;
		final String appkey = "YOUR_DIANJIN_APP_KEY";
		OfferBanner offerBanner = new OfferBanner(this, appid, appkey, 6000, OfferBanner.AnimationType.ANIMATION_PUSHUP,new BannerColorConfig());
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ring_ad_container);
		adContainer.addView(offerBanner);
	}

	private void initTitleAndItemBg() {
		// A kind matching no case falls to default, so the title keeps its layout text and
		// mItemImageResId stays 0, while RingFactory is still asked for that kind.
		mRingKind = getIntent().getIntExtra("RING_KIND", RingFactory.RING_KIND_PAL5_EFFECT);
		switch (mRingKind) {
		case RingFactory.RING_KIND_PAL5_EFFECT:
			((TextView) findViewById(R.id.ring_title_textview))
					.setText(R.string.string_pal5_effect);
			mItemImageResId = R.drawable.ly;
			break;
		case RingFactory.RING_KIND_PAL5_RING:
			((TextView) findViewById(R.id.ring_title_textview))
					.setText(R.string.string_pal5_ring);
			mItemImageResId = R.drawable.yf;
			break;
		case RingFactory.RING_KIND_FEMALE_EFFECT:
			((TextView) findViewById(R.id.ring_title_textview))
					.setText(R.string.string_female_effect);
			mItemImageResId = R.drawable.yr;
			break;
		default:
			break;
		}
	}

	private void initButtons() {
		findViewById(R.id.ring_backhome_button).setOnClickListener(this);
		findViewById(R.id.ring_softrecom_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ring_backhome_button:
			finish();
			break;
		case R.id.ring_softrecom_button:
			DianJinPlatform.showOfferWall(this, DianJinPlatform.Oriention.LANDSCAPE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Releasing the previous player stops its sound before the new entry starts, so taps never
		// overlap; the released reference is replaced on the next line.
		if (null != mMediaPlayer) {
			mMediaPlayer.release();
		}
		RingInfo info = (RingInfo) mAdapter.getItem(position);
		mMediaPlayer = MediaPlayer.create(this, info.getResId());
		mMediaPlayer.start();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		RingInfo info = (RingInfo) mAdapter.getItem(position);
		mRingtoneResId = info.getResId();
		new AlertDialog.Builder(this).setTitle("请选择操作")
				.setItems(CMD_ITEMS, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The file copy and media-store lookup run only after an action is picked,
						// on the UI thread; a null URI aborts before any default is changed.
						Uri uri = getRingtoneUri();
						if (uri == null) {
							Toast.makeText(RingActivity.this, "设置铃声失败",
									Toast.LENGTH_SHORT).show();
							return;
						}
						switch (which) {
						case SET_RINGTONE_CMDID:
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_RINGTONE, uri);
							break;
						case SET_NOTIFICATION_CMDID:
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_NOTIFICATION, uri);
							break;
						case SET_ALARM_CMDID:
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_ALARM, uri);
							break;
						case SET_ALL_CMDID:
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_RINGTONE, uri);
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_NOTIFICATION, uri);
							RingtoneManager.setActualDefaultRingtoneUri(
									RingActivity.this,
									RingtoneManager.TYPE_ALARM, uri);
							break;
						default:
							break;
						}
						Toast.makeText(RingActivity.this, "设置铃声成功",
								Toast.LENGTH_SHORT).show();
					}
				}).show();
		// Returning true consumes the long press so the list does not also deliver an item click
		// and start playback.
		return true;
	}

	/**
	 * Copies the raw resource to a file named "pal5_ring_" plus the id, for example "pal5_ring_42"
	 * for id 42, then updates the media row whose title equals that name or inserts a new row.
	 * Returns null when the file was not created.
	 */
	private Uri getRingtoneUri() {
		InputStream is = getResources().openRawResource(mRingtoneResId);
		File file = FileUtil.storeFile(is, "pal5_ring_" + mRingtoneResId,
				getString(R.string.default_ring_directory), false);
		Uri uri = null;
		if (null != file && file.exists()) {
			ContentValues values = new ContentValues();
			values.put(Media.DATA, file.getAbsolutePath());
			values.put(Media.TITLE, file.getName());
			values.put(Media.SIZE, file.length());
			values.put(Media.MIME_TYPE, "audio/mp3");
			values.put(Media.ARTIST, "Madonna");
			values.put(Media.IS_RINGTONE, true);
			values.put(Media.IS_NOTIFICATION, true);
			values.put(Media.IS_ALARM, true);
			values.put(Media.IS_MUSIC, true);
			// 媒体库中已有同名记录则更新，否则插入新记录
			RingtoneManager rm = new RingtoneManager(this);
			rm.setType(RingtoneManager.TYPE_ALL);
			// TYPE_ALL makes the cursor cover ringtone, notification and alarm entries, so a row
			// registered earlier under any of these flags is found.
			Cursor oldCursor = rm.getCursor();
			if (null != oldCursor && oldCursor.moveToFirst()) {
				boolean hasInMediaLib = false;
				do {
					String displayName = oldCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
					// Matching on the same name the file was stored under makes repeated settings
					// of one sound update its row instead of adding duplicates.
					if (null != displayName && !displayName.equals("")
							&& displayName.equals("pal5_ring_" + mRingtoneResId)) {
						// The base content URI + "/" + id forms the row URI.
						String newUri = oldCursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/"
								+ oldCursor.getString(RingtoneManager.ID_COLUMN_INDEX);
						hasInMediaLib = true;
						uri = Uri.parse(newUri);
						getContentResolver().update(uri, values, null, null);
						// Stops at the first matching row; any later rows with the same title are
						// left untouched.
						break;
					}
				} while (oldCursor.moveToNext());
				// No row matched, so the file is inserted under the audio content URI that fits
				// its path, internal or external storage.
				if (!hasInMediaLib) {
					uri = getContentResolver().insert(
							MediaStore.Audio.Media.getContentUriForPath(file
									.getAbsolutePath()), values);
				}
			} else {
				uri = getContentResolver().insert(
						MediaStore.Audio.Media.getContentUriForPath(file
								.getAbsolutePath()), values);
			}
		}
		return uri;
	}

	@Override
	protected void onDestroy() {
		// The player holds native resources, so it is released here even if nothing is playing.
		if (null != mMediaPlayer) {
			mMediaPlayer.release();
		}
		super.onDestroy();
	}
}
