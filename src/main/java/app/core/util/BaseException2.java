/*
 * Checked exception with no message, cause or fields of its own.
 */
package app.core.util;

public class BaseException2 extends Exception {
    /**
     * For serialization only.
     */
    public static final long serialVersionUID = -3470867146782854871L;
}
