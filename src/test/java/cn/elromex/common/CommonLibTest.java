package cn.elromex.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.elromex.common.io.FileCommon;
import cn.elromex.common.ui.AdapterFactory;
import cn.elromex.common.ui.AsynchronousDialog;
import cn.elromex.common.ui.TextStyle;

import com.talvevio.fknpk.Host;
import com.talvevio.fknpk.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.*;
import java.util.zip.InflaterInputStream;

/** The cn.elromex.common library, one test per class. */
@RunWith(RobolectricTestRunner.class)
public class CommonLibTest {
	public static class Vo {
		public String name;
		public Integer n;
		public Long l;
		public Object o;
		public int i = 7;
	}

	public static class Vo2 {
		public String name;
		public String n;
		public Object o;
	}

	public static class Sub extends ArrayList<Object> {
	}

	public static class Holder {
		public View title;
		public View header;
	}

	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static NetworkInfo info(int type, boolean up) {
		return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	/** Like Host.online, but a null active info clears the per-type infos, so it goes first. */
	private static NetworkInfo net(boolean wifi, boolean mobile) {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo w = info(ConnectivityManager.TYPE_WIFI, wifi);
		NetworkInfo m = info(ConnectivityManager.TYPE_MOBILE, mobile);
		cm.setActiveNetworkInfo(wifi ? w : mobile ? m : null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
		return m;
	}

	@Test
	public void netUtilTellsWifiMobileAndNoNetwork() throws Exception {
		Context c = Host.app();
		net(true, false);
		assertTrue(Net_Util.isConnected(c));
		assertTrue(Net_Util.isWifi(c));
		assertEquals("WIFI", Net_Util.getNetWorkState(c));
		net(false, false);
		assertFalse(Net_Util.isConnected(c));
		assertFalse(Net_Util.isWifi(c));
		assertEquals("noNet", Net_Util.getNetWorkState(c));
		shadowOf(net(false, true)).setExtraInfo("CMNET");
		assertTrue(Net_Util.isConnected(c));
		assertFalse(Net_Util.isWifi(c));
		assertEquals("net", Net_Util.getNetWorkState(c));

		byte[] data = new byte[2500];
		new Random(1).nextBytes(data);
		assertArrayEquals(data, Net_Util.getbytesFromInputStream(new ByteArrayInputStream(data)));
		assertEquals(0, Net_Util.getbytesFromInputStream(new ByteArrayInputStream(new byte[0])).length);
	}

	@Test
	public void simCardInfoNamesCarrierAndSurvivesRefusedPermission() {
		Context c = Host.app();
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setDeviceId("imei");
		tm.setLine1Number("138");
		tm.setSubscriberId("460001234567890");
		tm.setSimState(TelephonyManager.SIM_STATE_READY);
		SIMCardInfo sim = new SIMCardInfo(c);
		// READ_PHONE_STATE refused: the SecurityException is caught
		tm.setReadPhoneStatePermission(false);
		assertNull(sim.getIMEI());
		assertNull(sim.getNativePhoneNumber());
		assertEquals("nocard", sim.getProvidersName());
		tm.setReadPhoneStatePermission(true);
		assertEquals("imei", sim.getIMEI());
		assertEquals("138", sim.getNativePhoneNumber());
		String[][] cases = { { "46000", "chinamobile" }, { "46002", "chinamobile" }, { "46007", "chinamobile" },
				{ "46001", "chinaunicom" }, { "46003", "ct" }, { "31026", "nocard" } };
		for (String[] k : cases) {
			tm.setSubscriberId(k[0] + "1234567890");
			assertEquals(k[0], k[1], sim.getProvidersName());
		}
		tm.setSubscriberId(null);
		assertEquals("nocard", sim.getProvidersName());
		tm.setSubscriberId("460001234567890");
		tm.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("nocard", sim.getProvidersName());
	}

	@Test
	public void preferencesUtilKeepsCollectionsOccurrencesAndStrings() {
		Context c = Host.app();
		Preferences_Util.add2Collections(c, R.string.billId, "a");
		Preferences_Util.add2Collections(c, R.string.billId, "b", "c");
		assertArrayEquals(new String[] { "b", "c", "a" }, Preferences_Util.getCollections(c, R.string.billId));
		Preferences_Util.delFromCollections(c, R.string.billId, new String[] { "c" });
		assertArrayEquals(new String[] { "b", "a" }, Preferences_Util.getCollections(c, R.string.billId));

		assertEquals(-1, Preferences_Util.checkOccur(c, R.string.yzm_key));
		long first = Preferences_Util.occur(c, R.string.yzm_key);
		assertTrue(first > 0);
		assertEquals(first, Preferences_Util.checkOccur(c, R.string.yzm_key));
		// an old record is kept unless forced
		PreferenceManager.getDefaultSharedPreferences(c).edit().putLong("yzm_key", 5).commit();
		assertEquals(5, Preferences_Util.occur(c, R.string.yzm_key));
		assertTrue(Preferences_Util.occur(c, R.string.yzm_key, true) >= first);

		Preferences_Util.addString(c, R.string.tel, "x");
		assertEquals("x", Preferences_Util.getString(c, R.string.tel, "d"));
		assertTrue(Preferences_Util.del(c, R.string.tel));
		assertFalse(Preferences_Util.del(c, R.string.tel));
		assertEquals("d", Preferences_Util.getString(c, R.string.tel, "d"));
	}

	@Test
	public void genericCopiesComparesClearsAndFillsFromJson() throws Exception {
		Vo vo = new Vo();
		vo.name = "a";
		vo.n = 3;
		vo.l = 4L;
		vo.o = "z";
		// same names copied; Integer n cannot go into String n and is skipped
		Vo2 vo2 = (Vo2) Generic.copyVo(vo, new Vo2());
		assertEquals("a", vo2.name);
		assertEquals("z", vo2.o);
		assertNull(vo2.n);

		assertTrue(Generic.hasInterface(new Sub(), List.class));
		assertFalse(Generic.hasInterface(new Sub(), Comparable.class));
		// Iterable only through List's own parents; an anonymous class has no canonical name
		assertTrue(Generic.hasInterface(new Sub(), Iterable.class));
		Runnable anonymous = new Runnable() {
			public void run() {
			}
		};
		assertTrue(Generic.hasInterface(anonymous, Runnable.class));
		assertTrue(Generic.same(anonymous, anonymous));
		assertFalse(Generic.same(anonymous, vo));
		assertTrue(Generic.same(new Vo(), vo));
		assertFalse(Generic.same(vo, vo2));
		assertFalse(Generic.same(null, null));
		assertFalse(Generic.same_Obj_Class(Vo.class, Vo2.class));

		Generic.clear(vo);
		assertEquals("a", vo.name);
		assertEquals(Integer.valueOf(3), vo.n);
		assertEquals(Long.valueOf(4), vo.l);
		assertNull(vo.o);
		assertEquals(7, vo.i);

		Vo2 j = (Vo2) Generic.fromSimpleJson(new JSONObject("{\"NAME\":\"x\",\"N\":\"y\",\"O\":1}"), new Vo2(), true);
		assertEquals("x", j.name);
		assertEquals("y", j.n);
		assertEquals(1, j.o);
	}

	@Test
	public void rUtilResolvesResourceIds() throws Exception {
		String pkg = "com.talvevio.fknpk";
		assertEquals(R.string.ok, R_Util.getR_IntValue("@string/ok", pkg));
		assertEquals(-1, R_Util.getR_IntValue("string/ok", pkg));
		assertEquals(R.id.title, R_Util.getR_IntValueByClassName("title", "id", pkg));
		assertEquals(-1, R_Util.getR_IntValueByClassName("noSuchName", "id", pkg));
		assertEquals(-1, R_Util.getR_IntValueByClassName("title", "noSuchType", pkg));
		assertEquals(R.string.class.getFields().length, R_Util.getR_Fields("string", pkg).length);
	}

	@Test
	public void textStyleColorsMarkedTextAndDropsMarkers() {
		Spanned s = (Spanned) TextStyle.getStyleTextCharSequence("a[color]bc[/color]d", Color.RED);
		assertEquals("abcd", s.toString());
		ForegroundColorSpan[] spans = s.getSpans(0, 4, ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(Color.RED, spans[0].getForegroundColor());
		assertEquals(1, s.getSpanStart(spans[0]));
		assertEquals(3, s.getSpanEnd(spans[0]));
		s = (Spanned) TextStyle.getStyleTextCharSequence("plain", Color.RED);
		assertEquals("plain", s.toString());
		assertEquals(0, s.getSpans(0, 5, Object.class).length);
	}

	@Test
	public void mapUtilFillsClearedBufferAndCountsEntries() throws Exception {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		map.put(1, "x");
		map.put(2, "y");
		List<String> buffer = new ArrayList<String>(Arrays.asList("old"));
		Map_Util<Integer, String> util = new Map_Util<Integer, String>();
		assertSame(buffer, util.hashMap2List(map, buffer));
		Collections.sort(buffer);
		assertEquals(Arrays.asList("x", "y"), buffer);
		assertEquals(2, util.traversal(map, new Map_Util.ITraversal<Integer, String>() {
			public void traversal(Map.Entry<Integer, String> entry) {
			}
		}));
	}

	@Test
	public void multiTimeLengthMeasuresFromMark() throws Exception {
		MultiTimeLength t = new MultiTimeLength();
		assertEquals(-1, t.getTimeLen(1));
		assertEquals(-1, t.getTimeLenAndMark(1));
		t.mark(1);
		assertTrue(t.getTimeLen(1) >= 0);
		Thread.sleep(50);
		long len = t.getTimeLenAndMark(1);
		assertTrue(len >= 50);
		assertTrue(t.getTimeLen(1) < len);
	}

	@Test
	public void objBufferCachesFirstNonNullValue() {
		final int[] calls = { 0 };
		ObjBuffer<String> b = new ObjBuffer<String>() {
			public Object getObj() {
				return ++calls[0] == 1 ? null : "v" + calls[0];
			}
		};
		assertNull(b.getBufferData());
		assertEquals("v2", b.getBufferData());
		assertEquals("v2", b.getBufferData());
		assertEquals(2, calls[0]);
	}

	@Test
	public void charUtilProcessesOnlyChosenStringFields() {
		Char_Util u = new Char_Util("UTF-8") {
			public boolean willProcess(Field field, Object value) {
				return !field.getName().equals("n");
			}

			protected String process(String codeType, String value) {
				return value + "/" + codeType;
			}
		};
		Vo2 a = new Vo2();
		a.name = "a";
		a.n = "n";
		a.o = "o";
		Vo2 b = new Vo2();
		b.name = "b";
		u.processVoList(Arrays.asList(a, b));
		assertEquals("a/UTF-8", a.name);
		assertEquals("n", a.n);
		assertEquals("o", a.o); // an Object field is not a String field
		assertEquals("b/UTF-8", b.name);
	}

	@Test
	public void activityUtilFillsHolderFromSubtreeAndTraversesChildrenFirst() throws Exception {
		Activity act = activity();
		LinearLayout root = new LinearLayout(act);
		FrameLayout frame = new FrameLayout(act);
		TextView title = new TextView(act);
		title.setId(R.id.title);
		View header = new View(act);
		header.setId(R.id.header);
		frame.addView(title);
		root.addView(frame);
		root.addView(header);
		act.setContentView(root);
		final List<View> got = new ArrayList<View>();
		Activity_Util.IOnGet collect = new Activity_Util.IOnGet() {
			public void onGet(Object o) {
				got.add((View) o);
			}
		};
		// header lies outside the given view, so it is not filled
		Holder h = (Holder) Activity_Util.fillID(act, frame, new Holder(), collect);
		assertSame(title, h.title);
		assertNull(h.header);
		assertEquals(Arrays.asList((View) title), got);
		got.clear();
		Activity_Util.traversalLayout(root, collect);
		assertEquals(Arrays.asList(title, frame, header, root), got);
	}

	@Test
	public void asynchronousDialogStackPushesOnceAndDismissTopPopsNewest() {
		AsynchronousDialog.DialogStack.clear();
		try {
			Activity act = activity();
			FrameLayout frame = new FrameLayout(act);
			frame.setId(R.id.listView);
			act.setContentView(frame);
			AsynchronousDialog d1 = new AsynchronousDialog(act, R.id.listView, android.R.layout.simple_list_item_1);
			AsynchronousDialog d2 = new AsynchronousDialog(act, R.id.listView, android.R.layout.simple_list_item_1);
			View v1 = d1.getLayout();
			d1.show();
			d2.show();
			d2.show();
			assertEquals(Arrays.asList(d1, d2), AsynchronousDialog.DialogStack);
			assertEquals(2, frame.getChildCount());
			AsynchronousDialog.dismissTop();
			assertEquals(Arrays.asList(d1), AsynchronousDialog.DialogStack);
			assertEquals(1, frame.getChildCount());
			assertSame(v1, frame.getChildAt(0));
		} finally {
			AsynchronousDialog.DialogStack.clear();
		}
	}

	@Test
	public void adapterFactoryBuildsParallelBindingsAndAdapter() {
		AdapterFactory<String> f = new AdapterFactory<String>(Arrays.asList("ab", "c")) {
			protected List<Map<String, Object>> getData(Context context, List<String> voList) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (String s : voList) {
					Map<String, Object> row = new HashMap<String, Object>();
					row.put("name", s);
					row.put("len", s.length());
					rows.add(row);
				}
				return rows;
			}

			protected HashMap<String, Integer> getFromTo(Context context) {
				HashMap<String, Integer> m = new HashMap<String, Integer>();
				m.put("name", android.R.id.text1);
				m.put("len", android.R.id.text2);
				return m;
			}
		};
		Context c = Host.app();
		AdapterFactory.AdapterPair p = f.getAdapterPair(c, android.R.layout.simple_list_item_2);
		assertEquals(2, p.getFrom().length);
		for (int i = 0; i < 2; i++) {
			assertEquals(p.getFrom()[i].equals("name") ? android.R.id.text1 : android.R.id.text2, p.getTo()[i]);
		}
		assertEquals("c", p.getData().get(1).get("name"));
		BaseAdapter a = f.getInstance(c, android.R.layout.simple_list_item_2);
		assertTrue(a instanceof SimpleAdapter);
		assertEquals(2, a.getCount());
	}

	@Test
	public void zipDeflatedTextReadsBackThroughFileCommon() throws Exception {
		String text = "疯狂扑克 poker {\"a\":1}\n第二行";
		byte[] z = Zip_Uitl.deflaterCompress(text);
		assertEquals(text, FileCommon.ReadTxtFile(new InflaterInputStream(new ByteArrayInputStream(z))));
	}

	@Test
	public void installedPackageIsFoundByBothManagers() {
		Context c = Host.app();
		PackageInfo pi = new PackageInfo();
		pi.packageName = "cn.mc.sq";
		shadowOf(c.getPackageManager()).installPackage(pi);
		assertTrue(PackageManager_Util.isInstall(c, "cn.mc.sq"));
		assertFalse(PackageManager_Util.isInstall(c, "cn.mc"));
		ExpansionPackManager m = new ExpansionPackManager(c, "act");
		assertTrue(m.isInstall("cat", "no.such", "cn.mc.sq"));
		assertFalse(m.isInstall("cat", "no.such"));
		assertFalse(m.isInstall("cat"));
	}
}
