// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves (TTImageUploader says how an
// image upload goes).
package com.ss.ttuploader;

/** What the server answers for one uploaded image. */
public class TTImageInfo {
    public String mImageToskey;
    public String mImageUri;
    public int mFileIndex;
}
