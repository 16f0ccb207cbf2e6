/*
 * A process-wide singleton queue runs its tasks one at a time. addTask runs a task at once only
 * when the queue was empty. doneTask removes a finished task and runs the new head. Each task must
 * call doneTask when it finishes, or the tasks queued after it never run.
 */
package com.renmenex.task;

import java.util.LinkedList;

/**
 * One shared queue that runs its tasks one at a time: the first is running, the rest wait.
 */
public class JellyTasks
{

	private static JellyTasks mInstance = null;
	private LinkedList<Runnable> mTasks = new LinkedList<Runnable>();

	public static synchronized JellyTasks getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new JellyTasks();
		}
		return mInstance;
	}

	public synchronized void addTask(Runnable task)
	{
		mTasks.add(task);
		if (mTasks.size() == 1)
		{
			task.run();
		}
	}

	public synchronized void doneTask(Runnable task)
	{
		mTasks.remove(task);
		if (!mTasks.isEmpty())
		{
			mTasks.getFirst().run();
		}
	}

}
