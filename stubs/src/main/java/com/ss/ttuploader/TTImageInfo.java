// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

/** What the server answers for one uploaded image. */
public class TTImageInfo {
    public String mImageToskey;
    public String mImageUri;
    public int mFileIndex;
}
