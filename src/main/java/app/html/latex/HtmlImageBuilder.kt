/*
 * Converts the attributes of an HTML image into an ImageSpec sized in device pixels, with
 * buildImage choosing one builder per ImageType. Each builder reads its own attributes and sends
 * every size string through convertToPixels, whose ex sizes depend on glyph heights measured once
 * in init. Snapshot images also pick a breakpoint from data-spec and rewrite the URL to point at
 * it, while chip images shrink to fit the screen width and the paint's text size.
 */
package app.html.latex

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import app.study.formula.html.atoms.util.DensityUtils

/**
 * snapshotImageSizeStrategy decides whether snapshot sizes are matched against the data-spec
 * widths or against fixed breakpoints.
 */
class HtmlImageBuilder(
    private val ctx: Context,
    private val paint: Paint,
    private val snapshotImageSizeStrategy: DpiMode,
) {

    private var cjkHeight = 0
    private var xHeight = 0

    init {
        val rect = Rect()
        // getTextBounds measures the glyphs with the paint's typeface and size at construction, so
        // later changes to the paint do not reach cjkHeight or xHeight.
        paint.getTextBounds("测）", 0, 2, rect)
        cjkHeight = rect.height()
        rect.setEmpty()

        paint.getTextBounds("x", 0, 1, rect)
        xHeight = rect.height()
    }

    companion object

    /**
     * screenWidth is used only for SNAPSHOT and CHIP; imgUrl becomes the spec's origin, which only
     * the snapshot builder rewrites.
     */
    fun buildImage(
        attributes: HashMap<String, String>,
        screenWidth: Int,
        imageType: ImageType,
        imgUrl: String,
    ): ImageSpec {
        return when (imageType) {
            ImageType.LATEX -> buildStyledImage(attributes, imgUrl)
            ImageType.SNAPSHOT -> buildSnapshotImage(attributes, screenWidth, imgUrl)
            ImageType.COMMON -> buildCommonImage(attributes, imgUrl)
            ImageType.TAG -> buildTagImage(attributes, imgUrl)
            ImageType.SLICE -> buildSliceImage(attributes, imgUrl)
            ImageType.CHIP -> buildChipImage(attributes, screenWidth, imgUrl)
        }
    }

    /**
     * Reads the inline style: spaces are dropped, the text is split on ';', and each whole
     * declaration goes to convertToPixels. For example, 'width: 3.2ex; vertical-align: -0.5ex'
     * gives 'width:3.2ex' and 'vertical-align:-0.5ex', and both are read through the ':' branch of
     * exToPx, which keeps the minus sign. A repeated property keeps its last value, and absent
     * ones stay 0.
     */
    private fun buildStyledImage(
        attrs: HashMap<String, String>,
        originSrc: String,
    ): ImageSpec {
        var width = 0
        var height = 0
        var verticalAlign = 0
        var marginBottom = 0
        var marginTop = 0

        val style = attrs["style"]
        if (!style.isNullOrEmpty()) {
            val pairs = style!!.replace(" ", "").split(";")
            for (pair in pairs) {
                if (pair.startsWith("width")) {
                    width = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("height")) {
                    height = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("vertical-align")) {
                    verticalAlign = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("margin-top")) {
                    marginTop = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("margin-bottom")) {
                    marginBottom = convertToPixels(ctx, paint, pair)
                }
            }
        }
        val spec = ImageSpec().apply {
            this.origin = originSrc
            this.width = width
            this.height = height
            this.marginBottom = marginBottom
            this.marginTop = marginTop
            this.verticalAlign = verticalAlign
        }
        return spec
    }

    private fun buildSliceImage(
        attrs: HashMap<String, String>,
        originSrc: String,
    ): ImageSpec {

        val spec = ImageSpec().apply {
            this.origin = originSrc
            this.width = 0
            this.height = 0
            this.marginBottom = 0
            this.marginTop = 0
            this.verticalAlign = 0
        }

        // These attributes hold bare values, so '120' and '120px' both become dpToPx of 120.
        val coordinate_width = attrs["coordinate_width"]
        if (coordinate_width != null) {
            spec.width = convertToPixels(ctx, paint, coordinate_width)
        }

        val coordinate_height = attrs["coordinate_height"]
        if (coordinate_height != null) {
            spec.height = convertToPixels(ctx, paint, coordinate_height)
        }

        return spec
    }

    /**
     * Parses data-imgstyle like the style attribute, without margins but with display. Any value
     * containing 'block', 'inline-block' included, gives BLOCK, and any other value gives INLINE.
     * With no display declaration, spec.display keeps ImageSpec's default.
     */
    private fun buildTagImage(
        attrs: HashMap<String, String>,
        originSrc: String,
    ): ImageSpec {

        val spec = ImageSpec().apply {
            this.origin = originSrc
            this.width = 0
            this.height = 0
            this.marginBottom = 0
            this.marginTop = 0
            this.verticalAlign = 0
        }

        val data_imgstyle = attrs["data-imgstyle"]
        if (!data_imgstyle.isNullOrEmpty()) {
            val pairs = data_imgstyle!!.replace(" ", "").split(";")
            for (pair in pairs) {
                if (pair.startsWith("width")) {
                    spec.width = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("height")) {
                    spec.height = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("vertical-align")) {
                    spec.verticalAlign = convertToPixels(ctx, paint, pair)
                } else if (pair.startsWith("display")) {
                    if (pair.contains("block")) {
                        spec.display = DisplayType.BLOCK
                    } else {
                        spec.display = DisplayType.INLINE
                    }
                }
            }
        }

        return spec
    }


    /**
     * Reads the plain width and height attributes; '50%' becomes twice the text size rather than a
     * share of anything.
     */
    private fun buildCommonImage(
        attrs: HashMap<String, String>,
        originSrc: String,
    ): ImageSpec {
        var width = 0
        var height = 0

        val widthString = attrs["width"]
        if (widthString != null) {
            width = convertToPixels(ctx, paint, widthString)
        }
        val heightString = attrs["height"]
        if (heightString != null) {
            height = convertToPixels(ctx, paint, heightString)
        }

        val imageSpec = ImageSpec().apply {
            this.origin = originSrc
            this.width = width
            this.height = height
        }
        return imageSpec;
    }


    /**
     * Shrinks in two steps, each applied only when a size is too large. With coordinates
     * converting to 1200 by 600 and screenWidth 1080, scale 0.9 gives 1080 by 540. A font_size
     * converting to 48 then becomes 43, and a paint text size of 36 gives a wScale of 36/43, for
     * about 904 by 452.
     */
    private fun buildChipImage(
        attrs: HashMap<String, String>,
        screenWidth: Int,
        originSrc: String,
    ): ImageSpec {
        var width = 0
        var height = 0

        val coordinate_width = attrs["coordinate_width"]
        if (coordinate_width != null) {
            width = convertToPixels(ctx, paint, coordinate_width)
        }
        val coordinate_height = attrs["coordinate_height"]
        if (coordinate_height != null) {
            height = convertToPixels(ctx, paint, coordinate_height)
        }

        var scale = 1F
        if (width > screenWidth) {
            scale = screenWidth.toFloat() / width
        }
        width = (width * scale).toInt()
        height = (height * scale).toInt()

        val fontSize = attrs["font_size"] ?: "16"

        val fontSizePx = (convertToPixels(ctx, paint, fontSize) * scale).toInt();

        var wScale = 1F
        // The zero check keeps a font size that converts to 0 from causing a division by zero.
        if (fontSizePx != 0 && fontSizePx > paint.textSize) {
            wScale = paint.textSize / fontSizePx
        }

        width = (width * wScale).toInt()
        height = (height * wScale).toInt()

        val imageSpec = ImageSpec().apply {
            this.origin = originSrc
            this.width = width
            this.height = height
        }
        return imageSpec;
    }

    /**
     * data-spec is a comma list of breakpoint-width-height entries. selectWidth is the screen
     * width in dp divided by the ratio of the paint text size to font_size in pixels. For example,
     * 1080 px at density 3 is 360 dp, and a text size of 36 over 48 gives a scale of 0.75, so
     * selectWidth is 480.
     */
    private fun buildSnapshotImage(
        attrs: HashMap<String, String>,
        screenWidth: Int,
        originSrc: String,
    ): ImageSpec {
        val spec = ImageSpec()
        spec.origin = originSrc
        val sizeList = attrs["data-spec"]
        if (sizeList.isNullOrEmpty()) {
            return spec
        }
        val resources = ctx.resources
        val dp = screenWidth / resources.displayMetrics.density
        val textSizePx = convertToPixels(ctx, paint, attrs["font_size"] ?: "16")
        val scale = paint.textSize.div(textSizePx)
        val selectWidth = (dp.toInt() / scale).toInt()
        val sizes = sizeList.split(",")
        // DPI_HIGHER yields a whole entry, while the other mode yields a bare breakpoint, such as
        // '411' for 480; the loop then takes the first entry that starts with the key.
        val key = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) matchSnapshotSuffix(selectWidth, sizes)
        else resolveBreakpoint(selectWidth)
        // The key is empty only when no data-spec width reaches selectWidth; the spec then keeps
        // the original URL and the sizes ImageSpec was created with.
        if (key.isEmpty()) {
            return spec
        }
        for (entry in sizes) {
            if (entry.startsWith(key)) {
                val size = entry.split("-")
                spec.breakpoint = size[0].toInt()
                // With '411-400-300', density 3 and scale 0.75, this gives 900 by 675; a matched
                // entry with fewer than three parts or a non-numeric part throws here.
                spec.width = (resources.displayMetrics.density * scale * size[1].toInt()).toInt()
                spec.height = (resources.displayMetrics.density * scale * size[2].toInt()).toInt()
                spec.scale = scale
                // Keeps the URL up to its last '-' and ends it with '<breakpoint>.png', so
                // 'img-a-320.png' becomes 'img-a-411.png'; a URL without '-' becomes just
                // '411.png'.
                val replace = originSrc.split("-")
                var url = ""
                replace.forEachIndexed { index, s ->
                    if (index != replace.size - 1) {
                        url += "$s-"
                    }
                }
                url += "${spec.breakpoint}.png"
                spec.origin = url
                break
            }
        }
        return spec
    }

    /**
     * Skips entries whose second part is missing or not an integer, sorts by that width, and
     * returns the first whole entry whose width is at least screenWidth, or an empty string. The
     * width, not the breakpoint, decides: from '320-300-200', '768-700-500' and '411-400-300', a
     * width of 480 gets '768-700-500'.
     */
    private fun matchSnapshotSuffix(screenWidth: Int, sizes: List<String>): String {
        class SnapShotSpec(val spec: String, val width: Int, val screenSpec: String)

        class ResolutionComparator<T : SnapShotSpec?> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                return compareValues(o1!!.width, o2!!.width)
            }
        }

        val data: MutableList<SnapShotSpec> = ArrayList()
        sizes.forEach {
            try {
                val split = it.split("-")
                data.add(SnapShotSpec(split[0], split[1].toInt(), it))
            } catch (e: Exception) {
            }
        }
        if (data.size > 1) {
            data.sortWith(ResolutionComparator())
        }
        data.forEach {
            if (screenWidth <= it.width) {
                return it.screenSpec
            }
        }
        return ""
    }

    /**
     * Gives the largest of 320, 375, 411, 534 and 768 that is not above selectWidth, so 480 gives
     * '411'. DPI_HIGHER moves each band below 768 up one step, and anything under 320 gets that
     * mode's smallest value.
     */
    private fun resolveBreakpoint(selectWidth: Int): String {
        var bp = ""
        when {
            selectWidth >= 768 -> {
                bp = "768"
            }

            selectWidth >= 534 -> {
                bp = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) "768"
                else "534"
            }

            selectWidth >= 411 -> {
                bp = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) "534"
                else "411"
            }

            selectWidth >= 375 -> {
                bp = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) "411"
                else "375"
            }

            selectWidth >= 320 -> {
                bp = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) "375"
                else "320"
            }

            else -> {
                bp = if (snapshotImageSizeStrategy == DpiMode.DPI_HIGHER) "375"
                else "320"
            }
        }
        return bp
    }


    fun parseSizePx(sizeString: String): Int {
        return convertToPixels(ctx, paint, sizeString)
    }

    /**
     * Checks run in order on the whole string, property name included: em and % give twice the
     * text size whatever the number, then ex, then px; anything else must be a bare number, or a
     * property whose value after ':' is read as a number, or as 0 when it is not one.
     */
    private fun convertToPixels(context: Context, paint: Paint, sizeString: String): Int {
        return when {
            sizeString.contains("em") -> {
                (paint.textSize * 2).toInt()
            }
            sizeString.contains("%") -> {
                (paint.textSize * 2).toInt()
            }
            sizeString.contains("ex") -> {
                exToPx(sizeString).toInt()
            }
            sizeString.contains("px") -> {
                pxToPixels(context, sizeString).toInt()
            }
            else -> {
                if (sizeString.contains(":")) {
                    val num = sizeString.substringAfter(":").toFloatOrNull() ?: 0F
                    DensityUtils.dp2px(context, num).toInt()
                } else {
                    // A bare value that is not a number, such as 'auto', makes toFloat in dpToPx
                    // throw NumberFormatException.
                    dpToPx(context, sizeString).toInt()
                }
            }
        }
    }

    // Half the ex value, scaled by the x height and the CJK-to-x height ratio
    private fun exToPx(sizeString: String): Float {
        // This form takes no sign, so '-0.5ex' misses it and, lacking a ':', becomes 0; negative
        // values need a property name.
        val numRegex = "^\\d+(\\.\\d+)?ex$"

        val flag0 = sizeString.matches(numRegex.toRegex())
        if (flag0) {
            val num: String = sizeString.substring(0, sizeString.length - 2)
            // xHeight cancels out, leaving half the number times cjkHeight times 0.8, so 2ex with
            // a cjkHeight of 30 gives about 24.
            return num.toFloat() / 2 * xHeight * (cjkHeight.toFloat() / xHeight) * 0.8F
        }

        val clipStartIndex = sizeString.indexOf(":")
        val clipEndIndex = sizeString.indexOf("ex")
        if (clipStartIndex < 0 || clipEndIndex < 0 || clipStartIndex >= sizeString.length || clipEndIndex >= sizeString.length) {
            return 0F
        }
        val num: String = sizeString.substring(clipStartIndex + 1, clipEndIndex)
        return num.toFloat() / 2 * xHeight * (cjkHeight.toFloat() / xHeight) * 0.8F
    }

    private fun dpToPx(context: Context, sizeString: String): Float {
        return DensityUtils.dp2px(context, sizeString.toFloat())
    }

    private fun pxToPixels(context: Context, sizeString: String): Float {

        // Pixel numbers go to dpToPx unchanged, so '10px', 'width:10px' and '10' all convert
        // alike.
        val numRegex = "^\\d+(\\.\\d+)?px$"

        val flag0 = sizeString.matches(numRegex.toRegex())
        if (flag0) {
            val num: String = sizeString.substring(0, sizeString.length - 2)
            return dpToPx(context, num)
        }
        val clipStartIndex = sizeString.indexOf(":")
        val clipEndIndex = sizeString.indexOf("px")
        if (clipStartIndex < 0 || clipEndIndex < 0 || clipStartIndex >= sizeString.length || clipEndIndex >= sizeString.length) {
            return 0F
        }
        val num: String = sizeString.substring(clipStartIndex + 1, clipEndIndex)
        return dpToPx(context, num)
    }
}
