// Stand-in for the channel's pay SDK: the answer to a payment.
package cn.uc.paysdk.face.commons;

public class Response
{
	private final int type;

	private String message;

	public Response(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
