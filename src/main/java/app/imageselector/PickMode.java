/*
 * Selection paths; NONE makes ImageSelector show a dialog that offers camera or album.
 */
package app.imageselector;

public enum PickMode {
    NONE,
    CAMERA,
    ALBUM,
    ALBUM_NO_UI
}
