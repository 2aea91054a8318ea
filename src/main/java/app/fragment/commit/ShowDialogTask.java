package app.fragment.commit;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Commit task that shows a DialogFragment synchronously under a tag, and reports errors under the
 * fragment's class name.
 */
public final class ShowDialogTask extends CommitTask
{
	@NotNull public final DialogFragment dialogFragment;
	@NotNull public final String         tag;

	public ShowDialogTask(@NotNull FragmentExecutor executor, @NotNull DialogFragment fragment, @NotNull String tag)
	{
		super(executor, fragment.getClass().getName());
		this.dialogFragment = fragment;
		this.tag = tag;
	}

	@Override
	public void commit()
	{
		// When the task was scheduled with state checking, a saved manager is first reset
		// reflectively, so that showNow does not meet a saved state.
		if (isStateChecked())
		{
			ExecutorRegistry.instance.forceNoteStateNotSaved(getExecutor().getFragmentManager());
		}

		dialogFragment.showNow(getExecutor().getFragmentManager(), tag);
	}
}
