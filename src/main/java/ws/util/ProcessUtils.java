/*
 * Static helpers that format bytes as hex, hash strings with MessageDigest, format times, and work
 * out the current process name. getProcessName first matches this pid against ActivityManager's
 * running processes and otherwise reads /proc/<pid>/cmdline. It caches the result in
 * cachedProcessName. The main process is the one whose name equals the package name and has no
 * colon.
 */
package ws.util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.jalvonia.util.StringUtils;

public class ProcessUtils {

    /**
     * A null or empty value means the name is not resolved yet. A null result from
     * readProcessCmdline is cached, so the next call tries again.
     */
    public static String cachedProcessName;

    /**
     * Example: bytes {0x0A, (byte)0xFF} give "0a ff " before toUpperCase and trim, and "0A FF"
     * after. An empty array gives "".
     */
    public static String toHexString(final byte[] bb) {
        String result = "";
        for (int i = 0; i < bb.length; i++) {
            final int x = bb[i] & 0xff;
            String hex = Integer.toHexString(x);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex + " ";
        }
        return result.toUpperCase().trim();
    }

    public static String md5(String val) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(val)) {
            return "";
        }
        try {
            // getBytes uses the platform default charset. If getInstance throws
            // NoSuchAlgorithmException, the method falls through to the final return of "".
            byte[] hash = MessageDigest.getInstance("").digest(val.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Pads each byte to two lowercase hex digits, so 0x05 becomes "05".
                if ((b & 0xFF) < 0x10) hex.append("0");
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatTime(long tm) {
        return DateFormat.getDateTimeInstance().format(new Date(tm));
    }

    /**
     * The colon test comes first. Example: with package "com.x", the name "com.x:push" gives
     * false, "com.x" gives true, and null gives false.
     */
    public static boolean isMainProcessName(Context context, String processName) {
        if (null != processName && processName.contains(":")) {
            return false;
        } else if (null != processName && processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static String getProcessName(Context context) {
        String name = cachedProcessName;
        if (!StringUtils.isEmpty(name)) {
            return name;
        }

        final int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
            // A null list from getRunningAppProcesses throws here; the catch block then falls
            // through to reading cmdline.
            for (ActivityManager.RunningAppProcessInfo pi : pis) {
                if (pi.pid == pid) {
                    if (Logger.debug()) {
                        Logger.d("Process", "processName = " + pi.processName);
                    }
                    cachedProcessName = pi.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 进程未找到，read
         */
        cachedProcessName = readProcessCmdline();
        return cachedProcessName;
    }

    /**
     * 是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (null != processName && processName.contains(":")) {
            return false;
        } else if (null != processName && processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            final int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso" +
                    "-8859-1"));
            StringBuilder builder = new StringBuilder();
            int c = 0;
            // Reading stops at -1 or at the first NUL byte. Since cmdline separates its arguments
            // with NULs, only the first argument is kept. ISO-8859-1 maps each byte to one char.
            while ((c = reader.read()) > 0) {
                builder.append((char) c);
            }
            if (Logger.debug()) {
                Logger.d("Process", "get processName = " + builder.toString());
            }
            return builder.toString();
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        // Any failure while opening or reading the file returns null.
        return null;
    }

    public static boolean isPushProcess(final String processName) {
        // Example: "com.x:push" gives true, but "com.x:push2" gives false.
        return processName != null && processName.endsWith(":push");
    }

    public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        if (context == null || serviceClass == null) {
            return false;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every running service without a cap.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                if (service != null && service.service != null) {
                    // Matches on the fully qualified class name only, so a service of the same
                    // class in any package counts.
                    if (TextUtils.equals(serviceClass.getName(), service.service.getClassName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
