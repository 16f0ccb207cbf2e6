/*
 * Forwards native requests as messages to the handler stored by init; init must run first, or
 * jniRequest throws NullPointerException.
 */
package com.lt.common;

import android.os.Handler;

/**
 * The calls that the game's native side makes into Java.
 */
public class LTJniHelper {

	private static Handler mHandler = null;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static void jniRequest(int what, int arg1, int arg2) {
		mHandler.obtainMessage(what, arg1, arg2).sendToTarget();
	}
}
