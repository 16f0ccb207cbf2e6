/*
 * Runs UI work posted as messages: a throttled custom toast, a URL opened in an external viewer,
 * and one shared loading dialog. It also reads the time from a server's HTTP Date header, and
 * keeps the dialog and last toast time between messages.
 */
package com.lt.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.lt.jjdsx.R;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class LTEventHandler extends Handler {

	private Context mContext = null;
	/**
	 * Null whenever no dialog is showing, so repeated show requests create only one.
	 */
	private ProgressDialog loading = null;
	private long lastShowTipTime = 0L;

	public LTEventHandler(Context context) {
		this.mContext = context;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// For 8196 and 8197 obj must be a String or the cast throws; unknown what values are
		// ignored.
		switch (message.what) {
		case 8196:
			myToast((String) message.obj, Toast.LENGTH_SHORT, R.anim.toast_in, true);
			break;
		case 8197:
			downLoad((String) message.obj);
			break;
		case 1:
			loading(message.arg1);
			break;
		}
	}

	private void loading(int show) {
		if (show == 1) {
			if (loading == null) {
				loading = ProgressDialog.show(mContext, "", "数据加载中， 请稍候~", true);
				loading.setContentView(R.layout.customprogress);
			}
		} else {
			if (loading != null) {
				loading.dismiss();
				loading = null;
			}
		}
	}

	public Date getCurrentDay() {
		Date date = null;
		try {
			if (LTNet.isNetOK(mContext)) {
				// Paired with jniRequest(1, 0, 0) on both the success and the exception path.
				LTJniHelper.jniRequest(1, 1, 0);
				URL url = new URL("http://clock.example/bjtime.ashx");
				URLConnection uc = url.openConnection();
				uc.connect();
				// Only the response Date header is used; null is returned when offline or on any
				// exception.
				date = new Date(uc.getDate());
				LTJniHelper.jniRequest(1, 0, 0);
			}
		} catch (Exception e) {
			date = null;
			LTJniHelper.jniRequest(1, 0, 0);
		}
		return date;
	}

	public boolean checkNet() {
		return LTNet.isNetOK(mContext);
	}

	public void myToast(String msg, int duration, int animationId, boolean isAnimation) {
		long curTime = System.currentTimeMillis();
		// Toasts within 2000 ms of the last shown one are dropped: last at 10000, a call at 11500
		// is skipped, one at 12000 shows.
		if (curTime - lastShowTipTime >= 2000) {
			lastShowTipTime = curTime;
			View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.toast_bg, null);
			Toast toast = new Toast(mContext.getApplicationContext());
			toast.setView(toastRoot);
			toast.setDuration(duration);

			TextView tView = toastRoot.findViewById(R.id.toast_tv);
			tView.setText(msg);
			if (isAnimation == true) {
				tView.startAnimation(AnimationUtils.loadAnimation(mContext, animationId));
			}
		
			toast.show();
		}
	}
	
	public void downLoad(String url){
		Intent i = new Intent();
		i.setData(Uri.parse(url));
		i.setAction(Intent.ACTION_VIEW);
		// Lets startActivity work even when mContext is not an Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(i);
		} catch (Exception e) {
			myToast("浏览器打开异常", Toast.LENGTH_SHORT, R.anim.toast_in, true);
		}
		
	}
}
