package com.ss.ttvideoengine.utils;

/**
 * Stand-in for DataLoaderCDNLog of the video engine SDK (served by no registry): one CDN request
 * the media data loader made.
 */
public class DataLoaderCDNLog {
    public String url;
}
