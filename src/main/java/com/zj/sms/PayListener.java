/*
 * Receives the outcome of each SDKCore.pay call started by PaySDK.payFor and reports it to native
 * code through SMSInfo.onSendMessageResult, tagged with the item id held in PaySDK.smsPayID.
 * Errors are reported as result 0 and also posted to AppActivity.handler as a Message whose what
 * is the SDK error code and whose obj is its message.
 */
package com.zj.sms;

import android.os.Message;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.cocos2dx.cpp.AppActivity;

public class PayListener implements SDKCallbackListener
{
	private final static String TAG = "JNI_PayListener";
	
	private static PayListener _instance = null;
	
	public static PayListener getInstance()
	{
		if(_instance == null)
		{
			_instance = new PayListener();
		}
		return PayListener._instance;
	}
	
	private PayListener() 
	{
		
	}

	@Override
	public void onErrorResponse(SDKError error)
	{
		SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, "");
		Message msg = new Message();
		msg.what = error.getCode();
		msg.obj = error.getMessage();
		AppActivity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccessful(int statusCode, Response response)
	{
		// Only responses of type 101 are reported: status 0 sends result 1, any other status sends
		// result 0, and every other type is ignored.
		if (response.getType() == 101)
		{
			response.setMessage("00");	
			if(statusCode == 0){
				//支付成功
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 1, "");
			}else {
				SMSInfo.onSendMessageResult(PaySDK.smsPayID, 0, "");
			}
		}
	}
}
