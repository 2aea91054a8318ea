/*
 * Holds one app-wide ImageLoader and forwards load calls to it. The loader comes from PRSDKManager
 * when it provides one and is GlideImageLoader otherwise; setProxy swaps it for all later loads.
 */
package app.jalvonia.util;

import android.content.Context;
import android.widget.ImageView;

import com.velvalix.frame.jalvonia.PRSDKManager;

public class ImageLoadManager {
    public ImageLoader proxy;

    public ImageLoadManager() {
        if (PRSDKManager.getInstance().getImageLoadProxy() != null) {
            proxy = PRSDKManager.getInstance().getImageLoadProxy();
        } else {
            proxy =  new GlideImageLoader();
        }
    }

    /**
     * Volatile with double-checked locking, so only one instance is built and other threads see it
     * fully constructed.
     */
    public static volatile ImageLoadManager instance;
    public static ImageLoadManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoadManager.class) {
                if (instance == null) {
                    instance = new ImageLoadManager();
                }
            }
        }

        return instance;
    }

    public void load(Context context, String url, int placeholderResId, ImageView imageView) {
        proxy.load2(context, url, placeholderResId, imageView);
    }

    public void setProxy(ImageLoader imageLoader) {
        this.proxy = imageLoader;
    }
}
