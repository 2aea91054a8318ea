/*
 * Mutable holder for two int values with public fields.
 */
package app.update;

public class IntPair {
    public int first;
    public int second;
}
