/*
 * Billing backend for pay type 8 that reports every order as paid at once, without calling any
 * payment service.
 */
package com.renmenex.pay.i;

import android.content.Context;

import com.renmenex.framework.JellyPaySDK;
import com.renmenex.utility.JellyOrder;

/**
 * Free billing: every order succeeds immediately.
 */
public class JellyPayFree extends JellyPaySDK
{

	private static int PAY_TYPE = 8;

	public JellyPayFree(Context context)
	{
		super(context);
	}

	@Override
	public void initPaySDK()
	{
		this.setPayType(PAY_TYPE);
	}

	@Override
	public void doBilling(JellyOrder order)
	{
		jobDone(true,order);
	}

}
