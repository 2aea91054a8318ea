package com.ss.ttvideoengine.utils;

/**
 * Stand-in for Error of the video engine SDK (served by no registry): a playback or fetch error with
 * its domain, code, internal code and description.
 */
public class Error {
    public String domain;
    public int code;
    public int internalCode;
    public String description;

    public Error(String domain, int code) {
        this(domain, code, 0, null);
    }

    public Error(String domain, int code, int internalCode, String description) {
        this.domain = domain;
        this.code = code;
        this.internalCode = internalCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "domain:" + domain + ", code:" + code + ", internalCode:" + internalCode + ", description:" + description;
    }
}
