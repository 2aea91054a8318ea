/*
 * Feeds a ViewPager with fragments described by the FragmentAction objects that getActionAt
 * returns. ViewPager calls startUpdate, then instantiateItem, destroyItem and setPrimaryItem, and
 * finally finishUpdate. The middle calls lazily open one shared FragmentTransaction in
 * transaction, and finishUpdate commits it synchronously and clears it. Fragments are looked up by
 * a key from ExecutorRegistry and added with that key as their tag, so a page found again is
 * reattached or shown instead of rebuilt. The behavior field chooses whether page visibility is
 * set through setMaxLifecycle or setUserVisibleHint.
 */
package com.welsato.common.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.fragment.commit.ExecutorRegistry;
import app.fragment.commit.FragmentExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class FragmentActionAdapter extends PagerAdapter {

  /**
   * Supplies the FragmentManager for every transaction and finds existing fragments by key; it
   * must be set before the first page is instantiated.
   */
  public FragmentExecutor executor;
  /**
   * A value of 1 caps non-primary pages at STARTED and resumes the primary page; any other value
   * uses setUserVisibleHint instead.
   */
  public int behavior;
  /**
   * When true, destroyed pages are removed from the manager; when false, they are only detached,
   * so instantiateItem can reattach them if it finds them.
   */
  public boolean removeOnDestroy;
  /**
   * The page currently marked visible. It is cleared when that page is destroyed, so
   * setPrimaryItem treats the next page as a change.
   */
  public Fragment primaryFragment;

  /**
   * Pending transaction for the current update pass; it is null outside a pass.
   */
  public FragmentTransaction transaction;

  @Override
  public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
    // Objects that are not a Fragment are ignored.
    Fragment fragment = !(obj instanceof Fragment) ? null : (Fragment) obj;
    if (fragment != null) {
      if (this.removeOnDestroy) {
        if (this.transaction == null) {
          this.transaction = executor.getFragmentManager().beginTransaction();
        }

        this.transaction.remove(fragment);
      } else {
        if (this.transaction == null) {
          this.transaction = executor.getFragmentManager().beginTransaction();
        }

        this.transaction.detach(fragment);
      }

      if (fragment == this.primaryFragment) {
        this.primaryFragment = null;
      }
    }
  }

  @NotNull
  public abstract FragmentAction getActionAt(int pos);

  @Override
  public void finishUpdate(@NotNull ViewGroup container) {
    // Runs the batched adds, removes and lifecycle caps immediately, without failing if state was
    // already saved. A null transaction means nothing changed in this pass.
    if (this.transaction != null) {
      this.transaction.commitNowAllowingStateLoss();
    }

    this.transaction = null;
  }

  @Override
  @NotNull
  public Object instantiateItem(@NotNull ViewGroup container, int position) {
    if (this.transaction == null) {
      this.transaction = executor.getFragmentManager().beginTransaction();
    }

    FragmentTransaction transition = this.transaction;
    FragmentAction action = this.getActionAt(position);
    // Set before fragmentKey is called, so the key is built from an action that already points at
    // this pager's container.
    action.setContentId(container.getId());
    String key = ExecutorRegistry.instance.fragmentKey(action, true);
    Fragment fragment = executor.findFragment(key);
    if (fragment == null) {
      FragmentExecutor executor = this.executor;
      // Only a FragmentExecutorImpl builds the fragment from the action; any other executor gets
      // an empty Fragment.
      if (executor instanceof FragmentExecutorImpl) {
        fragment = ((FragmentExecutorImpl) executor).instantiateFragment(action);
      } else {
        fragment = new Fragment();
      }

      transition.add(container.getId(), fragment, key);
    } else {
      // A reused fragment may have been detached by destroyItem or hidden; both are undone so the
      // page can show.
      if (fragment.isDetached()) {
        transition.attach(fragment);
      }

      if (fragment.isHidden()) {
        transition.show(fragment);
      }
    }

    // Every page except the primary one starts without a menu and, when behavior is 1, capped at
    // STARTED; setPrimaryItem later raises the chosen page.
    if (fragment != this.primaryFragment) {
      fragment.setMenuVisibility(false);
      if (this.behavior == 1) {
        transition.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
      } else {
        fragment.setUserVisibleHint(false);
      }
    }

    return fragment;
  }

  @Override
  public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
    return ((Fragment) obj).getView() == view;
  }

  @Override
  public void setPrimaryItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
    Fragment fragment = !(obj instanceof Fragment) ? null : (Fragment) obj;
    if (fragment != null) {
      Fragment previous = this.primaryFragment;
      // Setting the same page again does nothing, so repeated calls add no steps to the
      // transaction.
      if (fragment != previous) {
        if (previous != null) {
          previous.setMenuVisibility(false);

          if (this.behavior == 1) {
            if (this.transaction == null) {
              this.transaction = executor.getFragmentManager().beginTransaction();
            }

            this.transaction.setMaxLifecycle(previous, Lifecycle.State.STARTED);
          } else {
            previous.setUserVisibleHint(false);
          }
        }

        fragment.setMenuVisibility(true);
        if (this.behavior == 1) {
          if (this.transaction == null) {
            this.transaction = executor.getFragmentManager().beginTransaction();
          }

          this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
          fragment.setUserVisibleHint(true);
        }

        this.primaryFragment = fragment;
      }
    }
  }

  @Override
  public void startUpdate(@NotNull ViewGroup container) {
    // The container id serves as the content id and as the target of add, so a pager without an id
    // cannot host pages.
    if (container.getId() == View.NO_ID) {
      String message = "ViewPager with adapter " + this + " requires a view id";
      throw new IllegalStateException(message.toString());
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Marks the int values accepted for behavior; only 1 gets special handling.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Behavior {
  }

  static {
    new Companion((DefaultConstructorMarker) null);
  }
}
