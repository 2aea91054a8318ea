/*
 * Declares an empty interface that has no methods or constants.
 */
package app.scan.contract;

public interface ScanProcessorBase {
}
