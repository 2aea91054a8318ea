/*
 * Lists the media types a page may request; selectAndUpload matches its type string against these
 * names after upper-casing.
 */
package app.upload;

public enum MediaKind {
    VIDEO,
    IMAGE;

    private MediaKind() {
    }
}
