/*
 * Declares no members; implementing it adds only a marker type.
 */
package oner.sdk;

public interface RtcListener {
}
