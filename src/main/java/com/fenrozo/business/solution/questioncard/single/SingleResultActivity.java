/*
 * Shows the result page for a single question-card search. Companion.start packs the search result
 * extra, the source page, the room flag and the room id into the Intent. initViews unpacks these
 * values with fallbacks, records the room context with SearchResultTracker and builds a
 * QuestionCardView. initData observes that card's feedback result, and setupLoadView lays out the
 * page and hosts a SingleResultFragment built from the result. Lifecycle hooks report show and
 * stay events keyed by fromPage, and onDestroy clears the view model stores of the activity and of
 * each attached fragment.
 */
package com.fenrozo.business.solution.questioncard.single;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.common.fragment.FragmentAction;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.cyrerio.photosearchbiz.itemsearch.SingleResultFragment;

import java.util.HashMap;

import app.fragment.commit.FragmentActionsKt;
import app.albedor.PageInfo;
import app.common4.AppUtils2;
import app.util4.ScreenUtils;
import app.questioncard.ui.QuestionCardFactory;
import app.questioncard.ui.QuestionCardView;
import app.search.result.SearchResult;
import app.hooks.CallbackRegistry;
import app.search.tracking.SearchResultTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleResultActivity extends BaseActivity {

    /**
     * Holds the static start helper; the constructor that takes DefaultConstructorMarker only
     * delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Starts as an empty extra, so searchResult is non-null even when the launching Intent carries
     * no parcel; initViews keeps this instance in that case.
     */
    public ImageSearchResultExtra searchResult = new ImageSearchResultExtra();

    /**
     * Key passed to every tracker report from this page; stays the empty string when the Intent
     * has no "from_page" extra.
     */
    public String fromPage = "";
    public boolean fromRoom;
    /**
     * May be null, because it is read without a fallback and passed to the tracker unchanged.
     */
    public String roomId;

    /**
     * Assigned in initViews; initData throws if it is still null.
     */
    public QuestionCardView questionCardService;

    /**
     * Lazily created map from view id to View, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void initViews() {
        // Reads the same key that Companion.start writes; if the two keys differed, every launch
        // would fall back to the empty default extra.
        ImageSearchResultExtra parcelableExtra = (ImageSearchResultExtra) getIntent().getParcelableExtra("extra_image_search_result_extra");
        if (parcelableExtra == null) {
            parcelableExtra = this.searchResult;
        }
        this.searchResult = parcelableExtra;
        String stringExtra = getIntent().getStringExtra("from_page");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.fromPage = stringExtra;
        // Defaults to false when the extra is absent.
        this.fromRoom = getIntent().getBooleanExtra("is_from_room", false);
        this.roomId = getIntent().getStringExtra("room_id");
        // Hands this activity's room flag and room id to the shared tracker singleton.
        SearchResultTracker.INSTANCE.setSceneInfo(this.fromRoom, this.roomId);
        QuestionCardFactory questionCardFactory = QuestionCardFactory.INSTANCE;
        // The card is built with this activity as its argument; initData observes its feedback
        // LiveData.
        this.questionCardService = questionCardFactory.createCard(this);
    }

    @Override
    public void initData() {
        QuestionCardView questionCardView = this.questionCardService;
        if (questionCardView != null) {
            // The observer is bound to this activity's lifecycle, so LiveData stops delivering
            // once the activity is destroyed. A null result is skipped, and each non-null one is
            // reported together with fromPage.
            questionCardView.getFeedbackResult().observe(this, new Observer<SearchResult>() {
                @Override
                public final void onChanged(@Nullable SearchResult searchResult) {
                    if (searchResult != null) {
                        SearchResultTracker.INSTANCE.reportSingleCardResult(SingleResultActivity.this.fromPage, searchResult);
                    }
                }
            });
        } else {
            // Reached only if initData runs before initViews has created the card; the helper
            // always throws, so the following throw null never executes.
            Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
            throw null;
        }
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        // Each lookup goes through the view cache, and checkNotNullExpressionValue throws if the
        // layout lacks the id.
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.single_result_rl_root);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "single_result_rl_root");
        screenUtils.addStatusBarPadding(relativeLayout);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
        // The title string is read through the application context returned by AppUtils2, not
        // through this activity.
        String string = AppUtils2.getAppContext().getString(R.string.solution_result_title);
        Intrinsics.checkNotNullExpressionValue(string, "getAppContext().getString(this)");
        textView.setText(string);
        bindClicks();
        loadFragment();
    }

    /**
     * The back frame and the research button both just finish the activity, which returns to
     * whichever screen started it.
     */
    public final void bindClicks() {
        ((FrameLayout) _$_findCachedViewById(R.id.fl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SingleResultActivity.this.finish();
            }
        });
        ((Button) _$_findCachedViewById(R.id.single_result_btn_research)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SingleResultActivity.this.finish();
            }
        });
    }

    /**
     * Passes a configuration lambda to FragmentActionsKt.fragment that sets the container id and a
     * SingleResultFragment built from the current searchResult. That value is the one set in
     * initViews, or the empty default. After the lambda is handed over, the registry's exit
     * callback is run.
     */
    public final void loadFragment() {
        FragmentActionsKt.fragment(this, new Function1<FragmentAction, Unit>() {
            @Override
            public Unit invoke(FragmentAction fragmentAction) {
                Intrinsics.checkNotNullParameter(fragmentAction, "$receiver");
                fragmentAction.setContentId(R.id.single_result_fl_container);
                fragmentAction.setFragment(SingleResultFragment.Companion.newInstance(SingleResultActivity.this.searchResult));
                return Unit.INSTANCE;
            }
        });
        CallbackRegistry.instance.runExit();
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Creates the page info only once; later calls return the stored instance.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("page_single_card"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onDestroy() {
        // ViewModelStore.clear calls onCleared on every stored view model, so the view models of
        // the activity and its fragments are cleared here, before super.onDestroy runs.
        getViewModelStore().clear();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // getFragments lists only the fragments added to this manager, so the child fragments
        // nested inside them are not visited.
        for (Fragment fragment : supportFragmentManager.getFragments()) {
            Intrinsics.checkNotNullExpressionValue(fragment, "it");
            fragment.getViewModelStore().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A stay event is reported on every pause, while the registry's pause callback runs only
        // when the activity is finishing.
        SearchResultTracker.INSTANCE.reportSingleCardStay(this.fromPage);
        if (isFinishing()) {
            CallbackRegistry.instance.runPause();
        }
    }

    @Override
    public void onResume() {
        // The true and false calls bracket super.onResume to mark the start and the end of the
        // traced call.
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onResume", true);
        super.onResume();
        SearchResultTracker.INSTANCE.reportSingleCardShow(this.fromPage);
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onResume", false);
    }

    /**
     * Returns the cached view for the id, or looks it up once and caches it. A null lookup is
     * stored but then fails the non-null check, so a missing id is searched again on every call.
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
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.single.SingleResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws on a null activity, fromPage or extra, while roomId may be null. The extra keys
         * match the ones read in initViews.
         */
        public final void start(@NotNull Activity activity, @NotNull String fromPage, boolean fromRoom, @Nullable String roomId, @NotNull ImageSearchResultExtra imageSearchResultExtra) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(fromPage, "fromPage");
            Intrinsics.checkNotNullParameter(imageSearchResultExtra, "imageSearchResultExtra");
            Intent intent = new Intent(activity, SingleResultActivity.class);
            intent.putExtra("extra_image_search_result_extra", imageSearchResultExtra);
            intent.putExtra("from_page", fromPage);
            intent.putExtra("is_from_room", fromRoom);
            intent.putExtra("room_id", roomId);
            Unit unit = Unit.INSTANCE;
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in setupLoadView and bindClicks, or those
        // checks throw.
        return R.layout.solution_activity_single_result;
    }
}
