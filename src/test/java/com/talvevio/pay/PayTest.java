package com.talvevio.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.elromex.common.SIMCardInfo;

import com.talvevio.UnitySender;
import com.talvevio.fknpk.Host;
import com.talvevio.fknpk.PayTrigger_Pnm;
import com.talvevio.fknpk.UnityGamer_Run;
import com.talvevio.fknpk.UnityPlayerNativeActivity;
import com.talvevio.pay.ui.ICheckThead;
import com.talvevio.pay.ui.IReflusher;
import com.talvevio.pay.upay.PayTrigger_UPay;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.ycmsdk.pay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import gameserver.GameServer;
import mm.sms.purchasesdk.auth.AuthChecker;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * %s is the order number; ware index 2, w2 and count 1 match what Refresher's server answers.
	 */
	private static final String SUCCESS = "_OSCallBack.onPaySuccess({\"waresCount\":1,\"status\":\"Status_Success\",\"exorderno\":\"%s\",\"waresIndex\":2,\"waresid\":\"w2\"})";
	private static final String FAIL = "_OSCallBack.onPayFail(Fail)";

	@After
	public void clean() {
		// Pay_R.appInfo is static, so entries left by one test would change the routing of the
		// next.
		Pay_R.appInfo.clear();
	}

	/** startPay orders the ware's pay code; unpaid is only logged, paid tells Unity onPaySuccess. */
	@Test
	public void startPayOrdersWarePayCodeAndOnlyPaidReachesUnity() throws Exception {
		// This static field is reset because the test expects the SMS purchase path (IAPListener,
		// Paycode) with it null.
		PayTrigger_Pnm.appinfo_UPay = null;
		final UnityGamer_Run gamer = Host.gamer(Host.startGame());
		// Unity messages sent so far; only the ones after this count.
		final int n = Host.unity().size();
		gamer.startPay(1, 1);
		// 1201 is the unpaid auth reply, the same as in SmsSdkTest; no Unity message may follow
		// it.
		assertTrue(Host.waitFor(10000, () -> Host.logs("IAPListener").contains("billing finish, status code = 1201")));
		assertEquals(n, Host.unity().size());
		// The paid flag is static; the finally sets it back so later tests see unpaid.
		AuthChecker.setPaid(true);
		try {
			String out = printed(() -> {
				gamer.startPay(1, 1);
				return Host.waitFor(10000, () -> Host.unity().size() > n);
			});
			// Ware 1's pay code is printed, not returned, which is why printed() captures the
			// output.
			assertTrue(out, out.contains("Paycode:30000881234502"));
		} finally {
			AuthChecker.setPaid(false);
		}
		// Unlike a refresher answer, this success has no exorderno, and its ware id is the pay
		// code.
		assertEquals(List.of("_OSCallBack.onPaySuccess({\"waresCount\":1,\"status\":\"Status_Success\",\"waresIndex\":1,\"waresid\":\"30000881234502\"})"),
				Host.unity().subList(n, Host.unity().size()));
	}

	@Test
	public void startPayOfUnknownWarePlacesNoOrder() throws Exception {
		PayTrigger_Pnm.appinfo_UPay = null;
		final UnityGamer_Run gamer = Host.gamer(Host.startGame());
		final int n = Host.unity().size();
		String err = printed(() -> {
			gamer.startPay(9, 1);
			// This passes only if no ORDER_REQUEST is logged within 1500 ms for the unknown ware
			// 9.
			return !Host.waitFor(1500, () -> Host.logs("TaskThread").contains("ORDER_REQUEST "));
		});
		// The exception ends up in the printed output, not thrown to this caller.
		assertTrue(err, err.contains("NullPointerException") && err.contains("PayTrigger_Pnm"));
		assertEquals(n, Host.unity().size());
	}

	/** Stored order numbers go to the refresher of the SIM's provider, and its answers reach Unity. */
	@Test
	public void tryPayAtStartHandsStoredOrdersToProviderRefresher() throws Exception {
		ActivityController<UnityPlayerNativeActivity> game = Host.startGame();
		Activity act = game.get();
		Refresher r = new Refresher(act, Host.gamer(game).getUnitySender());
		Vo_App app = new Vo_App("id", "key", null, "ch", null, null, null);
		app.setiReflusher(r);
		// The config is keyed by the SIM's provider name, the key tryPayAtStart looks up.
		Pay_R.appInfo.put(new SIMCardInfo(act).getProvidersName(), app);
		OrderUtil.addExorderno(act, "o1", "w2", 1);
		OrderUtil.addExorderno(act, "o2", "w2", 1);
		int n = Host.unity().size();
		Host.gamer(game).tryPayAtStart();
		// Two stored orders give two Unity messages; the checks can finish in any order, hence the
		// set and the sort.
		assertTrue(Host.waitFor(10000, () -> Host.unity().size() >= n + 2));
		// Each check carries its order number and the config's channel "ch".
		assertEquals(Set.of("o1 ch", "o2 ch"), Set.copyOf(r.got));
		List<String> sent = new ArrayList<String>(Host.unity().subList(n, Host.unity().size()));
		Collections.sort(sent);
		assertEquals(List.of(String.format(SUCCESS, "o1"), String.format(SUCCESS, "o2")), sent);
	}

	@Test
	public void payRoutesByPayTypeCarrierAndPrice() throws Exception {
		Host.device();
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		Vo_App app = new Vo_App();
		app.getWaresData().put(0, new Vo_Ware(0, "w0", "a", "30", null, null));
		app.getWaresData().put(1, new Vo_Ware(1, "w1", "b", "30.5", null, null));
		// The same config sits under every key, so only payType, IMSI and price decide the route.
		for (String key : new String[] {"chinamobile", "chinaunicom", "ct", Pay_R.PayType_AliPay}) {
			Pay_R.appInfo.put(key, app);
		}
		// With Auto the IMSI prefix picks the hook: 46000 gives China Mobile, 46001 gives Unicom,
		// and 46003 goes to Alipay, not onCT.
		assertEquals("mm0", route(act, "460001", Pay_R.PayType_Auto, 0, false));
		assertEquals("un0", route(act, "460011", Pay_R.PayType_Auto, 0, false));
		// Ware 1 costs 30.5 and ware 0 costs 30; only with Auto does the dearer ware leave Unicom
		// for Alipay (compare the MM case below).
		assertEquals("ali1", route(act, "460011", Pay_R.PayType_Auto, 1, false));
		assertEquals("ali0", route(act, "460031", Pay_R.PayType_Auto, 0, false));
		assertEquals("ali0", route(act, null, Pay_R.PayType_AliPay, 0, false));
		assertEquals("mm1", route(act, null, Pay_R.PayType_PhonePay_MM, 1, false));
		// no SIM: "nocard" has no pay config, so Alipay
		assertEquals("ali0", route(act, null, Pay_R.PayType_Auto, 0, false));
		// the UI selection has no price limit and tells whether a pay started
		assertEquals("true un1", route(act, "460011", Pay_R.PayType_Auto, 1, true));
		assertEquals("true ali0", route(act, null, Pay_R.PayType_AliPay, 0, true));
		// false with no hook means no pay was started.
		assertEquals("false ", route(act, "460031", Pay_R.PayType_Auto, 0, true));
		assertEquals("false ", route(act, null, Pay_R.PayType_Auto, 0, true));
		// Offline, Alipay runs no hook and shows the network error toast.
		Host.online(false);
		assertEquals("", route(act, "460011", Pay_R.PayType_AliPay, 0, false));
		assertEquals(act.getString(R.string.aliPay_err_net), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderUtilKeepsWareAndCountPerOrderNumber() {
		Context c = Host.app();
		OrderUtil.addExorderno(c, "o1", "w7", 2);
		// A null order number is not stored; a repeated one keeps only its latest ware and count,
		// read back as "ware#count".
		OrderUtil.addExorderno(c, null, "w8", 1);
		OrderUtil.addExorderno(c, "o2", "w8", 1);
		OrderUtil.addExorderno(c, "o2", "w9", 3);
		assertEquals(Set.of("o1", "o2"), OrderUtil.getExordernos(c));
		assertEquals("w7#2", OrderUtil.getOneExordernosInfo(c, "o1"));
		assertEquals("w9#3", OrderUtil.getOneExordernosInfo(c, "o2"));
		OrderUtil.delExorderno(c, "o1");
		OrderUtil.delExorderno(c, null);
		assertEquals(Set.of("o2"), OrderUtil.getExordernos(c));
		assertNull(OrderUtil.getOneExordernosInfo(c, "o1"));
	}

	@Test
	public void refresherResultsReachUnityAndClearTheOrder() throws Exception {
		ActivityController<UnityPlayerNativeActivity> game = Host.startGame();
		Activity act = game.get();
		Refresher r = new Refresher(act, Host.gamer(game).getUnitySender());
		for (String o : new String[] {"o1", "o2", "o3"}) {
			OrderUtil.addExorderno(act, o, "w2", 1);
		}
		// Taken before the checks, so only records posted after them are searched.
		final int posted = GameServer.getRecords().size();
		final int n = Host.unity().size();
		check(r, Vo_CheckFromSer.Status_Success, "o1", n + 1);
		assertEquals(String.format(SUCCESS, "o1"), Host.unity().get(n));
		assertEquals(act.getString(R.string.pay_Success), ShadowToast.getTextOfLatestToast());
		// A success also posts an /inc record to the game server, with the ware index as a string.
		assertTrue(Host.waitFor(10000, () -> GameServer.getRecords().subList(posted, GameServer.getRecords().size())
				.stream().anyMatch(s -> s.startsWith("/inc ") && s.contains("\"waresIndex\":\"2\""))));
		check(r, Vo_CheckFromSer.Status_Checked, "o2", n + 2);
		check(r, Vo_CheckFromSer.Status_CheckFailure, "o3", n + 3);
		// Checked and CheckFailure both send onPayFail, and all three orders are removed.
		assertEquals(List.of(FAIL, FAIL), Host.unity().subList(n + 1, n + 3));
		assertEquals(Set.of(), OrderUtil.getExordernos(act));
		// A null answer sends nothing to Unity and only shows the check-failure toast.
		r.status = null;
		r.uf_Try2Reflush(act, new Vo_Check("o4", "ch"));
		assertTrue(Host.waitFor(10000, () -> act.getString(R.string.pay_CheckFailure).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(n + 3, Host.unity().size());
	}

	@Test
	public void checkAnswersGiveStatusOrderAndWare() {
		Vo_App app = new Vo_App("id", "key", null, "ch", null, null, null);
		app.getWaresData().put(3, new Vo_Ware(3, "w3", "a", "2", null, null));
		Pay_R.appInfo.put("chinamobile", app);
		// The answer reads letter#order_wareid_count: A success, B checked, C failure. w3 is found
		// at index 3 in the wares, and "ch" comes from the chinamobile config.
		assertEquals("Status_Success o1 w3 3 2 ch", text(new Vo_CheckFromSer("A#o1_w3_2")));
		// A ware part without a count gives a null ware id and zero index and count.
		assertEquals("Status_Checked o2 null 0 0 ch", text(new Vo_CheckFromSer("B#o2_x")));
		assertEquals("Status_CheckFailure o3 null 0 0 ch", text(new Vo_CheckFromSer("C#o3")));
	}

	@Test
	public void checkThreadTriesFiveTimesThenAnswersNull() {
		final List<Long> tries = new ArrayList<Long>();
		// This starts non-null, so the null at the end proves the callback ran.
		final Vo_CheckFromSer[] done = {new Vo_CheckFromSer()};
		new ICheckThead(null, "http://check/", new Vo_Check("o1", "ch"), new ICheckThead.CheckDoneRunnable() {
			@Override
			public void run(Vo_CheckFromSer result) {
				done[0] = result;
			}
		}) {
			@Override
			protected String getCheckUrl(String url, Vo_Check info) {
				return url + info.getExorderno();
			}

			@Override
			protected Vo_CheckFromSer getFromServer(String url, Vo_Check info) {
				assertEquals("http://check/o1", url);
				tries.add(System.currentTimeMillis());
				throw new IllegalStateException("no server");
			}
		}.run();
		// Five tries at least 2400 ms apart, so this test takes at least 4 × 2400 = 9600 ms.
		assertEquals(5, tries.size());
		for (int i = 1; i < 5; i++) {
			assertTrue(tries.get(i) - tries.get(i - 1) >= 2400);
		}
		assertNull(done[0]);
	}

	@Test
	public void providerNameComesFromPayFileName() {
		assertEquals("chinamobile", Pay_R.getProvidersNameByFileName("pay_chinamobile.json"));
		assertEquals(Pay_R.PayType_AliPay, Pay_R.getProvidersNameByFileName("pay_alipay.json"));
		// An empty provider part gives an empty name, not null.
		assertEquals("", Pay_R.getProvidersNameByFileName("pay_.json"));
	}

	/** Runs a refresh with the given answer and waits until Unity has n messages. */
	private static void check(Refresher r, String status, String order, int n) throws Exception {
		// This is read on the check thread, which is why the field is volatile.
		r.status = status;
		r.uf_Try2Reflush(r.act, new Vo_Check(order, "ch"));
		assertTrue(Host.waitFor(10000, () -> Host.unity().size() >= n));
		// The order is removed after any answer, success or not.
		assertNull(OrderUtil.getOneExordernosInfo(r.act, order));
	}

	/** The hooks that ran, with the bill's ware index; for the UI selection its result first. */
	private static String route(Activity act, String imsi, String payType, int ware, boolean ui) {
		// The subscriber id is the IMSI the carrier is read from; null stands for no SIM.
		shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		final StringBuilder hooks = new StringBuilder();
		PayTrigger_UPay t = new PayTrigger_UPay(act) {
			@Override
			protected void onCHINAMOBILE(Vo_App a, Vo_PayBill pb, Activity c) {
				hooks.append("mm" + pb.getWaresIndex());
			}

			@Override
			protected void onCHINAUNICOM(Vo_App a, Vo_PayBill pb, Activity c) {
				hooks.append("un" + pb.getWaresIndex());
			}

			@Override
			protected void onCT(Vo_App a, Vo_PayBill pb, Activity c) {
				hooks.append("ct" + pb.getWaresIndex());
			}

			@Override
			protected void onAliPay(Vo_App a, Vo_PayBill pb, Activity c) {
				hooks.append("ali" + pb.getWaresIndex());
			}
		};
		if (ui) {
			boolean started = t.startPayByUiSelect(ware, "p", "ch", payType, 1);
			return started + " " + hooks;
		}
		t.startPay(ware, "p", "ch", payType, 1);
		return hooks.toString();
	}

	private static String text(Vo_CheckFromSer r) {
		return r.getStatus() + " " + r.getExorderno() + " " + r.getWaresid() + " " + r.getWaresIndex() + " "
				+ r.getWaresCount() + " " + r.getChannel();
	}

	/** What System.out and System.err got while the block ran; the block must give true. */
	private static String printed(Host.Condition block) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(buf, true, "UTF-8");
		System.setOut(p);
		System.setErr(p);
		try {
			// Both streams are restored even if the block throws or gives false.
			assertTrue(block.holds());
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buf.toString("UTF-8");
	}

	/** A refresher whose server answers each order with the set status (null: no answer). */
	private static class Refresher extends IReflusher {
		/**
		 * This is synchronized because getFromServer runs on check threads while the test reads
		 * the list.
		 */
		final List<String> got = Collections.synchronizedList(new ArrayList<String>());
		final Activity act;
		volatile String status = Vo_CheckFromSer.Status_Success;

		Refresher(Activity act, UnitySender sender) {
			super(act, null, "", sender);
			this.act = act;
		}

		@Override
		protected ICheckThead getCheckThread(Vo_App app, String url, Vo_Check check, ICheckThead.CheckDoneRunnable done) {
			return new ICheckThead(app, url, check, done) {
				@Override
				protected String getCheckUrl(String url, Vo_Check info) {
					// The URL is kept as given; getFromServer below answers without any network.
					return url;
				}

				@Override
				protected Vo_CheckFromSer getFromServer(String url, Vo_Check info) {
					got.add(info.getExorderno() + " " + info.getChannel());
					if (status == null) {
						return null;
					}
					Vo_CheckFromSer r = new Vo_CheckFromSer();
					r.setStatus(status);
					r.setExorderno(info.getExorderno());
					// Every answer names ware 2, "w2" and count 1, which SUCCESS expects.
					r.setWaresIndex(2);
					r.setWaresid("w2");
					r.setWaresCount(1);
					return r;
				}
			};
		}
	}
}
