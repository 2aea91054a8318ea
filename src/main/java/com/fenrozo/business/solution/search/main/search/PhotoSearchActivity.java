/*
 * Runs the photo search screen: a camera take page, plus a second container that shows either a
 * crop page or a scan page, all driven by the status stream of one ChainViewModel. initViews reads
 * the launch extras and creates the presenter and view model. setupLoadView builds the take, crop
 * and scan controllers on one shared root layout, and initData subscribes to the view model's
 * ChainInfo state. Each status does one of three things: it sets a controller's LoadState, it
 * switches the visible page, or, for a finished search, it stops loading, reports to
 * PhotoPageTracker, opens a result screen and clears the state back to null. The fragment tags
 * tag_rotate_fragment and tag_scan_fragment tie the page switches to handleBack, and the Companion
 * builds the launch Intent with the extras that initViews reads.
 */
package com.fenrozo.business.solution.search.main.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.fenrozo.business.solution.search.chain.ChainViewModel;
import com.fenrozo.business.solution.search.crop.controller.CropViewModel;
import com.fenrozo.business.solution.search.main.base.BaseSearchActivity;
import com.fenrozo.business.solution.search.scan.controller.ScanViewModel;
import com.fenrozo.business.solution.search.take.controller.TakeViewController;
import com.fenrozo.business.solution.search.take.controller.TakeViewModel;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.photosearch.core.crop.PhotoCropFragment;
import com.cyrerio.photosearchbiz.photosearch.core.scan.PhotoScanFragment;
import com.cyrerio.photosearchbiz.photosearch.core.take.PhotoTakeFragment;
import com.cyrerio.photosearchbiz.photosearch.core.take.TakePageLifeFragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.search.SearchInfo;
import base.infra.thread.executor.PTYExecutorFactory;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;
import app.webview.cache.WebViewPreloader;
import app.search.mode.EntryType;
import app.search.mode.LoadState;
import app.search.mode.SearchType;
import app.common4.ThreadUtils2;
import app.common4.ViewUtilsKt;
import search.sdk.image.Facing;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider;
import app.lib.module.photosearch.api.bounds.DefaultBounds;
import solution.navigation.SearchResultNavigator;
import solution.chain.ChainInfo;
import solution.crop.callback.CropCallbackDefault;
import solution.crop.CropActionListener;
import solution.crop.CropConfigFactory;
import solution.crop.CropRectPresetA;
import solution.crop.view.CropBusinessView;
import app.scan.ui.loading.CameraLoadingListener;
import app.scan.ui.callback.BackListener;
import app.scan.ui.business.ScanBusinessView;
import app.search.navigation.TakePageObserver;
import app.scan.config.CameraConfigProvider;
import app.scan.config.ScanResultListener;
import app.scan.config.TakeBusinessConfigFactory;
import app.search.tracking.PhotoPageTracker;
import k.c0.c.m.searchmode.SearchMode;
import k.c0.c.m.searchmode.SearchModes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The controller and view model fields start as null and are filled in by initViews and
 * setupLoadView. For that reason most uses check them for null first. The exceptions are the
 * requireNonNull calls on loadingController, which throw instead.
 */
public final class PhotoSearchActivity extends BaseSearchActivity {

    /**
     * Static holder of the launch helpers. Callers start this screen through it so the intent
     * extras match the keys read in initViews.
     */
    @NotNull
    public static final PhotoSearchActivity.Companion Companion = new PhotoSearchActivity.Companion(null);
    /**
     * Presenter made by PhotoSearchProvider for this activity. It is handed to the chain view
     * model, the take controller and the crop controller. Its loading is switched off when the
     * crop page opens or a finished search is handled.
     */
    public PhotoSearchPresenter loadingController;
    /**
     * Source of the ChainInfo status that drives the page switches. It is obtained once per
     * activity in initViews and later read by the observer, the scan listener callbacks and
     * handleBack.
     */
    public ChainViewModel chainViewModel;
    public TakeViewController takeController;
    public CropBusinessView cropController;
    public ScanBusinessView scanController;
    /**
     * Copied from the intent in initViews. It is forwarded, with roomId, to the page tracker, the
     * take config and the result navigator.
     */
    public boolean isFromRoom;
    public String roomId;
    /**
     * Cache for findCachedView, keyed by the boxed view id. It is created on first lookup, so it
     * is null until a view is first requested.
     */
    public HashMap _$_findViewCache;
    /**
     * One instance is created with the activity and put back into the next container every time
     * showTakePage runs, instead of building a new fragment each time.
     */
    public final TakePageLifeFragment takeLifeFragment = TakePageLifeFragment.Companion.newInstance();
    /**
     * Mode used when the intent has no choose_config_type extra. initViews overwrites it, and
     * setupLoadView reads it to build the take page config.
     */
    public SearchMode chooseConfigType = SearchMode.ONLY_PAGE_CORRECT;

    /**
     * The layout must contain every id this class looks up: solution_fl_root, the take and next
     * containers, solution_crop_business and solution_scan_business.
     */
    @Override
    public int getLayoutId() {
        return R.layout.solution_activity_solution;
    }

    /**
     * Reads the launch extras, sets the tracker's scene, and creates the presenter and the chain
     * view model. setupLoadView relies on this having run first, because it uses
     * loadingController, chooseConfigType and isFromRoom.
     */
    @Override
    public void initViews() {
        String fromPage = this.getIntent().getStringExtra("from_page");
        // A missing from_page extra becomes an empty string, so setSceneInfo never receives null
        // for the page name.
        if (fromPage == null) {
            fromPage = "";
        }

        this.isFromRoom = this.getIntent().getBooleanExtra("is_from_room", false);
        this.roomId = this.getIntent().getStringExtra("room_id");
        // When the extra is absent, getIntExtra returns the current field's value. For example, it
        // returns ONLY_PAGE_CORRECT.getValue(), which fromValue maps back to ONLY_PAGE_CORRECT.
        // ONLY_PAGE_CORRECT is also passed as the second argument.
        this.chooseConfigType = SearchModes.fromValue(this.getIntent().getIntExtra("choose_config_type", this.chooseConfigType.getValue()), SearchMode.ONLY_PAGE_CORRECT);
        PhotoPageTracker.INSTANCE.setSceneInfo(fromPage, this.isFromRoom, this.roomId);
        // The presenter is created before the view model because initSearch below takes it through
        // requireNonNull, which throws a NullPointerException if createPresenter returned null.
        this.loadingController = PhotoSearchProvider.instance.createPresenter(this);
        // The returned view model is not kept here; only the call itself is made.
        PhotoSearchActionViewModel.companion.obtain(this);
        this.chainViewModel = ChainViewModel.companion.obtain(this);
        // Logs the view model's hash, or 0 when obtain returned null. Matching hashes across log
        // lines show the same instance in use.
        Logger.d("Chain_PhotoSearchActivity", "ChainViewModel  " + (this.chainViewModel == null ? 0 : this.chainViewModel.hashCode()));
        ChainViewModel chainViewModel = this.chainViewModel;
        if (chainViewModel != null) {
            // Starts the search chain with the PHOTO_SEARCH entry type, passing the presenter and
            // this activity.
            ChainViewModel.initSearch$default(chainViewModel, EntryType.PHOTO_SEARCH, Objects.requireNonNull(this.loadingController), this, null, 8, null);
        }

    }

    /**
     * Subscribes to the chain view model's status. Every status the chain emits is turned into UI
     * work by the switch below.
     */
    @Override
    public void initData() {
        super.initData();
        ChainViewModel chainViewModel = this.chainViewModel;
        if (chainViewModel != null) {
            LiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
            if (chainInfo != null) {
                // Removing this activity's earlier observers first leaves exactly one observer if
                // initData runs again. Two observers would handle each status twice, for example
                // navigating to a result screen twice.
                chainInfo.removeObservers(this);
            }
        }

        chainViewModel = this.chainViewModel;
        if (chainViewModel != null) {
            LiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
            if (chainInfo != null) {
                // Bound to this activity's lifecycle, so LiveData calls onChanged on the main
                // thread and only while the activity is at least started. This also lets the
                // setValue calls inside run directly.
                chainInfo.observe(this, new Observer<ChainInfo>() {
                    @Override
                    public final void onChanged(@Nullable ChainInfo it) {
                        // A null value is the cleared state that the finished-search branches
                        // write back. It is skipped so nothing runs again after a result has been
                        // handled.
                        if (it != null) {
                            Logger.d("Chain_PhotoSearchActivity", "Peek_ChainStatus:" + it.getStatus());
                            switch (it.getStatus()) {
                                // Puts the take page's search state into LOADING;
                                // TAKE_STOP_LOADING below sets it back.
                                case TAKE_START_LOADING: {
                                    TakeViewController takeController = PhotoSearchActivity.this.takeController;
                                    if (takeController != null) {
                                        TakeViewModel viewModel = takeController.getViewModel();
                                        if (viewModel != null) {
                                            MutableLiveData<LoadState> searchState = viewModel.getSearchState();
                                            if (searchState != null) {
                                                searchState.setValue(LoadState.LOADING);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Stopping is always reported as SUCCESS. No other LoadState is
                                // set from this branch, whatever the search returned.
                                case TAKE_STOP_LOADING: {
                                    TakeViewController takeController = PhotoSearchActivity.this.takeController;
                                    if (takeController != null) {
                                        TakeViewModel viewModel = takeController.getViewModel();
                                        if (viewModel != null) {
                                            MutableLiveData<LoadState> searchState = viewModel.getSearchState();
                                            if (searchState != null) {
                                                searchState.setValue(LoadState.SUCCESS);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Same pattern as the take branches, but on the crop view model's
                                // result LiveData, which the crop page reads.
                                case CROP_START_LOADING: {
                                    CropBusinessView cropController = PhotoSearchActivity.this.cropController;
                                    if (cropController != null) {
                                        CropViewModel viewModel = cropController.getViewModel();
                                        if (viewModel != null) {
                                            MutableLiveData<LoadState> resultLiveData = viewModel.getResultLiveData();
                                            if (resultLiveData != null) {
                                                resultLiveData.setValue(LoadState.LOADING);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case CROP_STOP_LOADING: {
                                    CropBusinessView cropController = PhotoSearchActivity.this.cropController;
                                    if (cropController != null) {
                                        CropViewModel viewModel = cropController.getViewModel();
                                        if (viewModel != null) {
                                            MutableLiveData<LoadState> resultLiveData = viewModel.getResultLiveData();
                                            if (resultLiveData != null) {
                                                resultLiveData.setValue(LoadState.SUCCESS);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case SHOW_TAKE:
                                    BaseSearchActivity.showTakePage$default(PhotoSearchActivity.this, false, 1, null);
                                    break;
                                // Opens the crop page in the next container; showCropPage also
                                // switches off the presenter's loading.
                                case SHOW_CROP:
                                    PhotoSearchActivity.this.showCropPage();
                                    break;
                                // The scan view model is set to LOADING before the scan page is
                                // shown, so the scan view starts in its loading state.
                                case SHOW_SCAN: {
                                    ScanBusinessView scanController = PhotoSearchActivity.this.scanController;
                                    if (scanController != null) {
                                        ScanViewModel viewModel = scanController.getViewModel();
                                        if (viewModel != null) {
                                            MutableLiveData<LoadState> result = viewModel.getResult();
                                            if (result != null) {
                                                result.setValue(LoadState.LOADING);
                                            }
                                        }
                                    }

                                    PhotoSearchActivity.this.showScanPage();
                                    break;
                                }
                                // A finished single-item search. The delayed reset is scheduled
                                // first, and then, when searchInfo is present, loading stops, the
                                // crop result is reported, the result screen opens and the state
                                // is cleared. Navigation happens at once, and the reset runs later
                                // behind the new screen.
                                case SINGLE_HAS_RESULT: {
                                    // After a delay of 800L, this ends the crop loading and puts
                                    // the take page back, so the crop page is gone when this
                                    // screen is seen again.
                                    ThreadUtils2.runOnMainDelayed(800L, new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            this.invokeIfAlive();
                                            return Unit.INSTANCE;
                                        }

                                        // Ends the crop loading and returns to the take page while the activity is alive.
                                        public final void invokeIfAlive() {
                                            // The delayed task can fire after the user has left.
                                            // This check keeps it from touching views or fragments
                                            // of an activity that is finishing or already
                                            // destroyed.
                                            if (!PhotoSearchActivity.this.isFinishing() && !PhotoSearchActivity.this.isDestroyed()) {
                                                CropBusinessView cropController = PhotoSearchActivity.this.cropController;
                                                if (cropController != null) {
                                                    CropViewModel viewModel = cropController.getViewModel();
                                                    if (viewModel != null) {
                                                        MutableLiveData<LoadState> resultLiveData = viewModel.getResultLiveData();
                                                        if (resultLiveData != null) {
                                                            resultLiveData.setValue(LoadState.SUCCESS);
                                                        }
                                                    }
                                                }

                                                BaseSearchActivity.showTakePage$default(PhotoSearchActivity.this, false, 1, null);
                                            }
                                        }
                                    });
                                    // With no searchInfo, only the delayed reset happens. There is
                                    // no navigation and no report, and the state is not cleared.
                                    SearchInfo searchInfo = it.getSearchInfo();
                                    if (searchInfo != null) {
                                        PhotoSearchPresenter presenter = PhotoSearchActivity.this.loadingController;
                                        if (presenter != null) {
                                            presenter.setLoading(false);
                                        }

                                        PhotoPageTracker.INSTANCE.reportCropResult(PhotoSearchActivity.this, searchInfo);
                                        PhotoSearchActivity activity = PhotoSearchActivity.this;
                                        boolean isFromRoom = activity.isFromRoom;
                                        String roomId = activity.roomId;
                                        // The result is unwrapped two levels, from resp.result to
                                        // commResp.result. If resp is null or its result is null,
                                        // null is passed on; for example, a response with no
                                        // result field gives a null result to
                                        // navigateToSingleResult.
                                        Pb_SEARCH_SDK$ItemSearchResp resp = (Pb_SEARCH_SDK$ItemSearchResp) searchInfo.getResult();
                                        Pb_SEARCH_SDK$ImageSearchCommResp commResp;
                                        Pb_SEARCH_SDK$ImageSearchResult result;
                                        if (resp != null && (commResp = resp.result) != null) {
                                            result = commResp.result;
                                        } else {
                                            result = null;
                                        }
                                        // "page_scan" is passed as the source page name, the same
                                        // value the page branches use.
                                        SearchResultNavigator.INSTANCE.navigateToSingleResult(activity, "page_scan", isFromRoom, roomId, result);
                                        ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                                        if (chainViewModel != null) {
                                            MutableLiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
                                            if (chainInfo != null) {
                                                // Writing null means an observer attached later does
                                                // not receive this finished status again; the null
                                                // check at the top of onChanged skips it.
                                                chainInfo.setValue(null);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Handled with the same steps as SINGLE_HAS_RESULT, including
                                // navigateToSingleResult with whatever result the response holds.
                                // No branch here tells the two statuses apart.
                                case SINGLE_NO_RESULT: {
                                    ThreadUtils2.runOnMainDelayed(800L, new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            this.invokeIfAlive();
                                            return Unit.INSTANCE;
                                        }

                                        // Ends the crop loading and returns to the take page while the activity is alive.
                                        public final void invokeIfAlive() {
                                            if (!PhotoSearchActivity.this.isFinishing() && !PhotoSearchActivity.this.isDestroyed()) {
                                                CropBusinessView cropController = PhotoSearchActivity.this.cropController;
                                                if (cropController != null) {
                                                    CropViewModel viewModel = cropController.getViewModel();
                                                    if (viewModel != null) {
                                                        MutableLiveData<LoadState> resultLiveData = viewModel.getResultLiveData();
                                                        if (resultLiveData != null) {
                                                            resultLiveData.setValue(LoadState.SUCCESS);
                                                        }
                                                    }
                                                }

                                                BaseSearchActivity.showTakePage$default(PhotoSearchActivity.this, false, 1, null);
                                            }
                                        }
                                    });
                                    SearchInfo searchInfo = it.getSearchInfo();
                                    if (searchInfo != null) {
                                        PhotoSearchPresenter presenter = PhotoSearchActivity.this.loadingController;
                                        if (presenter != null) {
                                            presenter.setLoading(false);
                                        }

                                        PhotoPageTracker.INSTANCE.reportCropResult(PhotoSearchActivity.this, searchInfo);
                                        PhotoSearchActivity activity = PhotoSearchActivity.this;
                                        boolean isFromRoom = activity.isFromRoom;
                                        String roomId = activity.roomId;
                                        Pb_SEARCH_SDK$ItemSearchResp resp = (Pb_SEARCH_SDK$ItemSearchResp) searchInfo.getResult();
                                        Pb_SEARCH_SDK$ImageSearchCommResp commResp;
                                        Pb_SEARCH_SDK$ImageSearchResult result;
                                        if (resp != null && (commResp = resp.result) != null) {
                                            result = commResp.result;
                                        } else {
                                            result = null;
                                        }
                                        SearchResultNavigator.INSTANCE.navigateToSingleResult(activity, "page_scan", isFromRoom, roomId, result);
                                        ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                                        if (chainViewModel != null) {
                                            MutableLiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
                                            if (chainInfo != null) {
                                                chainInfo.setValue(null);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // A finished page search. The delayed reset targets the scan view
                                // model instead of the crop one, and the whole searchInfo goes to
                                // the page-correct result screen.
                                case PAGE_HAS_RESULT: {
                                    ThreadUtils2.runOnMainDelayed(800L, new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            this.invokeIfAlive();
                                            return Unit.INSTANCE;
                                        }

                                        // Ends the scan loading and returns to the take page while the activity is alive.
                                        public final void invokeIfAlive() {
                                            if (!PhotoSearchActivity.this.isFinishing() && !PhotoSearchActivity.this.isDestroyed()) {
                                                ScanBusinessView scanController = PhotoSearchActivity.this.scanController;
                                                if (scanController != null) {
                                                    ScanViewModel viewModel = scanController.getViewModel();
                                                    if (viewModel != null) {
                                                        MutableLiveData<LoadState> result = viewModel.getResult();
                                                        if (result != null) {
                                                            result.setValue(LoadState.SUCCESS);
                                                        }
                                                    }
                                                }

                                                BaseSearchActivity.showTakePage$default(PhotoSearchActivity.this, false, 1, null);
                                            }
                                        }
                                    });
                                    // As in the single branches, a null searchInfo leaves only the
                                    // delayed reset to run.
                                    SearchInfo searchInfo = it.getSearchInfo();
                                    if (searchInfo != null) {
                                        PhotoSearchPresenter presenter = PhotoSearchActivity.this.loadingController;
                                        if (presenter != null) {
                                            presenter.setLoading(false);
                                        }

                                        // Reported as a scan result, whereas the single branches
                                        // report a crop result.
                                        PhotoPageTracker.INSTANCE.reportScanResult(PhotoSearchActivity.this, searchInfo);
                                        PhotoSearchActivity activity = PhotoSearchActivity.this;
                                        // Unlike the single branches, the navigator receives the
                                        // full searchInfo rather than an unwrapped result object.
                                        SearchResultNavigator.INSTANCE.navigateToPageCorrect(activity, "page_scan", activity.isFromRoom, activity.roomId, searchInfo);
                                        ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                                        if (chainViewModel != null) {
                                            MutableLiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
                                            if (chainInfo != null) {
                                                // Cleared so the finished page status is not
                                                // delivered again to a later observer.
                                                chainInfo.setValue(null);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Same flow as PAGE_HAS_RESULT, except the no-result screen is
                                // opened with only the activity and searchInfo, without the room
                                // flag or room id.
                                case PAGE_NO_RESULT: {
                                    ThreadUtils2.runOnMainDelayed(800L, new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            this.invokeIfAlive();
                                            return Unit.INSTANCE;
                                        }

                                        // Ends the scan loading and returns to the take page while the activity is alive.
                                        public final void invokeIfAlive() {
                                            if (!PhotoSearchActivity.this.isFinishing() && !PhotoSearchActivity.this.isDestroyed()) {
                                                ScanBusinessView scanController = PhotoSearchActivity.this.scanController;
                                                if (scanController != null) {
                                                    ScanViewModel viewModel = scanController.getViewModel();
                                                    if (viewModel != null) {
                                                        MutableLiveData<LoadState> result = viewModel.getResult();
                                                        if (result != null) {
                                                            result.setValue(LoadState.SUCCESS);
                                                        }
                                                    }
                                                }

                                                BaseSearchActivity.showTakePage$default(PhotoSearchActivity.this, false, 1, null);
                                            }
                                        }
                                    });
                                    SearchInfo searchInfo = it.getSearchInfo();
                                    if (searchInfo != null) {
                                        PhotoSearchPresenter presenter = PhotoSearchActivity.this.loadingController;
                                        if (presenter != null) {
                                            presenter.setLoading(false);
                                        }

                                        PhotoPageTracker.INSTANCE.reportScanResult(PhotoSearchActivity.this, searchInfo);
                                        // The tracker report above runs before navigation,
                                        // matching the order of the other finished branches.
                                        SearchResultNavigator.INSTANCE.navigateToPageNoResult(PhotoSearchActivity.this, searchInfo);
                                        ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                                        if (chainViewModel != null) {
                                            MutableLiveData<ChainInfo> chainInfo = chainViewModel.getViewState();
                                            if (chainInfo != null) {
                                                chainInfo.setValue(null);
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Any status not listed above is ignored.
                                default:
                                    break;
                            }

                        }

                    }
                });
            }
        }

    }

    /**
     * Shows the take page with its camera fragment, then builds the take, crop and scan
     * controllers on the same solution_fl_root container.
     */
    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // This runs before takeController is assigned, which works because showTakePage only swaps
        // fragments and visibility and reads no controller.
        this.showTakePage(true);
        // The take config comes from chooseConfigType and isFromRoom, both set in initViews. The
        // listener forwards every take page event to the chain view model.
        this.takeController = new TakeViewController(this, this, (FrameLayout) this.findCachedView(R.id.solution_fl_root), Objects.requireNonNull(this.loadingController), TakeBusinessConfigFactory.INSTANCE.createConfig(this.chooseConfigType, this.isFromRoom), new ScanResultListener() {
            @Override
            public void onDismiss() {
                // A dismissed result starts a page search from the take controller's current
                // search source. The source is null if the controller is not assigned yet.
                ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                if (chainViewModel != null) {
                    TakeViewController takeController = PhotoSearchActivity.this.takeController;
                    chainViewModel.beginPageSearch(takeController == null ? null : takeController.getSearchSource());
                }

            }

            @Override
            public void onRetry() {
                // A retry starts an item search from the same search source.
                ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                if (chainViewModel != null) {
                    TakeViewController takeController = PhotoSearchActivity.this.takeController;
                    chainViewModel.beginItemSearch(takeController == null ? null : takeController.getSearchSource());
                }

            }

            // A camera capture goes to the view model as a bitmap, together with the search type
            // and the camera facing used.
            @Override
            public void onImageResult(@Nullable Bitmap bitmap, @Nullable SearchType searchType, @NotNull Facing cameraFacing) {
                ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                if (chainViewModel != null) {
                    chainViewModel.handleCapture(PhotoSearchActivity.this, bitmap, searchType, cameraFacing);
                }

            }

            // An image chosen from a file path goes to handleAlbumPick with the same search type
            // and facing arguments.
            @Override
            public void onPathResult(@NotNull String filePath, @Nullable SearchType searchType, @NotNull Facing cameraFacing) {
                ChainViewModel chainViewModel = PhotoSearchActivity.this.chainViewModel;
                if (chainViewModel != null) {
                    chainViewModel.handleAlbumPick(PhotoSearchActivity.this, filePath, searchType, cameraFacing);
                }

            }
        });
        // The crop controller uses the right-help crop config. Its action callback is wired to
        // handleBack, so that action leaves the crop page like the back key.
        this.cropController = new CropBusinessView(this, this, (FrameLayout) this.findCachedView(R.id.solution_fl_root), Objects.requireNonNull(this.loadingController), CropConfigFactory.INSTANCE.createRightHelpConfig(), new CropActionListener() {
            @Override
            public void onAction() {
                PhotoSearchActivity.this.handleBack();
            }
        });
        // The scan controller takes no presenter. Its back callback also goes through handleBack,
        // so the crop and scan pages share one exit path.
        this.scanController = new ScanBusinessView(this, this, (FrameLayout) this.findCachedView(R.id.solution_fl_root), new BackListener() {
            @Override
            public void onBack() {
                PhotoSearchActivity.this.handleBack();
            }
        });
    }

    /**
     * Picks the back action from the fragment found under each tag. If crop is showing, item
     * observers are detached and the take page returns. If scan is showing, page observers are
     * detached and the take page returns. If neither is showing, the activity finishes. For
     * example, pressing back on the take page finds neither fragment active and calls finish.
     */
    @Override
    public void handleBack() {
        Fragment rotateFragment = this.getSupportFragmentManager().findFragmentByTag("tag_rotate_fragment");
        Fragment scanFragment = this.getSupportFragmentManager().findFragmentByTag("tag_scan_fragment");
        // A fragment counts as showing if it is resumed, or if its state has been saved. The
        // second test covers a back press after onSaveInstanceState.
        if (rotateFragment != null && rotateFragment.isResumed() || rotateFragment != null && rotateFragment.isStateSaved()) {
            ChainViewModel chainViewModel = this.chainViewModel;
            if (chainViewModel != null) {
                chainViewModel.detachItemObservers(this);
            }

            BaseSearchActivity.showTakePage$default(this, false, 1, null);
        } else if ((scanFragment == null || !scanFragment.isResumed()) && (scanFragment == null || !scanFragment.isStateSaved())) {
            this.finish();
        } else {
            // Reached only when the scan fragment is resumed or state-saved, so only the
            // page-search observers are detached.
            ChainViewModel chainViewModel = this.chainViewModel;
            if (chainViewModel != null) {
                chainViewModel.detachPageObservers(this);
            }

            BaseSearchActivity.showTakePage$default(this, false, 1, null);
        }

    }

    /**
     * Puts a new crop fragment into the next container under tag_rotate_fragment, the tag that
     * handleBack checks. It then shows the container and the crop business view and hides the scan
     * business view.
     */
    public void showCropPage() {
        // Loading is switched off before the crop page appears, so the presenter's loading does
        // not stay on over it.
        if (this.loadingController != null) {
            PhotoSearchPresenter presenter = this.loadingController;
            if (presenter != null) {
                presenter.setLoading(false);
            }
        }

        // Logs the fragment currently registered under tag_rotate_fragment, or null if there is
        // none, before it is replaced.
        StringBuilder message = new StringBuilder();
        message.append("是否之前已经有了Crop  ");
        message.append(this.getSupportFragmentManager().findFragmentByTag("tag_rotate_fragment"));
        Logger.d("Chain_PhotoSearchActivity", message.toString());
        // The fragment is built with index 0, a CropRectPresetA preset and a default crop
        // callback. The tag must stay tag_rotate_fragment for handleBack to see it.
        this.replaceFragment(R.id.solution_fl_next_container, PhotoCropFragment.Companion.newInstance(0, new CropRectPresetA(), new CropCallbackDefault()), "tag_rotate_fragment");
        FrameLayout nextContainer = (FrameLayout) this.findCachedView(R.id.solution_fl_next_container);
        if (nextContainer != null) {
            ViewUtilsKt.setVisible(nextContainer);
        }

        View cropBusiness = this.findCachedView(R.id.solution_crop_business);
        if (cropBusiness != null) {
            ViewUtilsKt.setVisible(cropBusiness);
        }

        View scanBusiness = this.findCachedView(R.id.solution_scan_business);
        if (scanBusiness != null) {
            ViewUtilsKt.setGone(scanBusiness);
        }

    }

    /**
     * Mirror of showCropPage for scanning. It puts a scan fragment under tag_scan_fragment, the
     * tag handleBack checks, shows the scan business view and hides the crop one.
     */
    public void showScanPage() {
        // The scan fragment is built with index 0, default bounds and a camera loading listener.
        this.replaceFragment(R.id.solution_fl_next_container, PhotoScanFragment.Companion.newInstance(0, new DefaultBounds(), new CameraLoadingListener()), "tag_scan_fragment");
        FrameLayout nextContainer = (FrameLayout) this.findCachedView(R.id.solution_fl_next_container);
        if (nextContainer != null) {
            ViewUtilsKt.setVisible(nextContainer);
        }

        View cropBusiness = this.findCachedView(R.id.solution_crop_business);
        if (cropBusiness != null) {
            ViewUtilsKt.setGone(cropBusiness);
        }

        View scanBusiness = this.findCachedView(R.id.solution_scan_business);
        if (scanBusiness != null) {
            ViewUtilsKt.setVisible(scanBusiness);
        }

    }

    /**
     * Returns to the take page. The camera fragment is replaced only when needShowCamera is true,
     * while the next container is emptied of crop or scan and hidden every time.
     */
    @Override
    public void showTakePage(boolean needShowCamera) {
        if (needShowCamera) {
            // The camera fragment lives in its own take container, so hiding the next container
            // leaves it in view.
            this.replaceFragment(R.id.solution_fl_take_container, PhotoTakeFragment.Companion.newInstance(new CameraConfigProvider(), new TakePageObserver()), "tag_take_fragment");
        }

        // Replacing the next container's content with takeLifeFragment removes any crop or scan
        // fragment. After that, their tags no longer match in handleBack unless a transaction is
        // still pending.
        this.replaceFragment(R.id.solution_fl_next_container, this.takeLifeFragment, "tag_take_life_fragment");
        FrameLayout nextContainer = (FrameLayout) this.findCachedView(R.id.solution_fl_next_container);
        if (nextContainer != null) {
            ViewUtilsKt.setGone(nextContainer);
        }

        // Both business views are hidden so no crop or scan controls remain over the camera.
        View cropBusiness = this.findCachedView(R.id.solution_crop_business);
        if (cropBusiness != null) {
            ViewUtilsKt.setGone(cropBusiness);
        }

        View scanBusiness = this.findCachedView(R.id.solution_scan_business);
        if (scanBusiness != null) {
            ViewUtilsKt.setGone(scanBusiness);
        }

    }

    /**
     * Sends the page event to the tracker before the activity finishes, which covers both
     * handleBack's finish and any other caller.
     */
    @Override
    public void finish() {
        PhotoPageTracker.INSTANCE.onPageEvent((PageTrackable) this);
        super.finish();
    }

    /**
     * Builds the page info from the tracker's current page name, so it reflects whichever page the
     * tracker last recorded.
     */
    @Override
    @Nullable
    public PageInfo getPageInfo() {
        return PageInfo.create(PhotoPageTracker.INSTANCE.getCurrentPage());
    }

    /**
     * Wrapped in start and end trace calls so the traced span covers super.onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onCreate", true);
        // These run before super.onCreate, which is where FragmentActivity restores fragments from
        // savedInstanceState.
        this.removeRotateFragment();
        this.removeScanFragment();
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onCreate", false);
    }

    /**
     * Only super.onStart runs between the start and end trace calls.
     */
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Only super.onResume runs between the start and end trace calls.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.search.PhotoSearchActivity", "onResume", false);
    }

    /**
     * Destroys the preloaded web view and empties the executor map before the activity is torn
     * down.
     */
    @Override
    public void onDestroy() {
        WebViewPreloader.INSTANCE.destroyWebView();

        // Clears the executor cache kept by PTYExecutorFactory; any failure is ignored.
        try {
            // The field is looked up by name on the class of PTYExecutorFactory.INSTANCE. If no
            // field with that name exists, getDeclaredField throws and nothing is cleared.
            Field executorMapField = PTYExecutorFactory.INSTANCE.getClass().getDeclaredField("executorMap");
            executorMapField.setAccessible(true);
            // Passing null to get reads the field as a static one. If the field is an instance
            // field, get throws and the catch below absorbs it.
            Object executorMap = executorMapField.get(null);
            Map map;
            // A value that is not a Map, including null, leaves the map as null, so clear is
            // skipped.
            if (executorMap instanceof Map) {
                map = (Map) executorMap;
            } else {
                map = null;
            }

            if (map != null) {
                map.clear();
            }
        } catch (Throwable ignored) {
        }

        // The superclass teardown runs last, after the web view and executor cleanup.
        super.onDestroy();
    }

    /**
     * Returns the view for an id, looking it up once and then serving it from _$_findViewCache. A
     * null result is stored but never served from the cache: get returns null for it, so the next
     * call looks the id up again.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        View view;
        // For example, the first call for solution_fl_root calls findViewById and stores the view,
        // and the second call returns the stored view without a lookup.
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * Holds the launch helpers. The constructor that takes a DefaultConstructorMarker only
     * delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the launch intent. It puts each extra under the key initViews reads, adds the
         * given flags, and starts the screen from the calling activity.
         */
        public final void start(@NotNull Activity activity, int flags, @NotNull String fromPage, boolean isFromRoom, @Nullable String roomId, @NotNull SearchMode chooseConfigType) {
            Intent intent = new Intent(activity, PhotoSearchActivity.class);
            intent.putExtra("from_page", fromPage);
            intent.putExtra("is_from_room", isFromRoom);
            // roomId may be null; initViews then reads null back from getStringExtra.
            intent.putExtra("room_id", roomId);
            // The mode travels as its int value, and initViews turns it back into a SearchMode
            // with SearchModes.fromValue.
            intent.putExtra("choose_config_type", chooseConfigType.getValue());
            // addFlags ORs the given flags into the intent, which has no flags of its own at this
            // point.
            intent.addFlags(flags);
            activity.startActivity(intent);
        }

        // Applies the default flags and source page selected by the mask bits.
        public static void start$default(PhotoSearchActivity.Companion obj, Activity activity, int flag, String fromPage, boolean isFromRoom, String roomId, SearchMode chooseConfigType, int mask, Object o) {
            // Bit 2 of the mask replaces the flags argument. For example, a mask of 6 sets flags
            // to NEW_TASK | CLEAR_TOP and fromPage to an empty string, while a mask of 0 keeps
            // both arguments as passed.
            if ((mask & 2) != 0) {
                flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            }

            // Bit 4 replaces fromPage with an empty string, the same value initViews uses when the
            // extra is missing.
            if ((mask & 4) != 0) {
                fromPage = "";
            }

            obj.start(activity, flag, fromPage, isFromRoom, roomId, chooseConfigType);
        }
    }
}
