/*
 * Routes framework FragmentExceptions to the registered ErrorHandlers, first attaching the
 * LifecycleOwner of the failing executor when the error carries none. When no handler reports the
 * error as handled and crash is set, the error goes to the current thread's uncaught exception
 * handler, or is thrown if that thread has none. Handlers live in a static, insertion-ordered set
 * that all callers share.
 */
package app.fragment.commit;

import androidx.lifecycle.LifecycleOwner;

import com.welsato.common.fragment.FragmentException;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorDispatcher
{
	public static final ErrorDispatcher instance = new ErrorDispatcher();

	public static final Set<ErrorHandler> handlers = new LinkedHashSet<>();

	public final boolean dispatchWithExecutor(@NotNull FragmentExecutor executor, @NotNull FragmentException error, boolean crash)
	{
		return dispatchWithOwner(ExecutorRegistry.instance.findOwner(executor), error, crash);
	}

	public final boolean dispatchWithOwner(@Nullable LifecycleOwner owner, @NotNull FragmentException error, boolean crash)
	{
		// An owner already on the error is kept; only a missing one is filled in, and the owner
		// found may itself be null.
		if (error.getOwner() == null)
		{
			error.setOwner$hfragment_release(owner);
		}

		return dispatch(error, crash);
	}


	public final boolean dispatch(@NotNull FragmentException error, boolean crash)
	{
		error.setMaybeCrash$hfragment_release(crash);
		boolean notified = notifyHandlers(error);
		if (!notified && crash)
		{
			Thread thread = Thread.currentThread();
			Thread.UncaughtExceptionHandler target = thread.getUncaughtExceptionHandler();
			if (target != null)
			{
				Thread.UncaughtExceptionHandler handler = target;
				handler.uncaughtException(thread, error);
			}
			else
			{
				// rethrow always throws, so this throw only ends the branch without a return
				// value.
				throw rethrow(error);
			}
		}

		return notified;
	}

	public final boolean notifyHandlers(FragmentException error)
	{
		boolean resolved = false;
		Iterator iterator = handlers.iterator();

		while (true)
		{
			while (iterator.hasNext())
			{
				ErrorHandler it = (ErrorHandler) iterator.next();
				// Every handler is called even after one returns true; the result is true if any
				// of them returned true.
				if (!it.handle(error) && !resolved)
				{
					resolved = false;
				}
				else
				{
					resolved = true;
				}
			}

			return resolved;
		}
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
