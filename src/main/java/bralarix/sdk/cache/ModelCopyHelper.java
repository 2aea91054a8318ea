/*
 * Copies an assets tree onto disk and skips files whose earlier copy still matches. Subclasses
 * supply the checksum record through the four abstract methods. copyFilesFromAssets reads and
 * writes that record, keyed by asset path, to decide whether each file must be copied again.
 * getUnzippedResourceDirPath is the entry point: it makes the target directory, runs the recursive
 * copy and returns the directory's absolute path. Exceptions inside the copy are logged and
 * swallowed, so the returned path alone does not show that every file arrived.
 */
package bralarix.sdk.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import app.util3.FileUtils;
import app.bralarix.BralaRixLog;

public abstract class ModelCopyHelper {

    private final String TAG = "BralaRixSDK.ModelCopyHelper";

    @NotNull
    public abstract String getMd5(@NotNull String path);

    public abstract void putMd5(@NotNull String path, @NotNull String md5);

    public abstract boolean hasMd5(@NotNull String path);

    public abstract void removeMd5(@NotNull String path);

    /**
     * 校验文件的md5与记录的md5是否一致
     *
     * @param filePath       文件路径
     * @param copiedFileMd5f 复制的文件的md5
     */
    public final boolean checkFileMd5(String filePath, String copiedFileMd5f) {
        String fileMd5 = Md5Utils.md5OfFile(filePath);
        // An exact, case-sensitive string match, so the recorded value must be in the same format
        // that Md5Utils produces.
        boolean checkMd5 = fileMd5.equals(copiedFileMd5f);
        BralaRixLog.info(TAG, "checkMd5 fileMd5:" + fileMd5 + ",copiedFileMd5:" + copiedFileMd5f + ",result:" + checkMd5);
        return checkMd5;
    }

    /**
     * Same check as checkFileMd5, but it hashes the packaged asset, so an asset that changes
     * between builds forces a recopy even when the disk file still matches the old record.
     */
    public final boolean checkAssetMd5(Context context, String assetPath, String copiedFileMd5f) {
        String fileMd5 = Md5Utils.md5OfAsset(context, assetPath);
        boolean checkMd5 = fileMd5.equals(copiedFileMd5f);
        BralaRixLog.info(TAG, "checkAssetMd5 fileMd5:" + fileMd5 + ",copiedFileMd5:" + copiedFileMd5f + ",result:" + checkMd5);
        return checkMd5;
    }

    /**
     * 将assets中的本地资源文件复制到path路径下
     *
     * @param context 上下文对象
     * @param assets  资源文件路径
     * @param path    复制路径
     */
    public final void copyFilesFromAssets(Context context, String assets,
                                          String path) {
        BralaRixLog.info(TAG, "copyFilesFromAssets assetsPath:" + assets + ",savePath:" + path);
        try {
            // AssetManager.list gives the entries of a directory and an empty array for a plain
            // file, which is how the branch below tells folders from files.
            String fileNames[] = context.getAssets().list(assets);//file names
            if (fileNames == null) {
                return;
            }
            if (fileNames.length != 0) {// if folder
                File file = new File(path);
                // mkdirs also creates missing parents; its result is ignored, so a failure
                // surfaces later when a child file cannot be opened for writing.
                file.mkdirs();
                for (String fileName : fileNames) {
                    // Asset path and target path grow in step, e.g. assets "models" with entry
                    // "a.bin" copies to path + "/a.bin"; each nested call catches its own
                    // exceptions, so one failed file does not stop its siblings.
                    copyFilesFromAssets(context, assets + "/" + fileName,
                            path + "/" + fileName);
                }
            } else {// if file
                // The copy is skipped only when a record exists and both the disk file and the
                // packaged asset hash to it; short-circuiting means a missing record avoids
                // hashing entirely. Otherwise the old file is deleted first, so the copy starts
                // from an empty target.
                if (hasMd5(assets) && checkFileMd5(path, getMd5(assets)) && checkAssetMd5(context, assets, getMd5(assets))) {
                    //已经复制过模型
                    BralaRixLog.info(TAG, "copyFilesFromAssets skip already completed copy:" + assets);
                    return;
                } else {
                    //模型不一致，更新模型
                    FileUtils.deleteRecursively(path);
                }
                BralaRixLog.info(TAG, "copyFilesFromAssets file start copy" + assets);
                InputStream inputStream = context.getAssets().open(assets);
                // FileOutputStream creates or truncates the target; its parent must already exist,
                // which the folder branch ensures before it descends.
                FileOutputStream fileOutputStream = new FileOutputStream(
                        new File(path));
                int count = 0;
                byte[] buffer = new byte[4096];
                int size = 0;
                // read returns -1 at end of stream; only the first count bytes of the buffer are
                // valid on each pass, and size tallies them for the log.
                while ((count = inputStream.read(buffer)) != -1) {
                    size = size + count;
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
                //复制成功后记录标记
                removeMd5(assets);
                String md5 = Md5Utils.md5OfFile(path);
                putMd5(assets, md5);
                BralaRixLog.info(TAG, "copyFilesFromAssets file end copy" + assets + " total size:" + size);
            }
        } catch (Exception e) {
            BralaRixLog.logException(TAG, e);
        }
    }


    /**
     * 获取已解压或已复制的资源dir
     *
     * @param srcAssetsPath 源复制的文件目录
     * @param savePath      资源保存路径
     * @return 返回资源目录的绝对路径
     */
    @NotNull
    public final String getUnzippedResourceDirPath(@NotNull Context context, @NotNull String srcAssetsPath, @NotNull String savePath) {
        String dirPath;

        long start = System.currentTimeMillis();//耗时统计
        File file = new File(savePath);
        dirPath = file.getAbsolutePath();
        if (!file.exists()) {
            // mkdir creates only the last level, so the parent of savePath must already exist.
            file.mkdir();
        }
        try {
            //已复制过的模型文件会被跳过,避免重复复制
            copyFilesFromAssets(context, srcAssetsPath, dirPath);
        } catch (Exception e) {
            BralaRixLog.logException(TAG, e);
        }
        long end = System.currentTimeMillis();//耗时统计
        BralaRixLog.info(TAG, "getUnzippedResourceDirPath duration:" + (end - start));
        // Returns the absolute path computed before the copy, whether or not the copy succeeded.
        return file.getAbsolutePath();
    }
}
