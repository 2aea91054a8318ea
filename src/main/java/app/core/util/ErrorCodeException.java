/*
 * Checked exception that carries one integer code, set in the constructor and read back through
 * getCode.
 */
package app.core.util;

public class ErrorCodeException extends Exception {
    public static final long serialVersionUID = 2553530176596096710L;
    public int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
