/*
 * Unpacks each entry of a zip stream into outputDir, creating folders as needed, and throws
 * IOException for any entry whose canonical path falls outside that folder.
 */
package base.lib.zip.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stands in for the base library's zip utility (base.lib.zip, served by no registry): unpacks a zip
 * stream into a folder with java.util.zip. An entry whose path would leave the folder is refused.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    public static void unzip(InputStream in, String outputDir) throws IOException {
        File root = new File(outputDir);
        String rootPath = root.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File target = new File(root, entry.getName());
            if (!target.getCanonicalPath().startsWith(rootPath)) {
                throw new IOException("zip entry outside the target folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                if (!target.isDirectory() && !target.mkdirs()) {
                    throw new IOException("cannot make " + target);
                }
                continue;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot make " + parent);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            zip.closeEntry();
        }
    }
}
