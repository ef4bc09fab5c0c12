// Stand-in for the channel's pay SDK: what it calls back with a payment's result.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener
{
	void onSuccessful(int statusCode, Response response);

	void onErrorResponse(SDKError error);
}
