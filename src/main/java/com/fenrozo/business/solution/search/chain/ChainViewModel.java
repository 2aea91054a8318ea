/*
 * Drives a camera or album search screen. Captured or picked images become item searches or page
 * searches run by search chains, and each chain's status is republished as a ChainInfo on
 * viewState for the UI. A caller first runs initSearch to fix the entry mode and wire the
 * presenter's crop results, then beginItemSearch or beginPageSearch, then handleCapture or
 * handleAlbumPick with the image. searchItem and searchPage each build a fresh chain, tag its
 * request, attach an observer and start it; the observers map statuses to view states, toast
 * failures and reset the chain result to null once handled. In photo-search mode, crop results
 * refine the item chain through setSearchPoints; otherwise the cropped bitmap is saved and
 * reported as FINISH.
 */
package com.fenrozo.business.solution.search.chain;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.chain.core.BaseChainViewModel;
import com.bytedance.chain.utils.MutexLiveData;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchV2Req;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PreItemSearchReq;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.switchmap2.PageSearchChain;
import app.switchmap2.SingleSearchChain;
import teldalix.cache.BitmapCache;
import app.search.CameraType;
import app.search.SearchInfo;
import app.search.SearchRequestExtras;
import app.image.BitmapSaver;
import solution.chain.ChainInfo;
import solution.chain.ChainStatus;
import app.common4.AppUtils2;
import app.search.mode.EntryType;
import app.search.mode.SearchType;
import app.util4.AppLogger;
import app.util4.BitmapUtils;
import app.util4.ImageLoader;
import app.util4.ScreenUtils;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import search.sdk.image.CropBitmapResult;
import search.sdk.image.Facing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * Shared state lives in the chain fields, searchService, searchMode and searchText. viewState is
 * updated with LiveData.setValue, which must run on the main thread, so every method here that
 * touches it must be called from the main thread.
 */
public final class ChainViewModel extends BaseChainViewModel {

    /**
     * Replaced by a new chain on every searchItem call and null until the first one, so before
     * that observeItemSearch attaches nothing and setSearchPoints does nothing.
     */
    public SingleSearchChain itemSearchChain;
    /**
     * Replaced on every searchPage call and null until the first one, in which case
     * observePageSearch attaches nothing.
     */
    public PageSearchChain pageSearchChain;
    /**
     * Presenter whose state LiveData carries CropBitmapResult values; set by initSearch, then
     * enabled or disabled by the item chain observer as queries start and fail.
     */
    public PhotoSearchPresenter searchService;
    /**
     * Target path for handlePickedBitmap; null or blank makes it save under a default file name
     * instead.
     */
    public String searchText;
    /**
     * Chooses between the photo-search and pick-photo flows in handleCapture and handleAlbumPick;
     * starts as PHOTO_SEARCH from the constructor.
     */
    public EntryType searchMode;

    /**
     * Single outlet to the UI. Several branches call setValue twice in a row, such as
     * TAKE_STOP_LOADING then SHOW_CROP; setValue dispatches synchronously to active observers, so
     * the UI sees both in order rather than only the last. null clears it on detach and on clear.
     */
    @NotNull
    public final MutableLiveData<ChainInfo> viewState;
    @NotNull
    public static final Companion companion;

    /**
     * Must run before a search so searchMode and searchService hold the intended values. It can be
     * called again for the same owner: each observer it adds is removed for that owner first, so
     * repeated calls do not stack duplicate callbacks.
     */
    public final void initSearch(
            @NotNull final EntryType searchMode,
            @NotNull final PhotoSearchPresenter searchService,
            @NotNull final LifecycleOwner viewLifecycleOwner,
            @Nullable final String searchText
    ) {
        Intrinsics.checkNotNullParameter(searchMode, "searchMode");
        Intrinsics.checkNotNullParameter(searchService, "searchService");
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        // Stored before any observer is attached; handleCapture, handleAlbumPick and
        // handlePickedBitmap read these fields later.
        this.searchMode = searchMode;
        this.searchText = searchText;
        this.searchService = searchService;
        this.updateSearchMode(searchMode);
        // Removing observers of this owner first makes a second call replace rather than add the
        // crop-result callback; removeObservers drops every observer the owner has on that
        // LiveData, not only one added here.
        if (this.searchService != null) {
            LiveData cropResultLiveData = this.searchService.getStateLiveData();
            if (cropResultLiveData != null) {
                cropResultLiveData.removeObservers(viewLifecycleOwner);
            }
        }
        if (this.searchService != null) {
            LiveData cropResultLiveData = this.searchService.getStateLiveData();
            if (cropResultLiveData != null) {
                // The callback compares the searchMode parameter captured at this call, not the
                // field, so it keeps the mode that was given when it was registered.
                cropResultLiveData.observe(viewLifecycleOwner, new Observer<CropBitmapResult>() {
                    @Override
                    public final void onChanged(@Nullable CropBitmapResult result) {
                        if (result != null) {
                            // A camera search refines the current chain, a picked photo finishes directly
                            if (searchMode == EntryType.PHOTO_SEARCH) {
                                // Sends the user's relative crop points and rotation to the
                                // current item chain; ignored if no item search has created a
                                // chain yet.
                                setSearchPoints(result.getRelativePoints(), result.getUserRotateDegree());
                            } else {
                                handlePickedBitmap(result.getCropBitmap());
                            }
                        }
                    }
                });
            }
        }
        // If a chain is still null its call attaches nothing; searchItem and searchPage attach
        // observers again once they create their chains.
        this.observeItemSearch(viewLifecycleOwner);
        this.observePageSearch(viewLifecycleOwner);
    }

    /**
     * Runs a single item search on img. The old chain's observers for owner are removed before the
     * field is overwritten, because afterwards that chain is no longer reachable here and its late
     * results would otherwise still reach viewState.
     */
    public final void searchItem(
            final LifecycleOwner owner,
            final Bitmap img,
            final CameraType second
    ) {
        if (itemSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = this.itemSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(owner);
            }
        }

        // The chain runs in viewModelScope, which is cancelled when this ViewModel is cleared, so
        // its work cannot outlive the ViewModel.
        this.itemSearchChain
                = new SingleSearchChain(
                this.getChainContext(),
                ViewModelKt.getViewModelScope(this),
                true, true, false);
        // Both requests the chain may send, the pre-search one and the main one, get the same
        // use_app_link=0 extra before the search starts.
        if (this.itemSearchChain != null) {
            Pb_SEARCH_SDK$ItemSearchV2Req layout = this.itemSearchChain.getItemSearchV2Req();
            if (layout != null) {
                SearchRequestExtras.appendSdkInfoExtraData(layout,
                        TuplesKt.to("use_app_link", "0"));
            }
        }

        if (this.itemSearchChain != null) {
            Pb_SEARCH_SDK$PreItemSearchReq layout = this.itemSearchChain.getPreItemSearchReq();
            if (layout != null) {
                SearchRequestExtras.appendSdkInfoExtraData(layout,
                        TuplesKt.to("use_app_link", "0"));
            }
        }
        // The observer is attached before startSingleSearch so statuses of the new chain are
        // routed to viewState from the first one on.
        this.observeItemSearch(owner);
        if (this.itemSearchChain != null) {
            // Mask 4 leaves the third argument at its default value
            this.itemSearchChain.startSingleSearch(second, img, false);
        }
    }


    /**
     * Entry point for calls that omit searchText: bit 8 of mask marks the fourth parameter as
     * defaulted. With mask 8 the passed searchText is ignored and null is used; with mask 0 it is
     * passed through unchanged. marker is not read.
     */
    public static void initSearch$default(
            ChainViewModel model,
            EntryType searchMode,
            PhotoSearchPresenter searchService,
            LifecycleOwner viewLifecycleOwner,
            String searchText,
            int mask,
            Object marker
    ) {
        model.initSearch(searchMode, searchService, viewLifecycleOwner, (mask & 8) != 0 ? null : searchText);
    }

    /**
     * Maps page chain statuses to view states. The query outcome arrives as
     * QUERY_SUCCESS_HAS_RESULT or QUERY_SUCCESS_NO_RESULT, but the view state for it is only
     * emitted later on IMAGE_UPDATE_SUCCESS, so the outcome is kept in status in between.
     */
    public final void observePageSearch(final LifecycleOwner owner) {
        // A fresh flag per call, captured by the observer below; each newly attached observer
        // therefore starts at false regardless of earlier searches.
        final BooleanRef status = new BooleanRef();
        status.element = false;

        if (pageSearchChain != null) {
            final MutexLiveData<SearchInfo> resultLiveData = pageSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(owner);
            }
        }

        if (pageSearchChain != null) {
            final MutexLiveData<SearchInfo> resultLiveData = pageSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                // Example: QUERY_SUCCESS_HAS_RESULT sets the flag to true and emits nothing; a
                // following IMAGE_UPDATE_SUCCESS then emits PAGE_HAS_RESULT carrying that
                // SearchInfo. If IMAGE_UPDATE_SUCCESS arrives with no earlier success status, the
                // flag is still false and PAGE_NO_RESULT is emitted.
                resultLiveData.observe(owner, new Observer<SearchInfo>() {
                    @Override
                    public final void onChanged(@Nullable SearchInfo info) {
                        if (info != null) {
                            AppLogger.INSTANCE.logDebug("Chain_ChainViewModel", "Peek_PageChain   searchStatus:" + info.getStatus());
                            switch (info.getStatus()) {
                                case PROCESS_START:
                                    // Stops the capture spinner, then switches to the scan view
                                    // while the page is processed.
                                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                    viewState.setValue(new ChainInfo(ChainStatus.SHOW_SCAN));
                                    break;
                                // Network and image upload failures return to the capture view
                                // with the network error message.
                                case QUERY_FAILED:
                                case IMAGE_UPDATE_FAILED: {
                                    viewState.setValue(new ChainInfo(ChainStatus.SHOW_TAKE));
                                    String message = AppUtils2.getAppContext().getString(R.string.solution_net_error);
                                    Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                    AppUtils2.showToast2(message);
                                    if (pageSearchChain != null) {
                                        MutexLiveData<SearchInfo> pageResultLiveData = pageSearchChain.getResultLiveData();
                                        if (pageResultLiveData != null) {
                                            // Resetting to null after each handled final status
                                            // keeps LiveData from re-delivering the same status to
                                            // an observer attached later; the null value itself is
                                            // skipped by the null check above.
                                            pageResultLiveData.setValue(null);
                                        }
                                    }
                                    break;
                                }
                                // Unknown and processing errors share the image error message and
                                // both stop the capture spinner before showing the capture view.
                                case NOT_KNOW_ERROR:
                                case PROCESS_DATA_FAILED: {
                                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                    viewState.setValue(new ChainInfo(ChainStatus.SHOW_TAKE));
                                    String message = AppUtils2.getAppContext().getString(R.string.solution_image_error);
                                    Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                    AppUtils2.showToast2(message);
                                    if (pageSearchChain != null) {
                                        MutexLiveData<SearchInfo> pageResultLiveData = pageSearchChain.getResultLiveData();
                                        if (pageResultLiveData != null) {
                                            pageResultLiveData.setValue(null);
                                        }
                                    }
                                    break;
                                }
                                // A blurred image sends the user back to capture with the blur
                                // message.
                                case PROCESS_BLURRED: {
                                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                    viewState.setValue(new ChainInfo(ChainStatus.SHOW_TAKE));
                                    String message = AppUtils2.getAppContext().getString(R.string.solution_image_blur);
                                    Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                    AppUtils2.showToast2(message);
                                    if (pageSearchChain != null) {
                                        MutexLiveData<SearchInfo> pageResultLiveData = pageSearchChain.getResultLiveData();
                                        if (pageResultLiveData != null) {
                                            pageResultLiveData.setValue(null);
                                        }
                                    }
                                    break;
                                }
                                // No view change here; only the flag is set and the result is
                                // reported on IMAGE_UPDATE_SUCCESS. The result LiveData is not
                                // reset, so this status stays its current value until then.
                                case QUERY_SUCCESS_HAS_RESULT:
                                    status.element = true;
                                    break;
                                case QUERY_SUCCESS_NO_RESULT:
                                    status.element = false;
                                    break;
                                case IMAGE_UPDATE_SUCCESS: {
                                    MutableLiveData<ChainInfo> stateLiveData = viewState;
                                    ChainInfo newInfo = new ChainInfo(
                                            status.element
                                                    ? ChainStatus.PAGE_HAS_RESULT
                                                    : ChainStatus.PAGE_NO_RESULT);
                                    newInfo.setSearchInfo(info);
                                    stateLiveData.setValue(newInfo);
                                    if (pageSearchChain != null) {
                                        MutexLiveData<SearchInfo> pageResultLiveData = pageSearchChain.getResultLiveData();
                                        if (pageResultLiveData != null) {
                                            pageResultLiveData.setValue(null);
                                        }
                                    }
                                    break;
                                }
                                // Any other status is only logged above.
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
     * Maps item chain statuses to view states. As with the page observer, earlier observers of
     * owner are removed first, and the result LiveData is set back to null after each handled
     * status except QUERY_START, so a stale status is not replayed to a later observer.
     */
    public final void observeItemSearch(final LifecycleOwner owner) {
        if (itemSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = this.itemSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(owner);
            }
        }

        if (itemSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = itemSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.observe(
                        owner, new Observer<SearchInfo>() {
                            @Override
                            public final void onChanged(@Nullable final SearchInfo it) {
                                if (it != null) {
                                    AppLogger.INSTANCE.logDebug("Chain_ChainViewModel",
                                            "Peek_SingleChain  status:" + it.getStatus());
                                    switch (it.getStatus()) {
                                        case QUERY_START:
                                            // A query in flight shows the crop loading state and
                                            // enables the presenter; QUERY_FAILED disables it
                                            // again.
                                            viewState.setValue
                                                    (new ChainInfo(ChainStatus.CROP_START_LOADING));
                                            if (searchService != null)
                                                searchService.setEnabled(true);
                                            break;
                                        // Unlike the page observer, a network failure here ends
                                        // the crop loading state rather than the capture one, and
                                        // does not switch to the capture view.
                                        case QUERY_FAILED: {
                                            viewState.setValue(
                                                    new ChainInfo(ChainStatus.CROP_STOP_LOADING));
                                            if (searchService != null)
                                                searchService.setEnabled(false);
                                            String message = AppUtils2.getAppContext().getString(R.string.solution_net_error);
                                            Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                            AppUtils2.showToast2(message);
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }
                                            break;
                                        }
                                        // Stops the capture spinner and opens the crop view; in
                                        // photo-search mode, crop results from there come back
                                        // through the presenter observer into setSearchPoints.
                                        case SINGLE_PROCESS_ALG_END: {
                                            viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                            viewState.setValue(new ChainInfo(ChainStatus.SHOW_CROP));
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }

                                            break;
                                        }
                                        // Processing errors and blur return to the capture view
                                        // with their own messages, matching the page observer.
                                        case NOT_KNOW_ERROR:
                                        case PROCESS_DATA_FAILED: {
                                            viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                            viewState.setValue(new ChainInfo(ChainStatus.SHOW_TAKE));
                                            String message = AppUtils2.getAppContext().getString(R.string.solution_image_error);
                                            Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                            AppUtils2.showToast2(message);
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }
                                            break;
                                        }
                                        case PROCESS_BLURRED: {
                                            viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                                            viewState.setValue(new ChainInfo(ChainStatus.SHOW_TAKE));
                                            String message = AppUtils2.getAppContext().getString(R.string.solution_image_blur);
                                            Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                                            AppUtils2.showToast2(message);
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }
                                            break;
                                        }
                                        // Both success cases put the SearchInfo on the emitted
                                        // ChainInfo; they differ only in status, SINGLE_HAS_RESULT
                                        // or SINGLE_NO_RESULT.
                                        case QUERY_SUCCESS_HAS_RESULT: {
                                            ChainInfo newInfo = new ChainInfo(ChainStatus.SINGLE_HAS_RESULT);
                                            newInfo.setSearchInfo(it);
                                            viewState.setValue(newInfo);
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }
                                            break;
                                        }
                                        case QUERY_SUCCESS_NO_RESULT: {
                                            ChainInfo newInfo = new ChainInfo(ChainStatus.SINGLE_NO_RESULT);
                                            newInfo.setSearchInfo(it);
                                            viewState.setValue(newInfo);
                                            if (itemSearchChain != null) {
                                                MutexLiveData<SearchInfo> itemResultLiveData = itemSearchChain.getResultLiveData();
                                                if (itemResultLiveData != null) {
                                                    itemResultLiveData.setValue(null);
                                                }
                                            }
                                            break;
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

    /**
     * Clears viewState first so an observer attached later does not receive a stale status, then
     * stops routing item chain results for this owner. The page chain stays attached;
     * detachPageObservers handles that one.
     */
    public final void detachItemObservers(@NotNull final LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        viewState.setValue(null);
        if (itemSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = itemSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(viewLifecycleOwner);
            }
        }
    }

    /**
     * Emits TAKE_START_LOADING before startCapture, so the spinner is on before capture begins;
     * searchType is passed through unchanged.
     */
    public final void beginItemSearch(@Nullable final SearchType searchType) {
        this.viewState.setValue(new ChainInfo(ChainStatus.TAKE_START_LOADING));
        this.startCapture(searchType);
    }

    /**
     * Entry point for calls without searchType: bit 1 of mask marks the argument as omitted, so
     * mask 1 passes null and mask 0 passes searchType; marker is not read.
     */
    public static void beginItemSearch$default(
            ChainViewModel model, SearchType searchType,
            int mask,
            Object marker
    ) {
        model.beginItemSearch((mask & 1) != 0 ? null : searchType);
    }

    /**
     * Same as beginItemSearch, but capture is started through startPageCapture.
     */
    public final void beginPageSearch(@Nullable final SearchType searchType) {
        this.viewState.setValue(new ChainInfo(ChainStatus.TAKE_START_LOADING));
        this.startPageCapture(searchType);
    }

    /**
     * Same mask rule as beginItemSearch$default: bit 1 set means searchType becomes null.
     */
    public static void beginPageSearch$default(
            ChainViewModel model, SearchType searchType,
            int mask,
            Object marker
    ) {
        model.beginPageSearch((mask & 1) != 0 ? null : searchType);
    }

    /**
     * Routes a camera shot by searchMode. In PHOTO_SEARCH, searchType picks item or page search,
     * and any other searchType, null included, starts nothing. In PICK_PHOTO the image is cached
     * and the crop view opens. Any other mode does nothing after onPictureTaken.
     */
    public final void handleCapture(@NotNull LifecycleOwner viewLifecycleOwner,
                                    @Nullable Bitmap image,
                                    @Nullable SearchType searchType,
                                    @NotNull Facing cameraFacing) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(cameraFacing, "cameraFacing");
        this.onPictureTaken();
        if (this.searchMode == EntryType.PHOTO_SEARCH) {
            CameraType cameraType;
            // Any facing other than FRONT is treated as the back camera.
            if (cameraFacing == Facing.FRONT) {
                cameraType = CameraType.FRONT_CAMERA;
            } else {
                cameraType = CameraType.BACK_CAMERA;
            }

            if (searchType == SearchType.ITEM_SEARCH) {
                this.searchItem(viewLifecycleOwner, image, cameraType);
            } else if (searchType == SearchType.PAGE_CORRECT) {
                this.searchPage(viewLifecycleOwner, image, cameraType);
            }
        } else if (this.searchMode == EntryType.PICK_PHOTO) {
            // The bitmap goes to BitmapCache, not into viewState; the SHOW_CROP state carries no
            // image itself.
            BitmapCache.instance.setPrimaryBitmap(image);
            this.viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
            this.viewState.setValue(new ChainInfo(ChainStatus.SHOW_CROP));
        }

    }

    /**
     * Album counterpart of handleCapture: the file is loaded through ImageLoader and the callbacks
     * below continue the same routing with FRONT_ALBUM or BACK_ALBUM. Unlike handleCapture, any
     * mode other than PHOTO_SEARCH takes the crop path, and onPictureLoaded runs only after a
     * successful load.
     */
    public final void handleAlbumPick(
            @NotNull final LifecycleOwner viewLifecycleOwner,
            @NotNull final String filePath,
            @Nullable final SearchType searchType,
            @NotNull final Facing cameraFacing
    ) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(cameraFacing, "cameraFacing");
        if (this.searchMode == EntryType.PHOTO_SEARCH) {
            final CameraType cameraType;
            if (cameraFacing == Facing.FRONT) {
                cameraType = CameraType.FRONT_ALBUM;
            } else {
                cameraType = CameraType.BACK_ALBUM;
            }

            // Local Lambda subclasses implement Function1 so ImageLoader can call them; invoke
            // casts the argument and returns Unit as Function1 requires.
            final class SearchBitmapCallback extends Lambda implements Function1 {
                SearchBitmapCallback() {
                    super(1);
                }

                /**
                 * Mirrors handleCapture's photo-search branch; a searchType other than ITEM_SEARCH
                 * or PAGE_CORRECT loads the image but starts no search.
                 */
                public final void onBitmapLoaded(@NotNull Bitmap bitmap) {
                    Intrinsics.checkNotNullParameter(bitmap, "");
                    onPictureLoaded();
                    if (searchType == SearchType.ITEM_SEARCH) {
                        searchItem(viewLifecycleOwner, bitmap, cameraType);
                    } else if (searchType == SearchType.PAGE_CORRECT) {
                        searchPage(viewLifecycleOwner, bitmap, cameraType);
                    }

                }

                @Override
                public Object invoke(Object o) {
                    onBitmapLoaded((Bitmap) o);
                    return Unit.INSTANCE;
                }
            }

            final class SearchErrorCallback extends Lambda implements Function1 {
                SearchErrorCallback() {
                    super(1);
                }

                /**
                 * On failure the capture spinner stops and the image error is shown; viewState is
                 * not moved to SHOW_TAKE here, and errorMsg is not used.
                 */
                public final void onLoadFailed(@NotNull String errorMsg) {
                    Intrinsics.checkNotNullParameter(errorMsg, "");
                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                    String message = AppUtils2.getAppContext().getString(R.string.solution_image_error);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                    AppUtils2.showToast2(message);
                }

                @Override
                public Object invoke(Object o) {
                    onLoadFailed((String) o);
                    return Unit.INSTANCE;
                }
            }

            // The image is decoded at a third of the screen size
            ImageLoader.INSTANCE.loadImage(
                    AppUtils2.getAppContext(), filePath, ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()) / 3,
                    ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3, new SearchBitmapCallback(), new SearchErrorCallback());
        } else {
            final class CropBitmapCallback extends Lambda implements Function1 {
                CropBitmapCallback() {
                    super(1);
                }

                /**
                 * Pick-photo album path: the loaded bitmap goes to BitmapCache and the crop view
                 * opens, as in handleCapture's PICK_PHOTO branch.
                 */
                public final void onCropBitmapLoaded(@NotNull Bitmap bitmap) {
                    Intrinsics.checkNotNullParameter(bitmap, "");
                    BitmapCache.instance.setPrimaryBitmap(bitmap);
                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                    viewState.setValue(new ChainInfo(ChainStatus.SHOW_CROP));

                }

                @Override
                public Object invoke(Object o) {
                    onCropBitmapLoaded((Bitmap) o);
                    return Unit.INSTANCE;
                }
            }

            final class CropErrorCallback extends Lambda implements Function1 {
                CropErrorCallback() {
                    super(1);
                }

                /**
                 * Same failure handling as the photo-search error callback: spinner off and image
                 * error toast, with errorMsg unused.
                 */
                public final void onCropLoadFailed(@NotNull String errorMsg) {
                    Intrinsics.checkNotNullParameter(errorMsg, "");
                    viewState.setValue(new ChainInfo(ChainStatus.TAKE_STOP_LOADING));
                    String message = AppUtils2.getAppContext().getString(R.string.solution_image_error);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
                    AppUtils2.showToast2(message);
                }

                @Override
                public Object invoke(Object o) {
                    onCropLoadFailed((String) o);
                    return Unit.INSTANCE;
                }
            }

            // Same target size as above: on a 1080 by 2400 screen the load target is 360 by 800,
            // and integer division drops any remainder, so a width of 1081 still gives 360.
            ImageLoader.INSTANCE.loadImage(AppUtils2.getAppContext(), filePath, ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()) / 3,
                    ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3, new CropBitmapCallback(), new CropErrorCallback());
        }

    }


    /**
     * Page counterpart of searchItem: drops the old chain's observers for owner, builds a new
     * PageSearchChain in viewModelScope, tags the page request with use_app_link=0, observes it,
     * then starts it.
     */
    public final void searchPage(
            final LifecycleOwner owner,
            final Bitmap img,
            final CameraType second
    ) {
        if (this.pageSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = this.pageSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(owner);
            }
        }

        // All three constructor flags are true here, while the item chain gets true, true, false.
        this.pageSearchChain = new PageSearchChain(this.getChainContext(),
                ViewModelKt.getViewModelScope(this), true, true, true);

        if (this.pageSearchChain != null) {
            Pb_SEARCH_SDK$PageSearchReq pageSearchReq = this.pageSearchChain.getPageSearchReq();
            if (pageSearchReq != null) {
                SearchRequestExtras.appendSdkInfoExtraData(pageSearchReq, TuplesKt.to("use_app_link", "0"));
            }
        }

        this.observePageSearch(owner);
        // The one image is wrapped in a one-element mutable ArrayList, the list form startSearch
        // takes.
        if (this.pageSearchChain != null) {
            // Mask 4 leaves the third argument at its default value
            this.pageSearchChain.startSearch(second, new ArrayList<>(CollectionsKt.listOf(new Bitmap[]{img})), false);
        }

        // requestQuery follows startSearch in this order; the item path has no separate query
        // call.
        if (this.pageSearchChain != null) {
            this.pageSearchChain.requestQuery();
        }

    }

    /**
     * Clears viewState, then stops routing page chain results for this owner; the item chain stays
     * attached.
     */
    public final void detachPageObservers(@NotNull final LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        viewState.setValue(null);
        if (pageSearchChain != null) {
            MutexLiveData<SearchInfo> resultLiveData = pageSearchChain.getResultLiveData();
            if (resultLiveData != null) {
                resultLiveData.removeObservers(viewLifecycleOwner);
            }
        }

    }

    /**
     * Returns the same MutableLiveData for the whole life of the ViewModel, so observers can be
     * attached once.
     */
    @NotNull
    public final MutableLiveData<ChainInfo> getViewState() {
        return this.viewState;
    }

    /**
     * Clears viewState when the ViewModel is cleared; viewModelScope, used by both chains, is
     * cancelled at clear time as well.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        viewState.setValue(null);
    }


    /**
     * Only refines a search whose chain exists; with no item chain the points and rotation are
     * dropped.
     */
    public final void setSearchPoints(
            ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> searchPointList,
            int userRotateDeg
    ) {
        if (this.itemSearchChain != null) {
            this.itemSearchChain.updateRelativePoints(searchPointList, userRotateDeg);
        }

    }

    /**
     * Saves the cropped bitmap and reports FINISH with a path and bitmap pair. A blank searchText
     * such as three spaces counts as missing, just like null.
     */
    public final void handlePickedBitmap(Bitmap img) {
        String path = this.searchText;
        // Without a target path the image is saved under a default file name
        if (path == null || StringsKt.isBlank((CharSequence) path)) {
            // The pair carries the path that saveBitmap returns here.
            String savedPath = BitmapSaver.INSTANCE.saveBitmap("photo_pick_img.jpg", img);
            ChainInfo newInfo = new ChainInfo(ChainStatus.FINISH);
            newInfo.setImagePair(TuplesKt.to(savedPath, img));
            this.viewState.setValue(newInfo);
        } else {
            // Mask 4 marks the third argument as defaulted, so the 0 passed there is not used; the
            // pair carries searchText itself as the path.
            BitmapUtils.saveBitmap$default(img, path, 0, 4, null);
            ChainInfo newInfo = new ChainInfo(ChainStatus.FINISH);
            newInfo.setImagePair(TuplesKt.to(path, img));
            this.viewState.setValue(newInfo);
        }
    }

    static {
        // Creates the one Companion instance through its marker constructor.
        companion = new ChainViewModel.Companion((DefaultConstructorMarker) null);
    }

    /**
     * PHOTO_SEARCH applies until initSearch sets another mode.
     */
    public ChainViewModel() {
        super();

        this.searchMode = EntryType.PHOTO_SEARCH;
        this.viewState = new MutableLiveData<>();
    }


    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ChainViewModel obtain(@NotNull FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            ViewModel model = new ViewModelProvider(activity).get(ChainViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(activi\u2026ainViewModel::class.java)");
            return (ChainViewModel) model;
        }

        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
