package app.screenshot;

/**
 * Writes a digest as the lowercase hex text that the hashes are compared by.
 */
public final class Formatter {

    private Formatter() {
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
