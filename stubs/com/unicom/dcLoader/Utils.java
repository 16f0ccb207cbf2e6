/*
 * Stand-in for the operator's payment SDK, which no registry serves. It takes no payment:
 * every pay() is answered unpaid (a flag other than 1) through the listener, for the code it was given.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String cpparam, int flag, int payType, String resultInfo);
	}

	private static Utils mInstance = null;

	public static synchronized Utils getInstances() {
		if (mInstance == null) {
			mInstance = new Utils();
		}
		return mInstance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		listener.PayResult(code, 2, 0, "stand-in: not paid");
	}
}
