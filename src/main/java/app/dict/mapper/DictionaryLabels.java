/*
 * Maps short part-of-speech codes and grammar-form tags to fixed display label strings through two
 * lookup methods on one shared instance that holds no state. Each lookup is an exact,
 * case-sensitive string match. Anything unmatched, including null, yields an empty string rather
 * than an exception, so callers can use the result without checks.
 */
package app.dict.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryLabels {
    @NotNull
    public static final DictionaryLabels INSTANCE = new DictionaryLabels();

    @NotNull
    public final String partOfSpeechToChinese(@Nullable String pos) {
        if (pos != null) {
            switch(pos) {
                case "abbr":
                    return "\u7f29\u5199";
                case "adj":
                    return "\u5f62\u5bb9\u8bcd";
                case "adv":
                    return "\u526f\u8bcd";
                case "art":
                    return "\u51a0\u8bcd";
                case "av":
                    return "\u52a9\u52a8\u8bcd";
                case "c":
                case "n":
                case "jn":
                case "u":
                case "pn":
                    return "\u540d\u8bcd";
                case "conj":
                    return "\u8fde\u8bcd";
                case "det":
                    return "\u9650\u5b9a\u8bcd";
                case "int":
                    return "\u53f9\u8bcd";
                case "mv":
                    return "\u52a8\u8bcd";
                case "no":
                    return "\u8bcd";
                case "num":
                    return "\u6570\u8bcd";
                case "prep":
                    return "\u4ecb\u8bcd";
                case "pron":
                case "pro":
                    return "\u4ee3\u8bcd";
                case "seq":
                    return "\u5e8f\u6570\u8bcd";
                case "v":
                case "vi":
                case "vt":
                    return "\u52a8\u8bcd";
            }
        }

        // Reached for null and for any code not listed above.
        return "";
    }

    @NotNull
    public final String grammarTagToChinese(@Nullable String grammar) {
        if (grammar != null) {
            switch(grammar) {
                case "0":
                    return "\u539f\u5f62";
                case "1":
                    return "\u8bcd\u5143\u53d8\u6362";
                case "3":
                    return "\u7b2c\u4e09\u4eba\u79f0\u5355\u6570";
                case "d":
                    return "\u8fc7\u53bb\u5206\u8bcd";
                case "i":
                    return "\u73b0\u5728\u5206\u8bcd";
                case "m":
                    return "\u7f8e\u5f0f\u62fc\u6cd5";
                case "p":
                    return "\u8fc7\u53bb\u5f0f";
                case "r":
                    return "\u6bd4\u8f83\u7ea7";
                case "s":
                    return "\u590d\u6570";
                case "t":
                    return "\u6700\u9ad8\u7ea7";
                case "sing":
                    return "\u5355\u6570";
            }
        }

        return "";
    }
}
