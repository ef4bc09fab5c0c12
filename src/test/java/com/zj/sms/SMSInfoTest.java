/*
 * Checks SMSInfo's device queries and UI helpers against Robolectric shadows of the telephony,
 * audio, activity and dialog services. Each test builds an activity so AppActivity's static
 * context and handler exist. It also keeps the telephony shadow so SIM data can be set before a
 * query. Helpers that post to the main handler need the looper idled before their effect shows.
 */
package com.zj.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SMSInfoTest
{
	private AppActivity activity;

	private ShadowTelephonyManager phone;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void startSetsContextAndMainHandler()
	{
		assertSame(activity, AppActivity.context);
		assertSame(Looper.getMainLooper(), AppActivity.handler.getLooper());
	}

	@Test
	public void versionIsManifestVersionName()
	{
		assertEquals("1.0", SMSInfo.getVersion());
	}

	@Test
	public void simTypeFollowsImsiPrefix()
	{
		// The three arrays are read row by row: 46000 and 46002 give 0 "YD", 46001 gives 1 "LT",
		// 46003 gives 2 "DX", and an unknown, empty or null id gives -1 and "". getAboutType must
		// equal getSimType in every row, and the id is passed as the assertion message so a
		// failure names its row.
		String[] imsi = {"460001234567890", "460021234567890", "460011234567890", "460031234567890", "460991234567890", "", null};
		int[] type = {0, 0, 1, 2, -1, -1, -1};
		String[] str = {"YD", "YD", "LT", "DX", "", "", ""};
		for (int i = 0; i < imsi.length; i++)
		{
			phone.setSubscriberId(imsi[i]);
			assertEquals(imsi[i], type[i], SMSInfo.getSimType());
			assertEquals(imsi[i], str[i], SMSInfo.getSimStr());
			assertEquals(imsi[i], type[i], SMSInfo.getAboutType());
		}
	}

	@Test
	public void operatorByMncCoversListedCodes()
	{
		// Only exact five-character codes count: 46001 and 46006 give 1, and 46003, 46005 and
		// 46011 give 2. Everything else gives 0: 46000, 46002, 46007 and 46020, but also a full
		// 15-digit id and a malformed code.
		String[] code = {"", "46oo1", "460011234567890", "46099", "46000", "46002", "46007", "46020", "46001", "46006", "46003", "46005", "46011"};
		int[] operator = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2, 2, 2};
		for (int i = 0; i < code.length; i++)
		{
			assertEquals(code[i], operator[i], SMSInfo.getOperatorByMnc(code[i]));
		}
	}

	@Test
	public void paycodeFollowsOperatorOfReadySim()
	{
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setSimOperator("46001");
		// Paycode 0 follows the operator group: "004" for 46001, "5245217" for 46003, and for
		// 46000 either of two codes, as the regex allows; an absent SIM makes getOperator return
		// "".
		assertEquals("46001", SMSInfo.getOperator(activity));
		assertEquals("004", SMSInfo.getPaycode(0));
		phone.setSimOperator("46003");
		assertEquals("5245217", SMSInfo.getPaycode(0));
		phone.setSimOperator("46000");
		assertTrue(SMSInfo.getPaycode(0).matches("30000897356904|002"));
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("", SMSInfo.getOperator(activity));
	}

	@Test
	public void checkStringFindsListedWords()
	{
		assertTrue(SMSInfo.checkString("你是傻逼吗"));
		assertFalse(SMSInfo.checkString("你好"));
		assertFalse(SMSInfo.checkString(""));
	}

	@Test
	public void waitDialogShowsAndClosesOnMainThread()
	{
		// Show and close are both posted, so each needs an idle; the latest dialog is the one show
		// opened.
		SMSInfo.showWaitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		SMSInfo.closeWaitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreGameOpensPage()
	{
		SMSInfo.getMoreGame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http"));
	}

	@Test
	public void musicFollowsRingerMode()
	{
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertEquals(1, SMSInfo.isMusicEnabled());
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertEquals(0, SMSInfo.isMusicEnabled());
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertEquals(0, SMSInfo.isMusicEnabled());
	}

	@Test
	public void exitFinishesActivity()
	{
		SMSInfo.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void memoryInMegabytes()
	{
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 300 × 1024 × 1024 = 314572800 bytes must read back as 300, so available memory comes in
		// whole megabytes; total memory is only checked to be positive.
		info.availMem = 300L * 1024 * 1024;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals(300, SMSInfo.getAvailMemory());
		assertTrue(SMSInfo.getTotalMemory() > 0);
	}
}
