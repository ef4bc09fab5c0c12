/*
 * Turns a purchase request from the game into a call on the pay SDK. payMessage maps an item id to
 * a code, packs it with the id into an Intent and posts payFor to AppActivity.handler. payFor
 * reads the extras back, records smsPayID, sets pay_code and calls SDKCore.pay with the shared
 * PayListener. smsPayID is the shared state that ties a result to its item, so a second purchase
 * started before the first result arrives overwrites it.
 */
package com.zj.sms;

import android.content.Intent;
import android.os.Message;

import cn.uc.paysdk.SDKCore;

import java.util.Hashtable;

import org.cocos2dx.cpp.AppActivity;

public class PaySDK
{
	/**
	 * 支付代码
	 */
	private static String strCode;
	
	/**
	 * Item id of the latest purchase; written by both payMessage and payFor, and read by
	 * PayListener when the SDK answers.
	 */
	public static int smsPayID = 0;
	
	/**
	 * 通用消息载体
	 * @param msg
	 * @param id
	 */
	public static void sendMessage(String msg, int id)
	{
		Message message = new Message();
		message.what = id;
		message.obj = msg;
		AppActivity.handler.sendMessage(message);
	}

	/**
	 * 支付调用
	 * @param intent
	 */
	public static void payFor(Intent intent) throws Exception
	{
		boolean bThirdCharge = true;

		// the ThirdCharge extra must be numeric; third-party charging is always used
		Integer.parseInt(intent.getStringExtra("ThirdCharge"));

		// attach_info carries the item id as text; a missing or non-numeric value, like a
		// non-numeric ThirdCharge, throws NumberFormatException out of payFor, which the runnable
		// in payMessage catches and prints, so no result is reported.
		smsPayID = Integer.parseInt(intent.getStringExtra("attach_info"));

		String jd_code = intent.getStringExtra("jd_code");
		String dx_code = intent.getStringExtra("dx_code");
		String lt_code = intent.getStringExtra("lt_code");

		if(bThirdCharge)
		{
			intent.putExtra("pay_code", "");
		}
		else
		{
			if(SMSInfo.getSimType() == 0)
			{
				intent.putExtra("pay_code", jd_code);
			}else if(SMSInfo.getSimType() == 1)
			{
				intent.putExtra("pay_code", lt_code);
			}
			else if(SMSInfo.getSimType() == 2)
			{
				intent.putExtra("pay_code", dx_code);
			}
		}

		// Results come back asynchronously through PayListener.onSuccessful or onErrorResponse,
		// not through this method's return.
		SDKCore.pay(AppActivity.context, intent, PayListener.getInstance());
	}
	
	/**
	 * 短信计费
	 * @param smsId
	 * @param message
	 */
	public static void payMessage(int smsId, String message)
	{
		smsPayID = smsId;

		Hashtable<String, String> payCode = new Hashtable<String,String>();
		// The id is used as an ordinal of SMS_Type, so the enum's order must match the ids the
		// game sends; an id below zero or past the last constant throws
		// ArrayIndexOutOfBoundsException on the caller's thread before anything is posted.
		switch (PlatPayInfo.SMS_Type.values()[smsId])
		{
			case SMS_BUY_Diamond1:	
				strCode = "001";
				payCode.put(strCode, "300008119003");
				break;
			case SMS_BUY_Diamond2:
				strCode = "002";
				payCode.put(strCode, "300008119003");
				break;
			case SMS_BUY_Diamond3:
				strCode = "003";
				payCode.put(strCode, "300008119002");
				break;
			case SMS_BUY_PreferentialPackage:
				strCode = "004";
				payCode.put(strCode, "300008119001");
				break;	
			case SMS_BUY_HeroPackage:
				strCode = "005";
				payCode.put(strCode, "300008119004");
				break;
			case SMS_BUY_LegendPackage:
				strCode = "006";
				payCode.put(strCode, "300008119007");
				break;
			case SMS_BUY_HolidayPackage:
				strCode = "007";
				payCode.put(strCode, "300008119009");
				break;
			case SMS_BUY_Fuhuo:
				strCode = "008";
				payCode.put(strCode, "300008119010");
				break;
			case SMS_BUY_DiscountActor:
				strCode = "009";
				payCode.put(strCode, "300008119004");
				break;
			case SMS_BUY_LegendActor:
				strCode = "010";
				payCode.put(strCode, "300008119007");
				break;
			case SMS_BUY_VIP:
				strCode = "011";
				payCode.put(strCode, "300008119008");
				break;
		}

		final Intent intent = new Intent();
		// Must stay numeric, because payFor parses it before reading anything else.
		intent.putExtra("ThirdCharge", "1");
		intent.putExtra("attach_info", String.valueOf(smsId));
		intent.putExtra("jd_code", payCode.get(strCode));
		// the game calls from its own thread: pay on the main thread
		AppActivity.handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					payFor(intent);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
}
