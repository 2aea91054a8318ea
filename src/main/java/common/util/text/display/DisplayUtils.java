package common.util.text.display;

/**
 * Finishes the toString() text of a protocol message: the fields were appended each with a leading
 * ", ", so the first separator (positions start to end) is replaced by the class prefix and the
 * closing character is appended. The message classes call it under several names.
 */
public final class DisplayUtils {
  private DisplayUtils() {
  }

  public static String replace(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return builder.replace(start, end, prefix).append(suffix).toString();
  }

  public static String replaceLeadingSeparator(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }

  public static String replaceAndAppend(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }

  public static String buildToString(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }

  public static String finishBuilder(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }

  public static String formatObjectString(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }

  public static String wrap(StringBuilder builder, int start, int end, String prefix, char suffix) {
    return replace(builder, start, end, prefix, suffix);
  }
}
