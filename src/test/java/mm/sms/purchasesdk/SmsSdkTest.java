package mm.sms.purchasesdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvevio.fknpk.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.sms.purchasesdk.auth.AuthChecker;
import mm.sms.purchasesdk.dialog.DialogConfig;
import mm.sms.purchasesdk.dialog.DialogItem;
import mm.sms.purchasesdk.dialog.DialogManager;
import mm.sms.purchasesdk.dialog.DialogResources;
import mm.sms.purchasesdk.order.AuthInfo;
import mm.sms.purchasesdk.sim.SdkContext;

@RunWith(RobolectricTestRunner.class)
public class SmsSdkTest {
	/** Init, auth (unpaid, paid), a failed order and request 7 each answer the reply handler. */
	@Test
	public void taskThreadAnswersEachRequest() throws Exception {
		SdkContext.setContext(Host.app());
		final List<String> replies = new ArrayList<String>();
		TaskThread t = new TaskThread("SmsSdkTest");
		t.start();
		// Replies are handled on the main looper and appended to a list the test then reads.
		t.setReplyHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				replies.add(m.what + " " + m.arg1 + " " + ((PurchaseRequest) m.obj).getPayCode());
			}
		});
		try {
			// what 0 is init and answers 1000; what 2 is auth and answers 1201 unpaid or 1202
			// paid.
			assertEquals("0 1000 code", ask(t, replies, 0, 0));
			assertEquals("2 1201 code", ask(t, replies, 2, 0));
			AuthChecker.setPaid(true);
			try {
				assertEquals("2 1202 code", ask(t, replies, 2, 0));
			} finally {
				AuthChecker.setPaid(false);
			}
			// With ORDER_OK set, request 2 with arg1 5 answers 1001 and marks the order failed;
			// request 7 clears that mark.
			PurchaseCode.setStatusCode(PurchaseCode.ORDER_OK);
			assertEquals("2 1001 code", ask(t, replies, 2, 5));
			assertTrue(TaskThread.isOrderFailed());
			assertEquals("0 1000 code", ask(t, replies, 7, 0));
			assertFalse(TaskThread.isOrderFailed());
		} finally {
			// Quit in finally, so the thread does not outlive a failing test.
			t.quit();
		}
	}

	@Test
	public void dialogManagerShowsAndDismissesDialogs() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		SdkContext.setContext(act);
		DialogManager dm = new DialogManager(act);
		dm.showResultDialog(PurchaseCode.AUTH_NOT_PAID);
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		// The result dialog shows the fixed label "结果信息：" followed by the code's description.
		assertTrue(texts(result.getWindow().getDecorView()).contains("结果信息：" + PurchaseCode.getDescription(1201) + "\n"));
		AuthInfo auth = new AuthInfo();
		DialogItem item = new DialogItem();
		item.key = "Price";
		item.label = "资费：";
		item.mValue = "2元";
		auth.getBundle().addKey(item.key);
		auth.getBundle().put(item.key, item);
		dm.setAuthInfo(auth);
		dm.showConfirmDialog();
		Dialog confirm = ShadowDialog.getLatestDialog();
		dm.showNoticeDialog();
		Dialog notice = ShadowDialog.getLatestDialog();
		dm.showSmsDialog();
		Dialog sms = ShadowDialog.getLatestDialog();
		dm.showQuitDialog();
		Dialog quit = ShadowDialog.getLatestDialog();
		for (Dialog d : new Dialog[] {confirm, notice, sms}) {
			assertTrue(d.isShowing());
			assertEquals("资费：2元\n", texts(d.getWindow().getDecorView()));
		}
		assertTrue(quit.isShowing());
		// a showing confirm dialog is only refreshed, not shown again
		dm.showConfirmDialog();
		// Still quit: the confirm dialog was refreshed, not shown anew.
		assertSame(quit, ShadowDialog.getLatestDialog());
		dm.dismissConfirmDialog();
		dm.dismissNoticeDialog();
		dm.dismissSmsDialog();
		dm.dismissQuitDialog();
		for (Dialog d : new Dialog[] {confirm, notice, sms, quit}) {
			assertFalse(d.isShowing());
		}
		// After a dismissal the same confirm dialog comes back; after dismissAll a new one is
		// built.
		dm.showConfirmDialog();
		assertSame(confirm, ShadowDialog.getLatestDialog());
		dm.showQuitDialog();
		dm.dismissAll();
		assertFalse(result.isShowing() || confirm.isShowing() || ShadowDialog.getLatestDialog().isShowing());
		dm.showConfirmDialog();
		assertNotSame(confirm, ShadowDialog.getLatestDialog());
	}

	@Test
	public void dialogConfigParsesAttributes() {
		DialogConfig c = new DialogConfig();
		// These are Android Gravity values: null gives CENTER (17), left|top gives LEFT 3 and TOP
		// 48, and an unknown word gives -1.
		assertArrayEquals(new int[] {17}, c.parseGravity(null));
		assertArrayEquals(new int[] {3, 48}, c.parseGravity("left|top"));
		assertArrayEquals(new int[] {-1}, c.parseGravity("middle"));
		// -16777216 is 0xFF000000, opaque black, the default for an empty color.
		assertEquals(-16777216, c.parseColor(""));
		assertEquals(0xFFFF0000, c.parseColor("#FFFF0000"));
		assertEquals(1f, c.parseAlpha(" "), 0f);
		assertTrue(c.parseBoolean("true"));
		assertFalse(c.parseBoolean(null) || c.parseBoolean("yes"));
		assertTrue(c.parseBooleanFlag("true"));
		assertFalse(c.parseBooleanFlag(" "));
		assertEquals(1, c.parseOrientation("vertical"));
		assertEquals(0, c.parseOrientation("horizontal") + c.parseOrientation(null));
		float density = DialogResources.density;
		// density is static; it is restored in finally so other tests keep theirs.
		DialogResources.density = 1.5f;
		try {
			assertEquals(-1, c.parseHeight("fill_parent"));
			assertEquals(-2, c.parseWidth(" wrap_content "));
			// Pixel sizes are scaled by density: 10 × 1.5 = 15.
			assertEquals(15, c.parseHeight("10"));
			assertEquals(15, c.parseWidth("10"));
			HashMap<String, String> map = new HashMap<String, String>();
			// The keys are spelled as load reads them: margingBottom 4 × 1.5 gives 6, while
			// textsize 16 is not scaled.
			map.put("margingBottom", "4");
			map.put("stytle", "dark");
			map.put("textsize", "16");
			map.put("gravity", "left|top");
			map.put("width", "fill_parent");
			c = new DialogConfig();
			c.load(map);
			assertEquals(6, c.getMarginBottom());
			assertEquals("dark", c.getStyle());
			assertEquals(16, c.getTextSize());
			assertEquals(-1, c.getWidth());
			// A height missing from the map stays 0.
			assertEquals(0, c.getHeight());
			assertArrayEquals(new int[] {3, 48}, c.getGravity());
			assertEquals(-16777216, c.getTextColor());
			assertEquals(1f, c.getAlpha(), 0f);
		} finally {
			DialogResources.density = density;
		}
	}

	/** Sends a request for pay code "code" and gives the one reply it gets. */
	private static String ask(TaskThread t, final List<String> replies, int what, int arg1) throws Exception {
		final int n = replies.size();
		// The arguments are what, arg1, arg2 and the request carrying pay code "code".
		t.getHandler().obtainMessage(what, arg1, 0, new PurchaseRequest("code", null, null)).sendToTarget();
		assertTrue(Host.waitFor(5000, () -> replies.size() > n));
		// Exactly one reply per request; a second one would fail here.
		assertEquals(n + 1, replies.size());
		return replies.get(n);
	}

	/** The text of each non-empty TextView under v, one a line. */
	private static String texts(View v) {
		if (v instanceof TextView) {
			String s = ((TextView) v).getText().toString();
			return s.isEmpty() ? s : s + "\n";
		}
		String s = "";
		// The loop condition also ends at once for views that are not groups.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}
}
