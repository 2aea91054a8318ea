/*
 * Binds the crop screen's bottom controls (help, rotate, retake, submit and a loading spinner) to
 * the photo search presenter, the crop view model and the caller's action listener. The
 * constructor finds each child view in the given root, then applies the configured texts and help
 * visibility, wires the click handlers and observes the view model's load state. Submitting while
 * online sets that state to LOADING, and the observer turns this into showLoading. SUCCESS or
 * ERROR, set elsewhere, go to hideLoading. The spinner, the submit icon and the enabled state of
 * the rotate and submit buttons all follow this one LiveData.
 */
package solution.crop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.common4.AppUtils2;
import app.common4.ViewUtilsKt;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import app.search.mode.LoadState;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.business.solution.search.crop.controller.CropViewModel;
import com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity;
import com.belnodex.edu.ei.R;
import app.util.NetworkUtils;
import solution.crop.CropActionListener;
import solution.crop.CropBusinessConfig;
import ui.click.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropBusinessView {
    static {
        new Companion();
    }

    public final FragmentActivity activity;
    public final ImageView helpIcon;
    public final TextView hintBottom;
    public final PhotoSearchPresenter photoSearchService;
    public final ImageView rotateIcon;
    public final ImageView retakeIcon;
    public final ImageView submitIcon;
    public final TextView submitText;
    public final CommonLoadingView loadingView;
    /**
     * Obtained from the activity rather than created here. Its result LiveData carries the
     * LoadState read by observeState and written by the submit handler.
     */
    @NotNull
    public final CropViewModel viewModel;
    public final CropBusinessConfig config;
    public final CropActionListener invoker;
    public final LifecycleOwner viewLifecycleOwner;
    public final View view;

    public CropBusinessView(@NotNull FragmentActivity fragmentActivity, @NotNull LifecycleOwner lifecycleOwner, @NotNull View view,
            @NotNull PhotoSearchPresenter presenter, @NotNull CropBusinessConfig config, @NotNull CropActionListener invoker) {
        this.activity = fragmentActivity;
        this.viewLifecycleOwner = lifecycleOwner;
        this.view = view;
        this.photoSearchService = presenter;
        this.config = config;
        this.invoker = invoker;
        // Each lookup is cast directly, so a widget of the wrong type fails construction with a
        // ClassCastException. A missing id leaves the field null, and that fails later when the
        // field is first used.
        View findViewById = view.findViewById(R.id.crop_business_iv_help);
        this.helpIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.crop_business_hint_bottom);
        this.hintBottom = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.crop_business_iv_rotate);
        this.rotateIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.crop_business_iv_retake);
        this.retakeIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.crop_business_iv_submit);
        this.submitIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.crop_business_tv_submit);
        this.submitText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.crop_business_loading_view);
        this.loadingView = (CommonLoadingView) findViewById7;
        this.viewModel = CropViewModel.Companion.obtain(activity);
        ViewUtilsKt.isScreenLandscape(fragmentActivity);
        ViewUtilsKt.isScreenPortrait(fragmentActivity);
        // Order matters. All views are found before these calls touch them, and the observer is
        // attached last, so an already-held LoadState replays onto widgets that are fully set up.
        bindHint();
        bindClicks();
        observeState();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public final CropViewModel getViewModel() {
        return this.viewModel;
    }

    public final void bindClicks() {
        this.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoSearchHelpActivity.Companion.start(CropBusinessView.this.activity);
            }
        });
        // Rotate and submit use the single-click helper, while help and retake use plain click
        // listeners. Rotate calls cancelSearch on the presenter.
        ViewClickKt.setSingleClickListener(this.rotateIcon, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@Nullable View v) {
                CropBusinessView.this.photoSearchService.cancelSearch();
                return Unit.INSTANCE;
            }
        });
        this.retakeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake does no work of its own and hands the action to the listener supplied by
                // the caller.
                CropBusinessView.this.invoker.onAction();
            }
        });
        ViewClickKt.setSingleClickListener(this.submitIcon, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@Nullable View v) {
                // Submit only with a network connection, otherwise show the network error
                if (NetworkUtils.isNetworkAvailable(AppUtils2.getAppContext())) {
                    // With an active owner, setting LOADING runs the observer right away, which
                    // disables submit and rotate before reset runs. setValue requires the main
                    // thread, and click callbacks run there.
                    CropBusinessView.this.getViewModel().getResultLiveData().setValue(LoadState.LOADING);
                    CropBusinessView.this.photoSearchService.reset();
                } else {
                    // When offline, only a toast is shown and the load state is left unchanged, so
                    // the buttons stay enabled.
                    String string = AppUtils2.getAppContext().getString(R.string.solution_net_error);
                    AppUtils2.showToast2(string);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void observeState() {
        // removeObservers drops every observer registered for this owner, not just an earlier one
        // from this class. This stops repeated calls from stacking duplicate observers.
        this.viewModel.getResultLiveData().removeObservers(this.viewLifecycleOwner);
        this.viewModel.getResultLiveData().observe(this.viewLifecycleOwner, new Observer<LoadState>() {
            @Override
            public void onChanged(@Nullable LoadState state) {
                // A null state, or any state other than the three handled here, leaves the UI
                // unchanged.
                if (state != null) {
                    if (state == LoadState.LOADING) {
                        CropBusinessView.this.showLoading();
                    } else if (state == LoadState.SUCCESS || state == LoadState.ERROR) {
                        CropBusinessView.this.hideLoading();
                    }
                }
            }
        });
    }

    public final void bindHint() {
        if (this.config.isShowRightHelp()) {
            ViewUtilsKt.setVisible(this.helpIcon);
        } else {
            ViewUtilsKt.setGone(this.helpIcon);
        }
        // A null submit text keeps the layout's own label. The bottom hint is always set, so a
        // null hint clears the text.
        if (this.config.getSubmitText() != null) {
            this.submitText.setText(this.config.getSubmitText());
        }
        this.hintBottom.setText(this.config.getBottomHintText());
    }

    public final void showLoading() {
        // The isLoading guard makes repeated LOADING states idempotent. On a second LOADING, the
        // spinner, the icon swap and the presenter call are skipped, and only the two buttons are
        // disabled again.
        if (!this.loadingView.isLoading()) {
            this.loadingView.setLoading(true);
            ViewUtilsKt.setVisible(this.loadingView);
            this.submitIcon.setImageResource(R.drawable.solution_solid_submit_loading_bg);
            this.photoSearchService.setEnabled(true);
        }
        this.submitIcon.setEnabled(false);
        this.rotateIcon.setEnabled(false);
    }

    public final void hideLoading() {
        // Also runs without a preceding LOADING. For example, an ERROR replayed on first observe
        // skips the spinner block but still re-enables rotate and submit.
        if (this.loadingView.isLoading()) {
            this.loadingView.setLoading(false);
            ViewUtilsKt.setInvisible(this.loadingView);
            this.submitIcon.setImageResource(R.drawable.solution_icon_submit);
            this.photoSearchService.setEnabled(false);
        }
        this.rotateIcon.setEnabled(true);
        this.submitIcon.setEnabled(true);
    }
}
