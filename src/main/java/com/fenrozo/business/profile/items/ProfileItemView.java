/*
 * A ConstraintLayout row that inflates its own item layout, puts a ripple behind itself, and fills
 * an icon and a label from the profile_item_icon and profile_item_text XML attributes. All setup
 * happens in the three-argument constructor: the shorter constructors and the masked constructor
 * only fill in defaults and forward to it. Child views are found through a per-instance HashMap
 * keyed by view id, and getItemLabel reads the label back through the same cache.
 */
package com.fenrozo.business.profile.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnodex.edu.ei.R;

import java.util.HashMap;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileItemView extends ConstraintLayout {
    /**
     * Stays null until the first lookup, which creates it.
     */
    public HashMap _$_findViewCache;

    @NotNull
    public final String getItemLabel() {
        // Returns whatever text the label holds now, so a later setText is reflected and not only
        // the XML value.
        TextView textView = (TextView) _$_findCachedViewById(R.id.profileItemName);
        return textView.getText().toString();
    }

    @JvmOverloads
    public ProfileItemView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor replaces both the attribute set and
        // the style with null and 0.
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public ProfileItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and only the style defaults
        // to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public ProfileItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Context context2 = context;
        // Passing this as the root attaches the inflated children to this view, and the id lookups
        // below depend on it.
        LayoutInflater.from(context2).inflate(R.layout.profile_item_layout_main, this);
        setBackgroundResource(R.drawable.ui_standard_ripple);
        // The order of this array fixes the indices read below: icon at 0, text at 1.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.profile_item_icon, R.attr.profile_item_text});
        // -1 marks that no icon attribute was given.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        String string = obtainStyledAttributes.getString(1);
        // Both values have already been read into locals, so the TypedArray can be recycled before
        // the views are touched.
        obtainStyledAttributes.recycle();
        // With no icon attribute, the image from the layout stays in place.
        if (resourceId != -1) {
            ((ImageView) _$_findCachedViewById(R.id.profileItemIcon)).setImageResource(resourceId);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.profileItemName);
        // The text is null when the attribute is absent.
        textView.setText(string);
    }

    public ProfileItemView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing id stores null, so the next call for that id runs findViewById again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
