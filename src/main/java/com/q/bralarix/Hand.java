/*
 * Binds Java to native detection code: the constructor loads the named library, initModel returns
 * a handle, and the other calls take that handle.
 */
package com.q.bralarix;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.List;

public class Hand {

    public Hand(@NonNull String libName) {
        // Must run before any native method is called.
        System.loadLibrary(libName);
    }

    public native String version();

    public native HandResult detect(long modelHandle, byte[] camera, int width,int height,boolean newCoding,int rotation,int format,List<Object> rects);

    public native HandResult detectBitmap(long modelHandle, Bitmap bitmap, boolean newCoding,int rotation);

    public native long initModel(String modelFolderPath);

    public native void releaseModel(Long modelHandle);

    public native void reset(long modelHandle);

}
