/*
 * Binds the views of the photo-taking screen from a given root view and drives their state for the
 * screen's controller. Loading and locking go together: startLoading shows the spinner and calls
 * lockMode, and updateStatus hides it and calls unlockMode. Each of these is guarded by the
 * loading view's own flag, so a repeated call does nothing. enterIdleState and enterBusyState swap
 * the grid, balance tip and bottom hint as the config allows. search opens a single-image album
 * picker, marks AlbumState entered until the user picks or cancels, and hands the picked image's
 * URL to the caller's callbacks.
 */
package app.take.business.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.search.mode.LoadState;
import app.search.mode.SearchType;
import app.common4.ViewUtilsKt;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import camera.view.ViewListKt;
import app.imageselector.ImageSelector;
import app.business.solution.search.album.state.AlbumState;
import solution.prefs.SolutionPrefs;
import app.scan.config.TakeBusinessConfig;

import com.bytedance.uikit.choosemode.ChooseSearchModeView;
import com.bytedance.uikit.coordinate.CoordinateGridView;
import com.bytedance.uikit.imageview.LightBreathView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.solution.search.take.widget.SingleSampleGuideView;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Neither the class nor updateStatus is final, so a subclass may override updateStatus; an
 * override that skips the super call leaves the spinner and the lock in place.
 */
public class TakeBusinessView {

    @NotNull
    public final FragmentActivity activity;

    @NotNull
    public final SimpleDraweeView albumButton;

    @NotNull
    public final ImageView balanceButton;

    @NotNull
    public final FrameLayout balanceContainer;

    @NotNull
    public final LightBreathView breathFlash;

    @NotNull
    public final TextView bottomHint;

    @NotNull
    public final ImageView closeButton;

    @NotNull
    public final TextView centerPermissionHint;

    @NotNull
    public final TakeBusinessConfig config;

    @NotNull
    public final CoordinateGridView coordinator;
    /**
     * Starts true in the constructor. This class only stores it through setEnabled and reads it
     * through getEnabled, and acts on it nowhere itself.
     */
    public boolean enabled;

    @NotNull
    public final ImageView flipButton;
    /**
     * Fixed at construction from the screen orientation, so it does not follow a later rotation
     * unless the object is rebuilt.
     */
    public final boolean flashAvailable;

    @NotNull
    public final ImageView helpButton;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final CommonLoadingView loadingView;
    public final boolean multiCameraAvailable;

    @NotNull
    public final PhotoSearchPresenter photoSearchService;

    @NotNull
    public final ImageView submitButton;

    @NotNull
    public final TextView submitDesc;

    /**
     * Null until a caller sets it. It is only stored here and read back by getSearchMode.
     */
    @Nullable
    public SearchType searchMode;

    @NotNull
    public final FrameLayout singleContainer;

    /**
     * May stay null; lockMode and unlockMode then skip it and still toggle the other lockable
     * views.
     */
    @Nullable
    public ChooseSearchModeView searchModeView;

    @NotNull
    public final SingleSampleGuideView singleSampleGuide;

    @NotNull
    public final ImageView singleSampleImage;

    @NotNull
    public final View singleSampleMask;

    @NotNull
    public final View sampleGuideBg;

    @NotNull
    public final TextView topHint;

    /**
     * Success callback for the image picker: the picker passes an ImageResult to invoke, which
     * hands off to onImageSelected.
     */
    public static final class ResultCallback extends Lambda implements Function1 {
        public final Function0 onStart;

        public final Function1 onEnd;

        /**
         * Order matters: the album state is exited first, then onStart runs, then onEnd receives
         * the image URL, so callers see the picker as closed before either callback runs. A null
         * result fails the not-null check before anything runs.
         */
        public final void onImageSelected(@NotNull ImageResult imageResult) {
            Intrinsics.checkNotNullParameter(imageResult, "it");
            AlbumState.exit();
            this.onStart.invoke();
            this.onEnd.invoke(imageResult.getImageUrl());
        }

        @Override
        public Object invoke(Object result) {
            // An argument of another type throws ClassCastException here.
            onImageSelected((ImageResult) result);
            return Unit.INSTANCE;
        }

        public ResultCallback(Function0 function0, Function1 function1) {
            // Arity 1 marks this lambda as taking one argument.
            super(1);
            this.onStart = function0;
            this.onEnd = function1;
        }
    }

    static {
        // Companion has no members; the instance built here is dropped at once.
        new Companion(null);
    }

    /**
     * Does nothing when no fragment with that tag is attached. commitAllowingStateLoss lets the
     * removal go through even after the activity has saved its state, where commit would throw.
     */
    public final void removePermissionDialog() {
        Fragment permissionDialog = getActivity().getSupportFragmentManager().findFragmentByTag("tag_permission_dialog");
        if (permissionDialog != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(permissionDialog).commitAllowingStateLoss();
        }
    }

    /**
     * Counterpart of hideSampleViews; it toggles the same three views, with the mask and
     * background going along with the image.
     */
    public final void showSampleViews() {
        ViewUtilsKt.setVisible(this.singleSampleMask);
        ViewUtilsKt.setVisible(this.sampleGuideBg);
        ViewUtilsKt.setVisible(this.singleSampleImage);
    }

    /**
     * The isLoading guard keeps a second call from locking again or re-showing the spinner.
     * updateStatus clears the same flag, so each start pairs with one end.
     */
    public final void startLoading() {
        if (!this.loadingView.isLoading()) {
            this.loadingView.setLoading(true);
            ViewUtilsKt.setVisible(this.loadingView);
            lockMode();
        }
    }

    /**
     * Mirror of lockMode: it re-enables the mode chooser if present and every view from
     * getLockableViews, including any view a caller disabled for other reasons.
     */
    public final void unlockMode() {
        ChooseSearchModeView chooseSearchModeView = this.searchModeView;
        if (chooseSearchModeView != null) {
            chooseSearchModeView.setModeLocked(false);
        }
        for (View view : getLockableViews()) {
            view.setEnabled(true);
        }
    }

    /**
     * The grid and balance tip are shown only when the config turns them on; when a flag is off,
     * that view's visibility is left as it is. The bottom hint always switches to the back text.
     */
    public final void enterIdleState() {
        if (this.config.isShowGridLines()) {
            ViewUtilsKt.setVisible(this.coordinator);
        }
        if (this.config.isShowBalanceTip()) {
            ViewUtilsKt.setVisible(this.balanceContainer);
        }
        this.bottomHint.setText(this.config.getBackBottomHintText());
    }

    /**
     * Reverse of enterIdleState with the same config checks. It hides the grid and balance tip
     * with setGone, so they take no layout space, and sets the front hint text.
     */
    public final void enterBusyState() {
        if (this.config.isShowGridLines()) {
            ViewUtilsKt.setGone(this.coordinator);
        }
        if (this.config.isShowBalanceTip()) {
            ViewUtilsKt.setGone(this.balanceContainer);
        }
        this.bottomHint.setText(this.config.getFrontBottomHintText());
    }

    @NotNull
    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final SimpleDraweeView getAlbumButton() {
        return this.albumButton;
    }

    // Views that are disabled while the search mode is locked
    public final List<View> getLockableViews() {
        // lockMode and unlockMode walk this same list, so a view added here is locked and unlocked
        // together with the rest. The mode chooser is kept out because it locks through
        // setModeLocked instead of setEnabled.
        List<View> views = ViewListKt.plus(this.albumButton, this.flipButton);
        ViewListKt.plus(views, this.breathFlash);
        ViewListKt.plus(views, this.submitButton);
        ViewListKt.plus(views, this.helpButton);
        ViewListKt.plus(views, this.singleSampleGuide);
        return views;
    }

    @Nullable
    public final ChooseSearchModeView getSearchModeView() {
        return this.searchModeView;
    }

    public final TakeBusinessConfig getConfig() {
        return this.config;
    }

    public final SearchType getSearchMode() {
        return this.searchMode;
    }

    public final FrameLayout getSingleContainer() {
        return this.singleContainer;
    }

    public final CoordinateGridView getCoordinator() {
        return this.coordinator;
    }

    public final ImageView getBalanceButton() {
        return this.balanceButton;
    }

    public final ImageView getCloseButton() {
        return this.closeButton;
    }

    public final ImageView getFlipButton() {
        return this.flipButton;
    }

    public final ImageView getHelpButton() {
        return this.helpButton;
    }

    public final ImageView getSubmitButton() {
        return this.submitButton;
    }

    public final LightBreathView getBreathFlash() {
        return this.breathFlash;
    }

    public final PhotoSearchPresenter getPhotoSearchService() {
        return this.photoSearchService;
    }

    public final SingleSampleGuideView getSingleSampleGuide() {
        return this.singleSampleGuide;
    }

    public final TextView getSubmitDesc() {
        return this.submitDesc;
    }

    public final TextView getTopHint() {
        return this.topHint;
    }

    public final TextView getBottomHint() {
        return this.bottomHint;
    }

    public final TextView getCenterPermissionHint() {
        return this.centerPermissionHint;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    /**
     * Uses gone, not invisible, so the three views free their layout space until showSampleViews
     * brings them back.
     */
    public final void hideSampleViews() {
        ViewUtilsKt.setGone(this.singleSampleMask);
        ViewUtilsKt.setGone(this.sampleGuideBg);
        ViewUtilsKt.setGone(this.singleSampleImage);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getFlashAvailable() {
        return this.flashAvailable;
    }

    public final boolean getMultiCameraAvailable() {
        return this.multiCameraAvailable;
    }

    /**
     * Called by startLoading. A caller can also call it directly, but updateStatus then unlocks
     * only if the loading view is running.
     */
    public final void lockMode() {
        ChooseSearchModeView chooseSearchModeView = this.searchModeView;
        if (chooseSearchModeView != null) {
            chooseSearchModeView.setModeLocked(true);
        }
        for (View view : getLockableViews()) {
            view.setEnabled(false);
        }
    }

    public final void setSearchMode(SearchType searchType) {
        this.searchMode = searchType;
    }

    /**
     * Every view is looked up in the given root view. A missing id fails the not-null check, and a
     * view of another class throws ClassCastException on the cast, so the layout must hold all
     * nineteen ids with these types.
     */
    public TakeBusinessView(@NotNull FragmentActivity fragmentActivity, @NotNull LifecycleOwner lifecycleOwner, @NotNull View view, @NotNull PhotoSearchPresenter photoSearchPresenter, @NotNull TakeBusinessConfig takeBusinessConfig) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(photoSearchPresenter, "photoSearchService");
        Intrinsics.checkNotNullParameter(takeBusinessConfig, "config");
        this.activity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.photoSearchService = photoSearchPresenter;
        this.config = takeBusinessConfig;
        View viewFindViewById = view.findViewById(R.id.take_business_iv_close);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.take_business_iv_close)");
        this.closeButton = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.take_business_iv_help);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.take_business_iv_help)");
        this.helpButton = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.take_business_breath_flash);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.take_business_breath_flash)");
        this.breathFlash = (LightBreathView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.take_business_iv_album);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.take_business_iv_album)");
        this.albumButton = (SimpleDraweeView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.take_business_iv_flip);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.take_business_iv_flip)");
        this.flipButton = (ImageView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.take_business_iv_submit);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "view.findViewById(R.id.take_business_iv_submit)");
        this.submitButton = (ImageView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.take_business_loading_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "view.findViewById(R.id.take_business_loading_view)");
        this.loadingView = (CommonLoadingView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.take_business_iv_balance);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "view.findViewById(R.id.take_business_iv_balance)");
        this.balanceButton = (ImageView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.take_business_fl_balance_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "view.findViewById(R.id.t…ess_fl_balance_container)");
        this.balanceContainer = (FrameLayout) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.take_business_tv_bottom_hint);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "view.findViewById(R.id.t…_business_tv_bottom_hint)");
        this.bottomHint = (TextView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.take_business_tv_center_permission_hint);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "view.findViewById(R.id.t…v_center_permission_hint)");
        this.centerPermissionHint = (TextView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.take_business_coordinator);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "view.findViewById(R.id.take_business_coordinator)");
        this.coordinator = (CoordinateGridView) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.take_business_fl_single_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "view.findViewById(R.id.t…ness_fl_single_container)");
        this.singleContainer = (FrameLayout) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.take_business_single_simple_guide);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "view.findViewById(R.id.t…ness_single_simple_guide)");
        this.singleSampleGuide = (SingleSampleGuideView) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.take_business_iv_single_sample);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "view.findViewById(R.id.t…usiness_iv_single_sample)");
        this.singleSampleImage = (ImageView) viewFindViewById15;
        View viewFindViewById16 = view.findViewById(R.id.take_business_view_single_sample_mask);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById16, "view.findViewById(R.id.t…_view_single_sample_mask)");
        this.singleSampleMask = viewFindViewById16;
        View viewFindViewById17 = view.findViewById(R.id.take_business_view_sample_guide_bg);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById17, "view.findViewById(R.id.t…ess_view_sample_guide_bg)");
        this.sampleGuideBg = viewFindViewById17;
        View viewFindViewById18 = view.findViewById(R.id.tv_submit_des);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById18, "view.findViewById(R.id.tv_submit_des)");
        this.submitDesc = (TextView) viewFindViewById18;
        View viewFindViewById19 = view.findViewById(R.id.take_business_tv_top_hint);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById19, "view.findViewById(R.id.take_business_tv_top_hint)");
        this.topHint = (TextView) viewFindViewById19;
        // The config's own top hint and button text (the upload page gives both; the others give none).
        this.topHint.setText(takeBusinessConfig.getTakeTopHint());
        this.submitDesc.setText(takeBusinessConfig.getTakeButtonText());
        this.enabled = true;
        // Both flags are read once from the activity's orientation: flashAvailable is true in
        // landscape and multiCameraAvailable is true in portrait.
        this.flashAvailable = ViewUtilsKt.isScreenLandscape(fragmentActivity);
        this.multiCameraAvailable = ViewUtilsKt.isScreenPortrait(fragmentActivity);
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * Any state, LOADING included, ends a running spinner and unlocks the mode. Only SUCCESS also
     * records in SolutionPrefs that the single sample guide was shown, and dismisses the guide.
     */
    public void updateStatus(@NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "status");
        if (loadState == LoadState.SUCCESS) {
            SolutionPrefs.INSTANCE.setHasShowSingleSampleGuide(true);
            this.singleSampleGuide.dismiss();
        }
        // Skipped when startLoading was never called or the spinner already ended, so repeated
        // status updates unlock at most once per start. Invisible, not gone, keeps the spinner's
        // layout space.
        if (this.loadingView.isLoading()) {
            this.loadingView.setLoading(false);
            ViewUtilsKt.setInvisible(this.loadingView);
            unlockMode();
        }
    }

    /**
     * onStart and onEnd run only when the user picks an image; on cancel neither runs and only the
     * album state is cleared.
     */
    public final void search(@NotNull Function0<Unit> function0, @NotNull Function1<? super String, Unit> function1) {
        Intrinsics.checkNotNullParameter(function0, "onStart");
        Intrinsics.checkNotNullParameter(function1, "onEnd");
        // Entered before the picker opens. ClearStateAction on cancel and ResultCallback on a pick
        // each call AlbumState.exit to close it.
        AlbumState.enter();
        ImageSelector.Builder builderA = ImageSelector.FACTORY.from(this.activity);
        builderA.disableMultiSelect();
        builderA.selectImagesOnly();
        builderA.useAlbum();
        builderA.onCancel(ClearStateAction.INSTANCE);
        builderA.start(new ResultCallback(function0, function1));
    }

    /**
     * Shared cancel action for the picker. It holds no state, so the single INSTANCE serves every
     * search call.
     */
    public static final class ClearStateAction extends Lambda implements Function0 {
        public static final ClearStateAction INSTANCE = new ClearStateAction();

        @Override
        public Object invoke() {
            clearState();
            return Unit.INSTANCE;
        }

        public final void clearState() {
            AlbumState.exit();
        }

        public ClearStateAction() {
            // Arity 0: the lambda takes no arguments.
            super(0);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
