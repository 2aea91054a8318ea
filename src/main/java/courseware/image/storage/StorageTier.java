/*
 * Two ordered storage levels: LOW and HIGH.
 */
package courseware.image.storage;

public enum StorageTier {
    LOW,
    HIGH;
}
