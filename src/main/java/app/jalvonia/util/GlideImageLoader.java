/*
 * Loads an image from a URL into an ImageView with Glide, using normal priority, center cropping,
 * a cross-fade and disk caching of the decoded resource. Nothing is requested when the context's
 * activity is null, finishing or destroyed.
 */
package app.jalvonia.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void load2(Context context, String url, int placeholderResourceId, ImageView imageView) {
        loadImage(context, imageView, url, placeholderResourceId, placeholderResourceId);
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException before
     * any request is made.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderResourceId, int errorResourceId) {
        if (isActivityDestroyed((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderResourceId)
                .error(errorResourceId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }

    /**
     * Treats a null activity as destroyed. isDestroyed is checked only on API 17 and above; older
     * versions rely on isFinishing.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
