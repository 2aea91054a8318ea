/*
 * Kinds of capture a config can drive: photo search or question upload.
 */
package app.scan.config;

public enum TakeType {
    /**
     * 拍照搜题
     */
    PHOTO_SEARCH,

    /**
     * 上传问题
     */
    UPLOAD_QUESTION
}
