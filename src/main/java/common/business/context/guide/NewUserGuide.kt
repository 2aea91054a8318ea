package common.business.context.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.common.guide.GuideBuilder
import app.common.guide.GuideLayoutParams
import com.fenrozo.commonbusiness.context.guide.NewUserGuideView

/**
 * Builds a first-use guide over a page: each step highlights a view (with rounded corners of the
 * given radius) and shows a tip image beside it; the steps show in the order added.
 */
fun newUserGuide(block: NewUserGuide.() -> Unit): NewUserGuideView = NewUserGuide().apply(block).build()

/** The size and margins of a guide step's tip image, in pixels. */
fun guideTipLayout(
    width: Int,
    height: Int,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0
): ViewGroup.MarginLayoutParams =
    GuideLayoutParams.createMarginParams(width, height, marginLeft, marginTop, marginRight, marginBottom)

class NewUserGuide {
    private val builder = NewUserGuideView.Builder()

    fun attach(context: Context) {
        builder.setContext(context)
    }

    fun addStep(block: GuideStep.() -> Unit) {
        builder.addPage { page -> GuideStep(page).block() }
    }

    fun onDismiss(action: () -> Unit) {
        builder.setDismissListener(action)
    }

    fun build(): NewUserGuideView = builder.build()
}

class GuideStep(private val page: GuideBuilder) {
    fun setTarget(view: View) {
        page.anchorView = view
    }

    fun setRadius(radius: Float) {
        page.sizeDp = radius
    }

    fun setTip(@DrawableRes imageRes: Int, placement: NewUserGuideView.Placement, layout: ViewGroup.MarginLayoutParams) {
        page.addItem(imageRes, placement, layout)
    }
}
