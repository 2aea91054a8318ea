/*
 * Shows a homework's pages in a swipeable pager with a page counter, an indicator and an optional
 * ask button. The homework id comes from the launch intent. initListeners shows the loading view
 * and asks the view model to load that id. The observer set up in initViews2 receives the Outcome.
 * On success it hides the loading view, keeps the detail, builds one fragment per non-empty page
 * URL and shows page 1. Any other outcome shows the error state. Swiping updates the counter and
 * the indicator through updatePageIndex. setupLoadView must run before initListeners and before
 * the result arrives, because both use the views it looks up.
 */
package com.bytedance.eh.onlineclass.homework;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity;
import com.bytedance.eh.onlineclass.widget.BaseViewPager;
import com.bytedance.eh.onlineclass.widget.LoadLayout;
import com.bytedance.eh.onlineclass.widget.OnlinePagerIndicator;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.router.Router;
import app.router.RouteBuilder;

import app.outcome.Outcome;
import online.drariza.trace.LoggerFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class OnlineHomeworkDetailActivity extends OnlineClassBaseActivity {
    /**
     * Holds the view model lazily. The first getViewModel call gets the view model from, or
     * creates it in, this activity's ViewModelStore. It is then the same instance for the
     * activity's lifetime and across configuration changes.
     */
    public final Lazy viewModel$delegate;
    public LoadLayout loadingLayout;
    public View backBtn;
    public TextView pageIndex;
    public BaseViewPager homeworkViewPager;
    /**
     * 0 when the intent carries no id; the 0 is still sent to loadHomework.
     */
    public long homeworkId;
    public OnlinePagerIndicator homeworkIndicator;
    public View gotoAskBtn;
    public Model_Study_Room$ClassHomeworkDetail homeworkDetail;
    /**
     * Only the pages that got a fragment. The adapter, the indicator count and the "of N" part of
     * the page counter all use its size.
     */
    public final List<Fragment> fragments;
    /**
     * launch stores the id under this key as a boxed Long, which getLongExtra in initViews reads
     * back.
     */
    private static final String EXTRA_HOMEWORK_ID = "extra_homework_id";
    @NotNull
    public static final OnlineHomeworkDetailActivity.Companion Companion = new OnlineHomeworkDetailActivity.Companion(null);

    public OnlineHomeworkDetailActivity() {
        DefaultViewModelFactoryGetter factoryGetter = new DefaultViewModelFactoryGetter(this);
        // The store and factory are both read from this activity through the two getter functions.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OnlineHomeworkDetailViewModel.class), new ViewModelStoreGetter(this), factoryGetter);
        this.fragments = new ArrayList<>();
    }

    /**
     * Gives the observer's anonymous class access to loadingLayout.
     */
    public static final LoadLayout access$getLoadingLayout$p(OnlineHomeworkDetailActivity activity) {
        return activity.loadingLayout;
    }

    @Override
    public void initViews() {
        super.initViews();
        this.homeworkId = this.getIntent().getLongExtra(EXTRA_HOMEWORK_ID, 0L);
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        ViewGroup root = (ViewGroup) this.findViewById(R.id.homework_detail_root);
        this.loadingLayout = (LoadLayout) this.findViewById(R.id.h_detail_loading);
        this.pageIndex = (TextView) this.findViewById(R.id.h_detail_index);
        this.backBtn = this.findViewById(R.id.h_detail_back);
        this.homeworkViewPager = (BaseViewPager) this.findViewById(R.id.h_detail_vp);
        this.gotoAskBtn = this.findViewById(R.id.h_detail_ask);
        this.homeworkIndicator = (OnlinePagerIndicator) this.findViewById(R.id.h_detail_indicator);

        this.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnlineHomeworkDetailActivity.this.finish();
            }
        });

        this.homeworkViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                OnlineHomeworkDetailActivity.this.updatePageIndex(position);
            }
        });
    }

    @Override
    public void initViews2() {
        super.initViews2();
        // The observer is tied to this activity's lifecycle, so outcomes are delivered only while
        // it is started and stop after it is destroyed.
        this.getViewModel().getResult().observe(this, new Observer<Outcome<Model_Study_Room$ClassHomeworkDetail>>() {
            @Override
            public final void onChanged(Outcome<Model_Study_Room$ClassHomeworkDetail> outcome) {
                // Both Outcome.ApiError and Outcome.Failure fall into the else branch and show the
                // same error state.
                if (outcome instanceof Outcome.Success) {
                    OnlineHomeworkDetailActivity.access$getLoadingLayout$p(OnlineHomeworkDetailActivity.this).hide();
                    OnlineHomeworkDetailActivity.this.homeworkDetail = (Model_Study_Room$ClassHomeworkDetail) ((Outcome.Success) outcome).getData();
                    OnlineHomeworkDetailActivity.this.showHomeworkDetail();
                    // Matches setCurrentItem(0) in showHomeworkDetail, so the counter starts at
                    // the first page.
                    OnlineHomeworkDetailActivity.this.updatePageIndex(0);
                } else {
                    OnlineHomeworkDetailActivity.access$getLoadingLayout$p(OnlineHomeworkDetailActivity.this).showError();
                }

            }
        });
    }

    /**
     * Does nothing when no detail has arrived. Otherwise it asks the view model for page URLs,
     * then builds fragments, the indicator and the adapter from them.
     */
    public final void showHomeworkDetail() {
        LoggerFactory.getLogger("OnlineHomeworkDetailActivity").info("showHomeworkDetail");
        Model_Study_Room$ClassHomeworkDetail detail = this.homeworkDetail;
        if (detail != null) {
            this.getViewModel().buildPageUrls(detail);
            this.homeworkIndicator.clearIndicators();
            // The ask button shows only when the view model marks the homework as tutor-corrected.
            // Otherwise it is GONE and takes no space.
            this.gotoAskBtn.setVisibility(this.getViewModel().isTutorCorrected() ? View.VISIBLE : View.GONE);
            this.gotoAskBtn.setOnClickListener(AskClickListener.INSTANCE);
            int index = 0;

            // index counts every URL, empty ones included, so the index passed to newInstance is
            // the URL's position in pageUrls. For example, URLs "a", "", "b" give fragments for
            // indices 0 and 2, and fragments.size() is 2.
            for (Iterator<String> iterator = this.getViewModel().getPageUrls().iterator(); iterator.hasNext(); ++index) {
                String url = iterator.next();
                // Throws if the int counter has wrapped past Integer.MAX_VALUE and gone negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Pages without an image url get no fragment
                if (url.length() > 0) {
                    HomeworkDetailFragment fragment = HomeworkDetailFragment.Companion.newInstance(index, url);
                    this.fragments.add(fragment);
                }
            }

            // The indicator counts only the pages that got a fragment, as the pager does.
            this.homeworkIndicator.setIndicatorCount(this.fragments.size());
            this.homeworkViewPager.setCurrentItem(0);
            // ViewPager keeps up to 3 pages on each side of the current one alive, so nearby
            // images need not reload on swipe.
            this.homeworkViewPager.setOffscreenPageLimit(3);
            this.homeworkViewPager.setDisableAnimation(true);
            FragmentManager fm = this.getSupportFragmentManager();
            // The adapter is set only after fragments is filled, so its first count already
            // matches the indicator.
            HomeworkPagerAdapter adapter = new HomeworkPagerAdapter(fm, this.fragments);
            this.homeworkViewPager.setAdapter(adapter);
        }

    }

    public final void updatePageIndex(int position) {
        // position is 0-based and the resource gets it 1-based. For example, position 1 with 3
        // fragments formats with the arguments 2 and 3.
        this.pageIndex.setText(this.getString(R.string.onlineclass_homework_detail_index, new Object[]{position + 1, this.fragments.size()}));
        this.homeworkIndicator.setIndicatorPosition(position);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The loading view is shown before the request goes out. The observer later replaces it
        // with the pages or the error state.
        this.loadingLayout.showLoading();
        this.getViewModel().loadHomework(this.homeworkId);
    }

    public final OnlineHomeworkDetailViewModel getViewModel() {
        // The first call here creates or fetches the view model through the lazy delegate. Later
        // calls return the same instance.
        return (OnlineHomeworkDetailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls ActivityAgent.onTrace with true before and false after the superclass call, with
        // the class and method names as arguments. The other lifecycle overrides below use the
        // same pattern.
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onlineclass_activity_homework_detail;
    }

    public static final class Companion {
        /**
         * Builds a route to "//onlineclass/homework_detail" and opens it, with the id in the
         * extras under the key that initViews reads.
         */
        public static void launch(@NotNull Context context, long homeworkId) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(OnlineHomeworkDetailActivity.EXTRA_HOMEWORK_ID, homeworkId);
            RouteBuilder route = Router.buildRoute(context, "//onlineclass/homework_detail");
            route.withExtras(bundle);
            route.open();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
