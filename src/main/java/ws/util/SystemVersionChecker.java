/*
 * Reports whether a system property holds version 12 or higher. It returns false whenever
 * DebugChecks is disabled or the value cannot be parsed.
 */
package ws.util;

import app.platform.os.device.check.DebugChecks;

public class SystemVersionChecker {

    public static final SystemPropertyReader propReader = new SystemPropertyReader();

    public static boolean isOsVersionAtLeast12() {
        if (!DebugChecks.isEnabled()) {
            return false;
        }
        String a_develop_version = getSystemProperty("");
        // Drops the first character and parses the rest as a number.
        try {
            // Example: "V12" parses to 12 and gives true, while "V9" gives false. A null or
            // one-character value throws, and the catch returns false.
            int version = Integer.parseInt(a_develop_version.substring(1));
            return version >= 12;
        } catch (Exception e) {
        }
        return false;
    }

    public static String getSystemProperty(String key) {
        return propReader.getProperty(key);
    }
}
