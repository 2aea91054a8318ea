/*
 * Entry helpers that build a FragmentAction for an activity or a host fragment through
 * ExecutorRegistry and run an optional configuration block on it. The fragment() variants then
 * return the resulting Fragment. They reuse the instance of an action that is already executed and
 * otherwise call execute().
 */
package app.fragment.commit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionsKt
{
	@NotNull
	public static final Fragment fragment(@NotNull FragmentActivity activity, @NotNull Function1<? super FragmentAction, Unit> block)
	{
		FragmentAction action = createAction(activity, block);
		Fragment inst;
		// If the action is already executed once the block has run, its stored instance is
		// returned instead of executing a second time; a null instance there throws through
		// Intrinsics.throwNpe.
		if (action.isExecuted())
		{
			Fragment created = action.getInst$hfragment_release();
			if (created == null)
			{
				Intrinsics.throwNpe();
			}

			inst = created;
		}
		else
		{
			inst = action.execute();
		}

		return inst;
	}

	@NotNull
	public static final FragmentAction createAction(@NotNull FragmentActivity activity, @Nullable Function1<? super FragmentAction, Unit> block)
	{
		// Activities always pass nested false, so they get their own executor entry.
		FragmentAction action = ExecutorRegistry.instance.createAction(activity, false);
		if (null != block)
		{
			block.invoke(action);
			return action;
		}
		else
		{
			return action;
		}
	}

	@NotNull
	public static final FragmentAction createAction(@NotNull Fragment host, boolean nested, @Nullable Function1<? super FragmentAction, Unit> block)
	{
		// With nested true, a Fragment host shares its activity's executor instead of getting its
		// own.
		FragmentAction action = ExecutorRegistry.instance.createAction(host, nested);
		if (null != block)
		{
			block.invoke(action);
			return action;
		}
		else
		{
			return action;
		}
	}


	@NotNull
	public static final Fragment fragment(@NotNull Fragment host, boolean nested, @NotNull Function1<? super FragmentAction, Unit> block)
	{
		// Same flow as the activity variant, with the executor chosen by host and nested.
		FragmentAction action = createAction(host, nested, block);
		Fragment inst;
		if (action.isExecuted())
		{
			Fragment created = action.getInst$hfragment_release();
			if (created == null)
			{
				Intrinsics.throwNpe();
			}

			inst = created;
		}
		else
		{
			inst = action.execute();
		}

		return inst;
	}
}
