/*
 * Holds FDF data given either as raw bytes or as a file path; each constructor sets only its own
 * field, leaving the other null until a setter fills it.
 */
package com.velvalix.frame.pepbook.bean;

public class PepFdf {
    public String path;
    public byte [] fdfRaw;

    public PepFdf(byte[] fdfRaw) {
        this.fdfRaw = fdfRaw;
    }

    public byte[] getFdfRaw() {
        return fdfRaw;
    }

    public String getPath() {
        return path;
    }

    public void setFdfRaw(byte[] fdfRaw) {
        this.fdfRaw = fdfRaw;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public PepFdf(String path) {
        this.path = path;
    }
}
