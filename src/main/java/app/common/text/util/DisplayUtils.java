package app.common.text.util;

import org.jetbrains.annotations.NotNull;

/**
 * Finishes the toString text of the protocol messages. Their builders hold ", name=value" for each
 * field that is set; the range start..end (the first ", ") becomes the class prefix and the suffix
 * closes it, so an empty builder gives "Name{}".
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    @NotNull
    public static String replace(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return builder.replace(start, end, prefix).append(suffix).toString();
    }

    @NotNull
    public static String replaceAndAppend(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return replace(builder, start, end, prefix, suffix);
    }

    @NotNull
    public static String replaceLeadingSeparator(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return replace(builder, start, end, prefix, suffix);
    }

    @NotNull
    public static String formatObjectString(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return replace(builder, start, end, prefix, suffix);
    }

    @NotNull
    public static String buildToString(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return replace(builder, start, end, prefix, suffix);
    }

    @NotNull
    public static String finishBuilder(@NotNull StringBuilder builder, int start, int end, @NotNull String prefix, char suffix) {
        return replace(builder, start, end, prefix, suffix);
    }
}
