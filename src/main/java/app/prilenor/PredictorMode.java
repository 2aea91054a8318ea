/*
 * Process-wide mode flag, 0x3 by default, read and replaced through static accessors.
 */
package app.prilenor;

public class PredictorMode {
    public static int mode = 0x3;
    public static void setMode(int mode_flag) {
        mode = mode_flag;
    }
    public static int getMode()
    {
        return mode;
    }
}
