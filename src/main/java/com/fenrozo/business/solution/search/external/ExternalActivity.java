/*
 * Runs an image search from an incoming Intent and moves on to the matching result page. onCreate
 * obtains ExternalViewModel, and whenReady either confirms storage permission or requests it and
 * waits on permissionGranted. After the grant, parseIntent must succeed before setupViews shows
 * the image in the scan view, links the searching flag to the loader and the scan animation,
 * observes pageResult and starts the search. A handled ChainInfo leads to navigation or a plain
 * finish, and pageResult is then reset to null. A refused permission or an unparseable Intent is
 * logged and the activity finishes.
 */
package com.fenrozo.business.solution.search.external;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.uikit.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.photosearch.core.scan.PhotoScanView;

import java.util.HashMap;

import app.search.SearchInfo;
import app.common4.ViewUtilsKt;
import app.util4.AppLogger;
import solution.chain.ChainInfo;
import solution.chain.ChainStatus;
import solution.navigation.SearchResultNavigator;
import app.search.tracking.PhotoPageTracker;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalActivity extends BaseActivity {
    /**
     * Assigned in onCreate before whenReady runs. The getViewModel accessor and the inline checks
     * throw if it is read earlier.
     */
    public ExternalViewModel viewModel;
    /**
     * Lazily created cache from view id to View, used by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    static {
        new Companion(null);
    }

    /**
     * Static accessor used by the anonymous listeners; it throws instead of returning null.
     */
    public static final ExternalViewModel getViewModel(ExternalActivity activity) {
        ExternalViewModel externalViewModel = activity.viewModel;
        if (externalViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return externalViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_activity_external;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onCreate", true);
        super.onCreate(bundle);
        // Must be assigned before whenReady, because whenReady reads viewModel first and throws if
        // it is unset.
        ExternalViewModel externalViewModel = ExternalViewModel.Factory.create(this);
        this.viewModel = externalViewModel;
        // This callback runs at once when permission is already held, or later for each non-null
        // permissionGranted value. In both cases views are set up only after parseIntent succeeds.
        whenReady(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted) {
                // On refusal the activity logs and finishes, with no views set up and no
                // search started.
                if (!granted) {
                    AppLogger.INSTANCE.logInfo("ExternalActivity", "permission refuse, can not read bitmap!");
                    ExternalActivity.this.finish();
                } else if (!ExternalActivity.getViewModel(ExternalActivity.this).parseIntent(ExternalActivity.this.getIntent())) {
                    AppLogger.INSTANCE.logInfo("ExternalActivity", "parseSearchInfo error! data:" + ExternalActivity.this.getIntent().getData());
                    ExternalActivity.this.finish();
                } else {
                    ExternalActivity.this.setupViews();
                }
                return Unit.INSTANCE;
            }
        });
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onCreate", false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Sets the scan view's bitmap, a screen degree of 0 and a scheduled scan. It then wires the
     * searching observer, the submit button and the result observer, and calls startSearch last,
     * so every observer is registered before the search begins.
     */
    public final void setupViews() {
        PhotoScanView photoScanView = (PhotoScanView) _$_findCachedViewById(R.id.psv_scan_view);
        ExternalViewModel externalViewModel = this.viewModel;
        if (externalViewModel != null) {
            // The bitmap comes from the view model and is read only after parseIntent has returned
            // true.
            photoScanView.setLoadingBitmap(externalViewModel.getImage().getBitmap());
            ((PhotoScanView) _$_findCachedViewById(R.id.psv_scan_view)).setScreenDegree(0);
            ((PhotoScanView) _$_findCachedViewById(R.id.psv_scan_view)).scheduleScan();
            ((PressImageView) _$_findCachedViewById(R.id.scan_business_iv_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExternalActivity.this.finish();
                }
            });
            ExternalViewModel externalViewModel2 = this.viewModel;
            if (externalViewModel2 != null) {
                // On true, the submit button is disabled, the loader is shown and scanning is
                // scheduled; on false, the opposite happens. A null value would fail the not-null
                // check and throw.
                externalViewModel2.getSearching().observe(this, new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean bool) {
                        Intrinsics.checkNotNullExpressionValue(bool, "it");
                        if (bool.booleanValue()) {
                            ExternalActivity.this.showLoading();
                            ((PhotoScanView) ExternalActivity.this._$_findCachedViewById(R.id.psv_scan_view)).scheduleScan();
                            return;
                        }
                        ExternalActivity.this.hideLoading();
                        ((PhotoScanView) ExternalActivity.this._$_findCachedViewById(R.id.psv_scan_view)).stopScan();
                    }
                });
                ((PressImageView) _$_findCachedViewById(R.id.scan_business_iv_submit)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Submit restarts the search through resumeSearch; showLoading keeps the
                        // button disabled while a search runs.
                        ExternalActivity.getViewModel(ExternalActivity.this).resumeSearch();
                    }
                });
                observeResult();
                ExternalViewModel externalViewModel3 = this.viewModel;
                if (externalViewModel3 != null) {
                    externalViewModel3.startSearch();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Maps each ChainInfo status to a destination, finishes this activity, and then clears
     * pageResult so that the value is not handled twice.
     */
    public final void observeResult() {
        ExternalViewModel externalViewModel = this.viewModel;
        if (externalViewModel != null) {
            // Null values are ignored, which includes the null that this observer writes after
            // handling a result.
            externalViewModel.getPageResult().observe(this, new Observer<ChainInfo>() {
                @Override
                public final void onChanged(@Nullable ChainInfo chainInfo) {
                    if (chainInfo != null) {
                        ChainStatus status = chainInfo.getStatus();
                        // For example, SINGLE_HAS_RESULT with search info whose result is an
                        // ItemSearchResp reads result.result, which is null if any level is
                        // missing. It then opens the single-result page with "page_scan", not from
                        // a room and with an empty room id, and finishes.
                        switch (status) {
                            // SHOW_TAKE only finishes, with no navigation.
                            case SHOW_TAKE:
                                ExternalActivity.this.finish();
                                break;
                            case SINGLE_NO_RESULT:
                                // Without search info this case returns early and skips the reset,
                                // so the value stays in pageResult.
                                if (chainInfo.getSearchInfo() != null) {
                                    SearchInfo searchInfo = chainInfo.getSearchInfo();
                                    PhotoPageTracker.INSTANCE.reportCropResult(ExternalActivity.this, searchInfo);
                                    SearchInfo resultInfo = chainInfo.getSearchInfo();
                                    // The cast assumes that the result is an ItemSearchResp; any
                                    // other non-null type throws ClassCastException.
                                    Pb_SEARCH_SDK$ItemSearchResp pb_SEARCH_SDK$ItemSearchResp = (Pb_SEARCH_SDK$ItemSearchResp) (resultInfo != null ? resultInfo.getResult() : null);
                                    Pb_SEARCH_SDK$ImageSearchCommResp commResp;
                                    Pb_SEARCH_SDK$ImageSearchResult imageSearchResult;
                                    if (pb_SEARCH_SDK$ItemSearchResp != null && (commResp = pb_SEARCH_SDK$ItemSearchResp.result) != null) {
                                        imageSearchResult = commResp.result;
                                    } else {
                                        imageSearchResult = null;
                                    }
                                    // The same single-result page as SINGLE_HAS_RESULT is opened,
                                    // so in both cases an empty result arrives there as a null
                                    // extraction.
                                    SearchResultNavigator.INSTANCE.navigateToSingleResult(ExternalActivity.this, "page_scan", false, "", imageSearchResult);
                                    ExternalActivity.this.finish();
                                    break;
                                }
                                return;
                            case SINGLE_HAS_RESULT: {
                                SearchInfo searchInfo2 = chainInfo.getSearchInfo();
                                if (searchInfo2 != null) {
                                    PhotoPageTracker.INSTANCE.reportCropResult(ExternalActivity.this, searchInfo2);
                                    SearchResultNavigator searchResultNavigator = SearchResultNavigator.INSTANCE;
                                    ExternalActivity externalActivity = ExternalActivity.this;
                                    Pb_SEARCH_SDK$ItemSearchResp pb_SEARCH_SDK$ItemSearchResp2 = (Pb_SEARCH_SDK$ItemSearchResp) searchInfo2.getResult();
                                    Pb_SEARCH_SDK$ImageSearchCommResp commResp2;
                                    Pb_SEARCH_SDK$ImageSearchResult imageSearchResult2;
                                    if (pb_SEARCH_SDK$ItemSearchResp2 != null && (commResp2 = pb_SEARCH_SDK$ItemSearchResp2.result) != null) {
                                        imageSearchResult2 = commResp2.result;
                                    } else {
                                        imageSearchResult2 = null;
                                    }
                                    searchResultNavigator.navigateToSingleResult(externalActivity, "page_scan", false, "", imageSearchResult2);
                                    ExternalActivity.this.finish();
                                    break;
                                }
                                return;
                            }
                            // PAGE_NO_RESULT passes the whole SearchInfo on, rather than an
                            // extracted result.
                            case PAGE_NO_RESULT: {
                                SearchInfo searchInfo3 = chainInfo.getSearchInfo();
                                if (searchInfo3 != null) {
                                    SearchResultNavigator.INSTANCE.navigateToPageNoResult(ExternalActivity.this, searchInfo3);
                                    ExternalActivity.this.finish();
                                    break;
                                }
                                return;
                            }
                            case PAGE_HAS_RESULT: {
                                SearchInfo searchInfo4 = chainInfo.getSearchInfo();
                                if (searchInfo4 != null) {
                                    // The page result is opened with the same source page, room
                                    // flag and room id used for the single-result cases.
                                    SearchResultNavigator.INSTANCE.navigateToPageCorrect(ExternalActivity.this, "page_scan", false, "", searchInfo4);
                                    ExternalActivity.this.finish();
                                    break;
                                }
                                return;
                            }
                            // Any other status does not navigate or finish, but still reaches the
                            // reset below.
                            default:
                                break;
                        }
                        // LiveData replays its latest value to each new observer, so clearing it
                        // keeps an already handled result from firing again.
                        ExternalActivity.getViewModel(ExternalActivity.this).getPageResult().setValue(null);
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * The submit button is disabled on every call, but the loader is switched on and made visible
     * only if it is not already loading, so repeated calls leave it unchanged.
     */
    public final void showLoading() {
        PressImageView pressImageView = (PressImageView) _$_findCachedViewById(R.id.scan_business_iv_submit);
        Intrinsics.checkNotNullExpressionValue(pressImageView, "scan_business_iv_submit");
        pressImageView.setEnabled(false);
        if (!((CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view)).isLoading()) {
            ((CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view)).setLoading(true);
            CommonLoadingView commonLoadingView = (CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view);
            Intrinsics.checkNotNullExpressionValue(commonLoadingView, "scan_business_loading_view");
            ViewUtilsKt.setVisible(commonLoadingView);
        }
    }

    /**
     * Mirrors showLoading: the submit button is re-enabled on every call, and the loader is hidden
     * only if it is currently loading.
     */
    public final void hideLoading() {
        PressImageView pressImageView = (PressImageView) _$_findCachedViewById(R.id.scan_business_iv_submit);
        Intrinsics.checkNotNullExpressionValue(pressImageView, "scan_business_iv_submit");
        pressImageView.setEnabled(true);
        if (((CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view)).isLoading()) {
            ((CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view)).setLoading(false);
            CommonLoadingView commonLoadingView = (CommonLoadingView) _$_findCachedViewById(R.id.scan_business_loading_view);
            Intrinsics.checkNotNullExpressionValue(commonLoadingView, "scan_business_loading_view");
            ViewUtilsKt.setGone(commonLoadingView);
        }
    }

    /**
     * If permission is already held, the callback is invoked synchronously with true. Otherwise
     * permission is requested and permissionGranted is observed through CallbackObserver for this
     * activity's lifecycle, so the callback runs on each non-null change of that value.
     */
    public final void whenReady(Function1<? super Boolean, Unit> function1) {
        ExternalViewModel externalViewModel = this.viewModel;
        if (externalViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (externalViewModel.hasStoragePermission()) {
            function1.invoke(true);
        } else {
            ExternalViewModel externalViewModel2 = this.viewModel;
            if (externalViewModel2 != null) {
                externalViewModel2.requestStoragePermission(this);
                ExternalViewModel externalViewModel3 = this.viewModel;
                if (externalViewModel3 != null) {
                    externalViewModel3.getPermissionGranted().observe(this, new CallbackObserver<>(function1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Same caching as in the other activities: a found view is reused, while a null lookup is
     * stored but searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onResume() {
        // The true and false trace calls bracket super.onResume to mark its start and end.
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.external.ExternalActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
