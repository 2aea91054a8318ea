/*
 * Gives QuickToolbar the app's look. The onTitleTextCreated and onMenuTextCreated hooks set the
 * font for the title and menu text views. After layout inflation, onLayoutInflated inflates
 * uhdi_toolbar_back and adds it through addBlackView. The back icon is reached through
 * findCachedViewById, which stores findViewById results in viewCache. For this reason,
 * setBlackImage and setBackIconResource depend on that back view, holding iv_back, having already
 * been added.
 */
package com.fenrozo.commonbusiness.uhdi.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.toolbar.QuickToolbar;

import java.util.HashMap;

import app.ui.ViewUtils;
import app.ui.font.FontFace;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UHDIToolbar extends QuickToolbar {
    /**
     * Map from view id to the View found for it, created on the first lookup in
     * findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void setBlackImage(@NotNull Drawable drawable) {
        ((ImageView)this.findCachedViewById(R.id.iv_back)).setImageDrawable(drawable);
    }

    @Override
    public void onTitleTextCreated(@NotNull TextView textView) {
        ViewUtils.applyFontIfValid(textView, FontFace.FZLanTingHeiS_DB1_GB.getId());
    }

    @Override
    public void onLayoutInflated() {
        int layoutId = R.layout.uhdi_toolbar_back;
        Context context = this.getContext();
        // The container is passed as parent only so that its layout params are resolved. Because
        // attachToRoot is false, addBlackView does the attaching instead of the inflater.
        View backView = LayoutInflater.from(context).inflate(layoutId, (ViewGroup)this.findViewById(R.id.fl_black_container), false);
        this.addBlackView(backView);
    }

    public void setBackIconResource(int resId) {
        ((ImageView)this.findCachedViewById(R.id.iv_back)).setImageResource(resId);
    }

    @Override
    public void onMenuTextCreated(@NotNull TextView textView) {
        ViewUtils.applyFontIfValid(textView, FontFace.FZLanTingHeiS_DB1_GB.getId());
    }

    @JvmOverloads
    public UHDIToolbar(@NotNull Context context) {
        this(context, (AttributeSet)null, 0);
    }

    @JvmOverloads
    public UHDIToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public UHDIToolbar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing entry and a cached null both lead to a fresh findViewById, so a miss is
        // retried on the next call. A view once found is returned from the map from then on.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
