/*
 * Marker interface with no methods; PixelColorChecker implements it.
 */
package blank.detect;

public interface BlankChecker {
}
