/*
 * Collects device facts for reporting: the CPU line and a second field from /proc/cpuinfo, the
 * kernel version from /proc/version, OS release, model and display strings from Build, external
 * storage size and free space, and JVM heap limits. Each static method works on its own, and sizes
 * are whole megabytes truncated by integer division.
 */
package device.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import common.io.IoUtils;

public class DeviceInfo2 {

    public static String[] getCpuInfo() {
        String[] info = new String[]{"", ""};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            // Drops the first two whitespace-separated tokens and joins the rest, each followed by
            // a space; a line "Processor : ARMv7 rev 2" gives "ARMv7 rev 2 ".
            String[] split = bufferedReader.readLine().split("\\s+");
            for (int i = 2; i < split.length; i++) {
                info[0] = info[0] + split[i] + " ";
            }
            String[] split2 = bufferedReader.readLine().split("\\s+");
            // Only the third token of the second line is kept.
            info[1] = info[1] + split2[2];
        } catch (IOException e) {
            // unreadable file: return what was collected so far
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(fileReader);
        }
        return info;
    }

    public static long[] getSdStorageMb() {
        // Both values stay 0 when external storage is not mounted.
        long[] sdStorage = new long[]{0, 0};
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dataDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(dataDir.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            // Block count times block size, divided by 1024 twice with truncation: 1,000,000
            // blocks of 4096 bytes gives 3906 MB; the free figure counts only blocks available to
            // applications.
            sdStorage[0] = ((totalBlocks * blockSize) / 1024) / 1024;
            sdStorage[1] = (((blockSize * availableBlocks) / 1024) / 1024);
        }
        return sdStorage;
    }

    public static long getMaxHeapMb() {
        Runtime runtime = Runtime.getRuntime();
        return ((runtime.maxMemory() / 1024) / 1024);
    }

    public static long getTotalHeapMb() {
        Runtime runtime = Runtime.getRuntime();
        return ((runtime.totalMemory() / 1024) / 1024);
    }

    public static String[] getSystemInfo() {
        String[] info = new String[]{"null", "null", "null", "null"};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/version");
            bufferedReader = new BufferedReader(fileReader, 8192);
            // Keeps the third whitespace token of the first line; info[0] stays "null" if the file
            // cannot be read.
            info[0] = bufferedReader.readLine().split("\\s+")[2];
        } catch (IOException e) {
            // unreadable file: keep the "null" placeholder
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(fileReader);
        }
        info[1] = android.os.Build.VERSION.RELEASE;
        info[2] = android.os.Build.MODEL;
        info[3] = android.os.Build.DISPLAY;
        return info;
    }

}
