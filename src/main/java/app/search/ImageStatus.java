/*
 * Thirteen stages of one image that carry no data. Their ordinals, 0 to 12, index the ImageStatus
 * lookup tables in app.switchmap2.
 */
package app.search;

public enum ImageStatus {
    INIT,
    IMAGE_PREPARE_START,
    IMAGE_PREPARE_FAILED,
    IMAGE_PREPARE_SUCCESS,
    IMAGE_HANDLE_START,
    IMAGE_HANDLE_IS_BLURRED,
    IMAGE_HANDLE_ALG_END,
    IMAGE_HANDLE_FAILED_UPLOAD,
    IMAGE_HANDLE_DATA_FAILED,
    IMAGE_HANDLE_SUCCESS,
    IMAGE_UPDATE_START,
    IMAGE_UPDATE_FAILED,
    IMAGE_UPDATE_SUCCESS;

    ImageStatus() {}
}
