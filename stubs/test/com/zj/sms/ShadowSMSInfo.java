// Stand-in for the game's C++ side (the engine, not rebuilt): a Robolectric shadow of SMSInfo's
// native onSendMessageResult that logs what the game receives and keeps the last answer.
package com.zj.sms;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SMSInfo.class)
public class ShadowSMSInfo
{
	public static int smsPayID = -1;

	public static int result = -1;

	public static String message;

	@Implementation
	protected static void onSendMessageResult(int smsPayID, int result, String message)
	{
		System.out.println("game receives: smsPayID=" + smsPayID + " result=" + result + " message=\"" + message + "\"");
		ShadowSMSInfo.smsPayID = smsPayID;
		ShadowSMSInfo.result = result;
		ShadowSMSInfo.message = message;
	}
}
