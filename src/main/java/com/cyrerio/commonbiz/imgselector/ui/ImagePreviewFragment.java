/*
 * Displays one photo whose address is given as a string. Factory.newInstance puts the string into
 * the arguments bundle. initData reads it back into url, and initViews parses it with
 * ImageFileUtils.parseUri and passes the Uri to the PhotoDraweeView. initViews depends on initData
 * having set url first; if url is still unset, it throws.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.base.BaseImgSelectorFragment;
import com.cyrerio.photosearchbiz.photodraweeview.PhotoDraweeView;

import app.imageselector.util.ImageFileUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImagePreviewFragment extends BaseImgSelectorFragment {
    @NotNull
    public static final Factory Companion = new Factory(null);
    public PhotoDraweeView imageView;
    public String url;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ImagePreviewFragment newInstance(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "photoUrl");
            ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
            Bundle bundle = new Bundle();
            // The key must be the same one that initData reads.
            bundle.putString("", str);
            imagePreviewFragment.setArguments(bundle);
            return imagePreviewFragment;
        }
    }

    @Override
    public void initData() {
        String str;
        Bundle arguments = getArguments();
        // Missing arguments and a missing entry both fall back to an empty string. After initData,
        // url is therefore never null.
        if (arguments == null || (str = arguments.getString("")) == null) {
            str = "";
        }
        this.url = str;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void initViews(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.image_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.image_view)");
        this.imageView = (PhotoDraweeView) findViewById;
        // Each null branch below throws an uninitialized-property exception naming the unset field
        // instead of continuing with null.
        PhotoDraweeView photoDraweeView = this.imageView;
        if (photoDraweeView != null) {
            String str = this.url;
            if (str != null) {
                photoDraweeView.setPhotoUri(ImageFileUtils.parseUri(str));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the image_view that initViews looks up.
        return R.layout.imgselector_fragment_image;
    }
}
