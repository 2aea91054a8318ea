/*
 * Binds a scan screen's back button and loading indicator to a ScanViewModel obtained from the
 * activity. Clicks on the back image go to the BackListener, and the model's result states switch
 * the loading view on and off. The indicator is shown at construction and stays until the model
 * reports SUCCESS or ERROR.
 */
package app.scan.ui.business;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.common4.ViewUtilsKt;
import app.scan.ui.callback.BackListener;
import app.search.mode.LoadState;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.business.solution.search.scan.controller.ScanViewModel;
import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.click.ViewClickKt;

public final class ScanBusinessView {

    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final View view;
    public final BackListener invoker;

    public final ImageView backView;
    public final CommonLoadingView loadingView;

    @NotNull
    public final ScanViewModel viewModel;

    public ScanBusinessView(
            @NotNull FragmentActivity activity,
            @NotNull LifecycleOwner viewLifecycleOwner,
            @NotNull View view,
            @NotNull BackListener invoker
    ) {
        super();
        this.activity = activity;
        this.lifecycleOwner = viewLifecycleOwner;
        this.view = view;
        this.invoker = invoker;
        // Both views must exist inside the given view under these ids. findViewById returns null
        // otherwise, and the later calls on them would fail.
        this.backView = this.view.findViewById(R.id.scan_business_iv_back);
        this.loadingView = this.view.findViewById(R.id.scan_business_loading_view);

        this.viewModel = ScanViewModel.companion.obtain(activity);

        ViewClickKt.setSingleClickListener(
                this.backView, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(@Nullable View it) {
                        invoker.onBack();
                        return Unit.INSTANCE;
                    }
                }
        );

        // With the view's lifecycle owner, LiveData delivers only while that owner is at least
        // started and drops the observer when it is destroyed. A null state or any state other
        // than the three checked leaves the indicator as it is.
        this.viewModel.getResult().observe(this.lifecycleOwner, new Observer<LoadState>() {
            @Override
            public void onChanged(@Nullable LoadState state) {
                if (state != null) {
                    if (state == LoadState.LOADING) {
                        showLoading();
                    } else if (state == LoadState.SUCCESS || state == LoadState.ERROR) {
                        hideLoading();
                    }
                }
            }
        });
        showLoading();
    }

    @NotNull
    public final ScanViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The isLoading guard makes repeated calls a no-op, so a LOADING state arriving while the
     * indicator is shown does not call setLoading again.
     */
    public final void showLoading() {
        if (!this.loadingView.isLoading()) {
            this.loadingView.setLoading(true);
            ViewUtilsKt.setVisible(this.loadingView);
        }
    }


    /**
     * Mirror of showLoading: it acts only while the view reports loading, so a second SUCCESS or
     * ERROR changes nothing.
     */
    public final void hideLoading() {
        if (this.loadingView.isLoading()) {
            this.loadingView.setLoading(false);
            ViewUtilsKt.setGone(this.loadingView);
        }
    }
}
