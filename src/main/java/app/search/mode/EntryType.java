/*
 * Enumerates two entry kinds, each built with a string equal to its own name.
 */
package app.search.mode;

public enum EntryType {
    PHOTO_SEARCH("PHOTO_SEARCH"),
    PICK_PHOTO("PICK_PHOTO");

    EntryType(String value) {
    }

}
