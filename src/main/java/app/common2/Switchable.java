/*
 * Interface whose Defaults.isEnabled returns false for any argument.
 */
package app.common2;

public interface Switchable {

    public static final class Defaults {
        public static boolean isEnabled(Switchable switchable) {
            return false;
        }
    }
}
