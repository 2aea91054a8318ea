/*
 * File and hashing helpers: recursive deletion, parent-path parsing, creating parent directories,
 * a SHA-256 hash of the app's first signing certificate and an MD5 check of whether a file on disk
 * matches a bundled asset. Both hash methods render digests through toHex, so each produces
 * lowercase hexadecimal of two characters per byte. The signature hash depends on SdkRegistry
 * having a session with a context; without one it hashes nothing.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.sdk.api.session.ISdkSession;
import app.sdk.prefs.SdkRegistry;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileUtils {
    public static final FileUtils instance = new FileUtils();

    @JvmStatic
    public static final boolean deleteRecursively(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // An empty or missing path counts as already deleted, so the method returns true.
        if (TextUtils.isEmpty(path)) return true;
        File f = new File(path);
        if (!f.exists()) return true;
        if (f.isFile()) return f.delete();
        // Something that exists but is neither a file nor a directory is not removed and reports
        // false.
        if (!f.isDirectory()) return false;
        // listFiles gives null when the directory cannot be listed; the loop is then skipped and
        // only the final delete is tried.
        File[] files = f.listFiles();
        if (files != null) {
            for (File ff : files) {
                if (ff.isFile()) {
                    // Child results are ignored; if any child stays, the directory is not empty
                    // and the final delete reports false.
                    ff.delete();
                } else if (ff.isDirectory()) {
                    String p = ff.getAbsolutePath();
                    Intrinsics.checkExpressionValueIsNotNull(p, "f.absolutePath");
                    deleteRecursively(p);
                }
            }
        }
        return f.delete();
    }

    @NotNull
    public final String getParentPath(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        String sep = File.separator;
        Intrinsics.checkExpressionValueIsNotNull(sep, "File.separator");
        // Searches backwards from the last character for the separator. For example "/a/b/c.txt"
        // gives "/a/b", and "c.txt" with no separator gives "".
        int i = StringsKt.lastIndexOf(filePath, sep, StringsKt.getLastIndex(filePath), false);
        if (i == -1) {
            return "";
        }
        // A separator at index 0, as in "/c.txt", yields substring(0, 0), which is empty.
        String substring = filePath.substring(0, i);
        Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring;
    }

    public final boolean ensureParentDir(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String p = getParentPath(filePath);
        boolean result = false;
        // An empty parent, from a bare file name or a path directly under the root, makes the
        // method return false without creating anything.
        if (TextUtils.isEmpty(p)) return result;
        File f = new File(p);
        if (f.exists() && f.isDirectory()) return true;
        // mkdirs creates any missing ancestors too; it returns false when the path exists as a
        // plain file or creation fails.
        return f.mkdirs();
    }

    @NotNull
    public final String getSignatureHash() {
        try {
            // Stays empty when there is no session or context, so the method then returns an empty
            // string.
            byte[] signatureData = new byte[0];
            ISdkSession session = SdkRegistry.instance.getSession();
            if (session != null) {
                Context context = session.getContext();
                if (context != null) {
                    // Only the first signature of the app's own package is hashed.
                    byte[] serializedSignature = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
                            .toByteArray();
                    signatureData = MessageDigest.getInstance("SHA-256").digest(serializedSignature);
                    Intrinsics.checkExpressionValueIsNotNull(signatureData, "digest.digest(cert)");
                }
            }
            return toHex(signatureData);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged without being declared on this
            // method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true when the asset at targetPath differs from the file at sourcePath,
     * or when that file is missing.
     */
    public final boolean isFileChanged(@NotNull Context context, @NotNull String sourcePath, @NotNull String targetPath) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        // The asset is read before the file is checked, so a missing asset throws IOException even
        // when the file is missing too.
        InputStream external = context.getAssets().open(targetPath);
        Intrinsics.checkExpressionValueIsNotNull(external, "context.assets.open(targetPath)");
        byte[] externalData;
        try {
            externalData = ByteStreamsKt.readBytes(external);
        } finally {
            external.close();
        }
        File sourceFile = new File(sourcePath);
        // A missing file counts as changed and falls through to return true.
        if (!sourceFile.exists()) sourceFile = null;
        if (sourceFile != null) {
            byte[] internalData = FilesKt.readBytes(sourceFile);
            if (internalData != null) {
                // Both inputs are read fully into memory; digest resets the MessageDigest after
                // each call, so one instance serves both hashes.
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] externalResult = md5.digest(externalData);
                byte[] internalResult = md5.digest(internalData);
                Intrinsics.checkExpressionValueIsNotNull(externalResult, "externalResult");
                String externalHex = toHex(externalResult);
                Intrinsics.checkExpressionValueIsNotNull(internalResult, "internalResult");
                return !Intrinsics.areEqual(externalHex, toHex(internalResult));
            }
        }
        return true;
    }

    public final String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            byte element = bytes[i];
            // Masking with 0xFF stops sign extension: byte -1 becomes 255 and renders "ff" instead
            // of "ffffffff".
            int value = element & 0xFF;
            String hex = Integer.toHexString(value);
            // Pads single digits so every byte takes two characters, for example 10 renders "0a".
            if (hex.length() == 1) {
                builder.append("0");
                builder.append(hex);
            } else {
                builder.append(hex);
            }
        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "with(StringBuilder()) {\n\u2026     toString()\n        }");
        return result;
    }

    // lets checked exceptions pass without being declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
