/*
 * Runs a two-step book-adding flow in one fragment container: a series list first, then a detailed
 * book picker, driven by BookAddingViewModel's current step. setupLoadView starts observing the
 * step, adds the series fragment unless the fragment manager already holds one, and registers for
 * back-stack changes. When the step becomes DetailedBookSelect, the series fragment is hidden and
 * the detailed fragment is added. Popping back to an empty stack tells the view model the detailed
 * page is gone. Launcher.start opens the activity for a result with no transition, and finish
 * drops the closing animation as well.
 */
package com.fenrozo.business.bralarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.bralarix.fragment.BookSeriesSelectFragment;
import com.fenrozo.business.bralarix.fragment.DetailedBookSelectFragment;
import com.fenrozo.business.bralarix.viewmodel.BookAddingViewModel;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import app.bookshelf.BookAddingStep;
import app.bookshelf.BookSelectStep;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BookAddingDialogActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * ViewModelLazy resolves BookAddingViewModel on the first getValue from this activity's store
     * and default factory, then keeps returning that instance. It must not be read before the
     * activity is attached to its application, because the store is not available until then.
     */
    public final Lazy viewModel$delegate;

    public BookAddingDialogActivity() {
        DefaultViewModelFactoryGetter defaultViewModelFactoryGetter = new DefaultViewModelFactoryGetter(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BookAddingViewModel.class), new ViewModelStoreGetter(this), defaultViewModelFactoryGetter);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initViews() {
        super.initViews();
        getViewModel().cancelBookSeriesLoading();
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void setupLoadView() {
        super.setupLoadView();
        // Observing before the series fragment is added lets a step value already held by a
        // retained view model be delivered once the lifecycle is started, so a recreated activity
        // can go straight to the detailed page.
        observeCurStep();
        initBookSeriesSelectFragment();
        // The series fragment is added without a back-stack entry, so at this point the count is 0
        // and later changes come only from stack pushes and pops.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public final void initBookSeriesSelectFragment() {
        boolean z = true;
        // After recreation the fragment manager restores the fragment under its tag, so skipping
        // the add avoids stacking a second series list in the container.
        if (getSupportFragmentManager().findFragmentByTag("book_series_select") == null) {
            z = false;
        }
        Logger.i("bralarix-tag", Intrinsics.stringPlus("initBookSeriesSelectFragment frag is null:", Boolean.valueOf(!z)));
        if (!z) {
            // commitAllowingStateLoss does not throw if state is already saved; the cost is that
            // the add may be lost when state is restored.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, BookSeriesSelectFragment.Companion.newInstance(), "book_series_select").commitAllowingStateLoss();
        }
    }

    public final void observeCurStep() {
        getViewModel().getCurStep().observe(this, new Observer<BookAddingStep>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(BookAddingStep bookAddingStep) {
                // Only DetailedBookSelect acts here; other steps are ignored. Repeated
                // DetailedBookSelect values are harmless because the detailed fragment is added
                // only when none exists yet.
                if (BookSelectStep.DetailedBookSelect == bookAddingStep.getStep()) {
                    BookAddingDialogActivity.this.turnToDetailedBookSelectFragment();
                }
            }
        });
    }

    // Hides the series list and shows the detailed selection, on the back stack only when a series list was there.
    public final void turnToDetailedBookSelectFragment() {
        Logger.i("bralarix-tag", "turn2DetailedBookSelectFragment");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("book_series_select");
        Logger.i("bralarix-tag", Intrinsics.stringPlus("turn2DetailedBookSelectFragment frag1: ", findFragmentByTag));
        boolean z = false;
        if (findFragmentByTag != null) {
            beginTransaction.hide(findFragmentByTag);
            z = true;
        }
        Fragment findFragmentByTag2 = getSupportFragmentManager().findFragmentByTag("detailed_book_select");
        Logger.i("bralarix-tag", Intrinsics.stringPlus("turn2DetailedBookSelectFragment frag2: ", findFragmentByTag2));
        // When the detailed fragment already exists, the transaction is never committed, so the
        // staged hide of the series list is dropped too.
        if (findFragmentByTag2 == null) {
            beginTransaction.add(R.id.fragment_container, DetailedBookSelectFragment.Companion.newInstance(), "detailed_book_select");
            if (z) {
                // Pressing back pops this entry, which removes the detailed fragment and shows the
                // series list again. Without a series list there is no entry, so back goes to the
                // activity's default handling.
                beginTransaction.addToBackStack("detailed_book_select");
            }
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity, android.app.Activity
    public void finish() {
        super.finish();
        // Clearing the animations right after finish matches the zero-animation launch in
        // Launcher.start.
        overridePendingTransition(0, 0);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        Logger.i("bralarix-tag", Intrinsics.stringPlus("onBackStackChanged backStackEntryCount:", Integer.valueOf(backStackEntryCount)));
        // In this class the only entry pushed is the detailed page, so a count of 0 here means it
        // was just popped.
        if (backStackEntryCount == 0) {
            getViewModel().onDetailedBookSelectPagePop();
        }
    }

    public final BookAddingViewModel getViewModel() {
        return (BookAddingViewModel) this.viewModel$delegate.getValue();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onStart", false);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookAddingDialogActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public int getLayoutId() {
        return R.layout.bralarix_activity_book_adding;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Opens the dialog without a transition animation.
        public final void start(@NotNull Activity activity, int i) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, BookAddingDialogActivity.class);
            intent.putExtra("delay_override_activity_trans", true);
            // i is the request code that comes back to the calling activity's onActivityResult
            // along with the result.
            activity.startActivityForResult(intent, i);
            activity.overridePendingTransition(0, 0);
        }
    }
}
