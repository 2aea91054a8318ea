package app.fragment.commit;

import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

/**
 * Commits a prepared FragmentTransaction, choosing one of four commit calls from the checkState
 * and async flags.
 */
public final class TransactionCommitTask extends CommitTask
{
	@NotNull public final FragmentTransaction transaction;
	public final boolean                      checkState;
	public final boolean                      async;


	public TransactionCommitTask(@NotNull FragmentExecutor executor, @NotNull FragmentTransaction transaction, boolean checkState, boolean async, @NotNull String fragmentName)
	{
		super(executor, fragmentName);
		this.transaction = transaction;
		this.checkState = checkState;
		this.async = async;
	}

	@Override
	public void commit()
	{
		// With checkState, the state-checked commit or commitNow is used, after a saved manager is
		// reset if the task was scheduled with stateChecked; without checkState, the
		// allowing-state-loss variants are used.
		if (checkState)
		{
			if (isStateChecked())
			{
				ExecutorRegistry.instance.forceNoteStateNotSaved(getExecutor().getFragmentManager());
			}

			if (async)
			{
				// commit() queues the transaction to run later, while commitNow() runs it before
				// returning.
				this.transaction.commit();
			}
			else
			{
				this.transaction.commitNow();
			}

		}
		else if (async)
		{
			this.transaction.commitAllowingStateLoss();
		}
		else
		{
			this.transaction.commitNowAllowingStateLoss();
		}

	}
}
