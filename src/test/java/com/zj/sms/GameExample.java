/*
 * Runs one scripted session against the game's Java bridge under Robolectric and prints each
 * answer instead of asserting. Activity setup comes first, since SMSInfo works through
 * AppActivity's static context and handler. The telephony values set next decide the SIM and
 * operator answers.
 */
package com.zj.sms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The start: mvn -B test -Dtest=GameExample. Starts AppActivity, gives the phone a SIM, then plays
 * the game's C++ part: calls the SMSInfo methods, buys one item and prints what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
	@Test
	public void play()
	{
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// Prefix 46001 gives sim type 1, "LT"; a ready SIM with operator 46001 gives paycode
		// "004", as SMSInfoTest expects.
		phone.setSubscriberId("460011234567890");
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setSimOperator("46001");

		System.out.println("version: " + SMSInfo.getVersion());
		System.out.println("sim type: " + SMSInfo.getSimType() + " " + SMSInfo.getSimStr() + ", about type: " + SMSInfo.getAboutType());
		System.out.println("operator: " + SMSInfo.getOperator(activity) + ", pay code: " + SMSInfo.getPaycode(0));
		System.out.println("checkString(\"你好\"): " + SMSInfo.checkString("你好") + ", checkString(\"客服\"): " + SMSInfo.checkString("客服"));
		System.out.println("music: " + SMSInfo.isMusicEnabled() + ", memory: " + SMSInfo.getAvailMemory() + " / " + SMSInfo.getTotalMemory() + " MB");
		SMSInfo.showWaitDialog();
		SMSInfo.closeWaitDialog();
		SMSInfo.getMoreGame();
		// Robolectric records the started intent instead of opening a browser, so its data can be
		// printed.
		System.out.println("more games: " + shadowOf(activity).getNextStartedActivity().getDataString());

		PaySDK.payMessage(PlatPayInfo.SMS_Type.SMS_BUY_PreferentialPackage.ordinal(), "优惠礼包");
		// The payment result reaches the game only when the main looper runs its posted work; with
		// the stub SDK it prints item 3, result 0.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("bought item " + ShadowSMSInfo.smsPayID + ", game got result " + ShadowSMSInfo.result);

		SMSInfo.exitGame();
		// finish was posted to the main handler, so isFinishing is true only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("exited: " + activity.isFinishing());
	}
}
