/*
 * Single loading call that ImageLoadManager forwards each image request to.
 */
package app.jalvonia.util;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void load2(Context context, String url, int placeholderResId, ImageView imageView);
}
