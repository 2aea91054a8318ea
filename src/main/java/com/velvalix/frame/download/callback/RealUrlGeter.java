package com.velvalix.frame.download.callback;

/**
 * Turns a download's stored address into the address to fetch (DownloadManger asks it before each
 * download).
 */
public interface RealUrlGeter {

    String getRealUrl(String src);
}
