/*
 * Billing backend for pay type 11 built on the dcLoader Utils SDK. doBilling stores the order and
 * queues this object with JellyTasks; run posts message 1 so pay is called on the handler's
 * thread, and PayResult reports the outcome and releases the task.
 */
package com.renmenex.pay.l;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renmenex.framework.JellyPaySDK;
import com.renmenex.task.JellyTasks;
import com.renmenex.utility.JellyOrder;
import com.unicom.dcLoader.Utils;

public class JellyPayWo3Sdk extends JellyPaySDK implements Runnable,Utils.UnipayPayResultListener {

	private static int PAY_TYPE=11;
	/**
	 * The one in-flight order, read later by the handler and by PayResult.
	 */
	private JellyOrder mOrder=null;
	public JellyPayWo3Sdk(Context context) {
		super(context);
	}
	@Override
	public void initPaySDK() {
		this.setPayType(PAY_TYPE);
		try {
			Utils.getInstances().initSDK(getContext(), new Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String cpparam, int flag, int payType, String resultInfo) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void doBilling(JellyOrder order) {
		mOrder=order;
		JellyTasks.getInstance().addTask(this);
	}

	/**
	 * Bound to the looper of the thread that constructs this object.
	 */
	private Handler payHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				try {
					Utils.getInstances().pay(getContext(), mOrder.getParam2(), JellyPayWo3Sdk.this);
				} catch (Exception e) {
					// A thrown pay call is reported as flag 2, which counts as failure.
					PayResult(null, 2, 0, null);
					e.printStackTrace();
				}
			}
		}
		
	};
	
	/**
	 * @param flag 1 means the purchase succeeded
	 */
	@Override
	public void PayResult(String cpparam, int flag, int payType,
			String resultInfo) {
		boolean result=false;
		if(flag==1){
			result=true;
		}
		jobDone(result,mOrder);
		JellyTasks.getInstance().doneTask(this);
	}
	@Override
	public void run() {
		payHandler.sendEmptyMessage(1);
	}

}
