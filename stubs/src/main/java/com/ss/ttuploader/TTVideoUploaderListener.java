// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    /** what: 0 done, 1 progress, 2 failure. */
    void onNotify(int what, long parameter, TTVideoInfo info);

    void onLog(int type, int code, String message);

    int videoUploadCheckNetState(int type, int value);

    String getStringFromExtern(int key);

    void onUploadVideoStage(int stage, long timestamp);
}
