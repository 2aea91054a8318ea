/*
 * Two enum constants, ByteNN and ByteDT, with no fields or behaviour.
 */
package app.datapackage;

public enum ByteVariant {
    ByteNN, ByteDT
}
