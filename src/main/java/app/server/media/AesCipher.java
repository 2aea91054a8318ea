/*
 * Decrypts byte arrays with AES in CFB mode without padding, using the UTF-8 bytes of `key` and a
 * fixed IV. Both specs and the `Cipher` are created lazily on first use and then reused.
 */
package app.server.media;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

  public SecretKeySpec keySpec = null;
  public IvParameterSpec ivSpec = null;

  public int mode = 2;

  public volatile Cipher cipher = null;

  public String key = "";


  public AesCipher() {
    key = "YOUR_16_BYTE_KEY";
  }

  /**
   * Cached after the first call, so `setKey` only affects decryption if called before the first
   * `decrypt`.
   */
  public final SecretKeySpec getKeySpec() {

    if (keySpec == null) {
      try {
        keySpec =new SecretKeySpec(key.getBytes("utf-8"), "AES");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    return keySpec;
  }


  public final IvParameterSpec getIvSpec() {

    if (ivSpec == null) {
      byte[] AES_KEY_Buffer = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
      ivSpec = new IvParameterSpec(AES_KEY_Buffer);
    }
    return ivSpec;
  }


  public void setKey(String k) {
    key = k;
  }


  public byte[] decrypt(byte[] data) throws GeneralSecurityException {

    if (cipher == null) {
      cipher = Cipher.getInstance("AES/CFB/NoPadding");
      mode = Cipher.DECRYPT_MODE;
      cipher.init(mode, getKeySpec(), getIvSpec());
    }else if (mode != Cipher.DECRYPT_MODE){
      mode = Cipher.DECRYPT_MODE;
      cipher.init(mode, getKeySpec(), getIvSpec());
    }
    // `doFinal` returns the cipher to its initialized state, so each array is decrypted as if it
    // began at the IV.
    return cipher.doFinal(data);
  }
}
