/*
 * Shows a full-screen pager of images whose URLs come from the intent, one fragment per URL, with
 * a "current / total" title. In select mode it adds a horizontal thumbnail strip and a finish
 * button that returns result code 200. The pager and strip keep each other in step: the pager's
 * page-change listener moves the strip, the strip's item clicks move the pager, and both paths
 * refresh the title. Launcher builds the intent and starts the screen for a result with request
 * code 99. onSaveInstanceState and onCreate carry the intent extras across recreation.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.adapter.CommonPagerAdapter;
import com.cyrerio.commonbiz.imgselector.base.BaseImgSelectorActivity;
import com.cyrerio.commonbiz.imgselector.widget.SafeViewPager;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.imageselector.util.DisplayUtils;
import app.imageselector.util.ImageFileUtils;
import app.imageselector.util.ImageLoader;
import app.statusbar.StatusBarUtils;
import ui.background.ViewBackgroundBuilder;
import ui.background.BackgroundStyle;
import app.ui.style2.TextStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.collections.CollectionsKt;

/**
 * 图片预览界面，支持预览和选择模式
 */
public final class ImagePreviewActivity extends BaseImgSelectorActivity {
    /**
     * Static entry point for starting this screen, as described on Launcher.
     */
    @NotNull
    public static final Launcher Companion = new Launcher(null);
    /**
     * Holds the URLs to show. Its size is the total in the title and the button text, and its
     * order fixes both the pager pages and the strip items.
     */
    public ArrayList<String> urlList;
    public int scrollToIndex;
    public boolean selectedMode;
    /**
     * Stays null unless setupSelectMode has run, so every use checks it for null first.
     */
    public ImagePreviewAdapter previewAdapter;
    public final ArrayList<Fragment> fragments;
    public boolean showTitleIndex;
    /**
     * Lookup cache used by findCachedView, created on first use.
     */
    public HashMap cachedViews;

    @Override
    public void preInit() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("extra_url_list");
        // The URL list extra is required: the not-null check throws if the intent has none. The
        // other three extras fall back to index 0 and false.
        Intrinsics.checkExpressionValueIsNotNull(urls, "intent.getStringArrayListExtra(EXTRA_URL_LIST)");
        this.urlList = urls;
        this.scrollToIndex = getIntent().getIntExtra("extra_scroll_to_index", 0);
        this.selectedMode = getIntent().getBooleanExtra("extra_selected_mode", false);
        this.showTitleIndex = getIntent().getBooleanExtra("extra_show_title_index", false);
        // Requests each URL through ImageLoader with no callback, before any view is built.
        preloadImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.imgselector_activity_image_preview;
    }

    @Override
    public void initViews() {
        setupPreview();
        // Order matters. setupPreview builds the pages and hides the operation button and the
        // strip. setupSelectMode then shows them again and points the strip at the same starting
        // index.
        if (selectedMode) {
            setupSelectMode();
        }
    }

    public final void setupPreview() {
        ((ImageView) this.findCachedView(R.id.iv_back)).setImageResource(R.drawable.imgselector_icon_back_white);
        // The status bar and the title bar use the same translucent black color.
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.imgselector_color_70_black), 70);
        ((ConstraintLayout) this.findCachedView(R.id.cl_title)).setBackgroundColor(this.getResources().getColor(R.color.imgselector_color_70_black));
        RoundTextView rtv_operation = (RoundTextView) this.findCachedView(R.id.rtv_operation);
        Intrinsics.checkExpressionValueIsNotNull(rtv_operation, "rtv_operation");
        rtv_operation.setVisibility(View.GONE);
        RecyclerView preview_indicator_recyclerview = (RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(preview_indicator_recyclerview, "preview_indicator_recyclerview");
        preview_indicator_recyclerview.setVisibility(View.GONE);
        // The title shows the starting page before the pager is attached; for example, index 2 of
        // 5 URLs gives 3 / 5.
        this.updateTitle(this.scrollToIndex);
        // With the index flag set, the title row is shown without its arrow, in 17sp white text.
        // Otherwise its visibility is left as the layout defines it.
        if (this.showTitleIndex) {
            LinearLayout ll_title = (LinearLayout) this.findCachedView(R.id.ll_title);
            Intrinsics.checkExpressionValueIsNotNull(ll_title, "ll_title");
            ll_title.setVisibility(View.VISIBLE);
            ImageView iv_arrow = (ImageView) this.findCachedView(R.id.iv_arrow);
            Intrinsics.checkExpressionValueIsNotNull(iv_arrow, "iv_arrow");
            iv_arrow.setVisibility(View.GONE);
            TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
            float s = 17.0F;
            tv_title.setTextSize(s);
            ((TextView) this.findCachedView(R.id.tv_title)).setTextColor(DisplayUtils.INSTANCE.getColorCompat(this, R.color.imgselector_white));
        }
        ((FrameLayout) this.findCachedView(R.id.fl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImagePreviewActivity.this.finish();
            }
        });
        // Creates one fragment per URL in list order, so pager position i shows urlList[i].
        for (String imageUrl : this.urlList) {
            ArrayList<Fragment> fragmentList = this.fragments;
            ImagePreviewFragment.Factory factory = ImagePreviewFragment.Companion;
            Intrinsics.checkExpressionValueIsNotNull(imageUrl, "imageUrl");
            fragmentList.add(factory.newInstance(imageUrl));
        }

        SafeViewPager view_pager = (SafeViewPager) this.findCachedView(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(view_pager, "view_pager");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(fragmentManager, this.fragments, 0, 4, null);
        // After the adapter is set, the pager jumps to the starting page without animation. This
        // happens before the page-change listener is added, so the jump does not trigger
        // onPageSelected.
        view_pager.setAdapter(pagerAdapter);
        ((SafeViewPager) this.findCachedView(R.id.view_pager)).setCurrentItem(this.scrollToIndex, false);
        ((SafeViewPager) this.findCachedView(R.id.view_pager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImagePreviewAdapter adapter = ImagePreviewActivity.this.previewAdapter;
                Integer selectedPosition = adapter != null ? adapter.getSelectedPosition() : null;
                // In plain preview previewAdapter is null, so the body always runs. In select mode
                // it is skipped when the strip already marks this position. When it runs, it marks
                // the strip, scrolls the strip to the page and refreshes the title.
                if (selectedPosition == null || selectedPosition != position) {
                    adapter = ImagePreviewActivity.this.previewAdapter;
                    if (adapter != null) {
                        adapter.setSelectedPosition(position);
                    }

                    ((RecyclerView) ImagePreviewActivity.this.findCachedView(R.id.preview_indicator_recyclerview)).smoothScrollToPosition(position);
                    ImagePreviewActivity.this.updateTitle(position);
                }
            }
        });
    }

    public final void setupSelectMode() {
        // The button colors are set through its background delegate: the same blue for normal and
        // pressed states, and white text when pressed.
        ViewBackgroundBuilder delegate = ((RoundTextView) this.findCachedView(R.id.rtv_operation)).getDelegate();
        delegate.configureBackground(new Function1() {
            @Override
            public Object invoke(Object style) {
                this.invoke((BackgroundStyle) style);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull BackgroundStyle receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                receiver.setColorNormal(ImagePreviewActivity.this.getResources().getColor(R.color.imgselector_4673fa));
                receiver.setColorPressed(ImagePreviewActivity.this.getResources().getColor(R.color.imgselector_4673fa));
            }
        });
        delegate.configureText(new Function1() {
            @Override
            public Object invoke(Object style) {
                this.invoke((TextStyle) style);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull TextStyle receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                receiver.setPressedTextColor(ImagePreviewActivity.this.getResources().getColor(R.color.imgselector_white));
            }
        });
        RoundTextView rtv_operation = (RoundTextView) this.findCachedView(R.id.rtv_operation);
        Intrinsics.checkExpressionValueIsNotNull(rtv_operation, "rtv_operation");
        rtv_operation.setVisibility(View.VISIBLE);
        RoundTextView operationText = (RoundTextView) this.findCachedView(R.id.rtv_operation);
        Intrinsics.checkExpressionValueIsNotNull(operationText, "rtv_operation");
        // The button label is the finish string filled with the number of URLs, for example 4 when
        // four images are shown.
        operationText.setText(this.getResources().getString(R.string.imgselector_finish_with_count, new Object[]{this.urlList.size()}));
        ((RoundTextView) this.findCachedView(R.id.rtv_operation)).setTextColor(this.getResources().getColor(R.color.imgselector_white));
        ((RoundTextView) this.findCachedView(R.id.rtv_operation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Result code 200 distinguishes this exit from fl_back, which finishes without
                // setting a result.
                ImagePreviewActivity.this.setResult(200);
                ImagePreviewActivity.this.finish();
            }
        });
        RecyclerView preview_indicator_recyclerview = (RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(preview_indicator_recyclerview, "preview_indicator_recyclerview");
        preview_indicator_recyclerview.setVisibility(View.VISIBLE);
        RoundTextView operationButton = (RoundTextView) this.findCachedView(R.id.rtv_operation);
        Intrinsics.checkExpressionValueIsNotNull(operationButton, "rtv_operation");
        operationButton.setVisibility(View.VISIBLE);
        Iterable<String> urls = this.urlList;
        // Each URL is parsed into a model for the strip, in URL order, and the list is sized to
        // the URL count up front.
        Collection imageModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(urls, 10));
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            String imageUrl = iterator.next();
            imageModels.add(ImageFileUtils.parseUri(imageUrl));
        }

        List imgList = TypeIntrinsics.asMutableList(imageModels);
        this.previewAdapter = new ImagePreviewAdapter(imgList);
        ImagePreviewAdapter adapter = this.previewAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> clickedAdapter, @NotNull View view, int position) {
                    // A strip tap animates the pager to the tapped index and updates the title
                    // directly. The strip's own selected position is then set by the page-change
                    // listener.
                    Intrinsics.checkNotNullParameter(clickedAdapter, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    ((SafeViewPager) ImagePreviewActivity.this.findCachedView(R.id.view_pager)).setCurrentItem(position, true);
                    ImagePreviewActivity.this.updateTitle(position);
                }
            });
        }

        RecyclerView indicatorList = (RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(indicatorList, "preview_indicator_recyclerview");
        indicatorList.setAdapter(this.previewAdapter);
        RecyclerView indicatorRecycler = (RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(indicatorRecycler, "preview_indicator_recyclerview");
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview)).setBackgroundColor(this.getResources().getColor(R.color.imgselector_color_70_black));
        ImagePreviewAdapter indicatorAdapter = this.previewAdapter;
        if (indicatorAdapter != null) {
            // Marks the starting index in the strip and scrolls to it, so the strip matches the
            // page set in setupPreview.
            indicatorAdapter.setSelectedPosition(this.scrollToIndex);
        }

        ((RecyclerView) this.findCachedView(R.id.preview_indicator_recyclerview)).scrollToPosition(this.scrollToIndex);
    }

    public final void preloadImages() {
        Iterator<String> iterator = this.urlList.iterator();

        while (iterator.hasNext()) {
            String imageUrl = iterator.next();
            ImageLoader.loadImage(this, imageUrl, null);
        }

    }

    public final void updateTitle(int position) {
        TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
        // Positions are zero-based, so position 0 of 3 URLs shows 1 / 3.
        tv_title.setText(String.valueOf(position + 1) + " / " + this.urlList.size());
        ((TextView) this.findCachedView(R.id.tv_title)).invalidate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onCreate", true);
        // Saved extras are merged into the intent before super.onCreate. Any read of the intent
        // extras after this point sees the restored values, not only the launch values.
        if (savedInstanceState != null) {
            this.getIntent().putExtras(savedInstanceState);
        }

        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onCreate", false);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Copies all intent extras into the saved state; this is the other half of the merge
            // done in onCreate.
            outState.putAll(extras);
        }

    }

    /**
     * Looks up each id once and keeps the result in the map. A null from findViewById is stored as
     * well, but get then returns null, so that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImagePreviewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public ImagePreviewActivity() {
        // Both lists start empty. preInit later replaces urlList with the intent's list, while
        // fragments stays the same list object and is filled by setupPreview.
        this.urlList = new ArrayList<>();
        this.fragments = new ArrayList<>();
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Launches with a one-element list and no other extras, so preInit falls back to index 0,
         * no select mode and no title index.
         */
        public final void launch(@NotNull Activity context, @NotNull String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("extra_url_list", CollectionsKt.arrayListOf(url));
            context.startActivityForResult(intent, 99);
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor; Companion is built
         * through this constructor with null.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // 默认参数入口，mask 标记哪些参数取默认值
        public static void launch$default(Launcher launcher, Activity context, ArrayList urlList, int scrollToIndex,
                boolean selectedMode, boolean showTitleIndex, int mask, Object unused) {
            // Each mask bit picks a default instead of the given value: 4 gives scrollToIndex 0, 8
            // gives selectedMode false, and 0x10 gives showTitleIndex false. For example, mask 12
            // keeps the given showTitleIndex but uses index 0 and no select mode.
            launcher.launch(context, urlList, (mask & 4) != 0 ? 0 : scrollToIndex, (mask & 8) != 0 ? false : selectedMode,
                    (mask & 0x10) != 0 ? false : showTitleIndex);
        }

        /**
         * Puts all four extras that preInit reads, under the same keys, and starts the screen for
         * a result with request code 99.
         */
        public final void launch(@NotNull Activity context, @NotNull ArrayList<String> urlList, int scrollToIndex,
                boolean selectedMode, boolean showTitleIndex) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(urlList, "urlList");
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("extra_url_list", urlList);
            intent.putExtra("extra_scroll_to_index", scrollToIndex);
            intent.putExtra("extra_selected_mode", selectedMode);
            intent.putExtra("extra_show_title_index", showTitleIndex);
            context.startActivityForResult(intent, 99);
        }
    }
}
