// Stand-in for the zoomable photo view library that the app carries under this package (PhotoDraweeView over
// Fresco; no registry here serves it): a Fresco SimpleDraweeView that shows the photo, without pinch zoom.
// Only the members the app calls.
package com.cyrerio.photosearchbiz.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the photo at the given uri. */
    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }
}
