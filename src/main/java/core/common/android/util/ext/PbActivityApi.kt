package core.common.android.util.ext

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.image.ImageLoader
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.ixigua.touchtileimageview.TouchTileImageView
import core.base.app.ui.image.preview.LoadFailedCallback

/**
 * The image helpers the preview view uses: a reduced first load into the view, uri and drawable
 * lookups.
 */
object PbActivityApi {

    /**
     * Loads the image at about width x height through the app's image loader and shows it in the
     * view, then runs onLoaded; a failure goes to loadCallback. Nothing is shown once the owner is
     * destroyed or the activity finishes.
     */
    @JvmStatic
    fun loadImage(
        uri: Uri,
        width: Int,
        height: Int,
        cropWidth: Int,
        cropHeight: Int,
        view: TouchTileImageView,
        activity: Activity,
        owner: LifecycleOwner,
        onLoaded: () -> Unit,
        loadCallback: LoadFailedCallback
    ) {
        ImageLoader.INSTANCE.loadImage(activity, uri.toString(), width, height, { bitmap ->
            if (!activity.isFinishing && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // A copy: the loader's bitmap goes back to its pool after this callback.
                val shown = Bitmap.createBitmap(bitmap)
                view.setImageAspectRatio(shown.width / shown.height.toFloat())
                view.a(BitmapDrawable(activity.resources, shown))
                onLoaded()
            }
        }, {
            loadCallback.onLoadFailed()
        }, UiThreadImmediateExecutorService.getInstance())
    }

    @JvmStatic
    fun isFileUri(uri: Uri): Boolean = ContentResolver.SCHEME_FILE == uri.scheme

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
