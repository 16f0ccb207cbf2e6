/*
 * Drives the activity's event handler with messages and checks what it does under Robolectric:
 * toasts, browser intents, a loading dialog, and a time read from a local clock server. Each test
 * builds a fresh activity, which also registers its handler with LTJniHelper again.
 */
package com.lt.jjdsx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.lt.common.LTJniHelper;
import com.sun.net.httpserver.HttpServer;

import example.clock.ClockServer;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Drains the main looper after posting, so the handler has handled the message before the test
	 * asserts.
	 */
	private void send(int what, int arg1, Object obj) {
		activity.mHandler.obtainMessage(what, arg1, 0, obj).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView latestTip() {
		return (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
	}

	@Test
	public void startHandsItsHandlerToTheNativeSide() {
		// The message reaches this handler only because onCreate passed it to LTJniHelper.init.
		// The looper is not drained, so the message is still queued.
		LTJniHelper.jniRequest(1, 1, 0);
		assertTrue(activity.mHandler.hasMessages(1));
	}

	@Test
	public void tipShowsAnimatedToastAndDropsASecondWithinTwoSeconds() {
		send(8196, 0, "hello");
		assertEquals("hello", latestTip().getText().toString());
		assertFalse(shadowOf(latestTip()).getAnimations().isEmpty());
		// A second string sent right after the first is dropped, so only one toast is shown in
		// all.
		send(8196, 0, "again");
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void downloadOpensTheLinkInANewTask() {
		send(8197, 0, "http://dl.example/game.apk");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://dl.example/game.apk", intent.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void downloadThatNothingOpensShowsATip() {
		// With this check on, startActivity throws when no activity can resolve the intent, which
		// makes the handler show its error tip.
		shadowOf(activity.getApplication()).checkActivities(true);
		send(8197, 0, "http://dl.example/game.apk");
		assertEquals("浏览器打开异常", latestTip().getText().toString());
	}

	@Test
	public void loadingShowsOneDialogAndHidesIt() {
		// arg1 of 1 shows the loading dialog, and sending it twice still shows only one. arg1 of 0
		// hides it.
		send(1, 1, null);
		send(1, 1, null);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());
		send(1, 0, null);
		assertFalse(loading.isShowing());
	}

	@Test
	public void networkTimeComesFromTheClockServerWhileLoadingShows() throws Exception {
		HttpServer clock = ClockServer.start();
		// Routing HTTP through a proxy at the clock server's port sends getCurrentDay's request to
		// the local server, whatever host it names. The server is stopped first, so this fetch
		// fails and gives null.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(clock.getAddress().getPort()));
		clock.stop(0);
		assertNull(activity.mHandler.getCurrentDay());

		clock = ClockServer.start();
		System.setProperty("http.proxyPort", String.valueOf(clock.getAddress().getPort()));
		Date day = activity.mHandler.getCurrentDay();
		clock.stop(0);
		// The Date header only has whole seconds, so the test allows a few seconds of difference.
		assertTrue(Math.abs(day.getTime() - System.currentTimeMillis()) < 5000);
		shadowOf(Looper.getMainLooper()).idle();
		// one loading dialog a fetch: the second shows only because the first was hidden
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void offlineHasNoNetworkTime() {
		assertTrue(activity.mHandler.checkNet());
		// With no active network, checkNet is false and getCurrentDay gives null without ever
		// showing a loading dialog.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.mHandler.checkNet());
		assertNull(activity.mHandler.getCurrentDay());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
