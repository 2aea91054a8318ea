package app.util.text

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue

/**
 * Converts density independent pixels to pixels
 */
fun dipToPx(context: Context, dip: Int): Int {
    // The float is truncated toward zero: 3 dip at density 1.5 gives 4.5, so 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Parses [content] as HTML, using the legacy mode where the platform supports it.
 */
fun fromHtml(content: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(content)
}

/**
 * Each whitespace character splits on its own, so "a  b" gives "a", "", "b".
 */
fun splitOnWhitespace(source: String) = source.split("\\s".toRegex())
fun splitLines(source: String) = listOf(*source.split("\n").toTypedArray())
