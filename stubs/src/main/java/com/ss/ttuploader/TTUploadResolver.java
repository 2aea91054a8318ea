// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

public final class TTUploadResolver {
    private TTUploadResolver() {
    }

    /** Chooses how the uploader resolves host names; nothing is resolved here. */
    public static void setDNSType(int mainType, int backupType, int mainTimeout, int backupTimeout, int expire) {
    }
}
