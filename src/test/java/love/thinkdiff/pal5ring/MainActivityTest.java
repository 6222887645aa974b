/*
 * Drives the main page and the pages it opens under Robolectric: clicks each button, follows the
 * intent it records and checks the page that results, the calls DianJinPlatform logged and the
 * toasts shown. Its balance is static, so every test starts it at 0. The female-effect list opens
 * only once the balance reaches the first balance read plus 30, and that unlock is then kept in
 * shared preferences.
 */
package love.thinkdiff.pal5ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import love.thinkdiff.pal5ring.data.RingFactory;
import love.thinkdiff.pal5ring.data.RingInfo;
import love.thinkdiff.pal5ring.view.RingItemView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The balance is a static field that outlives a test, so it is reset before each one.
	 */
	@Before
	public void resetBalance() {
		DianJinPlatform.setBalance(0);
	}

	/** Clicks a button of the main page and starts the activity that the click asks for. */
	static <T extends Activity> ActivityController<T> start(Activity main, int buttonId, Class<T> type) {
		// Robolectric only records the started intent, so it is checked against type and then
		// handed to a new controller run through setup.
		main.findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static <T extends Activity> T open(Activity main, int buttonId, Class<T> type) {
		return start(main, buttonId, type).get();
	}

	/**
	 * Builds a new main page first, as when checking that an unlock survives a fresh start.
	 */
	static <T extends Activity> T open(int buttonId, Class<T> type) {
		return open(Robolectric.setupActivity(MainActivity.class), buttonId, type);
	}

	/**
	 * Counts how many times DianJinPlatform logged an offer wall opened in LANDSCAPE.
	 */
	private static int offerWallsShown() {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DianJinPlatform.TAG)) {
			if (item.msg.equals("showOfferWall LANDSCAPE")) count++;
		}
		return count;
	}

	@Test
	public void mainPageShowsSevenButtonsAndWarnsWithoutSdCard() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Pairs each button id with the string its label must show.
		int[][] buttons = { { R.id.main_quit_button, R.string.string_quit },
				{ R.id.main_softrecom_button, R.string.string_soft_recom },
				{ R.id.main_cosplay_button, R.string.string_pal5_role },
				{ R.id.main_pal5effect_button, R.string.string_pal5_effect },
				{ R.id.main_pal5ring_button, R.string.string_pal5_ring },
				{ R.id.main_femaleeffect_button, R.string.string_female_effect },
				{ R.id.main_stronglyrecom_button, R.string.string_strongly_recom } };
		for (int[] button : buttons) {
			CharSequence text = ((Button) main.findViewById(button[0])).getText();
			assertTrue(text.length() > 0);
			assertEquals(main.getString(button[1]), text.toString());
		}
		// The page's first logged call to DianJinPlatform must be initialize, with an app id of 0.
		assertEquals("initialize 0", ShadowLog.getLogsForTag(DianJinPlatform.TAG).get(0).msg);
		// Without a mounted SD card the page must toast this warning; a new page built after the
		// state is MEDIA_MOUNTED shows no toast.
		assertEquals("您的SD卡设备未挂载，设置铃声时可能会失败！", ShadowToast.getTextOfLatestToast());

		// Clears the count so that only toasts from the second page are counted.
		ShadowToast.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void quitFinishesMainPage() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.main_quit_button).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void fourButtonsOpenTheLandscapeOfferWall() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.main_softrecom_button).performClick();
		main.findViewById(R.id.main_stronglyrecom_button).performClick();
		// The ring and cosplay pages each have their own recommend button; with the two main page
		// buttons that makes four offer walls.
		open(main, R.id.main_pal5ring_button, RingActivity.class)
				.findViewById(R.id.ring_softrecom_button).performClick();
		open(main, R.id.main_cosplay_button, CosplayActivity.class)
				.findViewById(R.id.cosplay_softrecom_button).performClick();
		assertEquals(4, offerWallsShown());
	}

	@Test
	public void galleryShowsTenPicturesInOrder() {
		CosplayActivity cosplay = open(R.id.main_cosplay_button, CosplayActivity.class);
		Gallery gallery = (Gallery) cosplay.findViewById(R.id.cosplay_gallery);
		assertEquals(10, gallery.getAdapter().getCount());
		int[] ids = { R.drawable.pal5_image_01, R.drawable.pal5_image_02, R.drawable.pal5_image_03,
				R.drawable.pal5_image_04, R.drawable.pal5_image_05, R.drawable.pal5_image_06,
				R.drawable.pal5_image_07, R.drawable.pal5_image_08, R.drawable.pal5_image_09,
				R.drawable.pal5_image_10 };
		for (int i = 0; i < ids.length; i++) {
			// With no recycled view, getView builds a fresh ImageView whose drawable must come
			// from the id at that index and have a real width, showing that the resource loaded.
			ImageView image = (ImageView) gallery.getAdapter().getView(i, null, gallery);
			assertEquals(ids[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
		}
		cosplay.findViewById(R.id.cosplay_backhome_button).performClick();
		assertTrue(cosplay.isFinishing());
	}

	/** Checks a list page: its title, one row per clip with the kind's picture, and the banner. */
	static void assertRingList(RingActivity ring, int titleId, int rows, int imageId) {
		assertEquals(ring.getString(titleId),
				((TextView) ring.findViewById(R.id.ring_title_textview)).getText().toString());
		ListView list = (ListView) ring.findViewById(R.id.ring_listview);
		assertEquals(rows, list.getAdapter().getCount());
		// Only the first row is inspected; its texts are compared with the first RingInfo of the
		// kind in the page's RING_KIND extra, 0 if absent.
		RingItemView row = (RingItemView) list.getAdapter().getView(0, null, list);
		ImageView image = (ImageView) row.findViewById(R.id.item_imageview);
		assertEquals(imageId, shadowOf(image.getDrawable()).getCreatedFromResId());
		String brief = ((TextView) row.findViewById(R.id.item_brief_textview)).getText().toString();
		String length = ((TextView) row.findViewById(R.id.item_length_textview)).getText().toString();
		RingInfo first = RingFactory.getRingInfos(ring.getIntent().getIntExtra("RING_KIND", 0)).get(0);
		assertEquals(first.getBrief(), brief);
		assertEquals("长度为 " + first.getLength(), length);
		LinearLayout ad = (LinearLayout) ring.findViewById(R.id.ring_ad_container);
		// The page must add the banner as the first child of its ad container.
		assertTrue(ad.getChildAt(0) instanceof OfferBanner);
	}

	@Test
	public void effectAndRingListsShowTheirClips() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Both lists are RingActivity pages; the button picks the kind, and with it the title, row
		// count and picture.
		RingActivity effects = open(main, R.id.main_pal5effect_button, RingActivity.class);
		assertRingList(effects, R.string.string_pal5_effect, 22, R.drawable.ly);
		assertRingList(open(main, R.id.main_pal5ring_button, RingActivity.class),
				R.string.string_pal5_ring, 8, R.drawable.yf);
		effects.findViewById(R.id.ring_backhome_button).performClick();
		assertTrue(effects.isFinishing());
	}

	@Test
	public void unknownKindGivesNoClipsAndNoTitle() {
		assertNull(RingFactory.getRingInfos(0));
		// A kind with no clips, 4 here, leaves the page with no rows and an empty title instead of
		// failing.
		RingActivity ring = Robolectric.buildActivity(RingActivity.class,
				new Intent().putExtra("RING_KIND", 4)).setup().get();
		assertEquals(0, ((ListView) ring.findViewById(R.id.ring_listview)).getAdapter().getCount());
		assertEquals("", ((TextView) ring.findViewById(R.id.ring_title_textview)).getText().toString());
	}

	@Test
	public void femaleListUnlocksThirtyPointsAboveTheFirstBalanceAndStaysUnlocked() {
		// The first balance read is 10, so the unlock line is 40.
		DianJinPlatform.setBalance(10);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.findViewById(R.id.main_femaleeffect_button).performClick();
		// While locked, the click only shows this hint and starts no page.
		assertEquals("您需要在【软件推荐】里面下载任意一款软件，才能查看此页内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// 39.5 is just under 10 + 30; the page goes through stop and restart so it reads the
		// balance again, and it must still stay locked.
		DianJinPlatform.setBalance(39.5f);
		controller.pause().stop().restart().start().resume();
		main.findViewById(R.id.main_femaleeffect_button).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// At exactly 40 the list opens and the unlock is saved as isPriv.
		DianJinPlatform.setBalance(40);
		controller.pause().stop().restart().start().resume();
		assertRingList(open(main, R.id.main_femaleeffect_button, RingActivity.class),
				R.string.string_female_effect, 20, R.drawable.yr);
		assertTrue(main.getSharedPreferences("perfect_ring_setting", 0).getBoolean("isPriv", false));

		// A new main page with zero points still opens the list, because the saved flag stays set.
		DianJinPlatform.setBalance(0);
		open(R.id.main_femaleeffect_button, RingActivity.class);
	}
}
