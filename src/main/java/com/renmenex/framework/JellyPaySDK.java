/*
 * Subclasses implement initPaySDK and doBilling, then report each outcome through jobDone. jobDone
 * forwards the result and order to the listener given to setPayListener. A listener must be set
 * before any billing finishes, because jobDone does not check for null.
 */
package com.renmenex.framework;

import android.content.Context;

import com.renmenex.utility.JellyOrder;

/**
 * Base of the pay types: each pays an order its own way and hands the result to the caller's listener.
 */
public abstract class JellyPaySDK
{

	public interface JellyPayListener
	{
		void onPayResult(boolean result, JellyOrder order);
	}

	private Context mContext = null;
	private int mPayType = 0;
	private JellyPayListener mListener = null;

	public JellyPaySDK(Context context)
	{
		this.mContext = context;
	}

	public Context getContext()
	{
		return mContext;
	}

	public void setPayType(int payType)
	{
		this.mPayType = payType;
	}

	public void setPayListener(JellyPayListener listener)
	{
		this.mListener = listener;
	}

	public abstract void initPaySDK();

	public abstract void doBilling(JellyOrder order);

	protected void jobDone(boolean result, JellyOrder order)
	{
		mListener.onPayResult(result, order);
	}

}
