/*
 * Wraps a stream, strips an optional header, then decrypts the data according to a version byte
 * read from that header. The constructor reads four bytes. If they match the text rjsz in any
 * case, it sets encrypted, reads one version byte and, for versions 11 and 12, reads a
 * little-endian length and then that many header bytes, which are logged. While needsHeader is
 * true, read passes bytes straight through. After that, version 11 decrypts only the first large
 * read, version 12 decrypts each full 1024-byte chunk, and other versions pass through.
 */
package sdk.core.io.media.decode;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @describe : 输入流解密
 */

public class DecodeInputStream extends BufferedInputStream {
    public String tag = "DecodeInputStream";
    /**
     * Set after the version 11 leading block has been decrypted, so later reads skip decryption.
     */
    public boolean decrypted = false;
    /**
     * True only when the stream begins with the rjsz marker.
     */
    public boolean encrypted = false;
    /**
     * Stays at -1 when no marker is found, which selects the pass-through branch in read.
     */
    public int version = -1;
    public boolean needsHeader = true;
    public int headerSize = 0;
    public AesDecryptor decryptor = new AesDecryptor();

    public DecodeInputStream(InputStream in) {
        super(in);
        // 解析头部
        if (pos == 0) {
            // The header is read through this class's own read, which passes bytes through
            // unchanged because needsHeader is still true here.
            byte[] rjsz = new byte[4];
            byte[] headerCountB = new byte[4];
            byte[] code = new byte[1];
            try {
                read(rjsz);
                if (new String(rjsz).equalsIgnoreCase("rjsz")) {
                    encrypted = true;
                    read(code);
                    version = code[0];
                    if ((version == 11) || (version == 12)) {
                        read(headerCountB, 0, 4);
                        // Example: the length bytes 0x10, 0, 0, 0 give headerSize 16, so 16 header
                        // bytes follow.
                        headerSize = bytesToInt(headerCountB);
                        byte[] bs = new byte[headerSize];
                        read(bs);
                        Log.d("ttt", new String(bs, "UTF-8"));
                    }
                } else {
                    skip(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing the flag only after parsing routes every later read through version-based
            // handling. An IOException during parsing is printed and leaves the fields as far as
            // parsing got.
            needsHeader = false;
        }
    }

    /**
     * Combines the first four bytes little-endian, for example {0x10, 0x02, 0, 0} gives 0x0210 =
     * 528. Masking with 0xFF stops negative bytes from sign-extending. The array needs at least
     * four elements.
     */
    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xFF)
                | ((bytes[1] & 0xFF) << 8)
                | ((bytes[2] & 0xFF) << 16)
                | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (needsHeader) {
            synchronized (tag) {
                return super.read(buffer, byteOffset, byteCount);
            }
        }
        if (version == 11) {
            // Only the first read asking for more than 100 bytes is decrypted. The decrypted flag
            // then sends later reads to the pass-through branch.
            if (encrypted && !decrypted && (byteCount > 100)) {
                // 每次读取到的长度
                int read;

                // 头部加密部分
                synchronized (tag) {
                    // Requests up to 1024 bytes whatever byteCount is, so the buffer must hold
                    // byteOffset plus 1024 bytes.
                    read = super.read(buffer, byteOffset, 1024);
                }
                try {
                    // Decrypts the entire buffer array and copies its first 1024 bytes back. On a
                    // decryption error, the exception is printed and the raw bytes stay in place.
                    byte[] decrypted = decryptor.decrypt(buffer);
                    if (decrypted != null) {
                        System.arraycopy(decrypted, 0, buffer, 0, 1024);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.decrypted = true;
                return read;
            } else {
                // 其他范围，不加密
                synchronized (tag) {
                    return super.read(buffer, byteOffset, byteCount);
                }
            }
        } else if (version == 12) {
            // 全加密
            int read;
            synchronized (tag) {
                read = super.read(buffer, byteOffset, 1024);
            }
            // A short read, such as a final partial chunk, is returned without decryption.
            if (read == 1024) {
                try {
                    byte[] decrypted = decryptor.decrypt(buffer);
                    if (decrypted != null) {
                        System.arraycopy(decrypted, 0, buffer, 0, 1024);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return read;
        } else {
            synchronized (tag) {
                return super.read(buffer, byteOffset, byteCount);
            }
        }
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        long skip = super.skip(byteCount);
        // pos becomes the count actually skipped, so the constructor's skip(0) resets it to 0.
        pos = (int) skip;
        return skip;
    }
}
