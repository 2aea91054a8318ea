/*
 * Wraps one package in a Runnable that starts its download, so the download can be handed to
 * HandlerRegistry instead of running inline.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.bean.PTYPackage;

import pkg.update.PackageDownloader;

public final class DownloadTask2 implements Runnable {
    public final PTYPackage $pkg;

    @Override
    public final void run() {
        PackageDownloader.INSTANCE.downloadPackage(this.$pkg);
    }

    public DownloadTask2(PTYPackage ptyPackage) {
        this.$pkg = ptyPackage;
    }
}
