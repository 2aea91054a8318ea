// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

/** Lets the uploader read a file's bytes through the app. */
public interface TTMediaDataReader {
    long getValue(int fileIndex, int key);

    int open(int fileIndex);

    int read(int fileIndex, long offset, byte[] buffer, int maxSize);

    int close(int fileIndex);
}
