/*
 * Callbacks a `ZipTask` reports to, each keyed by task name; `canInterceptZip` returning true
 * skips extraction entirely.
 */
package app.download.zip;

public interface ZipTaskListener {

    void onStart(String fileName);

    void onProgress(String fileName, int progress);

    void onError(String fileName, String error);

    void onFinish(String fileName);

    // 这个是先于 task本身执行的 判断是否拦截任务执行，需要用户自己实现
    boolean canInterceptZip(String key, String srcFilePath, String descPath);

}
