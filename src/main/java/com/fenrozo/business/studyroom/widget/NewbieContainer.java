/*
 * A fixed-ratio card that shows one of three arrangements of the same inflated children: a cover
 * image, a grab-seat label and a camera preview. setMode picks which of them are visible and opens
 * the front camera only in mode 2, closing it in modes 0 and 1. The mode survives state save and
 * restore through a Bundle, and the camera is closed again when the view leaves the window. Child
 * views are looked up by id and kept in a map.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.welsato.common.camera.sdk.CameraView;

import java.util.HashMap;

import app.camera.legacy.option.CameraFacing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.android.extensions.LayoutContainer;

public final class NewbieContainer extends FixedRatioContainer implements LayoutContainer {
    static {
        new Companion(null);
    }

    /**
     * Lazily created map from view id to child view, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Last value passed to setMode, including values other than 0, 1 and 2.
     */
    public int mode;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public NewbieContainer(@NotNull Context context) {
        this(context, null);
    }

    public final void initView(AttributeSet attributeSet) {
        // Inflation must come first, since setMode and the cover lookup below find these children
        // by id.
        LayoutInflater.from(getContext()).inflate(R.layout.studyroom_layout_newbie_container, this, true);
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.mode});
            // Without an attribute set setMode is never called here, so visibility stays as the
            // layout defines it while mode remains 0.
            setMode(typedArrayObtainStyledAttributes.getInt(0, 0));
            typedArrayObtainStyledAttributes.recycle();
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.cover_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The super constructor has already read cover_avatar, so -1 here means XML gave none and
        // the placeholder drawable is used.
        if (getCoverAvatar() == -1) {
            setCoverAvatar(R.drawable.studyroom_teacher_leave_mode_holder);
        }
        updateCoverImage();
    }

    public final void setCameraEnabled(boolean z) {
        // Opening is skipped when the camera is already open, and closing when it is already
        // closed, so repeated calls do nothing extra.
        if (z) {
            CameraView cameraView = (CameraView) _$_findCachedViewById(R.id.camera);
            if (cameraView.isOpened()) {
                return;
            }
            CameraView cameraView2 = (CameraView) _$_findCachedViewById(R.id.camera);
            // Facing is set before open so the preview starts on the front camera.
            cameraView2.setFacing(CameraFacing.FRONT);
            ((CameraView) _$_findCachedViewById(R.id.camera)).open();
            return;
        }
        CameraView cameraView3 = (CameraView) _$_findCachedViewById(R.id.camera);
        if (cameraView3.isOpened()) {
            ((CameraView) _$_findCachedViewById(R.id.camera)).close();
        }
    }

    public final void updateCoverImage() {
        ((ImageView) _$_findCachedViewById(R.id.cover_img)).setImageResource(getCoverAvatar());
    }

    public NewbieContainer(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NewbieContainer(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(attributeSet);
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    @NotNull
    public View getContainerView() {
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((CameraView) _$_findCachedViewById(R.id.camera)).close();
    }

    @Override
    public void onRestoreInstanceState(@NotNull Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable fails this cast.
        Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable("PARENT_STATE"));
        // Calling setMode rather than assigning the field reapplies visibility and camera state
        // for the restored mode.
        setMode(bundle.getInt("MODE"));
    }

    @Override
    @Nullable
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state is nested under its own key so the superclass gets back exactly what it
        // saved.
        bundle.putParcelable("PARENT_STATE", super.onSaveInstanceState());
        bundle.putInt("MODE", this.mode);
        return bundle;
    }

    public final void setMode(int i) {
        if (i == 0) {
            UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.tv_grab_seat);
            uHDITextView.setVisibility(View.GONE);
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.cover_img);
            imageView.setVisibility(View.VISIBLE);
            CameraView cameraView = (CameraView) _$_findCachedViewById(R.id.camera);
            cameraView.setVisibility(View.GONE);
            setCameraEnabled(false);
        } else if (i != 1) {
            if (i == 2) {
                UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.tv_grab_seat);
                uHDITextView2.setVisibility(View.GONE);
                ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.cover_img);
                imageView2.setVisibility(View.GONE);
                CameraView cameraView2 = (CameraView) _$_findCachedViewById(R.id.camera);
                cameraView2.setVisibility(View.VISIBLE);
                setCameraEnabled(true);
            }
        } else {
            // Mode 1 shows the cover together with the grab-seat label, with the camera hidden and
            // closed.
            UHDITextView uHDITextView3 = (UHDITextView) _$_findCachedViewById(R.id.tv_grab_seat);
            uHDITextView3.setVisibility(View.VISIBLE);
            ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.cover_img);
            imageView3.setVisibility(View.VISIBLE);
            CameraView cameraView3 = (CameraView) _$_findCachedViewById(R.id.camera);
            cameraView3.setVisibility(View.GONE);
            setCameraEnabled(false);
        }
        this.mode = i;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A missing id yields null; the null is stored but reads back as a miss, so the lookup
        // repeats on each call.
        View viewFindViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), viewFindViewById);
        return viewFindViewById;
    }
}
