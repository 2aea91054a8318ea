/*
 * Declares a single transform from one byte array to another.
 */
package apm.core;

public interface ByteProcessor {
    byte[] transform(byte[] input);
}
