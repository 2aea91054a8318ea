package com.ss.video.rtc.oner.video;

/**
 * An image placed on the transcoded live stream (watermark or background): its URL and its
 * rectangle in the output picture.
 */
public class OnerImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}
