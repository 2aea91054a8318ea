/*
 * Three network connection choices, named WIFI, CMWAP and AUTO.
 */
package app.classroom.status;

public enum NetworkType {
    WIFI, CMWAP, AUTO
}
