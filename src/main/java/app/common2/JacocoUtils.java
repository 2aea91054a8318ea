/*
 * Two hooks, each of which only writes an info log line with its own name under the JACOCO tag.
 */
package app.common2;

import com.bytedance.common.utility.Logger;

public final class JacocoUtils {

    public static void uploadCoverageFileTask() {
        Logger.i("JACOCO", "invoke JacocoUtils.uploadCoverageFileTask()");
    }

    public static void uploadCoverageFileNow() {
        Logger.i("JACOCO", "invoke JacocoUtils.uploadCoverageFileNow()");
    }
}
