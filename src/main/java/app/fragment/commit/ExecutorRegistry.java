/*
 * Keeps one FragmentExecutor per LifecycleOwner in a static map and builds FragmentActions on
 * them. On first use for an owner, obtainExecutor creates a FragmentExecutorImpl from the owner's
 * activity and fragment manager and registers a FragmentExecutorLifecycle observer. On a
 * FragmentException it reports the error and falls back to an inactive ManagerFragmentExecutor.
 * findOwner does the reverse lookup that ErrorDispatcher uses, and removeExecutor drops an entry
 * and releases it. The other helpers derive a fragment key and reflectively reset a saved
 * FragmentManager to the not-saved state before state-checked commits.
 */
package app.fragment.commit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.welsato.common.fragment.FragmentAction;
import com.welsato.common.fragment.FragmentContextException;
import com.welsato.common.fragment.FragmentException;
import com.welsato.common.fragment.FragmentExecutorImpl;
import com.welsato.common.fragment.FragmentExecutorLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExecutorRegistry
{
	public static final ExecutorRegistry            instance  = new ExecutorRegistry();
	public static final Map<LifecycleOwner, FragmentExecutor> executors = new LinkedHashMap<>();

	@NotNull public final FragmentAction createAction(@NotNull LifecycleOwner owner, boolean replaceNested)
	{
		return new FragmentAction(obtainExecutor(owner, replaceNested));
	}

	@NotNull
	public final FragmentExecutor obtainExecutor(@NotNull LifecycleOwner owner, boolean nested)
	{
		FragmentExecutor executor = null;

		try
		{
			// With nested set, a Fragment owner is swapped for its activity and the lookup repeats
			// with nested false, so such calls share the activity's executor.
			if (owner instanceof Fragment && nested)
			{
				return obtainExecutor(this.requireActivity(owner), false);
			}

			executor = executors.get(owner);
			if (executor == null)
			{
				// Both requireActivity and findFragmentManager can throw here; the map entry and
				// the lifecycle observer are added only after both succeed.
				executor = new FragmentExecutorImpl(this.requireActivity(owner), this.findFragmentManager(owner, true));
				executors.put(owner, executor);
				owner.getLifecycle().addObserver(new FragmentExecutorLifecycle(owner));
			}
		}
		catch (FragmentException exception)
		{
			ErrorDispatcher.instance.dispatchWithOwner(owner, exception, true);
			// The fallback asks for the manager with nested false, which skips the host check; an
			// owner that is neither a FragmentActivity nor a Fragment makes this call throw out of
			// the method.
			return new ManagerFragmentExecutor(this.findFragmentManager(owner, false));
		}

		return executor;
	}

	public final FragmentManager findFragmentManager(LifecycleOwner owner, boolean nested)
	{
		FragmentManager childFragmentManager;
		if (owner instanceof FragmentActivity)
		{
			childFragmentManager = ((FragmentActivity) owner).getSupportFragmentManager();
			return childFragmentManager;
		}
		else if (owner instanceof Fragment)
		{
			if (nested)
			{
				// Only the nested lookup requires a non-null host before it takes the child
				// fragment manager.
				if (((Fragment) owner).getHost() == null)
				{
					throw rethrow(new FragmentContextException(owner, "host of " + ((Fragment) owner).getClass() + " is null", null));
				}
			}

			childFragmentManager = ((Fragment) owner).getChildFragmentManager();
			return childFragmentManager;
		}
		else
		{
			throw rethrow(new FragmentContextException(owner, "owner should be FragmentActivity or Fragment in support pkg", null));
		}
	}

	public final void forceNoteStateNotSaved(@NotNull FragmentManager fm)
	{
		// Only a manager whose state is already saved is touched; no class is passed, so
		// noteStateNotSaved is looked up on the manager's own runtime class.
		if (fm.isStateSaved())
		{
			this.noteStateNotSavedReflectively(fm, null);
		}
	}

	/**
	 * The key falls back from tag to fragment name to the fragment's class name while StringsKt.isBlank holds.
	 * With no fragment the key is empty.
	 */
	@NotNull public final String fragmentKey(@NotNull FragmentAction action, boolean needId)
	{
		int contentId = action.getContentId();
		String fragmentKey = action.getFragmentTag();
		if (StringsKt.isBlank((CharSequence) fragmentKey))
		{
			fragmentKey = action.getFragmentName();
			if (StringsKt.isBlank((CharSequence) fragmentKey))
			{
				Fragment it = action.getFragment();
				fragmentKey = it != null ? it.getClass().getName() : "";
			}
		}

		// When needId is set, an id other than 0 or -1 is prefixed unless the key starts with the id. For
		// example, id 5 and key "Home" give "5:Home".
		if (needId && contentId != 0 && -1 != contentId)
		{
			CharSequence idString = (CharSequence) String.valueOf(contentId);
			// The check is a case-sensitive prefix test, so id 5 leaves "5:Home" unchanged, and
			// also leaves "50" unchanged.
			if (!StringsKt.startsWith((CharSequence) fragmentKey, idString, false))
			{
				return contentId + ":" + fragmentKey;
			}
		}

		return fragmentKey;
	}

	@NotNull public final FragmentActivity requireActivity(@NotNull LifecycleOwner owner) throws FragmentContextException
	{
		FragmentActivity activity;
		if (owner instanceof FragmentActivity)
		{
			activity = (FragmentActivity) owner;
		}
		else
		{
			if (!(owner instanceof Fragment))
			{
				throw new FragmentContextException(owner, "owner should be FragmentActivity or Fragment in support pkg", null);
			}

			activity = ((Fragment) owner).getActivity();
			// An unattached Fragment has no activity, and that case is turned into a
			// FragmentContextException.
			if (activity == null)
			{
				throw new FragmentContextException(owner, "activity of " + ((Fragment) owner).getClass() + " is null", null);
			}
		}

		return activity;
	}

	public final boolean noteStateNotSavedReflectively(Object obj, Class<? extends Object> objClass)
	{
		boolean success = true;

		try
		{
			// When a class is given, the mFragments field declared on it is read from obj, and a
			// non-null value replaces obj as the target of the call.
			if (objClass != null)
			{
				Field field = objClass.getDeclaredField("mFragments");
				if (field != null)
				{
					if (!field.isAccessible())
					{
						field.setAccessible(true);
					}

					Object fragments = field.get(obj);
					if (fragments != null)
					{
						obj = fragments;
					}
				}
			}

			// getDeclaredMethod searches only the runtime class itself, not its superclasses; a
			// missing method lands in the catch and makes the result false.
			Method noteStateNotSavedMethod = obj.getClass().getDeclaredMethod("noteStateNotSaved");
			if (!noteStateNotSavedMethod.isAccessible())
			{
				noteStateNotSavedMethod.setAccessible(true);
			}

			noteStateNotSavedMethod.invoke(obj);
			// Both outcomes are reported with crash false, so they reach the handlers but never
			// throw.
			ErrorDispatcher.instance.dispatch(new FragmentException("反射NoteState成功", null), false);
		}
		catch (Exception exception)
		{
			ErrorDispatcher.instance.dispatch(new FragmentException("反射NoteState失败", null), false);
			success = false;
		}

		return success;
	}

	@Nullable public final LifecycleOwner findOwner(@NotNull FragmentExecutor executor)
	{
		Iterator iterator = executors.entrySet().iterator();

		Entry it;
		// Linear scan of the map: the first owner whose executor equals the given one is returned,
		// or null if there is none.
		do
		{
			if (!iterator.hasNext())
			{
				return null;
			}

			it = (Entry) iterator.next();
		}
		while (!Intrinsics.areEqual(it.getValue(), executor));

		return (LifecycleOwner) it.getKey();
	}

	public final void removeExecutor(@NotNull LifecycleOwner owner)
	{
		Object target = executors.remove(owner);
		// Only FragmentExecutorImpl entries are released; an owner that is not in the map removes
		// nothing.
		FragmentExecutorImpl impl = target instanceof FragmentExecutorImpl ? (FragmentExecutorImpl) target : null;
		if (null != impl)
		{
			impl.release();
		}
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
