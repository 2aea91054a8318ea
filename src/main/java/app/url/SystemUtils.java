/*
 * Helpers that find a URL's root domain, check a URL's host against a domain set, and name the
 * current process to tell whether it is the main one. The process name is cached in a shared
 * static field: it is first looked up through ActivityManager by matching this pid, then read from
 * /proc if that fails. Errors are logged and turn into a null or false result instead of being
 * thrown.
 */
package app.url;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.util.text.StringUtils;

/**
 * Helpers for URL domains and the current process name.
 */
public class SystemUtils {

    /**
     * Filled by getProcessName; once non-empty it is returned with no further lookup, while a null
     * or empty value makes the next call look it up again.
     */
    public static String cachedProcessName;

    public static String getRootDomain(String url) {
        String domain = "";
        try {
            domain = new URI(url).getHost().toLowerCase();
            // Finds the leftmost label followed by a listed suffix that ends the host or is
            // followed by a dot, so "m.news.example.com.cn" yields "example.com", while
            // "x.company.net" does not stop at ".com" because "p" follows it.
            Pattern patten = Pattern.compile(
                    "[^\\.]+(\\.com|\\.net|\\.org|\\.cc|\\.me|\\.tel|\\.mobi|\\.asia|\\.biz|\\.info|\\.name|\\.tv|\\.app|\\.edu)(?=\\.|$)");
            Matcher matcher = patten.matcher(domain);
            if (matcher.find()) {
                return matcher.group();
            }
        } catch (Exception e) {
            // A null host throws here, leaving domain as "" so the fallback below is skipped and
            // null is returned.
            ErrorLogger.log(e);
        }

        //再从域名中截取
        try {
            if (!TextUtils.isEmpty(domain)) {
                String[] domainArr = domain.split("\\.");
                if (domainArr != null && domainArr.length > 1) {
                    // Fallback keeps the last two labels, so "a.b.co.uk" gives "co.uk".
                    return domainArr[domainArr.length - 2] + "." + domainArr[domainArr.length - 1];
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing a colon belongs to a secondary process of the app, so it is never the
        // main one.
        if (processName != null && processName.contains(":")) {
            return false;
        }

        return processName != null && processName.equals(context.getPackageName());
    }

    /**
     * 判断host是否包含在host列表中
     */
    public static boolean isHostInDomains(String url, Set<String> list) {
        if (TextUtils.isEmpty(url) || list == null || list.isEmpty()) {
            return false;
        }
        try {
            String hostName = new URI(url).getHost().toLowerCase();
            if (TextUtils.isEmpty(hostName)) {
                return false;
            }

            for (String host : list) {
                if (TextUtils.isEmpty(host)) {
                    continue;
                }
                // Host names are lowercased but list entries are compared as given.
                if (hostName.equals(host)) {
                    return true;
                }
                // The leading dot makes "sub.example.com" match "example.com" while
                // "badexample.com" does not.
                String suffix = host.startsWith(".") ? host : "." + host;
                if (hostName.endsWith(suffix)) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    public static String getProcessName(Context context) {
        String processName = cachedProcessName;
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If this lookup throws or finds no matching pid, the name is read from /proc instead.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    if (Logger.debug()) {
                        Logger.d("Process", "processName = " + info.processName);
                    }
                    cachedProcessName = info.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        cachedProcessName = getProcessNameFromProc();
        return cachedProcessName;
    }

    public static String getProcessNameFromProc() {
        BufferedReader cmdReader = null;
        try {
            cmdReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                            "iso-8859-1"));
            int c;
            StringBuilder builder = new StringBuilder();
            // cmdline holds NUL-separated arguments, so stopping at the first zero byte or at end
            // of file keeps only the first one, the process name; ISO-8859-1 maps each byte to one
            // char.
            while ((c = cmdReader.read()) > 0) {
                builder.append((char) c);
            }
            if (Logger.debug()) {
                Logger.d("Process", "get processName = " + builder.toString());
            }
            return builder.toString();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        } finally {
            if (cmdReader != null) {
                try {
                    cmdReader.close();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }

        return null;
    }
}
