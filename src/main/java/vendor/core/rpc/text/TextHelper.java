package vendor.core.rpc.text;

/**
 * Text checks of the RPC core.
 */
public class TextHelper {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
