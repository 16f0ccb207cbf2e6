/*
 * Checks the pay types end to end through a listener that records each result and order.
 * JellyPayFree pays at once. JellyPayWo3Sdk goes through the stubbed operator SDK, whose unpaid
 * answer arrives only once the main looper runs. Also checks that JellyTasks runs queued tasks in
 * order.
 */
package com.renmenex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lt.jjdsx.MainActivity;
import com.renmenex.framework.JellyPaySDK;
import com.renmenex.pay.i.JellyPayFree;
import com.renmenex.pay.l.JellyPayWo3Sdk;
import com.renmenex.task.JellyTasks;
import com.renmenex.utility.JellyOrder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JellyPayTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final JellyOrder order = new JellyOrder("001");
	private final List<Object> results = new ArrayList<Object>();

	/**
	 * The listener adds the result, then the order, so results holds one pair per answer.
	 */
	private JellyPaySDK start(JellyPaySDK pay) {
		pay.setPayListener((result, paid) -> {
			results.add(result);
			results.add(paid);
		});
		pay.initPaySDK();
		pay.doBilling(order);
		return pay;
	}

	@Test
	public void freeBillingPaysAtOnce() {
		start(new JellyPayFree(activity));
		assertEquals(List.of(true, order), results);
	}

	@Test
	public void operatorBillingIsUnpaidThroughTheStandIn() {
		start(new JellyPayWo3Sdk(activity));
		// Nothing is reported during doBilling itself. The unpaid answer is posted and is
		// delivered only when the looper is idled.
		assertTrue(results.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(false, order), results);
	}

	@Test
	public void operatorBillingIsPaidWhenTheStoreAnswersFlagOne() {
		JellyPayWo3Sdk pay = (JellyPayWo3Sdk) start(new JellyPayWo3Sdk(activity));
		// Calling the listener directly with flag 1 for code "001" stands for a paid answer from
		// the store.
		pay.PayResult("001", 1, 0, null);
		assertEquals(List.of(true, order), results);
	}

	@Test
	public void secondTaskWaitsUntilTheFirstIsDone() {
		List<String> ran = new ArrayList<String>();
		Runnable first = () -> ran.add("first");
		Runnable second = () -> ran.add("second");
		JellyTasks.getInstance().addTask(first);
		JellyTasks.getInstance().addTask(second);
		assertEquals(List.of("first"), ran);
		JellyTasks.getInstance().doneTask(first);
		assertEquals(List.of("first", "second"), ran);
		// Finishing the second task empties the shared singleton queue, so later tests start with
		// an empty queue.
		JellyTasks.getInstance().doneTask(second);
	}
}
