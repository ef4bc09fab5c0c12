/*
 * Pay points whose ordinals serve as smsId, so inserting or reordering entries renumbers every
 * later point; SMS_BUY_PreferentialPackage is 3.
 */
package com.zj.sms;

public class PlatPayInfo
{
	/**
	 * 计费点, smsId 即其序号
	 */
	public enum SMS_Type
	{
		SMS_BUY_Diamond1,
		SMS_BUY_Diamond2,
		SMS_BUY_Diamond3,
		SMS_BUY_PreferentialPackage,
		SMS_BUY_HeroPackage,
		SMS_BUY_LegendPackage,
		SMS_BUY_HolidayPackage,
		SMS_BUY_Fuhuo,
		SMS_BUY_DiscountActor,
		SMS_BUY_LegendActor,
		SMS_BUY_VIP
	}
}
