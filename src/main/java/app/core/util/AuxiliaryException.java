/*
 * Checked exception with no message, cause or fields of its own.
 */
package app.core.util;

public class AuxiliaryException extends Exception {

    /**
     * For serialization only.
     */
    public static final long serialVersionUID = 5091118069871535409L;

}
