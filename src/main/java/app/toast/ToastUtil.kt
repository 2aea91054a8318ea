/*
 * Shows app toasts from any thread. Each public show overload fills in the context, duration,
 * placement and white style, then routes into postToast. postToast posts to the main handler,
 * builds a fresh Toast with buildToast, may cancel the previously shown one, places the new one by
 * ToastGravity, shows it and remembers it. The private toast field is the only shared state, and
 * it is read and written only inside those posted runnables. buildToast picks one of four layouts
 * from the vertical and white flags, and injectContext replaces the view's context on API 25 only.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.common.getAppString
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R

object ToastUtil {
  /**
   * Holds the most recently shown toast so that the next post can cancel it. It is touched only on
   * the main handler.
   */
  @SuppressLint("StaticFieldLeak")
  private var toast: Toast? = null

  fun showShort(text: CharSequence) {
    postToast(BaseApplication.instance, text, null, Toast.LENGTH_SHORT)
  }

  fun showShort(@StringRes textResId: Int) {
    showShort(textResId.getAppString())
  }

  /** The name several callers give showShort for a string resource. */
  @JvmStatic
  fun showShortRes(@StringRes textResId: Int) {
    showShort(textResId)
  }

  fun showLong(text: CharSequence) {
    postToast(BaseApplication.instance, text, null, Toast.LENGTH_LONG)
  }

  fun showLong(@StringRes textResId: Int) {
    showLong(textResId.getAppString())
  }

  /**
   * Unlike the context overload below, this one always uses the white layout. Passing cancel =
   * false lets the new toast appear alongside the previous one.
   */
  fun showShortWithCancel(text: CharSequence, cancel: Boolean = true) {
    postToast(
        BaseApplication.instance,
        text,
        null,
        Toast.LENGTH_SHORT,
        cancelPrevious = cancel,
        isWhite = true,
    )
  }

  fun showShortWithCancel(@StringRes textResId: Int, cancel: Boolean = true) {
    showShortWithCancel(textResId.getAppString(), cancel)
  }

  fun showShort(text: CharSequence, gravity: ToastGravity, y: Int, white: Boolean = false) {
    postToast(BaseApplication.instance, text, null, Toast.LENGTH_SHORT, gravity, y, white)
  }

  /**
   * time goes straight through as the Toast duration. Placement stays CENTER, and the previous
   * toast is cancelled.
   */
  fun showShort(context: Context, text: CharSequence, time: Int, white: Boolean = false) {
    postToast(context, text.toString(), null, time, isWhite = white)
  }

  fun showShort(
      context: Context,
      text: CharSequence,
      icon: Drawable?,
      time: Int,
      gravity: ToastGravity = ToastGravity.CENTER,
      white: Boolean = false,
  ) {
    postToast(context, text.toString(), icon, time, gravity, isWhite = white)
  }

  fun showShortWithCancel(context: Context, text: CharSequence, white: Boolean = false) {
    postToast(context, text.toString(), null, Toast.LENGTH_SHORT, isWhite = white)
  }

  /**
   * Builds and shows the toast on the main thread; does nothing when [context] is null.
   */
  fun postToast(
      context: Context?,
      text: CharSequence,
      icon: Drawable?,
      duration: Int,
      gravity: ToastGravity = ToastGravity.CENTER,
      y: Int? = null,
      isWhite: Boolean = false,
      isUseVertical: Boolean = false,
      cancelPrevious: Boolean = true,
  ) {
    // A null context returns before anything is posted, so nothing is shown and the stored toast
    // is left as it was.
    context ?: return
    BaseApplication.companion.mainHandler.post {
      // The toast is built from the given context's application context rather than from the
      // context itself.
      val internalToast =
          buildToast(context.applicationContext, text, duration, icon, isWhite, isUseVertical)
      // The cancel runs after the new toast is built and just before it is shown. When
      // cancelPrevious is false, the old toast is not cancelled and is still replaced in the
      // stored field.
      if (cancelPrevious) {
        toast?.cancel()
      }
      when (gravity) {
        ToastGravity.CENTER -> {
          internalToast.setGravity(Gravity.CENTER, 0, y ?: 0)
        }
        // With no y, BOTTOM uses 24dp converted to pixels with the app's display metrics, so a
        // density of 2.0 gives a 48 px offset. CENTER and TOP default to 0.
        ToastGravity.BOTTOM -> {
          internalToast.setGravity(
              Gravity.BOTTOM,
              0,
              y
                  ?: TypedValue.applyDimension(
                          TypedValue.COMPLEX_UNIT_DIP,
                          24F,
                          BaseApplication.instance.resources.displayMetrics,
                      )
                      .toInt(),
          )
        }
        ToastGravity.TOP -> {
          internalToast.setGravity(Gravity.TOP, 0, y ?: 0)
        }
        // DEFAULT leaves the placement to the toast's own default.
        ToastGravity.DEFAULT -> {}
      }
      internalToast.show()
      // Stored after show so that a later call with cancelPrevious can cancel it.
      toast = internalToast
    }
  }

  fun buildToast(
      context: Context,
      text: CharSequence,
      duration: Int,
      icon: Drawable?,
      isWhite: Boolean,
      isUseVertical: Boolean,
  ): Toast {
    val internal = Toast(context)
    // The layout comes from the two flags. For example, isUseVertical false with isWhite true
    // gives ui_standard_layout_common_toast_white. Each of the four layouts must contain an
    // ImageView with id icon and a TextView with id text.
    val view =
        View.inflate(
            context,
            if (isUseVertical) {
              if (isWhite) {
                R.layout.ui_standard_layout_common_vertical_toast_white
              } else {
                R.layout.ui_standard_layout_common_vertical_toast
              }
            } else {
              if (isWhite) {
                R.layout.ui_standard_layout_common_toast_white
              } else {
                R.layout.ui_standard_layout_common_toast
              }
            },
            null,
        )
    val imageView = view.findViewById<ImageView>(R.id.icon)
    if (icon != null) {
      imageView.setImageDrawable(icon)
      imageView.visibility = View.VISIBLE
    } else {
      // GONE rather than INVISIBLE, so a missing icon takes no space in the layout.
      imageView.visibility = View.GONE
    }

    // The wrapper is given both the context and the Toast that will own this view.
    injectContext(view, ToastContextWrapper(context, internal))

    internal.view = view
    view.findViewById<TextView>(R.id.text).text = text
    internal.duration = duration
    return internal
  }

  /** On API 25, replaces the view's context through reflection; failures are ignored. */
  fun injectContext(view: View, context: Context) {
    // Only API 25 takes this path. The private View.mContext field is set by reflection, and if
    // the field is missing or inaccessible the error is swallowed and the view keeps the context
    // it was inflated with.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      kotlin
          .runCatching {
            val mContext = View::class.java.getDeclaredField("mContext")
            mContext.isAccessible = true
            mContext[view] = context
          }
          .onFailure {}
    }
  }
}
