/*
 * A frame with a corner-style background that holds one ScanCodeAnimView, inset 8dp on every side.
 * startAnim and stopAnim forward to that child. The child is built and added during construction,
 * so animView is set before any public method can run.
 */
package com.fenrozo.business.web.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanCodeFrameView extends FrameLayout {
    /**
     * Refers to the child added by addAnimView. setAnimView only reassigns this field; it neither
     * adds the given view to the layout nor removes the old one.
     */
    public ScanCodeAnimView animView;

    @JvmOverloads
    public ScanCodeFrameView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public ScanCodeFrameView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public ScanCodeFrameView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundResource(R.drawable.web_img_scan_code_view_corners);
        // Runs during construction, so the animation child exists as soon as the frame does.
        this.addAnimView();
    }

    /**
     * Each call creates a new child, adds it, and points animView at it.
     */
    public final void addAnimView() {
        Context context = this.getContext();
        this.animView = new ScanCodeAnimView(context, null, 0);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        // Converts 8dp to pixels using the application's display metrics; at density 3.0 this
        // gives 24, and the int cast truncates any fraction.
        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.getDisplayMetrics());
        // MATCH_PARENT with equal margins makes the animation fill the frame minus the inset.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(margin, margin, margin, margin);
        this.addView(this.animView, layoutParams);
    }

    public final void startAnim() {
        // Forwards to whichever view animView currently holds.
        ScanCodeAnimView scanCodeAnimView = this.animView;
        scanCodeAnimView.startScan();
    }

    public final void stopAnim() {
        ScanCodeAnimView scanCodeAnimView = this.animView;
        scanCodeAnimView.stop();
    }

    @NotNull
    public final ScanCodeAnimView getAnimView() {
        return this.animView;
    }

    public final void setAnimView(@NotNull ScanCodeAnimView scanCodeAnimView) {
        this.animView = scanCodeAnimView;
    }
}
