// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

import org.json.JSONArray;

/** The uploader's queued log events; none are recorded here, so each pop answers an empty array. */
public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private UploadEventManager() {
    }

    public JSONArray popAllEvents() {
        return new JSONArray();
    }

    public JSONArray popAllImageEvents() {
        return new JSONArray();
    }
}
