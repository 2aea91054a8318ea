/*
 * Shows one homework page image in a fragment. newInstance puts the image URL into the fragment's
 * arguments. onViewCreated then calls initData, which copies the URL into detailImageUrl, and then
 * initViews, which finds the image holder and loads the URL at the holder's width and height. If
 * the view is already laid out, the load happens at once. Otherwise it waits for the first layout
 * change, so the load never sees a zero size.
 */
package com.bytedance.eh.onlineclass.homework;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belnodex.edu.ei.R;

import app.ui.drawable.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeworkDetailFragment extends OnlineClassBaseFragment {
    @NotNull
    public static final String EXTRA_IMAGE_URL = "extra_image_url";
    @NotNull
    public static final HomeworkDetailFragment.Companion Companion = new HomeworkDetailFragment.Companion(null);
    /**
     * Stays null when there are no arguments or the key is absent, and then no image is loaded.
     */
    public String detailImageUrl;
    public SimpleDraweeView detailImage;

    /**
     * Lets code outside this class read the private-style image field without going through the
     * fragment's own methods.
     */
    public static final SimpleDraweeView access$getDetailImage$p(HomeworkDetailFragment fragment) {
        return fragment.detailImage;
    }

    @Override
    public void initData() {
        Bundle args = this.getArguments();
        if (args != null) {
            String imageUrl = args.getString("extra_image_url");
            this.detailImageUrl = imageUrl;
        }

    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        View holder = view.findViewById(R.id.h_detail_holder);
        this.detailImage = (SimpleDraweeView) holder;
        // Before the first layout pass the holder's width and height are still 0, so loading now
        // would request a zero-sized image.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            String url = this.detailImageUrl;
            if (url != null) {
                ImageLoader.loadImage(url, this.detailImage, this.detailImage.getWidth(), this.detailImage.getHeight());
            }
        } else {
            // The image is sized to the holder, so wait for the first layout pass
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first makes the load run only once, not again on each
                    // later relayout.
                    view.removeOnLayoutChangeListener(this);
                    String url = HomeworkDetailFragment.this.detailImageUrl;
                    if (url != null) {
                        ImageLoader.loadImage(url, HomeworkDetailFragment.this.detailImage, HomeworkDetailFragment.this.detailImage.getWidth(), HomeworkDetailFragment.this.detailImage.getHeight());
                    }

                }
            });
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initViews, because initViews reads detailImageUrl to decide
        // whether to load anything.
        this.initData();
        this.initViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onlineclass_fragment_homework_detail;
    }

    public static final class Companion {
        @NotNull
        public final HomeworkDetailFragment newInstance(int index, @NotNull String imageUrl) {
            HomeworkDetailFragment fragment = new HomeworkDetailFragment();
            Bundle bundle = new Bundle();
            // Only the URL goes into the bundle. Fragment arguments are restored with the
            // fragment, so initData can read the URL back after recreation.
            bundle.putString("extra_image_url", imageUrl);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
