/*
 * Shows one item-search result card and switches between its loading, content, no-result and error
 * containers. initWidget first hands those containers to the base card fragment; initViewCreated
 * then wires the view model, the tabbed question pager and the click listeners, in that order. The
 * overridden show* callbacks each set which containers are visible. showLoadingDataSuccess and
 * showNoResultUI also load the photographed image, sized for portrait or landscape, and
 * showContent fills in the answer count and reports the current page. The Factory builds instances
 * with both an argument bundle and the result object set directly.
 */
package com.cyrerio.photosearchbiz.itemsearch;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import app.common4.AppUtils2;
import app.common4.ViewUtilsKt;
import app.search.mode.SearchMode;
import app.search.track.SearchTracker;
import app.util4.ImageLoader;
import app.util4.ScreenUtils;

import com.bytedance.uikit.scale.PinchImageView;
import com.bytedance.uikit.viewpager.SafeViewPager;
import io.supercharge.shimmerlayout.ShimmerLayout;
import com.bytedance.uikit.widgetlayout.layout.PageScrollTab;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.cyrerio.photosearchbiz.questioncard.item.QuestionItemFragment;
import com.cyrerio.photosearchbiz.questioncard.result.BaseCardFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import ui.click.ViewClickKt;

public final class SingleResultFragment extends BaseCardFragment {
    /**
     * showLoadingDataSuccess checks this for 0 and then increments it, so this class sends the
     * card-render tracking event only on the first call that gets past that method's visibility
     * check.
     */
    public int logCount;
    public static final String TAG = "RenderTag_SingleResultFragment";
    /**
     * Height bounds in dp for the portrait preview; renderImgInPortrait uses the same values as
     * literals.
     */
    public static final float PORTRAIT_QUESTION_ITEM_IMG_MIN_HEIGHT = 60.0F;
    public static final float PORTRAIT_QUESTION_ITEM_IMG_MAX_HEIGHT = 240.0F;
    /**
     * Kotlin-style companion that holds the factory; callers create fragments through
     * Companion.newInstance.
     */
    @NotNull
    public static final Factory Companion = new Factory(null);

    /**
     * Dereferences getView(), so it must run after the view exists, as it does from
     * initViewCreated. Retry goes through a single-click listener, and only in portrait do both
     * preview images (result card and no-result) open the full preview on tap.
     */
    private final void initListeners() {
        final Button retryButton = (Button)this.getView().findViewById(R.id.single_error_btn_retry);
        final Function1 onRetryClick = (new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.invoke((View)arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@Nullable View v) {
                SingleResultFragment.this.loadRetry();
            }
        });
        ViewClickKt.setSingleClickListener(retryButton, onRetryClick);
        if (this.isScreenPortrait()) {
            Iterator previewIterator = CollectionsKt.mutableListOf(new SimpleDraweeView[]{(SimpleDraweeView)this.getView().findViewById(R.id.single_card_sdv_preview_img), (SimpleDraweeView)this.getView().findViewById(R.id.single_no_result_sdv_preview)}).iterator();

            while(previewIterator.hasNext()) {
                SimpleDraweeView preview = (SimpleDraweeView)previewIterator.next();
                preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BaseCardFragment fragment = SingleResultFragment.this;
                        fragment.previewImage(view);
                    }
                });
            }
        }

    }

    /**
     * Builds the adapter over the base class's fragments, selects the initial tab before the
     * adapter is attached, and mirrors page changes into the view model's resultCount value.
     */
    private final void initViewPager() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        ArrayList<QuestionItemFragment> fragments = this.getFragments();
        this.setQuestionItemAdapter(new SingleItemAdapter(childFragmentManager, fragments));
        this.getQuestionItemAdapter().selectPage(this.getInitSelectedIndex());
        this.getQuestionItemAdapter().setPageChangeListener((new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.invoke(((Number)arg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int position) {
                Integer currentIndex = SingleResultFragment.this.getQuestionCardViewModel().getResultCount().getValue();
                // Writes only when the stored value differs, which avoids redundant updates; a
                // null value, meaning nothing stored yet, is always replaced.
                if (currentIndex == null || currentIndex != position) {
                    SingleResultFragment.this.getQuestionCardViewModel().getResultCount().setValue(position);
                }

            }
        }));
        this.getQuestionItemViewPager().setAdapter(this.getQuestionItemAdapter());
        this.getScrollTab().setViewPager(this.getQuestionItemViewPager());
        // Automatic scrolling is turned off; the initial tab is scrolled to explicitly below.
        this.getScrollTab().setEnableAutoScrollToTarget(false);
        View scrollTab = this.getScrollTab();
        // Scrolls at once only when the tab strip has been laid out and has no pending layout
        // request; otherwise a layout listener runs the scroll after the next layout pass.
        if (ViewCompat.isLaidOut(scrollTab) && !scrollTab.isLayoutRequested()) {
            this.getScrollTab().scrollToTarget(this.getInitSelectedIndex(), -1, true);
        } else {
            // Wait for the first layout before scrolling to the initial tab
            scrollTab.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removes itself first so that later layout passes don't scroll back to the
                    // initial tab.
                    view.removeOnLayoutChangeListener(this);
                    SingleResultFragment.this.getScrollTab().scrollToTarget(SingleResultFragment.this.getInitSelectedIndex(), -1, true);
                }
            });
        }

    }

    /**
     * Publishes the operation container together with its id, then hands the search result to the
     * view model; initViewCreated calls this before the pager is built.
     */
    private final void initViewModel() {
        this.getQuestionCardService().getLayoutPositions().setValue(new Pair<>((FrameLayout)this.getView().findViewById(R.id.single_card_fl_operation_container), R.id.single_card_fl_operation_container));
        this.getQuestionCardViewModel().onSearchResult(this.getImageSearchResultExtra());
    }

    @Override
    public void initWidget() {
        PageScrollTab scrollTab = (PageScrollTab)this.getView().findViewById(R.id.single_card_scroll_tab);
        this.setScrollTab(scrollTab);
        SafeViewPager viewPager = (SafeViewPager)this.getView().findViewById(R.id.single_card_viewpager_card_container);
        this.setQuestionItemViewPager(viewPager);
        CoordinatorLayout cardContainer = (CoordinatorLayout)this.getView().findViewById(R.id.single_card_cl_root_container);
        this.setCardContainer(cardContainer);
        ShimmerLayout loadingContainer = (ShimmerLayout)this.getView().findViewById(R.id.single_loading_sl_root_container);
        this.setLoadingContainer(loadingContainer);
        FrameLayout errorContainer = (FrameLayout)this.getView().findViewById(R.id.single_error_fl_root_container);
        this.setErrorContainer(errorContainer);
        RelativeLayout noResultContainer = (RelativeLayout)this.getView().findViewById(R.id.single_no_result_rl_root_container);
        this.setNoResultContainer(noResultContainer);
    }

    @Override
    public void initViewCreated() {
        this.initViewModel();
        this.initViewPager();
        this.initListeners();
    }

    /**
     * Requests a decode at one third of the screen size in each dimension, for example 360x780 on
     * a 1080x2340 screen; a failure shows the load-error toast.
     */
    private final void renderLandscapeItemImg(PinchImageView imageView, ImageView holder) {
        String url = this.getQuestionItemUrl();
        ImageLoader.INSTANCE.loadImage(AppUtils2.getAppContext(), url, ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()) / 3, ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3, new PreviewLoadCallback(imageView, holder), ErrorToastCallback.INSTANCE);
    }

    /**
     * Uses the same one-third request size as landscape, but ignores failures; the bitmap is
     * applied only while the host activity exists and is neither destroyed nor finishing.
     */
    private final void renderPortraitItemImg(ImageView imageView) {
        String url = this.getQuestionItemUrl();
        ImageLoader.INSTANCE.loadImage(AppUtils2.getAppContext(), url, ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()) / 3, ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3, (new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.invoke((Bitmap)arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Bitmap it) {
                Activity activity = SingleResultFragment.this.getActivity();
                if (activity != null && !activity.isDestroyed()) {
                    Activity currentActivity = SingleResultFragment.this.getActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        SingleResultFragment.this.renderImgInPortrait(it, imageView);
                    }
                }

            }
        }), NoopCallback.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_fragment_single_result_card;
    }

    /**
     * Acts only when the loading container is not yet visible, so repeated calls change nothing;
     * the card is set invisible, and the error and no-result containers are set gone.
     */
    @Override
    public void showLoading() {
        if (!ViewUtilsKt.isVisible(this.getLoadingContainer())) {
            ViewUtilsKt.setVisible(this.getLoadingContainer());
            ViewUtilsKt.setInvisible(this.getCardContainer());
            ViewUtilsKt.setGone(this.getErrorContainer());
            ViewUtilsKt.setGone(this.getNoResultContainer());
        }

    }

    @Override
    public void showLoadingDataSuccess() {
        if (!ViewUtilsKt.isVisible(this.getLoadingContainer())) {
            if (this.logCount == 0) {
                SearchTracker.INSTANCE.onQuestionCardRender(SearchMode.ITEM_SEARCH);
                ++this.logCount;
            }

            ViewUtilsKt.setVisible(this.getLoadingContainer());
            ViewUtilsKt.setInvisible(this.getCardContainer());
            ViewUtilsKt.setGone(this.getNoResultContainer());
            ViewUtilsKt.setGone(this.getErrorContainer());
            if (this.isScreenPortrait()) {
                SimpleDraweeView previewImage = (SimpleDraweeView)this.getView().findViewById(R.id.single_card_sdv_preview_img);
                this.renderPortraitItemImg(previewImage);
            } else {
                PinchImageView previewImage = (PinchImageView)this.getView().findViewById(R.id.single_card_land_preview_img);
                ImageView previewHolder = (ImageView)this.getView().findViewById(R.id.single_card_land_preview_holder);
                this.renderLandscapeItemImg(previewImage, previewHolder);
            }
        }

    }

    @Override
    public void showContent() {
        ViewUtilsKt.setGone(this.getLoadingContainer());
        ViewUtilsKt.setVisible(this.getCardContainer());
        ViewUtilsKt.setGone(this.getNoResultContainer());
        ViewUtilsKt.setGone(this.getErrorContainer());
        List<Pb_SEARCH_SDK$ImageSearchPage> pages = this.getImageSearchResultExtra().getImageSearchResult().pages;
        // getOrNull gives null for an empty page list, so resultCount stays 0 when there is no
        // first page or its item list is null; only items on the first page are counted.
        Pb_SEARCH_SDK$ImageSearchPage firstPage = CollectionsKt.getOrNull(pages, 0);
        int resultCount = 0;
        if (firstPage != null) {
            List<Pb_SEARCH_SDK$ImageSearchItemV2> items = firstPage.itemV2S;
            if (items != null) {
                resultCount = items.size();
            }
        }

        TextView resultCountView = (TextView)this.getView().findViewById(R.id.single_card_tv_result_count);
        // For example, three items on the first page format 3 into the answer-count string.
        resultCountView.setText(this.getString(R.string.rendercore_find_answer_count, new Object[]{resultCount}));
        int currentItem = this.getQuestionItemViewPager().getCurrentItem();
        // getOrNull returns null for an index outside the fragment list, and a null item is then
        // passed to onPageChangedEvent.
        QuestionItemFragment currentFragment = CollectionsKt.getOrNull(this.getFragments(), this.getQuestionItemViewPager().getCurrentItem());
        Pb_SEARCH_SDK$ImageSearchItemV2 currentSearchItem;
        if (currentFragment != null) {
            currentSearchItem = currentFragment.getImageSearchItem();
        } else {
            currentSearchItem = null;
        }

        this.onPageChangedEvent(currentItem, currentSearchItem);
    }

    @Override
    public void showNoResultUI() {
        ViewUtilsKt.setGone(this.getLoadingContainer());
        ViewUtilsKt.setGone(this.getCardContainer());
        ViewUtilsKt.setVisible(this.getNoResultContainer());
        ViewUtilsKt.setGone(this.getErrorContainer());
        if (this.isScreenPortrait()) {
            SimpleDraweeView previewImage = (SimpleDraweeView)this.getView().findViewById(R.id.single_no_result_sdv_preview);
            this.renderPortraitItemImg(previewImage);
        } else {
            PinchImageView previewImage = (PinchImageView)this.getView().findViewById(R.id.single_no_result_land_preview_img);
            ImageView previewHolder = (ImageView)this.getView().findViewById(R.id.single_no_result_land_preview_holder);
            this.renderLandscapeItemImg(previewImage, previewHolder);
        }

    }

    @Override
    public void showFailUI() {
        ViewUtilsKt.setGone(this.getLoadingContainer());
        ViewUtilsKt.setGone(this.getCardContainer());
        ViewUtilsKt.setGone(this.getNoResultContainer());
        ViewUtilsKt.setVisible(this.getErrorContainer());
    }

    @Override
    public void onDestroyView() {
        this.getViewModelStore().clear();
        super.onDestroyView();
    }

    /**
     * Scales the image to the screen width minus a 16dp margin on each side, keeping its aspect
     * ratio, and clamps the height to 60–240dp. Example at density 2 on a 1080px screen: usable
     * width is 1080 − 64 = 1016px, a 500x250 bitmap gives 1016 / 500 × 250 = 508px, which exceeds
     * the 480px cap, so the view gets 480px.
     */
    public final void renderImgInPortrait(Bitmap bitmap, ImageView imageView) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Resources resources = this.getResources();
        float screenWidth = (float)resources.getDisplayMetrics().widthPixels;
        Resources appResources = AppUtils2.getAppContext().getResources();
        float horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, appResources.getDisplayMetrics());
        float scaledHeight = (screenWidth - horizontalMargin * 2.0F) / (float)bitmapWidth * (float)bitmapHeight;
        // Only the height is replaced; the width from the existing layout params is left as it
        // was.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        appResources = AppUtils2.getAppContext().getResources();
        float minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, appResources.getDisplayMetrics());
        float targetHeight;
        if (scaledHeight <= minHeight) {
            targetHeight = minHeight;
        } else {
            targetHeight = scaledHeight;
        }

        appResources = AppUtils2.getAppContext().getResources();
        float maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240.0F, appResources.getDisplayMetrics());
        if (targetHeight >= maxHeight) {
            targetHeight = maxHeight;
        }

        // Truncates to whole pixels; setLayoutParams then requests a new layout with the new
        // height.
        layoutParams.height = (int)targetHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * newInstance puts the result both into the argument bundle and onto the fragment, so the
     * instance has it right away without reading its arguments.
     */
    public static final class Factory {
        public final Bundle buildArguments(ImageSearchResultExtra imageSearchResultExtra) {
            return BaseCardFragment.Companion.buildArguments(imageSearchResultExtra);
        }

        @NotNull
        public final SingleResultFragment newInstance(@NotNull ImageSearchResultExtra imageSearchResultExtra) {
            SingleResultFragment singleResultFragment = new SingleResultFragment();
            singleResultFragment.setArguments(buildArguments(imageSearchResultExtra));
            singleResultFragment.setImageSearchResultExtra(imageSearchResultExtra);
            return singleResultFragment;
        }

        public Factory() {
        }

        /**
         * Only delegates to the no-argument constructor; the Companion field is built through it
         * with null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
