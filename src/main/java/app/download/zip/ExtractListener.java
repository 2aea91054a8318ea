package app.download.zip;

/***
 * 解压zip 的进度回调接口
 */
public interface ExtractListener {

    // 解压的进度的回调
    void onProgress(int progress);

    // 解压发生异常的回调
    void onError(String msg);

}
