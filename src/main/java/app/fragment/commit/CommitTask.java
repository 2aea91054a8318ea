/*
 * Wraps one fragment commit as a Runnable that either commits at once or, while the executor is
 * active, waits on a Handler and polls until the executor turns inactive. schedule() starts the
 * cycle, and run() is the posted callback that counts down retries and then commits, reposts or
 * reports a timeout. cancel() removes a pending post and reports a cancel if nothing was
 * committed. Subclasses supply commit(), and tryCommit() sends any failure from it to
 * ErrorDispatcher with crash set. A non-null handler field marks a pending post.
 */
package app.fragment.commit;

import android.os.Handler;

import com.welsato.common.fragment.Action;
import com.welsato.common.fragment.FragmentCommitException;

import org.jetbrains.annotations.NotNull;

//一个fragment的提交工作
public abstract class CommitTask implements Runnable
{
	@NotNull public final FragmentExecutor executor;
	@NotNull public final String           fragmentName;

	public long delayMillis;
	public int  retryCount;
	public boolean stateChecked;
	public boolean committed;
	public Handler handler;

	public CommitTask(@NotNull FragmentExecutor executor, @NotNull String fragmentName)
	{
		super();
		this.executor = executor;
		this.fragmentName = fragmentName;
	}

	public final void schedule(@NotNull Handler handler, boolean delayAvailable, boolean stateChecked)
	{
		// A pending post makes repeat calls do nothing, and a committed task is never rescheduled.
		if (this.handler != null)
		{
			return;
		}
		if (committed)
		{
			return;
		}

		this.stateChecked = stateChecked;
		delayMillis = Action.Companion.getRetryDelay();
		retryCount = Action.Companion.getRetryTimes();
		// The delay is used only when it is allowed, both retry settings are positive and the
		// executor is active; otherwise the commit runs synchronously here.
		if (delayAvailable && delayMillis > 0 && retryCount > 0 && executor.isActive())
		{
			// kept so that run() can post retries and cancel() can remove them
			this.handler = handler;
			handler.postDelayed(this, delayMillis);
		}
		else
		{
			tryCommit();
		}

	}

	public final void tryCommit()
	{
		try
		{
			commit();
			committed = true;
		}
		catch (Exception exception)
		{
			ErrorDispatcher.instance.dispatchWithExecutor(executor, new FragmentCommitException("commit fragment " + fragmentName + " error:" + exception.getMessage(), exception), true);
		}

	}

	public abstract void commit();

	public final boolean isStateChecked()
	{
		return stateChecked;
	}

	@NotNull
	public final FragmentExecutor getExecutor()
	{
		return executor;
	}

	@Override
	public void run()
	{
		// Counts down once per tick: with retryTimes 3, the ticks leave 2 and 1, which repost, and
		// then 0, which reports the timeout if the executor stayed active.
		--retryCount;
		if (!executor.isActive())
		{
			// Cleared so that cancel() finds nothing to remove and, if the commit fails,
			// schedule() is not blocked.
			this.handler = null;
			tryCommit();
		}
		else if (retryCount > 0)
		{
			Handler handler = this.handler;
			if (handler != null)
			{
				handler.postDelayed(this, delayMillis);
			}
		}
		else
		{
			this.handler = null;
			ErrorDispatcher.instance.dispatchWithExecutor(executor, new FragmentCommitException("commit fragment " + fragmentName + " for retry timeout", null), true);
		}

	}

	public final void cancel()
	{
		Handler handler = this.handler;
		if (handler != null)
		{
			handler.removeCallbacks(this);
		}

		this.handler = null;
		if (!committed)
		{
			// crash is false here, so a cancel that no handler claims is not thrown.
			ErrorDispatcher.instance.dispatchWithExecutor(executor, new FragmentCommitException("commit fragment " + fragmentName + " canceled", null), false);
		}

	}

}
