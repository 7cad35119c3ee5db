package com.talvevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.google.gson.Gson;
import com.talvevio.fknpk.Host;
import com.talvevio.fknpk.R;
import com.talvevio.fknpk.UnityGamer_Run;
import com.talvevio.fknpk.UnityPlayerNativeActivity;
import com.talvevio.fknpk.WeiXinActivity;
import com.talvevio.social.ISnsor;
import com.talvevio.social.Snsor_TencentWeibo;
import com.talvevio.social.umeng.Social;
import com.talvevio.social.vo.Vo_RP_SubmitSns;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gameserver.GameServer;

/**
 * Tests of the social calls Unity makes on the gamer: what each one sends back to Unity, logs as a
 * share, or starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private static final String WEIBO = Social.SOCIALTYPE_WEIBO, TEL = Social.SOCIALTYPE_Tel;
	private static final String CB = "_OSCallBack.";

	private ActivityController<UnityPlayerNativeActivity> game;
	private UnityGamer_Run gamer;
	/**
	 * How many Unity messages were already handed out; start() sets it so messages from the game's
	 * own start are skipped.
	 */
	private int seen;

	private void start() throws Exception {
		game = Host.startGame();
		gamer = Host.gamer(game);
		seen = Host.unity().size();
	}

	/** What Unity received since the last call. */
	private List<String> unity() {
		List<String> all = Host.unity();
		// Only grows with the log; if the log were cleared after start(), seen would exceed the
		// size and subList would throw.
		List<String> news = new ArrayList<String>(all.subList(seen, all.size()));
		seen = all.size();
		return news;
	}

	private String str(int id) {
		return Host.app().getString(id);
	}

	/** The WeiXinActivity intent that the game started, with the app id and share URL. */
	private Intent weiXinIntent() {
		// getNextStartedActivity takes the intent off the queue, so call this once per started
		// activity.
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(WeiXinActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(str(R.string.appid_weixin), intent.getStringExtra("weixinAppId"));
		assertEquals(str(R.string.settings_shareurl), intent.getStringExtra("weixinShareUrl"));
		return intent;
	}

	/** The share logs of the stand-in, as "how to MEDIA content=... image=...". */
	private List<String> shares() {
		List<String> list = new ArrayList<String>();
		for (String s : Host.logs("UMSocial")) {
			if (s.contains("Share to ")) {
				list.add(s);
			}
		}
		return list;
	}

	@Test
	public void bindLogsInWeiboRecordsSmsAndSendsWeChatToSharing() throws Exception {
		start();
		gamer.Sns_Bind(WEIBO, "");
		assertEquals(Arrays.asList(CB + "loginDone(SOCIALTYPE_WEIBO)"), unity());
		assertEquals(str(R.string.bingedSucc), ShadowToast.getTextOfLatestToast());

		gamer.Sns_Bind(TEL, "");
		// A Tel bind is stored as a true flag under the type name in the game's preferences.
		assertTrue(Host.app().getSharedPreferences(Config.gameId, Context.MODE_PRIVATE).getBoolean(TEL, false));
		assertEquals(Arrays.asList(CB + "loginDone(SOCIALTYPE_Tel)"), unity());

		// txt is static; clearing it keeps a value from an earlier test from passing the check.
		WeiXinActivity.txt = null;
		gamer.Sns_Bind(Social.SOCIALTYPE_WEIXIN, "come and play");
		weiXinIntent();
		assertEquals("come and play", WeiXinActivity.txt);
		// Binding WeChat only starts the activity; nothing reaches Unity from this call.
		assertTrue(unity().isEmpty());
	}

	@Test
	public void oauthStatePlatformInfoAndLoginOut() throws Exception {
		start();
		gamer.Sns_isOauth(WEIBO);
		// Makes WeChat the logged-in platform, so it is what PlatformInfo reports until Weibo
		// binds, and again after Weibo logs out.
		ISnsor.login.userLogin(SHARE_MEDIA.WEIXIN_CIRCLE, null); // as the WeChat screen's -101 path
		assertEquals(Social.SOCIALTYPE_WEIXIN, gamer.Sns_PlatformInfo());
		gamer.Sns_Bind(WEIBO, "");
		gamer.Sns_isOauth(WEIBO);
		assertEquals(WEIBO, gamer.Sns_PlatformInfo());
		gamer.Sns_loginOut(WEIBO);
		gamer.Sns_isOauth(WEIBO);
		assertEquals(Social.SOCIALTYPE_WEIXIN, gamer.Sns_PlatformInfo());
		// One isOauthed per query: 0 before the bind, 1 after it, 0 after loginOut.
		assertEquals(Arrays.asList(CB + "isOauthed(0)", CB + "loginDone(SOCIALTYPE_WEIBO)",
				CB + "isOauthed(1)", CB + "isOauthed(0)"), unity());
	}

	@Test
	public void shareBindsFirstThenSharesToWeiboFriendsAndBySms() throws Exception {
		start();
		String url = str(R.string.settings_shareurl);
		// The first share of an unbound type only binds (loginDone, no share log); the second call
		// does the share.
		gamer.Sns_Share(WEIBO, "/sdcard/shot.png", "Play!", "ignored");
		assertEquals(Arrays.asList(CB + "loginDone(SOCIALTYPE_WEIBO)"), unity());
		assertTrue(shares().isEmpty());

		gamer.Sns_Share(WEIBO, "/sdcard/shot.png", "Play!", "ignored");
		assertEquals(Arrays.asList(CB + "shareDone(SOCIALTYPE_WEIBO)"), unity());
		String share = shares().get(0);
		assertTrue(share, share.startsWith("com.umeng.share postShare to SINA content=Play!@"));
		// Content is the text, then "@name" per friend, then "," and the share URL; the image is
		// the path as a file: URI.
		assertTrue(share, share.contains("@Han Meimei@Zhang Wei," + url + " image=file:/sdcard/shot.png"));

		gamer.Sns_Share(TEL, null, "Play!", null);
		// Tel follows the same rule: the first call binds, the second shares.
		assertEquals(Arrays.asList(CB + "loginDone(SOCIALTYPE_Tel)"), unity());
		gamer.Sns_Share(TEL, null, "Play!", null);
		assertEquals(Arrays.asList(CB + "shareDone(SOCIALTYPE_Tel)"), unity());
	}

	@Test
	public void weiXinActivitySharesTextAndIconThenFinishes() throws Exception {
		start();
		gamer.shareWeiXin("weixin text");
		// Built from the intent the game started, so the activity gets the same app id and URL
		// extras.
		final WeiXinActivity wx = Robolectric.buildActivity(WeiXinActivity.class, weiXinIntent()).setup().get();
		// The activity finishes itself once it has shared; waitFor idles the main looper
		// meanwhile.
		assertTrue(Host.waitFor(5000, () -> wx.isFinishing()));
		// With no image given, the app icon is shared as "res:0x" plus its resource id in hex.
		assertEquals(Arrays.asList("com.umeng.share postShare to WEIXIN_CIRCLE content=weixin text image=res:0x"
				+ Integer.toHexString(R.drawable.app_icon)), shares());
		assertEquals(Arrays.asList(CB + "shareDone(SOCIALTYPE_WEIXIN)"), unity());
	}

	@Test
	public void snsUploadPostsPlayerAndFriendsToSnsUrl() throws Exception {
		// Config fields are static and outlive the test, so they are put back in finally.
		String name = Config.playerName, id = Config.playerID;
		try {
			start();
			// A fresh player id, so records left on the server by earlier runs cannot match.
			final String player = "p" + System.nanoTime();
			Config.playerName = "Ace";
			gamer.setSN(player);
			gamer.sendSns2Ser();
			// Together with sendSns2Ser this must post one record for each type checked below.
			new Snsor_TencentWeibo().upload(game.get());
			for (String type : new String[] { WEIBO, Social.SOCIALTYPE_TencentWEIBO }) {
				Vo_RP_SubmitSns rp = received(player, type);
				assertEquals("Ace", rp.getMyinfo().getName());
				assertEquals(3, rp.getFriends().size());
				assertEquals("Han Meimei", rp.getFriends().get(1).getName());
				assertEquals("1003", rp.getFriends().get(2).getSnsId());
			}
		} finally {
			Config.playerName = name;
			Config.playerID = id;
		}
	}

	/** The record on the sns_Url path for this player and type, waited for with a bound. */
	private Vo_RP_SubmitSns received(final String player, final String type) throws Exception {
		// Records read "path body"; the trailing space keeps a longer path from matching and is
		// cut off with the path.
		final String path = Uri.parse(str(R.string.sns_Url)).getPath() + " ";
		final Vo_RP_SubmitSns[] found = new Vo_RP_SubmitSns[1];
		assertTrue(type, Host.waitFor(10000, () -> {
			// Copied because server threads may add records while this loops.
			for (String r : new ArrayList<String>(GameServer.getRecords())) {
				if (r.startsWith(path)) {
					Vo_RP_SubmitSns rp = new Gson().fromJson(r.substring(path.length()), Vo_RP_SubmitSns.class);
					// The last matching record is the one returned.
					if (player.equals(rp.getMyinfo().getPlayerId()) && type.equals(rp.getSnsType())) {
						found[0] = rp;
					}
				}
			}
			return found[0] != null;
		}));
		return found[0];
	}

	/**
	 * Contacts provider for the test: records each query as "uri [projection]" and always answers
	 * one row.
	 */
	public static class Contacts extends ContentProvider {
		static final List<String> queries = new ArrayList<String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Static, so the test sees queries made on any instance; the test clears it before
			// use.
			queries.add(uri + " " + Arrays.toString(projection));
			MatrixCursor c = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
			c.addRow(new Object[] { "Mum", "13800000001" });
			return c;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void topFriendsReadContactsOnSmsAndLogsWeiboFriends() throws Exception {
		start();
		Contacts.queries.clear();
		// Registered under the contacts authority so the app's phone query reaches this provider.
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		gamer.Sns_getTopFriend(TEL);
		// Exactly one query, on the phone URI, asking for display name and number in that order.
		assertEquals(Arrays.asList(Phone.CONTENT_URI + " [" + Phone.DISPLAY_NAME + ", " + Phone.NUMBER + "]"),
				Contacts.queries);
		// Contacts read for Tel are not logged under friends_a; only the Weibo friends below are.
		assertTrue(Host.logs("friends_a").isEmpty());
		gamer.Sns_getTopFriend(WEIBO);
		// One line per friend, "[id],icon URL", in friend order.
		assertEquals(Arrays.asList("[1001],http://icon.umeng.stub/1001.png", "[1002],http://icon.umeng.stub/1002.png",
				"[1003],http://icon.umeng.stub/1003.png"), Host.logs("friends_a"));
	}

	@Test
	public void socialTypesMapBothWaysAndRejectUnknown() throws Exception {
		// names[i] and media[i] must map to each other in both directions.
		String[] names = { Social.SOCIALTYPE_WEIXIN, WEIBO, Social.SOCIALTYPE_TencentWEIBO, TEL };
		SHARE_MEDIA[] media = { SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS };
		for (int i = 0; i < names.length; i++) {
			assertEquals(media[i], Social.getSocialType_c2e(names[i]));
			assertEquals(names[i], Social.getSocialType_e2c(media[i]));
		}
		// An unknown name, plain WEIXIN (only WEIXIN_CIRCLE maps) and NULL must all throw.
		for (Object bad : new Object[] { "SOCIALTYPE_QQ", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.NULL }) {
			try {
				if (bad instanceof String) Social.getSocialType_c2e((String) bad);
				else Social.getSocialType_e2c((SHARE_MEDIA) bad);
				// fail throws an AssertionError, which the catch of Exception below does not take.
				fail("mapped " + bad);
			} catch (Exception expected) {
				// The message is compared as the code spells it.
				assertEquals("not supper SHARE_MEDIA", expected.getMessage());
			}
		}
	}

	@Test
	public void shareToSomeNamesOneOrConsecutiveFriends() throws Exception {
		start();
		UMFriend a = new UMFriend("A", "1", null), b = new UMFriend("B", "2", null), c = new UMFriend("C", "3", null);
		// shareToSome sets up the friends; the SMS share call that follows posts it.
		gamer.shareToSome("txt", "http://g", Arrays.asList(a));
		ISnsor.share.share(SHARE_MEDIA.SMS, null);
		// Each of the twenty three-friend shares must hold either A, B and C or B and C, as
		// checked below.
		for (int i = 0; i < 20; i++) {
			gamer.shareToSome("txt", "http://g", Arrays.asList(a, b, c));
			ISnsor.share.share(SHARE_MEDIA.SMS, null);
		}
		List<String> shares = shares();
		// The image part is cut off so only text, friends and URL are compared.
		assertEquals("com.umeng.share postShare to SMS content=txt@A,http://g image=", shares.get(0).replaceAll("image=.*", "image="));
		for (String s : shares.subList(1, shares.size())) {
			assertTrue(s, s.contains("content=txt@A@B@C,http://g ") || s.contains("content=txt@B@C,http://g "));
		}
	}

	@Test
	public void unknownSnsTypeGivesNoUnityMessageAndNoCrash() throws Exception {
		start();
		gamer.Sns_isOauth("SOCIALTYPE_QQ");
		gamer.Sns_Bind("SOCIALTYPE_QQ", "x");
		// A zero wait still idles the main looper once, so posted work runs before the checks.
		Host.waitFor(0, () -> true);
		assertTrue(unity().isEmpty());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		assertFalse(game.get().isFinishing());
	}
}
