/*
 * A CardView whose height is tied to its width: the measured width divided by ratio becomes an
 * exact height. Both ratio and a cover drawable resource id can come from XML attributes, and
 * subclasses read the id through getCoverAvatar.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FixedRatioContainer extends CardView {

    /**
     * Width-to-height ratio; the default 0.9 makes the card taller than it is wide.
     */
    public float ratio = 0.9f;
    /**
     * -1 marks that no cover resource was given.
     */
    public int coverAvatar = -1;


    public FixedRatioContainer(@NotNull Context context) {
        this(context, null);
    }

    public FixedRatioContainer(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FixedRatioContainer(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        if (attributeSet != null) {
            // Index 0 is cover_avatar and index 1 is ratio, matching the order of this array;
            // absent attributes keep the field defaults.
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.cover_avatar, R.attr.ratio});
            this.ratio = typedArrayObtainStyledAttributes.getFloat(1, this.ratio);
            this.coverAvatar = typedArrayObtainStyledAttributes.getResourceId(0, this.coverAvatar);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public final int getCoverAvatar() {
        return this.coverAvatar;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // A 900 px width with ratio 0.9 gives a height of 1000; the incoming height spec is
        // ignored and both dimensions are forced EXACTLY.
        int size = (int) (((float) View.MeasureSpec.getSize(i)) / this.ratio);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
    }

    public final void setCoverAvatar(int i) {
        this.coverAvatar = i;
    }
}
