/*
 * A frame holding a left icon, a title line and an optional description line, inflated from one
 * layout. Setting either text hides its view when the text is empty and then resizes the title,
 * which is smaller while a description is visible. The icon can come from an XML attribute or from
 * setLeftDrawable. Child views are found by id and then kept in a map.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundDoubleLineButton extends FrameLayout {
    /**
     * Lazily created map from view id to child view; see _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;


    public RoundDoubleLineButton(@NotNull Context context) {
        this(context, null);
    }

    public RoundDoubleLineButton(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundDoubleLineButton(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs after super so the frame exists when the layout is inflated into it.
        initView(attributeSet);
    }

    public final void initView(AttributeSet attributeSet) {
        // Attaches the children to this frame; every later lookup by id depends on this inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.studyroom_layout_round_double_line_container, this, true);
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.drawable_left_compat});
            // When the attribute is absent the take-phone icon is the fallback; with no attribute
            // set at all the icon stays as the layout defines it.
            setLeftDrawable(typedArrayObtainStyledAttributes.getResourceId(0, R.drawable.studyroom_icon_take_phone));
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    /**
     * Sizes are scale-independent pixels, the unit setTextSize(float) uses; it must run after any
     * change to the description's visibility to stay in step.
     */
    public final void updateTextSize() {
        UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.desc_txv);
        // Smaller title while the description line is shown
        float f = uHDITextView.getVisibility() == View.VISIBLE ? 18.0f : 20.0f;
        TextView textView = (UHDITextView) _$_findCachedViewById(R.id.title_txv);
        textView.setTextSize(f);
    }

    public final int getLeftDrawable() {
        return -1;
    }

    @NotNull
    public final String getDescText() {
        AppCompatTextView appCompatTextView = (UHDITextView) _$_findCachedViewById(R.id.desc_txv);
        // Returns the shown text as a String, which is empty after setDescText with an empty
        // string.
        return appCompatTextView.getText().toString();
    }

    @NotNull
    public final String getTitleText() {
        AppCompatTextView appCompatTextView = (UHDITextView) _$_findCachedViewById(R.id.title_txv);
        return appCompatTextView.getText().toString();
    }

    public final void setDescText(@NotNull String str) {
        UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.desc_txv);
        uHDITextView.setText(str);
        UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.desc_txv);
        // For example setDescText("") hides the description, and updateTextSize then sets the
        // title to 20; any non-empty text shows it and drops the title to 18.
        uHDITextView2.setVisibility(str.length() > 0 ? View.VISIBLE : View.GONE);
        updateTextSize();
    }

    public final void setLeftDrawable(int i) {
        ((ImageView) _$_findCachedViewById(R.id.left_imv)).setImageResource(i);
    }

    public final void setTitleText(@NotNull String str) {
        UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.title_txv);
        uHDITextView.setText(str);
        UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.title_txv);
        // An empty title is hidden too, while the description keeps its own visibility.
        uHDITextView2.setVisibility(str.length() > 0 ? View.VISIBLE : View.GONE);
        updateTextSize();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Ids not found in the layout come back null and are looked up again on the next call.
        View view2 = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view2);
        return view2;
    }
}
