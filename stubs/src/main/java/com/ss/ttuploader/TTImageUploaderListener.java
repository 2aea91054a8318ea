// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves (TTImageUploader says how an
// image upload goes).
package com.ss.ttuploader;

public interface TTImageUploaderListener {
    /** what: 0 all files done, 1 progress, 2 and 4 failure, 3 one file done. */
    void onNotify(int what, long parameter, TTImageInfo info);
}
