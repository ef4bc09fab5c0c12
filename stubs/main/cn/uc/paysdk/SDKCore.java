// Stand-in for the channel's pay SDK (a billing service that cannot be had here): every payment
// is answered unpaid, a type-101 Response with a non-zero status. Only tests may play a paid answer.
package cn.uc.paysdk;

import android.content.Context;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class SDKCore
{
	public static final int PAY_RESULT = 101;

	private static final int STATUS_UNPAID = -1;

	public static void pay(Context context, Intent intent, SDKCallbackListener listener)
	{
		listener.onSuccessful(STATUS_UNPAID, new Response(PAY_RESULT));
	}
}
