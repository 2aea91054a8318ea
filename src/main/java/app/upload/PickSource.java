/*
 * Lists the places media can be picked from; selectAndUpload matches its method string against
 * these names after upper-casing.
 */
package app.upload;

public enum PickSource {
    CAMERA,
    ALBUM;

    private PickSource() {
    }
}
