/*
 * Single feature switch whose answer is fixed at false.
 */
package app.common3;

public class Switches {
    public static boolean isEnabled() {
        return false;
    }
}
