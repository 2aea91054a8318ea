/*
 * Contract for executors: a FragmentManager to commit into, an active flag that CommitTask polls
 * before committing, lookup of fragments by tag, and creation of fragments from actions.
 */
package app.fragment.commit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentExecutor
{
	@NotNull FragmentManager getFragmentManager();

	boolean isActive();

	@Nullable Fragment findFragment(@NotNull String tag);

	@NotNull Fragment createFragment(@NotNull FragmentAction action);

}
