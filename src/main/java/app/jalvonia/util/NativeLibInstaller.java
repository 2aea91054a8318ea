/*
 * Copies native library files from a given folder into the app-private "jniLibs" directory. Before
 * copying, it removes any earlier copies whose names contain libName. It can also report whether a
 * copy is present and delete one. The copy methods return 0 for success and -1 for failure.
 */
package app.jalvonia.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class NativeLibInstaller {
    public static String libName = "librdk";

    /**
     * Earlier copies are removed only when libPath contains librdk.so. If a deletion fails, the
     * copy is skipped and result stays 0.
     */
    public static int installLibrary(Context context, String libPath) {
        int result=0;
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        String libFilePath = libPath + "/" + libName + ".so";
        File nativeAudioLibFile = new File(libFilePath);
        Boolean libFileExists = false;
        if (nativeAudioLibFile.exists()) {
            libFileExists = true;
        }
        boolean deleteFailed = deleteLibraries(libDir, libFileExists);
        if (!deleteFailed) {
            result= copyLibraries(libPath, libDir.getAbsolutePath());
        }
        return result;
    }

    /**
     * Matches on substring, so names such as "librdk.so" or "librdk_old.so" both count.
     */
    public static boolean hasLibrary(Context context) {
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        File[] files = libDir.listFiles();
        if (files == null) {
            return false;
        }
        boolean haslib = false;
        for (File file : files) {
            String fileName = file.getName();
            if (fileName.contains(libName)) {
                haslib = true;
            }
        }
        return haslib;
    }

    /**
     * Reads the whole source into memory, then writes it in a single call. Any exception returns
     * -1, and try-with-resources closes both streams.
     */
    public static int copyFile(String fromFilePath, String toFilePath) {
        int c;
        try (FileInputStream fis = new FileInputStream(fromFilePath);
             FileOutputStream fos = new FileOutputStream(toFilePath)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while ((c = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, c);
            }
            fos.write(baos.toByteArray());

            baos.close();

            return 0;

        } catch (Exception e) {
            return -1;
        }

    }

    // The result reflects only the last matching file
    public static boolean deleteLibraries(File libDir, Boolean isNeedDelete) {
        // With isNeedDelete false, nothing is deleted and the method returns false; an unreadable
        // folder also returns false.
        File[] files = libDir.listFiles();
        if (files == null) {
            return false;
        }
        boolean deleteFailed = false;
        for (File file : files) {
            String fileName = file.getName();
            if (fileName.contains(libName)) {
                deleteFailed = isNeedDelete && !file.delete();
            }
        }
        return deleteFailed;
    }

    /**
     * Deletes only the first matching file in listing order and returns whether that delete
     * succeeded; it returns false when no file matches.
     */
    public static boolean deleteLibrary(Context context) {
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        File[] files = libDir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            String fileName = file.getName();
            if (fileName.contains(libName)) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Creates the destination folder if needed and copies every file whose name contains ".so".
     * Only the last copy's result is returned; for example, a failed first copy followed by a
     * successful second gives 0. It returns -1 when no file matches.
     */
    public static int copyLibraries(String fromDir, String toDir) {
        File libsDir = new File(fromDir);
        int res=-1;
        if (!libsDir.exists()) {
            return -1;
        }
        File[] files = libsDir.listFiles();
        if (files == null) {
            return -1;
        }
        File libDir = new File(toDir);
        if (!libDir.exists()) {
            libDir.mkdirs();
        }
        for (File file : files) {
            String fileName = file.getName();
            if (fileName.contains(".so")) {
                String fromPath = file.getPath();

                String toPath = toDir + File.separator + fileName;
                res = copyFile(fromPath, toPath);
            }
        }
        return res;
    }
}
