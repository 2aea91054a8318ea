/*
 * Turns a FragmentAction into a Fragment and hands its commit to a CommitTask that runs on the
 * main-thread handler. createFragment first passes the action through canExecute. If the action
 * passes, a dialog action goes to commitDialogFragment; any other action gets a new transaction
 * and goes through executeTransaction, which calls addFragmentToTransaction, which calls
 * instantiateFragment. lastAction, lastActionTime and backStackCount are shared between the repeat
 * check and the back-stack listener, and pendingCommit holds the latest task. The constructor
 * registers this object as a back-stack listener, and release removes it and cancels the pending
 * task.
 */
package com.welsato.common.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.List;

import app.fragment.commit.CommitTask;
import app.fragment.commit.ErrorDispatcher;
import app.fragment.commit.ExecutorRegistry;
import app.fragment.commit.FragmentExecutor;
import app.fragment.commit.ShowDialogTask;
import app.fragment.commit.TransactionCommitTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentExecutorImpl implements FragmentExecutor, FragmentManager.OnBackStackChangedListener {
    public final FragmentActivity activity;
    @NotNull
    public final FragmentManager fragmentManager;
    /**
     * Most recent commit task. Each dialog or transaction commit overwrites it, and release
     * cancels and nulls it.
     */
    public CommitTask pendingCommit;
    public Handler handler;
    /**
     * lastAction and lastActionTime feed the 350 ms repeat check in canExecute. A pop that shrinks
     * the back stack clears them, and release clears lastAction.
     */
    public FragmentAction lastAction;
    public long lastActionTime;
    /**
     * Cached back-stack size, so onBackStackCountChanged acts only when the manager's count
     * differs from it.
     */
    public int backStackCount;

    public FragmentExecutorImpl(@NotNull FragmentActivity activity, @NotNull FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Bound to the main looper and passed to every CommitTask.schedule call.
        this.handler = new Handler(Looper.getMainLooper());
        // From here on the manager calls onBackStackChanged on this object, until release removes
        // the listener.
        this.getFragmentManager().addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener)this);
    }

    @Override
    @NotNull
    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    @Override
    @Nullable
    public Fragment findFragment(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return this.getFragmentManager().findFragmentByTag(tag);
    }

    @Nullable
    public Fragment findVisibleFragmentById(int contentId) {
        // Scans from the end of the list, so the last-added match wins. A contentId of -1 matches
        // any container. For example, with -1 it returns the topmost fragment that is visible and
        // has its user-visible hint set, whatever its id.
        List fragments = this.getFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
        int i = fragments.size() - 1;

        while(i >= 0) {
            Fragment f = (Fragment)fragments.get(i);
            if (f != null && f.isVisible() && f.getUserVisibleHint() && (-1 == contentId || contentId == f.getId())) {
                return f;
            }

            --i;
        }

        return null;
    }

    @Nullable
    public Fragment findFragmentById(int fragmentId) {
        return this.getFragmentManager().findFragmentById(fragmentId);
    }

    /**
     * Reads the FragmentManager's private "mExecutingActions" flag by reflection; false if it can't be read.
     */
    @Override
    public boolean isActive() {
        boolean executing = false;
        try {
            // getDeclaredField only looks at the runtime class itself, not its superclasses. If
            // the manager is a subclass or the field is absent, the exception is swallowed and
            // false is returned.
            Field executeField = this.getFragmentManager().getClass().getDeclaredField("mExecutingActions");
            Intrinsics.checkNotNullExpressionValue(executeField, "executeField");
            executeField.setAccessible(true);
            executing = executeField.getBoolean(this.getFragmentManager());
        } catch (Throwable ignored) {
        }
        return executing;
    }

    @Override
    @NotNull
    public Fragment createFragment(@NotNull FragmentAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (this.canExecute(action)) {
            // Passing false only refreshes the cached count. resetIfPopped never clears lastAction
            // when isPop is false.
            this.onBackStackCountChanged(false);
            this.lastAction = action;
            this.lastActionTime = System.currentTimeMillis();
            // Records the count before this commit, so the listener later compares against the
            // pre-commit size.
            this.backStackCount = this.getFragmentManager().getBackStackEntryCount();
            Fragment fragment;
            if (action.getDialogFragment$hfragment_release()) {
                fragment = this.commitDialogFragment(action);
            } else {
                FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
                fragment = this.executeTransaction(transaction, action);
            }

            action.setInst$hfragment_release(fragment);
        } else {
            // When gated out, nothing is committed but an instance is still returned. For a
            // rejected repeat, canExecute has already set the action's fragment to the previous
            // instance, so instantiateFragment returns that same object.
            action.setInst$hfragment_release(this.instantiateFragment(action));
        }

        // Set on both branches, so passing the same action to createFragment again is reported by
        // canExecute.
        action.setExecuted$hfragment_release(true);
        Fragment inst = action.getInst$hfragment_release();
        if (inst == null) {
            Intrinsics.throwNpe();
        }

        return inst;
    }

    public final boolean canExecute(FragmentAction action) {
        // The already-executed and missing-target reports do not return. The method goes on to the
        // repeat and dead-context checks whatever the dispatcher returns.
        if (action.isExecuted()) {
            Fragment inst = action.getInst$hfragment_release();
            ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentInstException(new StringBuilder().append("the same fragment ").append(inst != null ? inst.getClass() : null).append(" can be executed only once").toString(), (Throwable)null, 2, (DefaultConstructorMarker)null), true);
        }

        if (action.getFragment() == null && StringsKt.isBlank((CharSequence)action.getFragmentName())) {
            ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentInstException("should give either fragmentName or fragment for a FragmentAction", (Throwable)null, 2, (DefaultConstructorMarker)null), true);
        }

        // the same action again within 350 ms is treated as a repeat and not committed
        if (this.isSameAsLastAction(action) && System.currentTimeMillis() - this.lastActionTime < 350L) {
            // Example: two identical actions 200 ms apart, so the second returns the first's
            // instance and commits nothing. At 400 ms apart the second one proceeds.
            FragmentAction last = this.lastAction;
            action.setFragment(last != null ? last.getInst$hfragment_release() : null);
            StringBuilder message = (new StringBuilder()).append("commit same fragment ");
            Fragment repeated = action.getFragment();
            ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentRepeatException(message.append(repeated != null ? repeated.getClass() : null).append(" too closely").toString(), (Throwable)null, 2, (DefaultConstructorMarker)null), false);
            return false;
        } else {
            if (this.activity.isFinishing() || this.getFragmentManager().isDestroyed()) {
                FragmentException deadException = new FragmentContextDeadException("add Fragment when its Activity or FragmentManager is finishing or destroyed", (Throwable)null, 2, (DefaultConstructorMarker)null);
                // abortOnDeadContext true always returns false. When it is false, the dispatcher
                // receives true and its boolean result alone decides whether to stop.
                if (ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, deadException, Action.Companion.abortOnDeadContext() ^ true) || Action.Companion.abortOnDeadContext()) {
                    return false;
                }
            }

            return true;
        }
    }

    public final boolean isSameAsLastAction(FragmentAction action) {
        FragmentAction last = this.lastAction;
        if (last == null) {
            return false;
        } else {
            // Compares only contentId, the fragment (by equals) and the name. Two name-based
            // actions both have a null fragment, so they match on the name. Bundles and flags are
            // ignored, so the same target with different arguments still counts as a repeat.
            return last.getContentId() == action.getContentId() && Intrinsics.areEqual(last.getFragment(), action.getFragment()) && Intrinsics.areEqual(last.getFragmentName(), action.getFragmentName());
        }
    }

    @NotNull
    public final Fragment instantiateFragment(@NotNull FragmentAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Fragment fragment = action.getFragment();
        // A supplied instance takes precedence. Otherwise the fragment is built by name, through
        // the manager's FragmentFactory, or through the static Fragment.instantiate once the
        // manager is destroyed.
        if (fragment == null) {
            try {
                if (this.getFragmentManager().isDestroyed()) {
                    fragment = Fragment.instantiate(this.activity, action.getFragmentName());
                } else {
                    fragment = this.getFragmentManager().getFragmentFactory().instantiate(this.activity.getClassLoader(), action.getFragmentName());
                }
            } catch (Throwable e) {
                ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentInstException("make fragment " + action.getFragmentName() + " error:" + e.getMessage(), e), true);
                // On failure, after dispatching the error, makeDeadFragment$hfragment_release
                // supplies the fragment used from here on in place of the one that failed.
                fragment = action.makeDeadFragment$hfragment_release();
            }
        }

        Bundle arguments = fragment.getArguments();
        // Existing non-empty arguments are merged: the action's non-empty bundle is put over them,
        // and the action's values win on equal keys. Example: existing {a=1} plus bundle {a=2,b=3}
        // gives {a=2,b=3}. Otherwise the action's bundle replaces the arguments, and it may be
        // null.
        if (arguments != null && !arguments.isEmpty()) {
            Bundle bundle = action.getBundle();
            if (bundle != null) {
                Bundle extras = !bundle.isEmpty() ? bundle : null;
                if (extras != null) {
                    Bundle currentArguments = fragment.getArguments();
                    if (currentArguments != null) {
                        currentArguments.putAll(extras);
                    }
                }
            }
        } else {
            fragment.setArguments(action.getBundle());
        }

        return fragment;
    }

    public final Fragment commitDialogFragment(FragmentAction action) {
        // The key uses false here, while addFragmentToTransaction asks for it with true.
        String key = ExecutorRegistry.instance.fragmentKey(action, false);
        Fragment fragment = this.instantiateFragment(action);
        if (fragment instanceof DialogFragment) {
            fragment.setTargetFragment(action.getCallbackFragment(), action.getCallbackCode());

            try {
                this.pendingCommit = (CommitTask)(new ShowDialogTask(this, (DialogFragment)fragment, key));
                CommitTask task = this.pendingCommit;
                if (task != null) {
                    task.schedule(this.handler, action.getCheckFragmentExecuting(), action.getAllowEraseState());
                }
            } catch (Throwable e) {
                ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentCommitException("commit DialogFragment " + fragment.getClass() + " error:" + e.getMessage(), e), true);
            }
        } else {
            // A non-dialog fragment is reported, and it is still returned, never shown or
            // committed.
            FragmentException dialogException = new FragmentDialogException("expect a DialogFragment but " + fragment.getClass() + " when execute dialogFragment", (Throwable)null, 2, (DefaultConstructorMarker)null);
            ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, dialogException, true);
        }

        return fragment;
    }

    public final FragmentTransaction configureTransaction(FragmentTransaction transaction, FragmentAction action) {
        if (!action.getDisableAnimate()) {
            transaction.setTransition(action.getTransit());
            transaction.setCustomAnimations(action.getAnimateEnterId(), action.getAnimateExitId(), action.getAnimatePopEnterId(), action.getAnimatePopExitId());
        }

        // Runs after the built-in transition and animation setup, so the block can override them.
        Function1<FragmentTransaction, Unit> transactionBlock = action.getTransactionBlock();
        if (transactionBlock != null) {
            transactionBlock.invoke(transaction);
        }

        return transaction;
    }

    public final Fragment executeTransaction(FragmentTransaction transaction, FragmentAction action) {
        Fragment previous = this.findFragmentById(action.getContentId());
        // Example: backStack false, backStackWhenAdd true and replace true gives false. With
        // replace false, the same flags give true.
        boolean addToBackStack = action.getBackStack() || action.getBackStackWhenAdd() && !action.getReplace();
        this.configureTransaction(transaction, action);
        Fragment fragment = this.addFragmentToTransaction(transaction, action);
        boolean alreadyInStack;
        // Despite its name, alreadyInStack decides whether this transaction goes onto the back
        // stack. It needs a different fragment already in the container and unsaved state, so the
        // first fragment in an empty container is never stacked.
        if (addToBackStack && previous != null && !Intrinsics.areEqual(previous, fragment) && !this.getFragmentManager().isStateSaved()) {
            alreadyInStack = true;
        } else {
            alreadyInStack = false;
        }

        if (alreadyInStack) {
            transaction.setReorderingAllowed(true);
            // The back-stack entry is named after the fragment's tag.
            transaction.addToBackStack(fragment.getTag());
        }

        try {
            // Receives requireState, the back-stack decision and the class name, and is then
            // scheduled with the executing-check and erase-state flags.
            this.pendingCommit = (CommitTask)(new TransactionCommitTask(this, transaction, action.getRequireState(), alreadyInStack, fragment.getClass().getName()));
            CommitTask task = this.pendingCommit;
            if (task != null) {
                task.schedule(this.handler, action.getCheckFragmentExecuting(), action.getAllowEraseState());
            }
        } catch (Throwable e) {
            String message = "commit fragment " + fragment.getClass() + " error:" + e.getMessage();
            ErrorDispatcher.instance.dispatchWithExecutor((FragmentExecutor)this, new FragmentCommitException(message, e), true);
        }

        return fragment;
    }

    public final Fragment addFragmentToTransaction(FragmentTransaction transaction, FragmentAction action) {
        int contentId = action.getContentId();
        // Captured before the transaction is changed, so the hide below targets what was visible
        // before this action.
        Fragment prev = this.findVisibleFragmentById(contentId);
        String key = ExecutorRegistry.instance.fragmentKey(action, true);
        Fragment found = this.findFragment(key);
        Fragment into = found != null ? found : this.instantiateFragment(action);
        into.setTargetFragment(action.getCallbackFragment(), action.getCallbackCode());
        // A found fragment that is added is only re-attached if detached, and shown. A found
        // fragment that is not added falls through and is added or replaced like a new one, under
        // the same key.
        if (found != null && true == found.isAdded()) {
            if (into.isDetached()) {
                transaction.attach(into);
                transaction.show(into);
            } else {
                transaction.show(into);
            }
        } else if (action.getReplace()) {
            transaction.replace(contentId, into, key);
        } else if (contentId != 0 && contentId != -1) {
            transaction.add(contentId, into, key);
        } else {
            transaction.add(into, key);
        }

        // Skips the hide when the previous visible fragment is the one just shown.
        if (action.getHidePrevious() && prev != null && !Intrinsics.areEqual(prev, into)) {
            transaction.hide(prev);
        }

        return into;
    }

    /**
     * Must be called before the executor is dropped. Otherwise the manager keeps notifying it and
     * a scheduled task may still run.
     */
    public final void release() {
        this.getFragmentManager().removeOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener)this);
        CommitTask task = this.pendingCommit;
        if (task != null) {
            task.cancel();
        }

        this.pendingCommit = (CommitTask)null;
        // With lastAction cleared, the next action is never treated as a repeat.
        this.lastAction = (FragmentAction)null;
    }

    public final void onBackStackCountChanged(boolean isPop) {
        int before = this.backStackCount;
        int after = this.getFragmentManager().getBackStackEntryCount();
        // An unchanged count does nothing, so equal-count back-stack callbacks leave the repeat
        // state alone.
        if (after != before) {
            this.backStackCount = after;
            this.resetIfPopped(before, after, isPop);
        }

    }

    public final void resetIfPopped(int before, int after, boolean isPop) {
        // Only a pop that shrinks the stack clears the state. Example: going from 3 to 2 entries
        // via onBackStackChanged lets the same fragment reopen immediately, without the 350 ms
        // rejection.
        if (isPop && before > after) {
            this.lastAction = (FragmentAction)null;
            this.lastActionTime = 0L;
        }
    }

    @Override
    public void onBackStackChanged() {
        // The listener path is the only caller that passes true, so only real back-stack changes
        // can reset the repeat state.
        this.onBackStackCountChanged(true);
    }
}
