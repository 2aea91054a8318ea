/*
 * Media kinds a pick may be limited to: everything, images only or videos only.
 */
package app.imageselector;

public enum MediaType {
    TYPE_ALL,
    TYPE_IMAGE,
    TYPE_VIDEO
}
