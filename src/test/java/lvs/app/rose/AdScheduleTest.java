package lvs.app.rose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdScheduleTest {
	Application app;
	AdServer server;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Utills.ifSearcviceOn = false;
	}

	@After
	public void tearDown() {
		if (server != null) server.stop();
	}

	AdServer serve(String confirmCode, String... settings) throws Exception {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < settings.length; i += 2) map.put(settings[i], settings[i + 1]);
		server = new AdServer(0, confirmCode, map);
		Global.PrimarySreverLink = server.url("/primary");
		Global.SecondSreverLink = server.url("/second");
		return server;
	}

	/** What the settings screen's alarm does each minute; returns the "d" of the myActivity started, or null. */
	Integer poll() throws Exception {
		Robolectric.buildActivity(StartLockScreen.class).setup();
		Intent started = Launch.fireAlarm(app);
		if (started == null) return null;
		assertEquals(myActivity.class.getName(), started.getComponent().getClassName());
		return started.getIntExtra("d", -1);
	}

	@Test
	public void pollSavesServerSettingsAndStartsAdUnlessOff() throws Exception {
		serve(Global.confirmCode, "status", "on", "adsDelay", "7", "serverDetay", "-1", "isGoback", "false");
		assertEquals(Integer.valueOf(7), poll());
		assertEquals("/primary?AppID=" + Global.AppID + "&pakageName=lvs.app.rose", server.asked.get(0));
		HashMap<String, String> saved = Utills.GetData(app);
		assertEquals("on", saved.get(Utills.status));
		assertEquals("7", saved.get(Utills.adsDelay));
		assertEquals("false", saved.get(Utills.isGoback));
		assertNotNull(saved.get(Utills.time));
		server.stop();
		serve(Global.confirmCode, "status", "off", "adsDelay", "7", "serverDetay", "-1");
		assertNull(poll());
		assertEquals("off", Utills.GetData(app).get(Utills.status));
	}

	@Test
	public void pollWithinServerDelayReusesSavedStatus() throws Exception {
		serve(Global.confirmCode, "status", "on", "adsDelay", "7", "serverDetay", "5");
		assertEquals(Integer.valueOf(7), poll());
		assertEquals(Integer.valueOf(0), poll());
		assertEquals(1, server.asked.size());
	}

	@Test
	public void silentServerDoesNotHoldTheServiceAndCountsAsFailure() throws Exception {
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Global.PrimarySreverLink = "http://127.0.0.1:" + silent.getLocalPort() + "/primary";
			Robolectric.buildService(TestService.class).create().startCommand(0, 1);
			assertEquals("", Utills.GetErrorData(app));
		}
		assertNull(Launch.pollResult(app));
		assertEquals("1::1", Utills.GetErrorData(app));
	}

	@Test
	public void failuresAreCountedThenSecondServerTakesOver() throws Exception {
		AdServer second = new AdServer(0, Global.confirmCode, Map.of("status", "on", "adsDelay", "7", "serverDetay", "-1"));
		serve("no code here");
		Global.SecondSreverLink = second.url("/second");
		for (int count = 1; count <= Global.checkForSreverwhenFail + 1; count++) {
			assertNull(poll());
			assertEquals(count + "::1", Utills.GetErrorData(app));
		}
		assertTrue(Utills.GetData(app).isEmpty());
		assertNull(poll());
		assertEquals("1::2", Utills.GetErrorData(app));
		assertEquals(Integer.valueOf(7), poll());
		second.stop();
		assertTrue(second.asked.get(0).startsWith("/second?"));
	}

	@Test
	public void failedPrimaryWithSavedDataIsAskedAgain() throws Exception {
		serve(Global.confirmCode, "status", "on", "adsDelay", "7", "serverDetay", "-1");
		assertEquals(Integer.valueOf(7), poll());
		server.stop();
		serve("no code here");
		assertNull(poll());
		assertNull(poll());
		assertEquals("2::1", Utills.GetErrorData(app));
		assertEquals(2, server.asked.size());
	}

	@Test
	public void savedFinalOffStartsAdWithoutAskingServer() throws Exception {
		serve(Global.confirmCode, "status", "final_off", "adsDelay", "7", "serverDetay", "-1");
		assertEquals(Integer.valueOf(7), poll());
		assertEquals(Integer.valueOf(0), poll());
		assertEquals(1, server.asked.size());
	}

	@Test
	public void goBackFromSecondServerAsksSavedPrimary() throws Exception {
		AdServer saved = new AdServer(0, Global.confirmCode, Map.of("status", "on", "adsDelay", "3", "serverDetay", "-1"));
		serve(Global.confirmCode, "status", "on", "adsDelay", "7", "serverDetay", "-1", "isGoback", "true",
				"primaryServerUrl", saved.url("/primary"), "secServerUrl", saved.url("/second"));
		assertEquals(Integer.valueOf(7), poll());
		Utills.PersistError("1::2", app);
		assertEquals(Integer.valueOf(3), poll());
		saved.stop();
		assertTrue(saved.asked.get(0).startsWith("/primary?"));
	}

	@Test
	public void adShowsAfterDelaySeconds() {
		Robolectric.buildActivity(myActivity.class, new Intent(app, myActivity.class).putExtra("d", 3)).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertTrue(ShadowLog.getLogsForTag("Appnext").isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("showBubble appID=" + Global.appnextID + " in myActivity", ShadowLog.getLogsForTag("Appnext").get(0).msg);
	}
}
