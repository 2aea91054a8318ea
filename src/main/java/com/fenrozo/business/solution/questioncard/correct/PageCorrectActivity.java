/*
 * Hosts the page-correction screen. A correction fragment fills pagecorrect_fl_container, and once
 * the question card emits a container, a middle fragment is placed into that container as well.
 * Launch values travel as intent extras written by PageCorrectLauncher.start and read back in
 * initViews. initViews also creates the QuestionCardView that initData and setupFragments observe,
 * so it has to run before them or they throw. Show and stay reports go to SearchResultTracker on
 * every resume and pause, tagged with the page the user came from.
 */
package com.fenrozo.business.solution.questioncard.correct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.common.fragment.FragmentAction;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.cyrerio.photosearchbiz.pagesearch.correct.PageCorrectFragment;

import java.util.HashMap;
import java.util.List;

import app.common4.ViewUtilsKt;
import app.fragment.commit.FragmentActionsKt;
import app.hooks.CallbackRegistry;
import app.albedor.PageInfo;
import app.questioncard.ui.QuestionCardFactory;
import app.questioncard.ui.QuestionCardView;
import app.search.result.SearchResult;
import app.search.tracking.SearchResultTracker;
import app.service.locator.ServiceLocator;
import app.util4.ScreenUtils;
import app.lifecycle.core.settings.SettingsAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageCorrectActivity extends BaseActivity {
    @NotNull
    public static final PageCorrectLauncher Companion = new PageCorrectLauncher(null);
    /**
     * Created in initViews; initData and setupFragments throw an uninitialized-property exception
     * while it is still null.
     */
    public QuestionCardView questionCardService;
    /**
     * Decided once in the constructor and passed to both fragments.
     */
    public boolean enableAnswer;
    public boolean fromRoom;
    public HashMap viewCache;
    /**
     * Default kept when the intent carries no search result extra.
     */
    public ImageSearchResultExtra searchResultExtra = new ImageSearchResultExtra();
    /**
     * Source page label from the intent, empty when absent, and attached to every tracker report.
     */
    public String fromPage = "";
    public String roomId;

    public static final class PageCorrectLauncher {
        public PageCorrectLauncher() {
        }

        /**
         * Fills in a default before calling start. When bit 32 of mask is set, the caller's flags
         * are discarded and replaced with FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
         * (0x10000000 | 0x04000000 = 0x14000000). With mask 0 the given flags pass through
         * unchanged, and every other argument is always used as given.
         */
        public static void start$default(PageCorrectLauncher launcher, Activity activity, String fromPage, boolean fromRoom, String roomId, ImageSearchResultExtra imageSearchResultExtra, int flags, int mask, Object marker) {
            if ((mask & 32) != 0) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            }
            launcher.start(activity, fromPage, fromRoom, roomId, imageSearchResultExtra, flags);
        }

        public PageCorrectLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Activity activity, @NotNull String fromPage, boolean fromRoom, @Nullable String roomId, @NotNull ImageSearchResultExtra imageSearchResultExtra, int flags) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(fromPage, "fromPage");
            Intrinsics.checkNotNullParameter(imageSearchResultExtra, "imageSearchResultExtra");
            // The four extra keys below must match the ones initViews reads; renaming one side
            // makes the screen fall back to its defaults without error.
            Intent intent = new Intent(activity, PageCorrectActivity.class);
            intent.addFlags(flags);
            intent.putExtra("extra_image_search_result_extra", imageSearchResultExtra);
            intent.putExtra("extra_from_page", fromPage);
            intent.putExtra("is_from_room", fromRoom);
            intent.putExtra("room_id", roomId);
            Unit unit = Unit.INSTANCE;
            activity.startActivity(intent);
        }
    }

    public PageCorrectActivity() {
        ILoginService loginService = ServiceLocator.getService(ILoginService.class);
        // The literal comparison is false, so enableAnswer comes from the compliance settings'
        // question-card flag.
        this.enableAnswer = Intrinsics.areEqual("hd", "s1") ? false : SettingsAccessor.instance.getBaseComplianceSettings().getQuestionCardEnable();
    }

    @Override
    public void initViews() {
        // Missing extras fall back: to the field's empty ImageSearchResultExtra, to an empty
        // fromPage and to fromRoom false. roomId may stay null and is passed to the tracker as is.
        ImageSearchResultExtra imageSearchResultExtra = (ImageSearchResultExtra) getIntent().getParcelableExtra("extra_image_search_result_extra");
        if (imageSearchResultExtra == null) {
            imageSearchResultExtra = this.searchResultExtra;
        }
        this.searchResultExtra = imageSearchResultExtra;
        String stringExtra = getIntent().getStringExtra("extra_from_page");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.fromPage = stringExtra;
        this.fromRoom = getIntent().getBooleanExtra("is_from_room", false);
        this.roomId = getIntent().getStringExtra("room_id");
        SearchResultTracker.INSTANCE.setSceneInfo(this.fromRoom, this.roomId);
        this.questionCardService = QuestionCardFactory.INSTANCE.createCard(this);
    }

    @Override
    public void initData() {
        QuestionCardView questionCardView = this.questionCardService;
        if (questionCardView != null) {
            // Tied to this activity's lifecycle. Null results are ignored, and each non-null
            // result is reported together with fromPage.
            questionCardView.getFeedbackResult().observe(this, new Observer<SearchResult>() {
                @Override
                public final void onChanged(@Nullable SearchResult result) {
                    if (result == null) {
                        return;
                    }
                    SearchResultTracker.INSTANCE.reportCorrectCardResult(PageCorrectActivity.this.fromPage, result);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
            throw null;
        }
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        if (ViewUtilsKt.isScreenLandscape(this)) {
            ScreenUtils screenUtils = ScreenUtils.INSTANCE;
            RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.pagecorrect_rl_root);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "pagecorrect_rl_root");
            screenUtils.addStatusBarPadding(relativeLayout);
        }
        setupFragments();
    }

    public final void setupFragments() {
        QuestionCardView questionCardView = this.questionCardService;
        if (questionCardView != null) {
            // The middle fragment is placed only after the card emits a pair; only the Integer
            // half is read, as the container id.
            questionCardView.getCardView().observe(this, new Observer<Pair<? extends FrameLayout, Integer>>() {
                @Override
                public final void onChanged(@Nullable final Pair<? extends FrameLayout, Integer> pair) {
                    if (pair != null) {
                        // Places the middle fragment into the container carried by the pair
                        final class MiddleFragmentAction extends Lambda implements Function1 {
                            public MiddleFragmentAction() {
                                super(1);
                            }

                            public final void configure(@NotNull FragmentAction receiver) {
                                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                                receiver.setContentId(((Number) pair.getSecond()).intValue());
                                receiver.setFragment(PageCorrectMiddleFragment.Companion.newInstance(PageCorrectActivity.this.enableAnswer));
                                receiver.setFragmentTag("tag_correct_middle_fragment");
                            }

                            @Override
                            public Object invoke(Object action) {
                                configure((FragmentAction) action);
                                return Unit.INSTANCE;
                            }
                        }
                        FragmentActionsKt.fragment(PageCorrectActivity.this, new MiddleFragmentAction());
                    }
                }
            });
            // Unlike the middle fragment, the correction fragment is placed right away in a fixed
            // container. It gets the intent's search result extra, null for its second and third
            // arguments, and enableAnswer.
            final class CorrectFragmentAction extends Lambda implements Function1 {
                public CorrectFragmentAction() {
                    super(1);
                }

                public final void configure(@NotNull FragmentAction receiver) {
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    receiver.setContentId(R.id.pagecorrect_fl_container);
                    PageCorrectFragment.Companion companion = PageCorrectFragment.Companion;
                    PageCorrectActivity activity = PageCorrectActivity.this;
                    receiver.setFragment(companion.newInstance(activity.searchResultExtra, null, null, activity.enableAnswer));
                    receiver.setFragmentTag("tag_page_correct_fragment");
                }

                @Override
                public Object invoke(Object action) {
                    configure((FragmentAction) action);
                    return Unit.INSTANCE;
                }
            }
            FragmentActionsKt.fragment(this, new CorrectFragmentAction());
            // Runs the registry's exit callback once per setupFragments call, after the correction
            // fragment action is issued and the card observer is registered.
            CallbackRegistry.instance.runExit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
        throw null;
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Created on first request under page_correct_card and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("page_correct_card"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onCreate", true);
        if (bundle != null) {
            // Putting null under the key where the support fragment manager keeps its saved state
            // means a recreated activity restores no old fragments from the bundle.
            bundle.putParcelable("android:support:fragments", null);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        // Clears the ViewModels of the activity and of every fragment the manager currently lists,
        // before super.onDestroy. Because this runs on every destroy, configuration changes
        // included, none of these ViewModels survive a recreate.
        getViewModelStore().clear();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
        for (Fragment fragment : fragments) {
            Intrinsics.checkExpressionValueIsNotNull(fragment, "it");
            fragment.getViewModelStore().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A stay report goes out on every pause, matching the show report from each onResume. The
        // registry's pause callback runs only when the activity is finishing, not when it merely
        // goes to the background.
        SearchResultTracker.INSTANCE.reportCorrectCardStay(this.fromPage);
        if (isFinishing()) {
            CallbackRegistry.instance.runPause();
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onResume", true);
        super.onResume();
        SearchResultTracker.INSTANCE.reportCorrectCardShow(this.fromPage);
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onResume", false);
    }

    /**
     * Same per-id view cache as in other screens: one findViewById per id, with null results not
     * remembered as hits.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_activity_page_correct;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
