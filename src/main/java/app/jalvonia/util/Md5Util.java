/*
 * Computes MD5 digests as lowercase 32-character hex strings. It shares one static MessageDigest
 * and one StringBuilder, so both methods are class-level synchronized to keep concurrent calls
 * from mixing state.
 */
package app.jalvonia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static MessageDigest digest = null;
    public static StringBuilder hexBuffer;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
        }
        hexBuffer = new StringBuilder();
    }

    public static synchronized String md5(String string) {
        try {
            // getBytes uses the platform default charset. Any exception, including a null string,
            // yields "".
            return md5(string.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static synchronized String md5(byte[] bytes) {
        digest.reset();
        digest.update(bytes);
        bytes = digest.digest();
        hexBuffer.setLength(0);
        int digestLength = bytes.length;
        for (int i = 0; i < digestLength; i++) {
            // Masks each byte to the range 0–255 and pads values below 16 with a zero. For
            // example, 0x0a becomes "0a" rather than "a".
            int byteVal = ((int) bytes[i]) & 255;
            if (byteVal < 16) {
                hexBuffer.append('0');
            }
            hexBuffer.append(Integer.toHexString(byteVal));
        }
        return hexBuffer.toString();
    }
}
