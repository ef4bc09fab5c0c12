/*
 * Static bridge between the native game and Android: the native methods are implemented in the
 * native library, and the Java methods report operator, version, memory and settings or forward to
 * AppActivity. Operator detection has two paths: getSimType reads the subscriber id prefix, while
 * getPaycode uses the SIM operator code through getOperator and getOperatorByMnc. Both yield 0, 1
 * or 2, but an unknown operator gives -1 on the first path and 0 on the second. Most lookups read
 * AppActivity.context, so it must be set before they run.
 */
package com.zj.sms;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import org.cocos2dx.cpp.AppActivity;

public class SMSInfo
{
	private static SMSInfo instance;

	private SMSInfo()
	{

	}

	public static SMSInfo getInstance()
	{
		if (instance == null)
		{
			instance = new SMSInfo();
		}
		return instance;
	}
	
	public native static int getGameST();
	
	public native static String parseString(String send);
	
	/**
	 * Receives result 1 for a completed payment and 0 otherwise, keyed by the item id PaySDK
	 * recorded.
	 */
	public native static void onSendMessageResult(int smsPayID, int result, String message);
	
	public native static ClassLoader releaseJar(ClassLoader cl, String path, int length, String dexPath,
			String odexPath);
	
	public static void getGoodComment()
	{
		
	}
	public native static void backToMainMenu();
	
	public static void getMoreGame(){
		AppActivity.getMoreGame();
	}
	public static void showWaitDialog()
	{
		AppActivity.showWaitDialog();
	}
	public static void closeWaitDialog()
	{
		AppActivity.closeWaitDialog();
	}
	/**
	 * 获取游戏类型
	 * @return
	 */
	public static int getGameType()
	{
		return 1;
	}

	/**
	 * 获取游戏版本号
	 * @return
	 */
	public static String getVersion()
	{
		PackageInfo packageInfo = null;
		
        PackageManager packageManager = AppActivity.context.getPackageManager();
       
        try {
			packageInfo = packageManager.getPackageInfo(AppActivity.context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return packageInfo.versionName;
	}
	/**
	 * 获取SIM卡类型
	 * @return
	 */
	public static int getSimType()
	{
		// -1 covers both an absent subscriber id and one matching none of the listed prefixes;
		// e.g. an id starting "46001" gives 1.
		int simType = -1;
		TelephonyManager mTelephonyMgr = (TelephonyManager)AppActivity.context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = mTelephonyMgr.getSubscriberId(); 	
		if (IMSI!=null && !IMSI.equals(""))
		{	
			if (IMSI.startsWith("46000")||IMSI.startsWith("46002"))
			{
				simType = 0;
				Log.i("simType", "中国移动");
			}
			else if (IMSI.startsWith("46001"))
			{
				simType = 1;
				Log.i("simType", "中国联通");
			}
			else if (IMSI.startsWith("46003")) {
				simType = 2;
				Log.i("simType", "中国电信");
			}
		}
		else
		{
			simType = -1;
			Log.e("simType", "未检测到运营商");
		}
		return simType;
	}

	private static boolean getSimState(Context context)
	{  
	    TelephonyManager telephonyManager = (TelephonyManager) context
	            .getSystemService(Context.TELEPHONY_SERVICE);
	    // 获取SIM卡状态  
	    return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;  
	}
	
	public static String getOperator(Context context) 
	{
		String providersName = "";
		// Only a SIM in the ready state is asked for its operator; otherwise the empty string is
		// returned, which getOperatorByMnc turns into 0.
		if(getSimState(context))
		{
			TelephonyManager telephonyManager = (TelephonyManager) context
	        		.getSystemService(Context.TELEPHONY_SERVICE);
	        String operator = telephonyManager.getSimOperator();
	        if (operator != null) 
	        {
	       		providersName = operator;
	        }
		}
        return providersName;  
    } 
	/**
	 * The whole operator string is parsed as one number, e.g. "46001" gives 1 and "46011" gives 2;
	 * empty, non-numeric and unlisted codes all return 0, the same value as the first group.
	 */
	public static int getOperatorByMnc(String operator) {
        int ret = 0;
        if (TextUtils.isEmpty(operator)) {
            return 0;
        }
        int mnc ;
        try {
            mnc = Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        switch (mnc) {
        case 46000:
        case 46002:
        case 46007:
        case 46020:
            ret = 0;    // it's in China Mobile
            break;
        case 46001:
        case 46006:
            ret = 1;    // it's China Unicom
            break;
        case 46003:
        case 46005:
        case 46011:
            ret = 2;  // it's in China telecom
            break;  
        default:
            break;
        }
        return ret;
    }
	
	/**
	 * 获取计费点
	 * @param smsId 用来指明是哪个计费点
	 * @return 计费支付代码
	 */
	public static String getPaycode(int smsId)
	{
		String payCode = "";
		//获取sim卡的类型
		int simType = getOperatorByMnc(getOperator(AppActivity.context));
		// Because getOperatorByMnc returns 0 for unknown or missing operators, those also take
		// case 0, where nextInt(2) yields 0 or 1 with equal odds and 1 picks the longer code.
		switch (simType)
		{
		case 0:
		{
			//MM计费
			Random rand = new Random();
			int val = rand.nextInt(2);
			if(val > 0)
			{
				payCode = "30000897356904";
			}
			else
			{
				payCode = "002";
			}
		}
			break;
		case 1:
		{
			//联通计费
			payCode = "004";
		}
			break;
		case 2:
		{
			//电信计费
			payCode = "5245217";
		}
			break;
		default:
			break;
		}
		return payCode;
	}
	//敏感词语过滤
	public static boolean checkString(String text)
	{
		Log.v("checkString", text);
		return SensitiveWordFilter.getWordFilter().checkString(text);
	}
	
	public static ClassLoader getClassLoader()
	{
		return AppActivity.context.getClassLoader();
	}
	
	public static int isMusicEnabled()
	{
		return AppActivity.isMusicEnabled();
	}
	
	public static void exitGame()
	{
		AppActivity.exit();
	}

	//取渠道SIM信息字符串
	public static String getSimStr(){
        String str = "";
		// Each call queries the telephony service again; 0, 1 and 2 become two-letter tags, and -1
		// gives the empty string.
		switch(getSimType()){
		case 0:
            str = "YD";
			break;
		case 1:
            str = "LT";
			break;
		case 2:
            str = "DX";
			break;
		default:
			break;
		}
        return str;
	}

    //关于界面
    public static int getAboutType(){
        return getSimType();
    }
    //取渠道号
    public static int getChannel(){
        return 1;
    }
    //取可用内存
    public static int getAvailMemory() {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) AppActivity.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        //当前系统的可用内存
        return (int)(mi.availMem / (1024 * 1024));
    }
    //取总内存
    public static int getTotalMemory() {
        String path = "/proc/meminfo";
        String firstLine = null;
        long totalRam = 0;
        try{
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader,8192);
            firstLine = br.readLine();
            // The first line of /proc/meminfo reads like "MemTotal: 2048000 kB", so splitting on
            // whitespace leaves the kilobyte count in parts[1]; dividing by 1024 gives megabytes,
            // e.g. 2048000 gives 2000, and an IOException leaves the result at 0.
            String[] parts = firstLine.split("\\s+");
            for(String num : parts) {
                Log.i(firstLine, num + "\t");
            }
            totalRam = Integer.valueOf(parts[1]);
            br.close();
        }
        catch (IOException e){
        }
        return (int)(totalRam/1024);
    }
}
