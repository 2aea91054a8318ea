package app.fragment.commit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fallback executor that ExecutorRegistry returns when building a real one fails: it wraps a bare
 * FragmentManager, finds nothing by tag and creates fragments through
 * makeDeadFragment$hfragment_release.
 */
public final class ManagerFragmentExecutor implements FragmentExecutor
{
	@NotNull public final FragmentManager fragmentManager;

	public ManagerFragmentExecutor(@NotNull FragmentManager fragmentManager)
	{
		super();
		this.fragmentManager = fragmentManager;
	}

	@Override
	@NotNull public Fragment createFragment(@NotNull FragmentAction action)
	{
		return action.makeDeadFragment$hfragment_release();
	}

	@Override
	@NotNull public FragmentManager getFragmentManager()
	{
		return this.fragmentManager;
	}

	@Override
	public boolean isActive()
	{
		// Always inactive, so CommitTask.schedule never delays with this executor and commits at
		// once.
		return false;
	}

	@Override
	@Nullable public Fragment findFragment(@NotNull String tag)
	{
		return null;
	}
}
