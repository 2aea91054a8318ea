/*
 * Decrypts byte arrays with AES in CFB mode without padding. The key comes from a UTF-8 string and
 * the IV is a 16-byte array; both are built on first use and cached in fields. The cipher is
 * created and initialised on the first decrypt call and is reused by later calls.
 */
package sdk.core.io.media.decode;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public SecretKeySpec key = null;
    public IvParameterSpec iv = null;
    public int mode = Cipher.DECRYPT_MODE;
    public volatile Cipher cipher = null;

    public final SecretKeySpec getKey() {
        if (key == null) {
            try {
                key = new SecretKeySpec("KEY_PLACEHOLDER!".getBytes("utf-8"), "AES");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    public final IvParameterSpec getIv() {
        if (iv == null) {
            iv = new IvParameterSpec(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15});
        }
        return iv;
    }

    /**
     * The whole array is treated as ciphertext. With CFB and NoPadding, the result is the same
     * length as the input. The mode check re-initialises the cipher only if mode was changed away
     * from decrypt.
     */
    public byte[] decrypt(byte[] cleartext) throws GeneralSecurityException {
        if (cipher == null) {
            cipher = Cipher.getInstance("AES/CFB/NoPadding");
            mode = Cipher.DECRYPT_MODE;
            cipher.init(mode, getKey(), getIv());
        }
        if (mode != Cipher.DECRYPT_MODE) {
            mode = Cipher.DECRYPT_MODE;
            cipher.init(mode, getKey(), getIv());
        }
        return cipher.doFinal(cleartext);
    }
}
