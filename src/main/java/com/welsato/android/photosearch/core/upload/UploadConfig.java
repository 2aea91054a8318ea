package com.welsato.android.photosearch.core.upload;

public class UploadConfig {

    private static final String URL_PREFIX = "https://static.photo-app.example/obj/%s";
    private static final String BOE_URL_PREFIX = "http://img-test.example/img/%s~";

    public static String getUrlFormatPrefix() {
        String result = URL_PREFIX;
        return result;
    }

    public static final long UPLOAD_TIMEOUT = 20L;

    /**
     * Must stay above the URL_FORMAT constants. It is set by a method call, so static
     * initialization runs in textual order, and placing it later would make those constants start
     * with "null".
     */
    private static final String URL_FORMAT_PREFIX = getUrlFormatPrefix();

    // 使用原始大小
    public static final String URL_FORMAT_ORIGIN = URL_FORMAT_PREFIX + "tplv-obj.image";
    public static final String URL_FORMAT_META = URL_FORMAT_PREFIX  + "info";
    // 压缩图片
    public static final String URL_FORMAT_COMPRESS = URL_FORMAT_PREFIX + "noop.image";
}
