/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.rtc.oner;

public interface StageMarker {

}
