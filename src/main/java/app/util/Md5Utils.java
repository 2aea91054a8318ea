/*
 * Computes the MD5 digest of a string or byte array and returns it as a 32-character lowercase hex
 * string. Any failure yields null instead of an exception. md5String encodes the text as UTF-8 and
 * hands the bytes to md5Hex.
 */
package app.util;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Md5Utils {
    public static final char hexDigits[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @NotNull
    public static final Md5Utils instance = new Md5Utils();

    @Nullable
    public final String md5String(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "string");
        try {
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            return md5Hex(bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public final String md5Hex(@Nullable byte[] bytes) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);

            byte[] digest = instance.digest();
            // The 16-byte digest becomes 32 characters, two per byte.
            char[] hexChars = new char[32];
            int charIndex = 0;
            for (int byteIndex = 0; byteIndex <= 15; byteIndex++) {
                byte b = digest[byteIndex];
                int next = charIndex + 1;
                // High nibble first. Masking with 15 undoes sign extension, so byte 0xA3 (-93)
                // gives 'a' then '3'.
                hexChars[charIndex] = hexDigits[(b >>> 4) & 15];
                charIndex = next + 1;
                hexChars[next] = hexDigits[b & 15];
            }

            return new String(hexChars);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
