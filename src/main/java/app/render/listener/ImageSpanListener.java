/*
 * Callback that receives an image span together with its image URL.
 */
package app.render.listener;

import com.edu.ev.latex.android.span.CustomImageSpan;

public interface ImageSpanListener {
    void onImageSpan(CustomImageSpan imageSpan, String url);
}
