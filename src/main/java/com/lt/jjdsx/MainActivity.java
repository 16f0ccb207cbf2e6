/*
 * Creates the event handler when the activity is created and registers it with LTJniHelper, so
 * native requests reach this activity.
 */
package com.lt.jjdsx;

import android.app.Activity;
import android.os.Bundle;

import com.lt.common.LTEventHandler;
import com.lt.common.LTJniHelper;

/**
 * The app's start: hands the game's native side its event handler.
 */
public class MainActivity extends Activity {

	LTEventHandler mHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new LTEventHandler(this);
		// Each new activity replaces the previously registered handler, because LTJniHelper keeps
		// only one.
		LTJniHelper.init(mHandler);
	}
}
