/*
 * Checks how purchases flow from PaySDK through PayListener to the game, which ShadowSMSInfo
 * records in static fields. Each test builds an activity and resets those fields to -1, meaning
 * nothing reported yet. Posted steps take effect only after the main looper is idled.
 */
package com.zj.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaySDKTest
{
	@Before
	public void setUp()
	{
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowSMSInfo.smsPayID = -1;
		ShadowSMSInfo.result = -1;
	}

	@Test
	public void payMessagePaysOnMainThreadAndGameHearsUnpaid()
	{
		// A result still at -1 right after the call shows the payment is posted, not run inline;
		// after idling, the stub's unpaid answer arrives as item 3, result 0, empty message.
		PaySDK.payMessage(PlatPayInfo.SMS_Type.SMS_BUY_PreferentialPackage.ordinal(), "");
		assertEquals(-1, ShadowSMSInfo.result);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ShadowSMSInfo.smsPayID);
		assertEquals(0, ShadowSMSInfo.result);
		assertEquals("", ShadowSMSInfo.message);
	}

	@Test
	public void listenerReportsOnlyPayResults()
	{
		PaySDK.smsPayID = 5;
		Response paid = new Response(101);
		// A type-101 response with status 0 reports result 1 for the id held in PaySDK.smsPayID
		// and sets the message to "00"; status 2 reports 0.
		PayListener.getInstance().onSuccessful(0, paid);
		assertEquals(5, ShadowSMSInfo.smsPayID);
		assertEquals(1, ShadowSMSInfo.result);
		assertEquals("00", paid.getMessage());
		PayListener.getInstance().onSuccessful(2, new Response(101));
		assertEquals(0, ShadowSMSInfo.result);
		ShadowSMSInfo.result = -1;
		Response other = new Response(102);
		// Type 102 is not a pay result, so nothing is reported and the message stays null.
		PayListener.getInstance().onSuccessful(0, other);
		assertEquals(-1, ShadowSMSInfo.result);
		assertNull(other.getMessage());
	}

	@Test
	public void errorReportsFailureAndShowsMessage()
	{
		PayListener.getInstance().onErrorResponse(new SDKError(-2, "支付取消"));
		// The failure reaches the game at once, while the toast with the error text needs the
		// looper.
		assertEquals(0, ShadowSMSInfo.result);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payForNeedsNumericAttachInfo()
	{
		final Intent intent = new Intent().putExtra("ThirdCharge", "1");
		// A missing or non-numeric attach_info makes payFor throw NumberFormatException before the
		// game hears anything.
		assertThrows(NumberFormatException.class, () -> PaySDK.payFor(intent));
		intent.putExtra("attach_info", "x1");
		assertThrows(NumberFormatException.class, () -> PaySDK.payFor(intent));
		assertEquals(-1, ShadowSMSInfo.result);
	}

	@Test
	public void sendMessageShowsText()
	{
		PaySDK.sendMessage("购买成功", 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}
}
