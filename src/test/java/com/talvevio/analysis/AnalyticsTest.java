package com.talvevio.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;
import com.talvevio.UnityGamer;
import com.talvevio.analysis.vo.Vo_AnlysBase;
import com.talvevio.analysis.vo.Vo_Inc;
import com.talvevio.fknpk.Host;
import com.talvevio.ycmsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import gameserver.GameServer;

/**
 * Tests of the analysis uploads, read back from the game server's records or a local HttpServer.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	/**
	 * The sender's saved records: keys "0", "1", ... hold the JSON and "size" holds the count.
	 */
	private static SharedPreferences saved() {
		return Host.app().getSharedPreferences("Sender_Analysisor", 0);
	}

	/** Waits (bounded) for a record on the path, holding every part, among the records after the first "from". */
	private static boolean received(int from, String path, String... parts) throws Exception {
		// Records before "from" belong to earlier tests and are skipped.
		return Host.waitFor(25000, () -> {
			// Copied because server threads may add records while this loops.
			List<String> all = new ArrayList<String>(GameServer.getRecords());
			for (String r : all.subList(from, all.size())) {
				// The space after the path keeps "/analysis" from matching a longer path.
				boolean match = r.startsWith(path + " ");
				for (String p : parts) {
					match &= r.contains(p);
				}
				if (match) {
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void gameUploadsRetainedRecordPayInfoAndPayEvent() throws Exception {
		// Reset first so the game's start gets a fresh upload loop.
		Host.resetAnalytics();
		int from = GameServer.getRecords().size();
		Host.startGame();
		// the retained record, deflated (the server inflates it), on the url_analysis path
		assertTrue(received(from, "/analysis", "\"Type\":\"" + Build.MODEL + "\"", "\"voSign\":{\"installDate\":\""));
		// the saved records are dropped after the "100" reply
		assertTrue(Host.waitFor(5000, () -> saved().getLong("size", -1) == 0 && !saved().contains("0")));
		// The index is sent as the string "2".
		Analysisor.getInstance().sendPayInfo(2);
		assertTrue(received(from, "/inc", "\"waresIndex\":\"2\""));
		Analysisor.getInstance().sendPayEvt(4, "Evt_Pay_Select");
		assertTrue(received(from, "/analysis", "\"voEvt\":{\"evtID\":\"Evt_Pay_Select\",\"param\":\"4\"}"));
	}

	/** A reply other than "100", or no network, keeps the saved records for a later upload. */
	@Test
	public void recordsAreKeptUntilTheServerAnswers100() throws Exception {
		Host.online(true);
		Host.resetAnalytics();
		List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
		// Port 0 takes any free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				// The body arrives deflated; a body that fails to inflate is recorded as "not
				// deflated" so the assert shows it. Only the first 8192 inflated bytes are read.
				Inflater inflater = new Inflater();
				inflater.setInput(exchange.getRequestBody().readAllBytes());
				byte[] out = new byte[8192];
				bodies.add(new String(out, 0, inflater.inflate(out), "UTF-8"));
			} catch (Exception e) {
				bodies.add("not deflated");
			}
			exchange.sendResponseHeaders(200, 3);
			// Not "100", so the sender must keep its saved records.
			exchange.getResponseBody().write("101".getBytes());
			exchange.close();
		});
		server.start();
		try {
			// One record saved before the sender starts; the first upload must begin with it.
			saved().edit().putString("0", "{\"Gameid\":\"kept\"}").putLong("size", 1).commit();
			Sender_Analysisor sender = Sender_Analysisor.getInstance(
					"http://127.0.0.1:" + server.getAddress().getPort() + "/x", Host.app());
			sender.toPostBuffer(new Vo_AnlysBase("buffered", null, null, null, null, null, null));
			sender.commit();
			assertTrue(Host.waitFor(25000, () -> !bodies.isEmpty()));
			assertTrue(bodies.get(0), bodies.get(0).startsWith("[{\"Gameid\":\"kept\"}"));
			// offline the next commit uploads nothing
			Host.online(false);
			sender.commit();
			sender.toPostBuffer(new Vo_AnlysBase("offline", null, null, null, null, null, null));
			// 3 = the kept record + "buffered" + "offline", none dropped after the "101" reply or
			// while offline.
			assertTrue(Host.waitFor(25000, () -> saved().getLong("size", 0) == 3));
			// Joins the loop, so no upload can arrive after the count below is read.
			Host.resetAnalytics(); // the loop ends after this pass
			assertEquals(1, bodies.size());
			assertEquals(3, saved().getLong("size", 0));
		} finally {
			server.stop(0);
		}
	}

	/** Pay info that finds the server down is posted again a little later. */
	@Test
	public void payInfoIsPostedAgainAfterTheServerWasDown() throws Exception {
		Host.online(true);
		Host.resetAnalytics();
		// Bind, then close, to get a port with nothing listening, so the first post cannot
		// connect.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		Vo_Inc vo = new Vo_Inc("g", null, null, null, null, null, null);
		Sender_Analysisor.getInstance("http://127.0.0.1:" + port + "/x", Host.app()).post(vo, "http://127.0.0.1:" + port + "/inc");
		// Lets the first attempt fail before the server comes up on that port.
		Thread.sleep(1000);
		List<String> paths = Collections.synchronizedList(new ArrayList<String>());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			paths.add(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write("100".getBytes());
			exchange.close();
		});
		server.start();
		try {
			assertTrue(Host.waitFor(15000, () -> paths.contains("/inc")));
		} finally {
			server.stop(0);
		}
	}

	/** A sender stopped by a destroyed game uploads again for the next one that asks for it. */
	@Test
	public void stoppedSenderUploadsAgainWhenAskedAgain() throws Exception {
		Host.device();
		Host.resetAnalytics();
		String url = Host.app().getString(R.string.url_analysis);
		Sender_Analysisor.getInstance(url, Host.app());
		// Stopped as a destroyed game would; the getInstance below must start a new loop.
		Sender_Analysisor.stopTheard(null);
		int from = GameServer.getRecords().size();
		Sender_Analysisor sender = Sender_Analysisor.getInstance(url, Host.app());
		sender.toPostBuffer(new Vo_AnlysBase("again", null, null, null, null, null, null));
		sender.commit();
		assertTrue(received(from, "/analysis", "[{\"Gameid\":\"again\"}]"));
	}

	/** With no game running and a network, the receiver's broadcast uploads the saved records. */
	@Test
	public void receiverUploadsSavedRecordsWhenNoGameRuns() throws Exception {
		Host.device(); // online: offline with no game the receiver exits the process
		Host.resetAnalytics();
		// No current gamer, so the receiver treats the game as not running.
		UnityGamer.currentGamer = null;
		saved().edit().putString("0", "{\"Gameid\":\"saved\"}").putLong("size", 1L).commit();
		int from = GameServer.getRecords().size();
		Host.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		assertTrue(received(from, "/analysis", "[{\"Gameid\":\"saved\"}]"));
	}
}
