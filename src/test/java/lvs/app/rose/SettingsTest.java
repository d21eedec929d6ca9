package lvs.app.rose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		Utills.ifSearcviceOn = false;
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mp", Context.MODE_PRIVATE);
	}

	StartLockScreen open() {
		return Robolectric.buildActivity(StartLockScreen.class).setup().get();
	}

	static int thumbnail(StartLockScreen a) {
		return shadowOf(((ImageView) a.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	static void tap(StartLockScreen a, int id) {
		assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		a.findViewById(id).performClick();
	}

	@Test
	public void openShowsAdsSavedSkinAndToggles() {
		prefs.edit().putInt("skin", 3).putBoolean("a", true).commit();
		StartLockScreen a = open();
		assertEquals("showBubble appID=" + Global.appnextID + " in StartLockScreen", ShadowLog.getLogsForTag("Appnext").get(0).msg);
		assertEquals(1, ShadowLog.getLogsForTag("Prm").size());
		assertEquals(R.drawable.a_4, thumbnail(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.on_btn_lock).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.off_btn_lock).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.on_btn_date).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.off_btn_date).getVisibility());
	}

	@Test
	public void skinButtonTogglesGridAndTapSavesSkin() {
		StartLockScreen a = open();
		GridView grid = a.findViewById(R.id.gridView1);
		assertEquals(R.drawable.a_1, thumbnail(a));
		assertEquals(View.GONE, grid.getVisibility());
		a.findViewById(R.id.btnskin).performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		a.findViewById(R.id.btnskin).performClick();
		assertEquals(View.GONE, grid.getVisibility());
		a.findViewById(R.id.btnskin).performClick();
		assertEquals(10, grid.getAdapter().getCount());
		View six = grid.getAdapter().getView(5, null, grid);
		assertEquals(R.drawable.a_6, shadowOf(((ImageView) six).getDrawable()).getCreatedFromResId());
		grid.performItemClick(six, 5, 5);
		assertEquals(5, prefs.getInt("skin", 0));
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(R.drawable.a_6, thumbnail(a));
	}

	@Test
	public void lockToggleOpensLockScreenAndStopsService() {
		StartLockScreen a = open();
		tap(a, R.id.off_btn_lock);
		assertTrue(prefs.getBoolean("a", false));
		assertEquals(LockScreenAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		tap(a, R.id.on_btn_lock);
		assertFalse(prefs.getBoolean("a", true));
		assertEquals(MyService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void clockAndDateOptionsAreSavedAndShownAgain() {
		StartLockScreen a = open();
		tap(a, R.id.off_btn_dclock);
		tap(a, R.id.off_btn_aclock);
		tap(a, R.id.off_btn_date);
		tap(a, R.id.on_btn_aclock);
		assertTrue(prefs.getBoolean("a2", false));
		assertFalse(prefs.getBoolean("a3", true));
		assertTrue(prefs.getBoolean("a4", false));
		a = open();
		assertEquals(View.VISIBLE, a.findViewById(R.id.on_btn_dclock).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.off_btn_dclock).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.on_btn_aclock).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.on_btn_date).getVisibility());
	}

	@Test
	public void adScheduleStartsTestServiceEachMinuteOnce() {
		long now = System.currentTimeMillis();
		StartLockScreen a = open();
		AlarmManager alarms = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(60000, alarm.getIntervalMs());
		assertEquals(now + 10000, alarm.getTriggerAtMs(), 2000);
		assertEquals(TestService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(alarm.operation).isServiceIntent());
		open();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
