/*
 * Routes native library loading through a replaceable loader: once one is installed with
 * setLibraryLoader, both load methods delegate to it, otherwise they fall back to
 * System.loadLibrary and System.load. All four static methods synchronise on the class, so loads
 * and loader changes never overlap.
 */
package com.ss.video.rtc.oner.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Allow us to load library with an external library loader.
 */
public class LibraryLoaderHelper {
    public static final String TAG = "OnerLibraryLoader";

    /**
     * Either method may throw, and the exception reaches the caller of the helper unchanged.
     */
    public static interface LibraryLoader {
        public void loadLibrary(String libName) throws Exception;
        public void loadLibraryFromPath(String path) throws Exception;
    }

    public static LibraryLoader sLoader = null;

    public synchronized static boolean hasLoader() {
        return sLoader != null;
    }

    /**
     * Rejects a null or empty name before loading anything; the loader is read once into a local,
     * so the branch taken matches the loader seen on entry.
     */
    public synchronized static void loadLibrary(String libName) throws Exception {
        final LibraryLoader libraryLoader = LibraryLoaderHelper.sLoader;
        if (TextUtils.isEmpty(libName)) {
            throw new Exception("Invalid library name.");
        }

        if (libraryLoader != null) {
            OnerLogUtil.i(TAG, String.format("LibraryLoader Loading [%s] with external loader %s",
                    libName, libraryLoader));
            libraryLoader.loadLibrary(libName);
        } else {
            System.loadLibrary(libName);
        }
    }

    /**
     * Requires a non-empty path to an existing file, then passes on its absolute path, so a
     * relative path is resolved against the process's working directory.
     */
    public synchronized static void loadLibraryFromPath(String path) throws Exception {
        final LibraryLoader libraryLoader = LibraryLoaderHelper.sLoader;
        if (TextUtils.isEmpty(path)) {
            throw new Exception("Invalid library name.");
        }

        File libFile = new File(path);
        if (!libFile.exists()) {
            throw new Exception("Not found library '" + path + "' file.");
        }

        if (libraryLoader != null) {
            OnerLogUtil.i(TAG, String.format("LibraryLoader Loading [%s] with external loader %s",
                    libFile.getAbsolutePath(), libraryLoader));
            libraryLoader.loadLibraryFromPath(libFile.getAbsolutePath());
        } else {
            System.load(libFile.getAbsolutePath());
        }
    }

    /**
     * Set library loader.
     * @param externalLoader loader implementation.
     */
    public synchronized static void setLibraryLoader(LibraryLoader externalLoader) {
        LibraryLoaderHelper.sLoader = externalLoader;
    }
}
