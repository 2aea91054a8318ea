package app.common4

import android.content.Context
import android.view.View
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchResult` as ImageSearchResult

/**
 * The extension forms the Kotlin result pages call (view.setVisible(), activity.isScreenPortrait(),
 * result.isHasResult()); each hands on to ViewUtilsKt / SearchResponseUtils of this package.
 */
fun View.setVisible() = ViewUtilsKt.setVisible(this)

fun View.setGone() = ViewUtilsKt.setGone(this)

fun View.setInvisible() = ViewUtilsKt.setInvisible(this)

fun View.isGone(): Boolean = ViewUtilsKt.isGone(this)

fun View.isVisible(): Boolean = ViewUtilsKt.isVisible(this)

fun Context.isScreenPortrait(): Boolean = ViewUtilsKt.isScreenPortrait(this)

fun ImageSearchResult.isHasResult(): Boolean = SearchResponseUtils.isHasResult(this)
