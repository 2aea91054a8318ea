/*
 * A pull-to-refresh header for the SmartRefreshLayout library that shows a LoadingCircleView while
 * pulling and refreshing and a result text when done. The constructor inflates the header layout,
 * keeps the text and circle views, and resolves the success and failure strings once. While the
 * user drags, onMoving turns the drag distance into the circle's progress; onStateChanged then
 * swaps visibility between text and circle and starts or stops the animation, so spinning picks up
 * where the drag left the arc, and onFinish chooses which result text is shown.
 */
package com.fenrozo.common.uistandard.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomHeader extends SimpleComponent implements RefreshHeader {
    public TextView loadingText;
    public LoadingCircleView loadingCircle;
    public final String loadFailedText;
    public final String refreshUpdatedText;

    @Override
    @SuppressLint("SetTextI18n")
    public int onFinish(@NotNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            loadingText.setText(refreshUpdatedText);
        } else {
            loadingText.setText(loadFailedText);
        }
        super.onFinish(refreshLayout, success);
        return 1000;
    }

    @Override
    public void onStateChanged(@NotNull RefreshLayout refreshLayout, @NotNull RefreshState oldState, @NotNull RefreshState newState) {
        // States not listed here leave both views as they are.
        switch (newState) {
            case PullDownToRefresh:
                Logger.d("CustomHeader", "PullDownToRefresh");
                ViewContextKt.setVisibilityGone(loadingText);
                ViewContextKt.setVisibilityVisible(loadingCircle);
                break;
            case ReleaseToRefresh:
                Logger.d("CustomHeader", "ReleaseToRefresh");
                ViewContextKt.setVisibilityVisible(loadingText);
                ViewContextKt.setVisibilityGone(loadingText);
                break;
            case Refreshing:
                Logger.d("CustomHeader", "Refreshing");
                ViewContextKt.setVisibilityGone(loadingText);
                // The animation starts from the offset left by the last setProgress call in
                // onMoving, so the arc keeps its position when the finger lets go.
                loadingCircle.startAnimation();
                break;
            case RefreshFinish:
                Logger.d("CustomHeader", "RefreshFinish");
                ViewContextKt.setVisibilityVisible(loadingText);
                // stopAnimation discards the animator, so the next refresh builds a new one.
                loadingCircle.stopAnimation();
                ViewContextKt.setVisibilityGone(loadingCircle);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDraging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDraging, percent, offset, height, maxDragHeight);
        Logger.d("CustomHeader", "isDraging:" + isDraging + "," + percent + ",offset:" + offset + ",height:" + height + ":maxDragHeight:" + maxDragHeight);
        // Only while the finger drags, so the arc follows the pull: offset 150 of maxDragHeight
        // 300 gives progress 0.5. Pulls past maxDragHeight give values above 1, which setProgress
        // ignores, leaving the arc where it was.
        if (isDraging != false)
            loadingCircle.setProgress((float) offset / maxDragHeight);
    }

    @JvmOverloads
    public CustomHeader(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String loadFailed = BaseApplication.Companion.getAppContext().getString(R.string.ui_standard_load_failed);
        loadFailedText = loadFailed;
        String refreshUpdated = BaseApplication.Companion.getAppContext().getString(R.string.ui_standard_refresh_updated);
        refreshUpdatedText = refreshUpdated;

        // With a non-null root the layout is attached to this header and the returned view is the
        // header itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_refresh_header, this);
        View v1 = view.findViewById(R.id.tv_loading);
        loadingText = (TextView) v1;
        View v2 = view.findViewById(R.id.loading_circle_view);
        loadingCircle = (LoadingCircleView) v2;
    }

    // Fills in the default for each argument whose bit is set in mask.
    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public CustomHeader(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public CustomHeader(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }


}
