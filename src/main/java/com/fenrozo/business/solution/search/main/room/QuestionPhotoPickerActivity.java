/*
 * Runs a flow for picking a question photo inside a room, in which a capture page and a crop page
 * share one layout and a ChainViewModel decides which one shows and when loading runs. initViews
 * reads crop_path, from_page and room_id from the intent and creates the presenter and both view
 * models. setupLoadView then builds the take and crop controllers on the root frame, and initData
 * subscribes to the chain's view state. Capture, album, dismiss and retry events go from the take
 * controller into the chain view model, whose status updates come back through the observer to
 * switch pages or toggle loading. On FINISH the image is handed to QuestionPhotoPickerViewModel
 * and the page closes.
 */
package com.fenrozo.business.solution.search.main.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.solution.search.chain.ChainViewModel;
import com.fenrozo.business.solution.search.crop.controller.CropViewModel;
import com.fenrozo.business.solution.search.main.base.BaseSearchActivity;
import com.fenrozo.business.solution.search.take.controller.TakeViewController;
import com.fenrozo.business.solution.search.take.controller.TakeViewModel;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.photosearch.core.crop.PhotoCropFragment;
import com.cyrerio.photosearchbiz.photosearch.core.take.PhotoTakeFragment;
import com.cyrerio.photosearchbiz.photosearch.core.take.TakePageLifeFragment;

import java.util.HashMap;
import java.util.Objects;

import app.albedor.PageInfo;
import app.albedor.PageTrackable;
import solution.chain.ChainInfo;
import solution.chain.ChainStatus;
import solution.crop.callback.CropCallbackAlt;
import solution.crop.CropActionListener;
import solution.crop.CropBusinessConfig;
import solution.crop.CropConfigFactory;
import solution.crop.CropRectPresetB;
import solution.crop.view.CropBusinessView;
import app.scan.config.CropConfigProvider;
import app.scan.config.ScanResultListener;
import app.scan.config.TakeBusinessConfig;
import app.scan.config.TakeBusinessConfigFactory;
import app.search.navigation.TakePageCallback;
import app.search.tracking.PhotoPageTracker;
import app.common4.ViewUtilsKt;
import app.search.mode.EntryType;
import app.search.mode.LoadState;
import app.search.mode.SearchType;
import search.sdk.image.Facing;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionPhotoPickerActivity extends BaseSearchActivity {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Presenter shared by the chain view model and both controllers. setupLoadView throws if this
     * is still null, so initViews must have set it first.
     */
    public PhotoSearchPresenter cameraConfig;
    /**
     * Activity-scoped chain view model whose view state drives the page switches and loading
     * states in initData.
     */
    public ChainViewModel chainViewModel;
    /**
     * Starts empty and is replaced in initViews by the crop_path extra, or by empty when the extra
     * is absent; it is passed on to initSearch.
     */
    public String cropPath = "";
    /**
     * Created in setupLoadView. While it is null, the observer's take loading cases do nothing.
     */
    public TakeViewController takeController;
    /**
     * Created in setupLoadView. While it is null, the observer's crop loading cases do nothing.
     */
    public CropBusinessView cropController;
    /**
     * A single instance built with the activity and put back into the next container each time
     * showTakePage runs.
     */
    public final TakePageLifeFragment takeLifeFragment = TakePageLifeFragment.Companion.newInstance();
    public String roomId = "";
    public QuestionPhotoPickerViewModel viewModel;
    public HashMap _$_findViewCache;

    @Override
    public void initViews() {
        // Each extra falls back to an empty string, so a start without extras still runs, with
        // empty from_page, room_id and crop_path.
        String stringExtra = getIntent().getStringExtra("from_page");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("room_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.roomId = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("crop_path");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.cropPath = stringExtra3;
        // from_page is only passed to the tracker; room_id is also kept for the take config built
        // in setupLoadView.
        PhotoPageTracker.INSTANCE.setSceneInfo(stringExtra, true, this.roomId);
        this.cameraConfig = PhotoSearchProvider.instance.createPresenter(this);
        this.viewModel = QuestionPhotoPickerViewModel.Companion.obtain(this);
        this.chainViewModel = ChainViewModel.companion.obtain(this);
        ChainViewModel chainViewModel2 = this.chainViewModel;
        if (chainViewModel2 != null) {
            EntryType entryType = EntryType.PICK_PHOTO;
            PhotoSearchPresenter photoSearchPresenter = this.cameraConfig;
            // Throws if createPresenter returned null, instead of passing null into initSearch.
            Objects.requireNonNull(photoSearchPresenter);
            chainViewModel2.initSearch(entryType, photoSearchPresenter, this, this.cropPath);
        }
    }

    @Override
    public void initData() {
        ChainViewModel chainViewModel2 = this.chainViewModel;
        if (chainViewModel2 != null) {
            MutableLiveData<ChainInfo> viewState = chainViewModel2.getViewState();
            if (viewState != null) {
                // Observers this activity registered earlier are dropped first, so calling
                // initData again still leaves this activity with only one observer.
                viewState.removeObservers(this);
            }
        }
        ChainViewModel chainViewModel3 = this.chainViewModel;
        if (chainViewModel3 != null) {
            MutableLiveData<ChainInfo> viewState2 = chainViewModel3.getViewState();
            if (viewState2 != null) {
                viewState2.observe(this, new Observer<ChainInfo>() {
                    @Override
                    public final void onChanged(@Nullable ChainInfo chainInfo) {
                        // A null state, such as the one handleBack sets, is ignored, so clearing
                        // the state never switches pages.
                        if (chainInfo != null) {
                            Logger.d("Chain_QuestionPhotoPickerActivity", "chainStatus:" + chainInfo.getStatus());
                            ChainStatus status = chainInfo.getStatus();
                            switch (status) {
                                // The four loading cases forward to the matching controller's view
                                // model. Take statuses set its search state and crop statuses set
                                // its result data, with LOADING on start and SUCCESS on stop.
                                case TAKE_START_LOADING: {
                                    TakeViewController takeController = QuestionPhotoPickerActivity.this.takeController;
                                    if (takeController != null) {
                                        TakeViewModel takeViewModel = takeController.getViewModel();
                                        if (takeViewModel != null) {
                                            MutableLiveData<LoadState> loadState = takeViewModel.getSearchState();
                                            if (loadState != null) {
                                                loadState.setValue(LoadState.LOADING);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case TAKE_STOP_LOADING: {
                                    TakeViewController takeController = QuestionPhotoPickerActivity.this.takeController;
                                    if (takeController != null) {
                                        TakeViewModel takeViewModel = takeController.getViewModel();
                                        if (takeViewModel != null) {
                                            MutableLiveData<LoadState> loadState = takeViewModel.getSearchState();
                                            if (loadState != null) {
                                                loadState.setValue(LoadState.SUCCESS);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case CROP_START_LOADING: {
                                    CropBusinessView cropController = QuestionPhotoPickerActivity.this.cropController;
                                    if (cropController != null) {
                                        CropViewModel cropViewModel = cropController.getViewModel();
                                        if (cropViewModel != null) {
                                            MutableLiveData<LoadState> loadState = cropViewModel.getResultLiveData();
                                            if (loadState != null) {
                                                loadState.setValue(LoadState.LOADING);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case CROP_STOP_LOADING: {
                                    CropBusinessView cropController = QuestionPhotoPickerActivity.this.cropController;
                                    if (cropController != null) {
                                        CropViewModel cropViewModel = cropController.getViewModel();
                                        if (cropViewModel != null) {
                                            MutableLiveData<LoadState> loadState = cropViewModel.getResultLiveData();
                                            if (loadState != null) {
                                                loadState.setValue(LoadState.SUCCESS);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case SHOW_TAKE:
                                    // Mask 1 turns this into showTakePage(false): the current take
                                    // fragment stays, and only the next container and crop view
                                    // are reset.
                                    BaseSearchActivity.showTakePage$default(QuestionPhotoPickerActivity.this, false, 1, null);
                                    break;
                                case SHOW_CROP:
                                    QuestionPhotoPickerActivity.this.showCropPage();
                                    break;
                                // Stores the bitmap and path in the picker view model, which
                                // delivers them only when it is cleared, and then closes the page.
                                // If there is no image pair or the path is null, nothing happens
                                // and the page stays open.
                                case FINISH: {
                                    Pair<String, Bitmap> result = chainInfo.getImagePair();
                                    if (result != null) {
                                        String path = result.getFirst();
                                        if (path != null) {
                                            QuestionPhotoPickerViewModel viewModel = QuestionPhotoPickerActivity.this.viewModel;
                                            if (viewModel != null) {
                                                Pair<String, Bitmap> result2 = chainInfo.getImagePair();
                                                viewModel.onResult(result2 != null ? result2.getSecond() : null, true, path);
                                            }
                                            QuestionPhotoPickerActivity.this.finish();
                                            break;
                                        }
                                    }
                                    return;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Runs after the base setup of full screen, enter slide and back key. Passing true also
        // creates a fresh PhotoTakeFragment in the take container, which the SHOW_TAKE path does
        // not do.
        showTakePage(true);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.solution_fl_root);
        PhotoSearchPresenter photoSearchPresenter = this.cameraConfig;
        Objects.requireNonNull(photoSearchPresenter);
        // The question config is built from the room id read in initViews.
        TakeBusinessConfig createQuestionConfig = TakeBusinessConfigFactory.INSTANCE.createQuestionConfig(this.roomId);
        // Routes the take controller's events to the chain view model: dismiss restarts a page
        // search, retry starts an item search, a captured bitmap goes to handleCapture and an
        // album file path goes to handleAlbumPick. Each is skipped while chainViewModel is null.
        ScanResultListener scanResultListener = new ScanResultListener() {
            @Override
            public void onDismiss() {
                ChainViewModel chainViewModel2 = QuestionPhotoPickerActivity.this.chainViewModel;
                if (chainViewModel2 != null) {
                    // Mask 1 makes beginPageSearch and beginItemSearch use their default argument
                    // instead of the null passed here.
                    ChainViewModel.beginPageSearch$default(chainViewModel2, null, 1, null);
                }
            }

            @Override
            public void onRetry() {
                ChainViewModel chainViewModel2 = QuestionPhotoPickerActivity.this.chainViewModel;
                if (chainViewModel2 != null) {
                    ChainViewModel.beginItemSearch$default(chainViewModel2, null, 1, null);
                }
            }

            @Override
            public void onImageResult(@Nullable Bitmap bitmap, @Nullable SearchType searchType, @NotNull Facing cameraFacing) {
                QuestionPhotoPickerActivity activity = QuestionPhotoPickerActivity.this;
                ChainViewModel chainViewModel2 = activity.chainViewModel;
                if (chainViewModel2 != null) {
                    chainViewModel2.handleCapture(activity, bitmap, searchType, cameraFacing);
                }
            }

            @Override
            public void onPathResult(@NotNull String filePath, @Nullable SearchType searchType, @NotNull Facing cameraFacing) {
                QuestionPhotoPickerActivity activity = QuestionPhotoPickerActivity.this;
                ChainViewModel chainViewModel2 = activity.chainViewModel;
                if (chainViewModel2 != null) {
                    chainViewModel2.handleAlbumPick(activity, filePath, searchType, cameraFacing);
                }
            }
        };
        // Both controllers attach to the same root frame; which one is visible is decided by the
        // visibility changes in showTakePage and showCropPage.
        this.takeController = new TakeViewController(this, this, frameLayout, photoSearchPresenter, createQuestionConfig, scanResultListener);
        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.solution_fl_root);
        PhotoSearchPresenter photoSearchPresenter2 = this.cameraConfig;
        Objects.requireNonNull(photoSearchPresenter2);
        CropBusinessConfig createPageConfig = CropConfigFactory.INSTANCE.createPageConfig();
        CropActionListener cropActionListener = new CropActionListener() {
            @Override
            public void onAction() {
                // The crop view's action behaves like the back key: from the crop step it returns
                // to taking, and otherwise it finishes.
                QuestionPhotoPickerActivity.this.handleBack();
            }
        };
        this.cropController = new CropBusinessView(this, this, frameLayout2, photoSearchPresenter2, createPageConfig, cropActionListener);
    }

    @Override
    public void handleBack() {
        // The rotate tag marks the crop fragment added by showCropPage. If that fragment is
        // resumed, or its state has already been saved, back steps back to taking; otherwise back
        // leaves the page.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_rotate_fragment");
        if ((findFragmentByTag != null && findFragmentByTag.isResumed()) || (findFragmentByTag != null && findFragmentByTag.isStateSaved())) {
            ChainViewModel chainViewModel2 = this.chainViewModel;
            MutableLiveData<ChainInfo> viewState;
            if (!(chainViewModel2 == null || (viewState = chainViewModel2.getViewState()) == null)) {
                // Clearing the chain state means a later observe call in initData does not replay
                // the old status; the observer ignores the null.
                viewState.setValue(null);
            }
            // Putting the take-life fragment into the next container replaces the crop fragment
            // there, so the rotate tag no longer matches on the next back.
            BaseSearchActivity.showTakePage$default(this, false, 1, null);
        } else {
            finish();
        }
    }

    public void showCropPage() {
        // Crop step: the crop fragment takes the next container under the rotate tag that
        // handleBack checks, and the container and crop view are then made visible over the take
        // page.
        replaceFragment(R.id.solution_fl_next_container, PhotoCropFragment.Companion.newInstance(0, new CropRectPresetB(), new CropCallbackAlt()), "tag_rotate_fragment");
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.solution_fl_next_container);
        if (frameLayout != null) {
            ViewUtilsKt.setVisible(frameLayout);
        }
        View _$_findCachedViewById = _$_findCachedViewById(R.id.solution_crop_business);
        if (_$_findCachedViewById != null) {
            ViewUtilsKt.setVisible(_$_findCachedViewById);
        }
    }

    @Override
    public void showTakePage(boolean z) {
        if (z) {
            // A new take fragment is created only when z is true; with false, the current one is
            // kept.
            replaceFragment(R.id.solution_fl_take_container, PhotoTakeFragment.Companion.newInstance(new CropConfigProvider(), new TakePageCallback()), "tag_take_fragment");
        }
        // The next container gets the single takeLifeFragment back, which drops any crop fragment
        // in it, and both the container and the crop view are hidden.
        replaceFragment(R.id.solution_fl_next_container, this.takeLifeFragment, "tag_take_life_fragment");
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.solution_fl_next_container);
        if (frameLayout != null) {
            ViewUtilsKt.setGone(frameLayout);
        }
        View _$_findCachedViewById = _$_findCachedViewById(R.id.solution_crop_business);
        if (_$_findCachedViewById != null) {
            ViewUtilsKt.setGone(_$_findCachedViewById);
        }
    }

    @Override
    public void finish() {
        // The page event is sent before super.finish, which also plays the slide-down exit from
        // the base class.
        PhotoPageTracker.INSTANCE.onPageEvent((PageTrackable) this);
        super.finish();
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Page info comes from the tracker's current page at call time; it is not stored on the
        // activity.
        return PageInfo.create(PhotoPageTracker.INSTANCE.getCurrentPage());
    }

    /**
     * Same per-id view cache as in the help page: the first lookup of an id calls findViewById,
     * and later ones read the map unless the stored view is null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void start$default(Companion companion, Activity activity, int i, String str, String str2, String str3, int mask, Object o) {
            // Mask bit 2 means the flags were left out, and they then default to NEW_TASK |
            // CLEAR_TOP. For example, mask 2 with i 0 adds both flags. No other bit is checked, so
            // the three strings are always passed through as given.
            companion.start(activity, (mask & 2) != 0 ? (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP) : i, str, str2, str3);
        }

        /**
         * These extras must match the keys read in initViews: str is the crop path, str2 the
         * source page and str3 the room id.
         */
        public final void start(@NotNull Activity activity, int i, @NotNull String str, @NotNull String str2, @NotNull String str3) {
            Intent intent = new Intent(activity, QuestionPhotoPickerActivity.class);
            intent.addFlags(i);
            intent.putExtra("crop_path", str);
            intent.putExtra("from_page", str2);
            intent.putExtra("room_id", str3);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onCreate", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_activity_pick;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
