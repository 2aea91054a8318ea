package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for com.ss.android.videoshop.mediaview.SimpleMediaView, the outside video-shop player
 * framework's media view (no registry serves it). The video engine is a device here: this view is a
 * plain container that renders no frames.
 */
public class SimpleMediaView extends FrameLayout {
    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
