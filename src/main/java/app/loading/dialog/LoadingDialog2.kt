/*
 * Shows a blocking spinner dialog. The dialog is created lazily on the first show and reused by
 * later calls, and dismiss closes it. Each show builds fresh LoadingParams and applies them to the
 * dialog model. The type decides whether the tip text is shown or hidden, with the spinner
 * recentred when it is hidden.
 */
package app.loading.dialog

import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.fenrozo.commonbusiness.uhdi.loading.LoadingView
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog
import com.belnodex.edu.ei.R

class LoadingDialog2(
    val type: LoadingType = LoadingType.LOADING_ONLY,
    private var callback: ((LoadingParams) -> Unit)? = null
) {
    private var dialog: UHDICustomDialog? = null

    enum class LoadingType {
        LOADING_ONLY,
        LOADING_TIPS
    }

    /**
     * The dialog cannot be cancelled by touching outside it.
     */
    private fun createDialog(): UHDICustomDialog {
        return UHDICustomDialog.build {
            layoutId = R.layout.uhdi_dialog_block_loading
            themeResId = R.style.UHDIBlockLoading
            width = 120
            height = 124
            outSideCancel = false
        }
    }

    @JvmOverloads
    fun show(activity: FragmentActivity, tips: String = "加载中", configure: ((LoadingParams) -> Unit)? = null) {
        // A finishing activity gets no dialog.
        if (activity.isFinishing) return

        if (dialog == null) {
            dialog = createDialog()
        }

        // New params on every call, so gravity and margins from an earlier call do not carry over.
        // The defaults are CENTER and zero margins.
        val params = LoadingParams()
        if (configure != null) {
            // When configure is given, the constructor callback is not invoked at all for this
            // call.
            configure.invoke(params)
        } else { //外部设置覆盖优先级高一些
            callback?.invoke(params)
        }
        dialog?.apply {
            with(model as UHDICustomDialog.Model) {
                gravity = params.gravity
                marginBottom = params.marginBottom
                marginTop = params.marginTop
                onViewAction {
                    val loadingView = getView<LoadingView>(R.id.loading)
                    loadingView.showSpinner()

                    // For LOADING_ONLY the tips view is hidden and the spinner centred with no top
                    // margin. The params here are the spinner's FrameLayout params and shadow the
                    // outer LoadingParams.
                    if (type == LoadingType.LOADING_ONLY) {
                        visible(R.id.tips, false)
                        val params = loadingView.layoutParams as FrameLayout.LayoutParams
                        params.topMargin = 0
                        params.gravity = Gravity.CENTER
                    } else {
                        text(R.id.tips, tips)
                    }
                }
            }
            show(activity)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    class LoadingParams {
        var gravity = Gravity.CENTER
        var marginTop= 0
        var marginBottom = 0
    }

}
