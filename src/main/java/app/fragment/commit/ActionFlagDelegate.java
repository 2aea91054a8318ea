/*
 * Exposes one bit of an Action's integer action field as a boolean property, and reads and writes
 * that field through the Action's accessors so that the other bits are kept.
 */
package app.fragment.commit;

import com.welsato.common.fragment.Action;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.KProperty;

//使用一个bit上的1或0来表示标志状态

public final class ActionFlagDelegate
{
	@NotNull public final Action  action;
	public final          int flag;

	public ActionFlagDelegate(@NotNull Action  action, int flag)
	{
		super();
		this.action = action;
		this.flag = flag;
	}

	public final boolean getValue(@NotNull Object  thisRef, @NotNull KProperty<?> property)
	{
		// Reads true only when every bit of flag is set: with action 6 and flag 4, 6 & 4 = 4, so
		// true; a flag of 0 always reads true.
		return flag == (action.getAction$hfragment_release() & flag);
	}

	public final void setValue(@NotNull Object  thisRef, @NotNull KProperty<?> property, boolean value)
	{
		if (value)
		{
			Action target1 = action;
			target1.setAction$hfragment_release(target1.getAction$hfragment_release() | flag);
		}
		else
		{
			Action target2 = action;
			// Clearing ANDs with the complement, so action 6 with flag 4 becomes 2.
			target2.setAction$hfragment_release(target2.getAction$hfragment_release() & (~flag));
		}

	}

}
