/*
 * Turns an HTML string that may contain <tex> blocks into a SpannableStringBuilder for a TextView.
 * parseHtml records the caller's character styles by the text they cover, swaps every <tex> block
 * for a numbered placeholder tag, and then hands the markup to HtmlParser. The parser's snapshot
 * callback turns each tag into spans: alignment and decoration spans, image spans built through a
 * lazily created HtmlImageBuilder, rendered formula spans, answer blocks, and whatever a
 * caller-supplied tag handler adds. Images and formulas are sized by computeScale against maxWidth
 * and maxHeight. Image-building and decoding failures caught here go to the optional
 * ErrorCallback, and ImageConfig supplies shared URL prefixes and the compact and TeX-disabled
 * switches.
 */
package app.html.latex;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.edu.ev.latex.android.span.CustomImageSpan;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.latex.parser.HtmlParser;
import k.p.d.a.a.tag.ImageTagRules;
import app.latex.answer.span.AnswerBean;
import app.latex.answer.span.AnswerImageSpan;
import app.latex.answer.span.AnswerSpan;
import app.latex.answer.span.Argb4444BitmapDrawable;
import app.latex.answer.span.LatexBitmapDrawable;
import app.latex.answer.span.TeXIconSpan;
import k.p.d.a.a.n.decoration.DashedLine;
import k.p.d.a.a.n.decoration.DecorationType;
import k.p.d.a.a.n.decoration.DefaultDashedLine;
import k.p.d.a.a.n.decoration.DotUnderline;
import k.p.d.a.a.n.decoration.DoubleUnderline;
import k.p.d.a.a.n.decoration.EmphasisDot;
import formula.atoms.FontMetrics;
import formula.atoms.FormulaAtom;
import formula.atoms.TexRenderer;
import app.common.callback.ErrorCallback;
import formula.atoms.config.ImageConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Transforms HTML content (including TeX) into Span objects which can be set to a TextView
 */
public final class LatexHtmlSpanBuilder {

    /**
     * Case-insensitive match of one <tex>...</tex> block, with group 1 as the body; (.|\n) lets a
     * body span lines, and the lazy *? stops each match at the first closing tag, so two blocks on
     * one line stay separate.
     */
    public static final Pattern texPattern = Pattern.compile("(?i)<tex>((.|\\n)*?)</tex>");
    /**
     * DPI mode handed to HtmlImageBuilder when the lazy first creates it; the constructor sets
     * DPI_NEAREST. The builder receives the value once, so change it before the first image is
     * built.
     */
    @NotNull
    public DpiMode scaleMode;

    public final Context context;
    /**
     * Width bound used by computeScale and by every HtmlImageBuilder.buildImage call.
     */
    public final int maxWidth;
    /**
     * Height bound for computeScale; zero or below means only the width limits scaling.
     */
    public final int maxHeight;
    @NotNull
    public final TextPaint paint;
    /**
     * Size given to the paint and to every TexRenderer.render call; superscript and subscript text
     * is shrunk to 70% of it.
     */
    public float textSize;
    public final ErrorCallback errorHandler;
    /**
     * Sixty density-independent units converted to pixels, e.g. 120 at density 2.0; passed to each
     * AnswerSpan.
     */
    public final int defaultSpanSize;
    /**
     * Called for tags that none of the built-in branches handle; a true result skips the built-in
     * answer block, while null or false lets it run.
     */
    public final Function4<String, Editable, Integer, HashMap<String, String>, Boolean> customTagHandler;
    /**
     * FontMetrics flags combined in the constructor and passed to every formula render.
     */
    public int spanFlags;

    /**
     * Holds the HtmlImageBuilder, created on the first getImageParser call rather than in the
     * constructor.
     */
    public final Lazy imageParserLazy;

    public final HtmlImageBuilder getImageParser() {
        // The first getValue runs ImageParserFactory, which reads paint and scaleMode at that
        // moment; later calls return the same builder.
        Lazy lazy = this.imageParserLazy;
        return (HtmlImageBuilder) lazy.getValue();
    }


    public LatexHtmlSpanBuilder(@NotNull Context context, float textSize, int flags, int
            maxWidth, int maxHeight, @Nullable ErrorCallback errorHandler, @Nullable Function4<? super String, ? super Editable, ? super Integer, ? super HashMap<String, String>, Boolean> customTagHandler) {
        this.context = context;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.errorHandler = errorHandler;
        this.customTagHandler = (Function4) customTagHandler;
        this.scaleMode = DpiMode.DPI_NEAREST;
        this.textSize = textSize;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        final class ImageParserFactory extends Lambda implements Function0<HtmlImageBuilder> {

            @Override
            @NotNull
            public final HtmlImageBuilder invoke() {
                LatexHtmlSpanBuilder latexHtmlSpanBuilder = LatexHtmlSpanBuilder.this;
                return new HtmlImageBuilder(latexHtmlSpanBuilder.context, latexHtmlSpanBuilder.getPaint(),
                        LatexHtmlSpanBuilder.this.getScaleMode());
            }

            ImageParserFactory() {
                super(0);
            }
        }

        // Nothing is built yet; the factory runs on first access, after the paint's density and
        // text size below are set.
        this.imageParserLazy = LazyKt.lazy(new ImageParserFactory());
        Resources resources = this.context.getResources();
        this.defaultSpanSize = (int) (60 * resources.getDisplayMetrics().density);
        resources = this.context.getResources();
        this.paint.density = resources.getDisplayMetrics().density;
        this.paint.setTextSize(this.textSize);
        int flagsCompact;
        // Compact mode starts from the scaled base flags, otherwise from the basic ones; the style
        // bits are then OR-ed on top.
        if (ImageConfig.INSTANCE.isCompact()) {
            flagsCompact = FontMetrics.FLAGS.flagsWithScale();
        } else {
            flagsCompact = FontMetrics.FLAGS.flagsBasic();
        }
        // 1 = primary, 2 = secondary, 3 = both
        if (flags != 1) {
            if (flags != 2) {
                if (flags == 3) {
                    flagsCompact |= FontMetrics.FLAGS.flagsPrimary();
                    flagsCompact |= FontMetrics.FLAGS.flagsSecondary();
                }
            } else {
                flagsCompact |= FontMetrics.FLAGS.flagsSecondary();
            }
        } else {
            flagsCompact |= FontMetrics.FLAGS.flagsPrimary();
        }
        // A flags value other than 1, 2 or 3 adds no style bits, so only the base flags remain.
        this.spanFlags = flagsCompact;
    }

    public final void setScaleMode(@NotNull DpiMode scaleMode) {
        this.scaleMode = scaleMode;
    }


    @NotNull
    public final TextPaint getPaint() {
        return this.paint;
    }

    @NotNull
    public final DpiMode getScaleMode() {
        return this.scaleMode;
    }

    public final float getTextSize() {
        return this.textSize;
    }


    @NotNull
    public final SpannableStringBuilder parseHtml(@NotNull CharSequence charSequence) {
        // Shared ImageConfig state is reset at the start of every parse.
        ImageConfig.INSTANCE.reset();
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(charSequence);
        // Only CharacterStyle spans are collected; any other span on the input is lost, because
        // the result is built from the parsed string.
        CharacterStyle[] spans = spanStrBuilder.getSpans(0, spanStrBuilder.length(), CharacterStyle.class);
        // Remember the existing character styles by the text they cover
        HashMap spanMap = new HashMap();
        int length = spans.length;
        for (int index = 0; index < length; ++index) {
            CharacterStyle style = spans[index];
            // The key is the covered text, so the span's position is dropped and two styles over
            // equal text share one list; the end of parseHtml finds the text again by searching.
            String charSequenc = spanStrBuilder.subSequence(spanStrBuilder.getSpanStart(style), spanStrBuilder.getSpanEnd(style)).toString();
            ArrayList list;
            Collection arrayList = (Collection) spanMap.get(charSequenc);
            // A missing or empty list is replaced with a fresh one, then fetched again so the add
            // below always has a list.
            boolean isEmpty = arrayList == null || arrayList.isEmpty();
            if (isEmpty) {
                list = new ArrayList();
                spanMap.put(charSequenc, list);
            }
            list = (ArrayList) spanMap.get(charSequenc);
            list.add(style);
        }
        // Replace each <tex> block with an id placeholder; its content is kept in texMap
        HashMap texMap = new HashMap();
        // A case-insensitive substring check skips the regex when no "<tex" appears.
        if (StringsKt.contains(spanStrBuilder, "<tex", true)) {
            Matcher matcher = texPattern.matcher(spanStrBuilder.toString());
            // The matcher runs over a snapshot of the original text, while replacements shrink or
            // grow the builder; offset converts match positions to builder positions. Example:
            // "<tex>x^2</tex>" (14 chars) becomes "<tex id=0></tex>" (16 chars), so offset drops
            // by 2 and later matches shift 2 to the right.
            int offset = 0;
            while (matcher.find()) {
                String content = matcher.group(1);
                int start = matcher.start() - offset;
                int end = matcher.end() - offset;
                StringBuilder sb = new StringBuilder();
                sb.append("<tex id=");
                sb.append(texMap.size());
                sb.append("></tex>");
                String stringsText = sb.toString();
                // Only the &lt; and &gt; escapes inside the formula are decoded; other entities
                // stay as written.
                String latex = StringsKt.replace(content, "&lt;", "<", false);
                latex = StringsKt.replace(latex, "&gt;", ">", false);
                // The id is read before put, so key "0" pairs with placeholder id=0, key "1" with
                // id=1, and so on.
                texMap.put(String.valueOf(texMap.size()), latex);
                offset = offset + (matcher.group().length() - stringsText.length());
                spanStrBuilder.replace(start, end, stringsText);
            }
        }
        String source = spanStrBuilder.toString();
        String callback = source;
        // Raw newlines become break tags before parsing; TeX bodies are already in texMap by then,
        // so their newlines are untouched.
        if (StringsKt.contains(source, "\n", false)) {
            callback = StringsKt.replace(source, "\n", "<br />", false);
        }
        Spanned spanned = HtmlParser.parse(callback, new SnapshotCallback() {

            @Override
            public Boolean shouldSnapshot(@NotNull String tag, @NotNull HashMap<String, String> attributes) {
                // Returns false for tags ImageTagRules matches and true for all others.
                return !ImageTagRules.Companion.matches(tag, attributes);
            }

            @Override
            public void snapshot(@NotNull String tag, @NotNull Editable output, int where, @NotNull HashMap<String, String> attributes) {
                Object clickSpan;
                if (Intrinsics.areEqual(tag, DecorationType.DIV.getTag())) {
                    String style = attributes.get("style");
                    if (style == null) {
                        style = "";
                    }

                    // "center" wins over "right" when the style holds both; anything else aligns
                    // normally.
                    Layout.Alignment align = StringsKt.contains(style, "center", false) ?
                            Layout.Alignment.ALIGN_CENTER : (StringsKt.contains(style, "right", false) ?
                            Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
                    AlignmentSpan alignment = new AlignmentSpan.Standard(align);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later typed at either edge
                    // stays outside the alignment.
                    output.setSpan(alignment, where, output.length(), 33);
                } else if (Intrinsics.areEqual(tag, DecorationType.SOUT.getTag())) {
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, covering the tag's text from where to
                    // the current end.
                    output.setSpan(new StrikethroughSpan(), where, output.length(), 17);
                } else if (Intrinsics.areEqual(tag, DecorationType.ULINE.getTag())) {
                    output.setSpan(new UnderlineSpan(), where, output.length(), 17);
                } else if (Intrinsics.areEqual(tag, DecorationType.IMG.getTag())) {
                    // Drop the default image spans and put our own span in their place
                    Object[] spans = output.getSpans(where, output.length(), ImageSpan.class);
                    int count = spans.length;

                    for (int index = 0; index < count; ++index) {
                        ImageSpan image = (ImageSpan) spans[index];
                        output.removeSpan(image);
                    }

                    // createImageSpan returns null on a caught error and on a data-tex formula
                    // that rendered, because that path has already appended formula spans itself.
                    // Only a CustomImageSpan is attached here, on the last character, together
                    // with its click span.
                    ReplacementSpan imageSpan = LatexHtmlSpanBuilder.this.createImageSpan(output, attributes);
                    if (imageSpan instanceof CustomImageSpan) {
                        output.setSpan(imageSpan, output.length() - 1, output.length(), 17);
                        clickSpan = ((CustomImageSpan) imageSpan).getClickSpan();
                        output.setSpan(clickSpan, output.length() - 1, output.length(), 17);
                    }
                } else if (Intrinsics.areEqual(tag, DecorationType.TEX.getTag())) {
                    // The id attribute is the placeholder number written while extracting <tex>
                    // blocks, so it selects the stored formula body.
                    String latex = (String) texMap.get(attributes.get("id"));
                    FormulaAtom formula = TexRenderer.DEFAULT.render(latex, (double) LatexHtmlSpanBuilder.this.getTextSize(), LatexHtmlSpanBuilder.this.errorHandler, LatexHtmlSpanBuilder.this.spanFlags);
                    // The formula spans are appended at the end of output; where is not used.
                    LatexHtmlSpanBuilder.this.appendFormulaSpans(output, formula);
                } else if (Intrinsics.areEqual(tag, DecorationType.UULINE.getTag())) {
                    // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, and the end is one before
                    // output.length(), so the last character of the output stays outside the span;
                    // the three branches below do the same.
                    output.setSpan(new DoubleUnderline(), where, output.length() - 1, 18);
                } else if (Intrinsics.areEqual(tag, DecorationType.DOTLINE.getTag())) {
                    output.setSpan(new DashedLine(), where, output.length() - 1, 18);
                } else if (Intrinsics.areEqual(tag, DecorationType.DASHLINE.getTag())) {
                    output.setSpan(new DefaultDashedLine(), where, output.length() - 1, 18);
                } else if (Intrinsics.areEqual(tag, DecorationType.EmphasisDot.getTag())) {
                    output.setSpan(new EmphasisDot(), where, output.length() - 1, 18);
                } else if (!Intrinsics.areEqual(tag, DecorationType.SUP.getTag()) && !Intrinsics.areEqual(tag, DecorationType.SUB.getTag())) {
                    if (Intrinsics.areEqual(tag, "ruby")) {
                        // Ruby base text gets a dot underline, while its rt annotation is deleted
                        // by the next branch.
                        output.setSpan(new DotUnderline(), where, output.length() - 1, 18);
                    } else if (Intrinsics.areEqual(tag, "rt")) {
                        // Deletes everything the rt tag produced, from where to the end.
                        output.delete(where, output.length());
                    } else if (Intrinsics.areEqual(tag, "li")) {
                        Object[] spans2 = output.getSpans(where, output.length(), BulletSpan.class);
                        int count = spans2.length;

                        for (int index = 0; index < count; ++index) {
                            BulletSpan bulletSpan2 = (BulletSpan) spans2[index];
                            output.removeSpan(bulletSpan2);
                        }

                        // A middle dot replaces the bullet spans; inserting at where shifts the
                        // item text one character right.
                        output.insert(where, "\u00b7");
                    } else {
                        if (!ImageTagRules.Companion.matches(tag, attributes)) {
                            // Runs for every otherwise unknown tag that ImageTagRules does not
                            // match, before the custom handler is asked.
                            LatexHtmlSpanBuilder.this.appendImageSpan(output, attributes);
                        }

                        boolean handled = false;
                        Function4 dataHandler = LatexHtmlSpanBuilder.this.customTagHandler;
                        if (dataHandler != null) {
                            Object result = dataHandler.invoke(tag, output, where, attributes);
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        }

                        // Both the hash comparison and equals must hold, so only the exact tag
                        // "answer" reaches appendAnswerBlock.
                        if (!handled && tag.hashCode() == -1412808770 && tag.equals("answer")) {
                            LatexHtmlSpanBuilder.this.appendAnswerBlock(output, where, attributes);
                        }
                    }
                } else {
                    // The product is a double truncated to int, e.g. textSize 40 gives 28.
                    int size = (int) ((float) LatexHtmlSpanBuilder.this.getTextSize() * 0.7);
                    clickSpan = new AbsoluteSizeSpan(size);
                    output.setSpan(clickSpan, where, output.length(), 17);
                }
            }
        });
        SpannableStringBuilder finalStrBuilder = new SpannableStringBuilder(spanned);
        // Re-apply the original character styles to the parsed text
        List stringList;
        Iterator entries = spanMap.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Case-sensitive search for the first occurrence only; keys not found after parsing
            // are skipped, and repeated text gets the styles only at its first place.
            int start = StringsKt.indexOf(finalStrBuilder, (String) entry.getKey(), 0, false);
            if (start < 0) {
                continue;
            }
            int end = ((String) entry.getKey()).length() + start;
            stringList = (List) entry.getValue();
            Iterator styles = stringList.iterator();

            while (styles.hasNext()) {
                CharacterStyle spanType = (CharacterStyle) styles.next();
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                finalStrBuilder.setSpan(spanType, start, end, 17);
            }
        }

        return finalStrBuilder;
    }


    /**
     * A data-tex attribute selects the formula path; without it the formula is shown as an image
     * loaded from src.
     */
    public final ReplacementSpan createTexSpan(Editable builder, HashMap<String, String> attributes) {
        return attributes.get("data-tex") != null ? this.createDataTexSpan(builder, attributes) : createLatexSpan(attributes);
    }

    /**
     * Returns an image span from src when TeX is disabled, decoding fails or rendering reports an
     * error; returns null after appending formula spans.
     */
    public final ReplacementSpan createDataTexSpan(Editable builder, HashMap<String, String> attributes) {
        ReplacementSpan latexSpan;
        if (ImageConfig.INSTANCE.isTexDisabled()) {
            latexSpan = this.createLatexSpan(attributes);
            return latexSpan;
        } else {
            String value = attributes.get("data-tex");

            String latex;
            try {
                // data-tex holds the formula URL-encoded in UTF-8.
                latex = URLDecoder.decode(value, "utf-8");
            } catch (Exception e) {
                ErrorCallback errorCallback = this.errorHandler;
                if (errorCallback != null) {
                    errorCallback.onError(e);
                    // Both branches fall back to the src image; the only difference is whether the
                    // error is reported.
                    latexSpan = this.createLatexSpan(attributes);
                    return latexSpan;
                }

                latexSpan = this.createLatexSpan(attributes);
                return latexSpan;
            }

            latex = StringsKt.replace(latex, "&lt;", "<", false);
            latex = StringsKt.replace(latex, "&gt;", ">", false);

            // A Ref wrapper lets the anonymous callback set a flag that this method reads after
            // render returns.
            final Ref.BooleanRef failed = new Ref.BooleanRef();
            failed.element = false;
            ErrorCallback renderCallback = new ErrorCallback() {
                @Override
                public void onError(@NotNull Throwable throwable) {
                    failed.element = true;
                    ErrorCallback callback = LatexHtmlSpanBuilder.this.errorHandler;
                    if (callback != null) {
                        callback.onError(throwable);
                    }

                }
            };


            // failed is checked right after render, so only errors reported during this call
            // switch to the image fallback.
            FormulaAtom formula = TexRenderer.DEFAULT.render(latex, (double) this.textSize, renderCallback, this.spanFlags);
            CustomImageSpan span;

            if (failed.element) {
                span = this.createLatexSpan(attributes);
            } else {
                // The formula replaces the trailing object replacement character
                if (65532 == StringsKt.last(builder)) {
                    // Deletes just the last character, the U+FFFC that stood for the img tag.
                    builder.delete(StringsKt.getLastIndex(builder), StringsKt.getLastIndex(builder) + 1);
                }

                this.appendFormulaSpans(builder, formula);
                // The null return tells the snapshot callback not to attach another span.
                span = null;
            }

            return span;
        }

    }

    /**
     * Reads the data-img attribute; without it the default ImageSpec is returned unchanged.
     */
    public final ImageSpec parseImageInfo(HashMap<String, String> attributes) {
        ImageSpec imageInfo = new ImageSpec(0, 0, 0, 0, 0, 0, 0, 0.0F, null, null, null, 2047, null);
        String tag = attributes.get("data-img");
        if (tag == null) {
            return imageInfo;
        } else {
            ImageType type = ImageType.TAG;
            try {
                // On success the URL chosen by buildImage replaces the raw value. If buildImage
                // throws, the raw data-img value is still prefixed below, and the spec keeps its
                // defaults.
                imageInfo = this.getImageParser().buildImage(attributes, this.maxWidth, type, tag);
                tag = imageInfo.getUrl();
            } catch (Exception e) {
                ErrorCallback errorCallback1 = this.errorHandler;
                if (errorCallback1 != null) {
                    errorCallback1.onError(e);
                }
            }

            Uri imgUrl = Uri.parse(tag);

            // A URL with a scheme is used as is. Without one, the main prefix is added, and one
            // backup URL is added per backup prefix, each being prefix plus the same value.
            if ((!TextUtils.isEmpty(imgUrl.getScheme()) ? 1 : 0) != 0) {
                imageInfo.setUrl(tag);
            } else {
                String urlPrefix = ImageConfig.INSTANCE.getUrlPrefix();
                imageInfo.setUrl(urlPrefix + tag);
                Iterator iterator = ImageConfig.INSTANCE.getBackupPrefixes().iterator();

                while (iterator.hasNext()) {
                    Object srcUrl = iterator.next();
                    imageInfo.getBackupUrls().add((String) srcUrl + tag);
                }
            }

            return imageInfo;
        }
    }

    /**
     * coordinate_width picks SLICE over COMMON; class "snapshot" or "chip" overrides either, and
     * any other class keeps that choice.
     */
    public final ImageType parseImageType(HashMap<String, String> attributes) {
        String clazz = attributes.get("class");
        ImageType type = TextUtils.isEmpty(attributes.get("coordinate_width")) ?
                ImageType.COMMON : ImageType.SLICE;
        if (clazz != null) {
            switch (clazz.hashCode()) {
                case 284874180:
                    if (clazz.equals("snapshot")) {
                        type = ImageType.SNAPSHOT;
                        return type;
                    }
                    break;
                case 3052620:
                    if (clazz.equals("chip")) {
                        type = ImageType.CHIP;
                    }
            }
        }

        return type;
    }

    /**
     * Appends a placeholder character and attaches an AnswerImageSpan plus its click span, sized
     * through computeScale.
     */
    public final void appendImageSpan(Editable builder, HashMap<String, String> attributes) {
        ImageSpec imageInfo = this.parseImageInfo(attributes);
        float scale = this.computeScale(imageInfo.getWidth(), imageInfo.getHeight());

        Resources resources = this.context.getResources();
        LatexBitmapDrawable drawable = new LatexBitmapDrawable(resources, (float) imageInfo.getWidth() * scale, (float) imageInfo.getHeight() * scale);
        String url = imageInfo.getUrl();
        List backupUrls = imageInfo.getBackupUrls();
        // Lets the span turn a size string into pixels through the image parser's parseSizePx.
        final class ImageIndexResolver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                return this.resolve((String) value);
            }

            public final int resolve(@NotNull String it) {
                return LatexHtmlSpanBuilder.this.getImageParser().parseSizePx(it);
            }

            ImageIndexResolver() {
                super(1);
            }
        }

        Function1 resolver = new ImageIndexResolver();
        AnswerImageSpan span = new AnswerImageSpan(drawable, url, backupUrls, attributes, resolver, 0, 32, null);
        int start;
        int end;
        // Block images sit on their own line; the span covers only the U+FFFC between the two
        // newlines, at length-2 to length-1.
        if (imageInfo.getType() == DisplayType.BLOCK) {
            builder.append("\n");
            builder.append("\ufffc");
            builder.append("\n");
            start = builder.length() - 2;
            end = builder.length() - 1;
        } else {
            builder.append("\ufffc");
            start = builder.length() - 1;
            end = builder.length();
        }

        builder.setSpan(span, start, end, 17);
        builder.setSpan(span.getClickSpan(), start, end, 17);
    }

    /**
     * Builds the image span used when a formula is shown as a picture: src is prefixed if
     * relative, sized by buildImage with type LATEX, then scaled.
     */
    public final CustomImageSpan createLatexSpan(HashMap<String, String> attributes) {
        String src = attributes.get("src");
        if (src == null) {
            src = "";
        }

        ArrayList backupUrls = new ArrayList();
        Uri uri = Uri.parse(src);
        CharSequence scheme = uri.getScheme();
        // Relative sources get the configured prefix plus backup urls
        if (((scheme == null ? 1 : (scheme.length() == 0) ? 1 : 0) & 1) != 0) {
            String prefixedSrc = ImageConfig.INSTANCE.getUrlPrefix() + src;

            Object prefix;
            // Each backup URL is a backup prefix plus the unprefixed src.
            for (Iterator iterator = ImageConfig.INSTANCE.getBackupPrefixes().iterator(); iterator.hasNext(); backupUrls.add((String) prefix + src)) {
                prefix = iterator.next();
            }

            src = prefixedSrc;
        }

        ImageSpec imageInfo = new ImageSpec(0, 0, 0, 0, 0, 0, 0, 0.0F, null, null, null, 2047, null);

        try {
            // Unlike createSrcSpan, buildImage here sees the already prefixed src.
            imageInfo = this.getImageParser().buildImage(attributes, this.maxWidth, ImageType.LATEX, src);
        } catch (Exception e) {
            ErrorCallback errorCallback = this.errorHandler;
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }

        float scale = this.computeScale(imageInfo.getWidth(), imageInfo.getHeight());
        ImageType type = ImageType.LATEX;
        int marginTop = 0;
        int verticalOffset;
        // -1 in all three offsets means none were given, so no shift is applied. Otherwise the
        // shift is -(top + bottom) * scale truncated, e.g. top 4, bottom 6, scale 0.5 gives -5;
        // the middle offset is not used.
        if (imageInfo.getTopOffset() == -1 && imageInfo.getMiddleOffset() == -1 && imageInfo.getBottomOffset() == -1) {
            verticalOffset = marginTop;
        } else {
            verticalOffset = -((int) ((imageInfo.getTopOffset() + imageInfo.getBottomOffset()) * scale));
        }

        Resources resources = this.context.getResources();
        Argb4444BitmapDrawable drawable = new Argb4444BitmapDrawable(resources, (float) imageInfo.getWidth() * scale, (float) imageInfo.getHeight() * scale, verticalOffset);
        return new com.edu.ev.latex.android.span.CustomImageSpan(drawable, src, (ArrayList) backupUrls, type, 1);
    }

    /**
     * class "latex" selects the formula path, any other value or none the plain image path. An
     * exception from either is reported and null is returned, so the caller attaches nothing.
     */
    public final ReplacementSpan createImageSpan(Editable builder, HashMap<String, String> attributes) {
        try {
            if (Intrinsics.areEqual(attributes.get("class"), "latex")) {
                return this.createTexSpan(builder, attributes);
            }

            return this.createSrcSpan(attributes);
        } catch (Exception e) {
            ErrorCallback errorHandler = this.errorHandler;
            if (errorHandler != null) {
                errorHandler.onError(e);
                return null;
            }
            return null;
        }
    }

    /**
     * Any failure in parseImageType or buildImage is reported, and the raw src with a default spec
     * is used instead.
     */
    public final ReplacementSpan createSrcSpan(HashMap<String, String> attributes) {
        String src = attributes.get("src");
        if (src == null) {
            src = "";
        }

        ImageSpec imageInfo = new ImageSpec(0, 0, 0, 0, 0, 0, 0, 0.0F, null, null, null, 2047, null);
        ImageType imageType = ImageType.COMMON;

        try {
            imageType = this.parseImageType(attributes);
            imageInfo = this.getImageParser().buildImage(attributes, this.maxWidth, imageType, src);
            src = imageInfo.getUrl();
        } catch (Exception e) {
            ErrorCallback errorCallback = this.errorHandler;
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }

        ArrayList backUpUrls = new ArrayList();
        Uri imgUrl = Uri.parse(src);
        CharSequence scheme = imgUrl.getScheme();

        // Relative sources get the configured prefix plus backup urls
        if (((scheme == null ? 1 : (scheme.length() == 0) ? 1 : 0)) != 0) {
            String prefixedSrc = ImageConfig.INSTANCE.getUrlPrefix() + src;

            Object prefix;
            for (Iterator iterator = ImageConfig.INSTANCE.getBackupPrefixes().iterator(); iterator.hasNext(); backUpUrls.add((String) prefix + src)) {
                prefix = iterator.next();
            }

            src = prefixedSrc;
        }

        float scale = this.computeScale(imageInfo.getWidth(), imageInfo.getHeight());

        Resources resources = this.context.getResources();
        LatexBitmapDrawable drawable = new LatexBitmapDrawable(resources, (float) imageInfo.getWidth() * scale, (float) imageInfo.getHeight() * scale);
        return new com.edu.ev.latex.android.span.CustomImageSpan(drawable, src, backUpUrls, imageType, 0, 16, null);
    }

    /**
     * Appends an AnswerSpan for the answer tag. id defaults to "0", while uid and type default to
     * 0 when missing or not numeric.
     */
    public final void appendAnswerBlock(Editable builder, int start, HashMap<String, String> attributes) {
        String id = attributes.get("id");
        if (id == null) {
            id = "0";
        }

        long uid;
        uid = 0L;

        try {
            String uidValue = attributes.get("uid");
            if (uidValue != null) {
                uid = Long.parseLong(uidValue);
            }
        } catch (Exception ignored) {
            // malformed values keep the default
        }

        int presetIndex = 0;


        try {
            String typeValue = attributes.get("type");
            if (typeValue != null) {
                presetIndex = Integer.parseInt(typeValue);
            }
        } catch (Exception ignored) {
            // malformed values keep the default
        }

        final class MaxWidthSupplier extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return this.getMaxWidth();
            }


            public final int getMaxWidth() {
                return LatexHtmlSpanBuilder.this.maxWidth;
            }

            MaxWidthSupplier() {
                super(0);
            }
        }

        AnswerSpan answerSpan = new AnswerSpan(new AnswerBean(id, uid, presetIndex), this.defaultSpanSize, new MaxWidthSupplier(), 0.0F, 0.0F, 24, null);
        // A U+FFFC is added only when the tag produced no text, so the span always covers at least
        // one character.
        if (start == builder.length()) {
            builder.append("\ufffc");
        }

        int end = builder.length();
        // On API 28 and 29 the span is wrapped in tab characters
        if (28 != Build.VERSION.SDK_INT && 29 != Build.VERSION.SDK_INT) {
            builder.setSpan(answerSpan, start, end, 17);
        } else {
            builder.insert(start, "\t");
            builder.append("\t");
            end = builder.length() - 1;
            builder.setSpan(answerSpan, start + 1, end, 17);
        }

    }

    /**
     * Appends one U+FFFC per child of the rendered formula, each carrying a TeXIconSpan scaled
     * from that child's size; a formula with no children appends nothing.
     */
    public final void appendFormulaSpans(Editable builder, FormulaAtom formula) {
        int i = 0;
        List children = formula.getChildren();

        for (int count = children.size(); i < count; ++i) {
            float scale = this.computeScale(((FormulaAtom) children.get(i)).getWidth(), ((FormulaAtom) children.get(i)).getHeight());
            TeXIconSpan span = new TeXIconSpan((FormulaAtom) children.get(i), scale);
            builder.append("\ufffc");
            builder.setSpan(span, builder.length() - 1, builder.length(), 17);
        }

    }


    /**
     * Picks the factor that fits a bitmap within the bounds without enlarging it. With maxWidth
     * 600 and maxHeight 0, a 1200-wide bitmap gets 600/1200 = 0.5 and a 300-wide one gets 1. With
     * maxHeight 400, a 1200 by 1600 bitmap gets min(0.5, 400/1600) = 0.25. A zero width or height
     * gives 0/0, which is NaN in float arithmetic.
     */
    public final float computeScale(int bitmapWidth, int bitmapHeight) {
        return ((float) this.maxHeight) <= 0.0F ? ((float) Math.min(bitmapWidth, this.maxWidth)) /
                ((float) bitmapWidth) : Math.min((float) Math.min(bitmapWidth, this.maxWidth)
                / (float) bitmapWidth, (float) Math.min(bitmapHeight, this.maxHeight)
                / (float) bitmapHeight);
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
