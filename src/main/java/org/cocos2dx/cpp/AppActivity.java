/*
 * Game activity that keeps itself and a main-looper handler in static fields so static helpers can
 * reach them. onCreate must run before any helper, or they find context and handler null. Dialog
 * and exit work is posted to that handler so it runs on the main thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class AppActivity extends Activity
{
	/**
	 * 更多游戏页面
	 */
	private static final String MORE_GAME_URL = "http://www.9game.cn/";

	public static AppActivity context;

	public static Handler handler;

	private static ProgressDialog waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		// Every message sent here is shown as a short toast, so msg.obj must be a String.
		handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			}
		};
	}

	public static void getMoreGame()
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_URL)));
	}

	public static void showWaitDialog()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				waitDialog = ProgressDialog.show(context, "", "请稍候...");
			}
		});
	}

	public static void closeWaitDialog()
	{
		// Posted through the same handler as showWaitDialog, so a close that follows a show runs
		// after it and dismisses that dialog; with none open it does nothing.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (waitDialog != null)
				{
					waitDialog.dismiss();
					waitDialog = null;
				}
			}
		});
	}

	public static int isMusicEnabled()
	{
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Only normal ringer mode gives 1; silent and vibrate both give 0.
		return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? 1 : 0;
	}

	public static void exit()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				context.finish();
			}
		});
	}
}
