/*
 * Holds app keys, ids and a code as public static non-final strings, so any code can read or
 * reassign them at runtime.
 */
package push.core;

public class PushConfig2 {
    // 配置集合
    public static String keyA = "YOUR_APP_KEY_A";
    public static String keyB = "YOUR_APP_KEY_B";
    public static String idC = "YOUR_APP_ID_C";
    public static String idD = "YOUR_APP_ID_D";
    public static String codeE = "YOUR_APP_CODE_E";
    public static String keyF = "YOUR_APP_KEY_F";
    public static String keyG = "YOUR_APP_KEY_G";
    public static String keyH = "YOUR_APP_KEY_H";
}
