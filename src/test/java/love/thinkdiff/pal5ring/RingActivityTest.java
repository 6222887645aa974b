/*
 * Opens the sound-effect list from a real main page for each test and checks what tapping and
 * long-pressing rows do. A tap plays the row's clip through the MediaPlayer the page keeps in
 * mMediaPlayer. A long press offers four choices, each of which copies the clip into the default
 * ring folder, records it in MediaLibraryProvider and points system sound settings at it. That
 * folder is real and shared between tests, so it is emptied and removed after each one.
 */
package love.thinkdiff.pal5ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.widget.ListView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import love.thinkdiff.pal5ring.data.RingFactory;
import love.thinkdiff.pal5ring.data.RingInfo;

@RunWith(RobolectricTestRunner.class)
public class RingActivityTest {
	private static final String[] SOUND_KEYS = { Settings.System.RINGTONE,
			Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT };
	private ActivityController<RingActivity> mController;
	private RingActivity mRing;
	private ListView mList;
	private MediaLibraryProvider mMediaLibrary;
	private File mRingDir;

	@Before
	public void openEffectList() {
		// Registered before the page starts, so whatever the page writes to the MediaStore
		// authority "media" lands in these in-memory rows.
		mMediaLibrary = Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
		mController = MainActivityTest.start(Robolectric.setupActivity(MainActivity.class),
				R.id.main_pal5effect_button, RingActivity.class);
		mRing = mController.get();
		mList = (ListView) mRing.findViewById(R.id.ring_listview);
		mRingDir = new File(mRing.getString(R.string.default_ring_directory));
	}

	@After
	public void removeCopiedClips() {
		File[] files = mRingDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		mRingDir.delete();
	}

	private MediaPlayer tap(int position) {
		// Kind 1 gives the clips of the effect list, so position picks the same clip that the row
		// shows.
		int resId = RingFactory.getRingInfos(1).get(position).getResId();
		// Robolectric's player will not prepare an unknown source, so this registers the row's
		// resource uri as a 250 ms clip with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ mRing.getPackageName() + "/" + resId), new ShadowMediaPlayer.MediaInfo(250, 0));
		mList.performItemClick(null, position, position);
		// The page's player is private, so it is read by reflection.
		MediaPlayer player = ReflectionHelpers.getField(mRing, "mMediaPlayer");
		assertEquals(resId, shadowOf(player).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		return player;
	}

	@Test
	public void tapPlaysTheRowsClipAndReleasesThePreviousPlayer() {
		MediaPlayer first = tap(0);
		MediaPlayer second = tap(3);
		// Tapping another row builds a new player and releases the old one, which reaches END;
		// destroying the page releases the current player too.
		assertNotSame(first, second);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		mController.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
	}

	/** Long-presses a row and picks an item of the dialog; gives the toast that follows. */
	private String setAsSound(int position, int which) {
		ShadowToast.reset();
		mList.getOnItemLongClickListener().onItemLongClick(mList, null, position, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请选择操作", shadowOf(dialog).getTitle().toString());
		// The dialog's four items: 0 ringtone, 1 notification, 2 alarm, 3 all three, as the checks
		// below show.
		assertEquals(4, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(which);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void longPressCopiesTheClipAndSetsItAsTheChosenSound() throws Exception {
		RingInfo info = (RingInfo) mList.getAdapter().getItem(2);
		assertEquals("设置铃声成功", setAsSound(2, 0));
		// The copy is named pal5_ring_ plus the resource id and must be as long as the raw
		// resource.
		File copy = new File(mRingDir, "pal5_ring_" + info.getResId());
		assertEquals(mRing.getResources().openRawResource(info.getResId()).available(), copy.length());
		assertEquals(1, mMediaLibrary.rows.size());
		assertEquals(copy.getAbsolutePath(), mMediaLibrary.rows.get(0).getAsString("_data"));
		ContentResolver resolver = mRing.getContentResolver();
		String uri = Settings.System.getString(resolver, Settings.System.RINGTONE);
		// The ringtone points at row 1 of the media library, the id the provider gave the insert.
		assertTrue(uri, uri.endsWith("/audio/media/1"));
		assertNull(Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND));
	}

	@Test
	public void otherDialogChoicesSetTheirSoundsAndUpdateTheKnownClip() {
		// For each choice, which of ringtone, notification and alarm must end up set; index 0 is
		// covered by the test above.
		boolean[][] setFor = { null, { false, true, false }, { false, false, true },
				{ true, true, true } };
		for (int which = 1; which < setFor.length; which++) {
			ContentResolver resolver = mRing.getContentResolver();
			for (String key : SOUND_KEYS) {
				// Clears all three so each choice is checked on its own.
				Settings.System.putString(resolver, key, null);
			}
			assertEquals("设置铃声成功", setAsSound(0, which));
			boolean[] set = new boolean[SOUND_KEYS.length];
			for (int i = 0; i < SOUND_KEYS.length; i++) {
				set[i] = Settings.System.getString(resolver, SOUND_KEYS[i]) != null;
			}
			assertArrayEquals(setFor[which], set);
		}
		// The same clip is set three times but inserted only once; the later choices update the
		// row already known.
		assertEquals(1, mMediaLibrary.rows.size());
	}

	@Test
	public void failsWhenTheClipCannotBeCopied() throws Exception {
		// A plain file where the ring folder should be makes the copy fail, so nothing is added to
		// the library.
		mRingDir.getParentFile().mkdirs();
		assertTrue(mRingDir.createNewFile());
		assertEquals("设置铃声失败", setAsSound(0, 0));
		assertEquals(0, mMediaLibrary.rows.size());
	}
}
