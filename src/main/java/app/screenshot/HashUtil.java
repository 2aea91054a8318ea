package app.screenshot;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 或者 SHA1 库
 */
public final class HashUtil {

    /**
     * digest string, default method is MD5
     */
    @NonNull
    public static String md5(String chars) {
        return digest(chars, "MD5");
    }

    /**
     * digest string, with hash algorithm
     * @param hashMethod algorithm, SHA,MD5
     */
    @NonNull
    public static String digest(String chars, String hashMethod) {
        // Null or empty input gives an empty string, not the digest of empty input.
        if (TextUtils.isEmpty(chars)) {
            return "";
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(hashMethod);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name returns the input itself rather than a hash.
            return chars;
        }
        try {
            return Formatter.bytesToHexString(digest.digest(chars.getBytes("utf8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
