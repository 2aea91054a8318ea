/*
 * Names download outcomes, each carrying a fixed integer code exposed by getCode;
 * PackageDownloader passes SUCCESS, UNKNOWN_ERROR and UNZIP_ERROR to DownloadMonitor.
 */
package pkg.update;

public enum DownloadStatus {
    DOWNLOAD_START(10000),
    DOWNLOAD_SUCCESS(11000),
    DOWNLOAD_CANCEL(10001),
    DOWNLOAD_UNKNOWN_ERROR(12000),
    DOWNLOAD_MD5_NOT_MATCH(120001),
    DOWNLOAD_UNZIP_ERROR(12002),
    DOWNLOAD_FAILED(12100),
    DOWNLOAD_WIFI_ONLY(12101);

    public final int code;

    private DownloadStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
