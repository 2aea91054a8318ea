/*
 * Holds one public, mutable static boolean switch that starts out true.
 */
package k.i.flags;

public class FeatureFlags {
    public static boolean enabled = true;
}
