/*
 * Holds a single upload_signature string with a plain getter and setter; it is null until set.
 */
package com.velvalix.frame.jalvonia.bean;

public class UploadAudioBean {
    /**
     * upload_signature
     */
    public String upload_signature;

    public String getUpload_signature() {
        return upload_signature;
    }

    public void setUpload_signature(String upload_signature) {
        this.upload_signature = upload_signature;
    }
}
