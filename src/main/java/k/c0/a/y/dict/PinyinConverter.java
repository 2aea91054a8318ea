/*
 * Converts tone-marked pinyin to tone-number form and embeds it in SSML for speech synthesis.
 * wrapWithPinyin produces the inline "[syllables]word" markup that toSsml later parses into
 * phoneme elements. toSsml calls toneToNumber on each syllable it parses. toSimpleSsml wraps a
 * word and its pinyin without phoneme markup. The converter keeps no per-call state, is reached
 * through INSTANCE and only reads the static tone table.
 */
package k.c0.a.y.dict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PinyinConverter {
    @NotNull
    public static final PinyinConverter INSTANCE = new PinyinConverter();
    // Tone-marked vowel -> plain vowel and tone number
    public static final HashMap<Character, Pair<Character, Integer>> toneMap = MapsKt.hashMapOf(TuplesKt.to('ā', new Pair<>('a', 1)), TuplesKt.to('á', new Pair<>('a', 2)), TuplesKt.to('ǎ', new Pair<>('a', 3)), TuplesKt.to('à', new Pair<>('a', 4)), TuplesKt.to('ē', new Pair<>('e', 1)), TuplesKt.to('é', new Pair<>('e', 2)), TuplesKt.to('ě', new Pair<>('e', 3)), TuplesKt.to('è', new Pair<>('e', 4)), TuplesKt.to('ī', new Pair<>('i', 1)), TuplesKt.to('í', new Pair<>('i', 2)), TuplesKt.to('ǐ', new Pair<>('i', 3)), TuplesKt.to('ì', new Pair<>('i', 4)), TuplesKt.to('ō', new Pair<>('o', 1)), TuplesKt.to('ó', new Pair<>('o', 2)), TuplesKt.to('ǒ', new Pair<>('o', 3)), TuplesKt.to('ò', new Pair<>('o', 4)), TuplesKt.to('ū', new Pair<>('u', 1)), TuplesKt.to('ú', new Pair<>('u', 2)), TuplesKt.to('ǔ', new Pair<>('u', 3)), TuplesKt.to('ù', new Pair<>('u', 4)), TuplesKt.to('ǖ', new Pair<>('v', 1)), TuplesKt.to('ǘ', new Pair<>('v', 2)), TuplesKt.to('ǚ', new Pair<>('v', 3)), TuplesKt.to('ǜ', new Pair<>('v', 4)));

    /**
     * Requires one pinyin syllable per character of the word; on a length mismatch it returns an
     * empty string instead of misaligned markup. For example, "你好" with [nǐ, hǎo] gives "[nǐ
     * hǎo]你好", the shape toSsml parses.
     */
    @NotNull
    public final String wrapWithPinyin(@NotNull String str, @NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(str, "word");
        Intrinsics.checkNotNullParameter(list, "pinyinList");
        if (str.length() != list.size()) {
            return "";
        }
        return "[" + CollectionsKt.joinToString(list, " ", "", "", -1, "...", null) + "]" + str;
    }

    /**
     * Replaces each tone-marked vowel with its plain letter, with ü forms becoming v, and appends
     * the tone digit at the end; for example, "hǎo" becomes "hao3". If several marks appear, the
     * last one's tone wins.
     */
    public final String toneToNumber(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            Pair<Character, Integer> pair2 = toneMap.get(Character.valueOf(charAt));
            if (pair2 != null) {
                sb.append(pair2.getFirst().charValue());
                i = pair2.getSecond().intValue();
            } else {
                sb.append(charAt);
                Intrinsics.checkExpressionValueIsNotNull(sb, "result.append(c)");
            }
        }
        // Zero means no marked vowel was found, so the syllable is returned without a digit; "de"
        // stays "de".
        if (i != 0) {
            sb.append(i);
        }
        String sb2 = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(sb2, "result.toString()");
        return sb2;
    }

    /**
     * Scans the sentence once, copying plain text as is. Each "[py1 py2]ab" group becomes a
     * phoneme element whose ph attribute holds the numbered syllables and whose content is the
     * characters after the bracket. A blank sentence yields an empty string rather than an empty
     * speak document.
     */
    @NotNull
    public final String toSsml(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "sentence");
        if (StringsKt.isBlank(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf8\"?>");
        sb.append("<speak>");
        StringBuilder sb2 = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (charAt != '[') {
                sb2.append(charAt);
                i++;
            } else {
                // Flushes pending non-blank plain text before the phoneme, so the output keeps
                // sentence order.
                if (!StringsKt.isBlank(sb2)) {
                    sb.append(sb2);
                    sb2 = new StringBuilder();
                }
                // "[py1 py2]ab": one syllable per character following the closing bracket
                int closeIndex = StringsKt.indexOf(str, ']', i, false);
                int i2 = i + 1;
                String substring = str.substring(i2, closeIndex);
                Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                List split = StringsKt.split(substring, new String[]{" "}, false, 0);
                ArrayList arrayList = new ArrayList();
                for (String t : (List<String>) split) {
                    arrayList.add(toneToNumber(t));
                }
                // The syllable count decides how many characters the phoneme covers. For "[nǐ
                // hǎo]你好!", ']' sits at 7 and there are 2 syllables, so the covered span is 8 to
                // 10 ("你好"), ph is "ni3 hao3", and scanning resumes at 10 on "!".
                int size = closeIndex + split.size() + 1;
                String substring2 = str.substring(closeIndex + 1, size);
                Intrinsics.checkExpressionValueIsNotNull(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                sb.append("<phoneme alphabet=\"py\" ph=\"" + CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null) + "\">" + substring2 + "</phoneme>");
                i = size;
            }
        }
        // Appends any plain text left after the last bracket group.
        if (!StringsKt.isBlank(sb2)) {
            sb.append(sb2);
        }
        sb.append("</speak>");
        String sb3 = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(sb3, "result.toString()");
        return sb3;
    }

    /**
     * Speaks the word followed by its pinyin as plain text, without phoneme markup; for example,
     * "好" with "hǎo" gives <speak>好 hǎo</speak> after the XML declaration.
     */
    @NotNull
    public final String toSimpleSsml(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "word");
        Intrinsics.checkNotNullParameter(str2, "pinyin");
        return "<?xml version = \"1.0\" encoding=\"utf-8\"?><speak>" + str + " " + str2 + "</speak>";
    }
}
