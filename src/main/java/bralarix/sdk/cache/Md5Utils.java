/*
 * Computes the MD5 of a file on disk or of an app asset. Each method streams the bytes through
 * MessageDigest in 4 KB chunks and hex-encodes the digest with StringUtils.bytesToHex. Both
 * methods return an empty string instead of throwing when the source cannot be opened or read, so
 * that value means no hash was computed.
 */
package bralarix.sdk.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import common.io.IoUtils;
import app.bralarix.BralaRixLog;

public final class Md5Utils {

    @NonNull
    public static String md5OfFile(String path) {
        InputStream is = null;
        try {
            byte[] buf = new byte[4096];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            is = new BufferedInputStream(new FileInputStream(path));
            while (true) {
                int read = is.read(buf);
                // A read of -1 marks end of stream. Treating 0 the same way also ends the loop
                // rather than repeating an empty read.
                if (read <= 0) {
                    break;
                }
                md5.update(buf, 0, read);
            }
            String ret = StringUtils.bytesToHex(md5.digest());
            BralaRixLog.debug("EPG_DigestUtils", "calculate md5:" + path + ", " + ret + ", " + new File(path).length());
            return ret;
        } catch (Exception e) {
            return "";
        } finally {
            // The stream is closed on both the success and the failure path.
            IoUtils.closeQuietly(is);
        }
    }

    @NonNull
    public static String md5OfAsset(Context context, String path) {
        InputStream is = null;
        try {
            byte[] buf = new byte[4096];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            is = new BufferedInputStream(context.getAssets().open(path));
            while (true) {
                int read = is.read(buf);
                if (read <= 0) {
                    break;
                }
                md5.update(buf, 0, read);
            }
            String ret = StringUtils.bytesToHex(md5.digest());
            BralaRixLog.debug("EPG_DigestUtils", "calculate md5:" + path + ", " + ret + ", " + new File(path).length());
            return ret;
        } catch (Exception e) {
            return "";
        } finally {
            IoUtils.closeQuietly(is);
        }
    }
}
