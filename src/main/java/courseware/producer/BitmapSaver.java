/*
 * Writes a bitmap as WEBP at quality 90 into "<fileName>.temp" under dir, then renames it to
 * "<fileName>.webp" only when compression succeeded, and emits the compress result. Writing to a
 * temporary name first keeps a partly written file from appearing under the final name. The stream
 * is closed on both paths. A thrown error is rethrown after closing, and Single.create delivers it
 * as onError.
 */
package courseware.producer;

import android.graphics.Bitmap;

import courseware.error.monitor.CoursewareModule;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;
import kotlin.io.CloseableKt;

public final class BitmapSaver implements SingleOnSubscribe<Boolean> {

    public final String fileName;

    public final String dir;

    public final Bitmap bitmap;

    @Override
    public final void subscribe(@NotNull SingleEmitter<Boolean> empty) throws FileNotFoundException {
        CoursewareModule.CourseBridgeLogger.debug("SinglePdfConvert2BitmapProducer#saveBitmap2File fileName:" + this.fileName);
        // 1.构造文件
        final File file = new File(dir, this.fileName + ".webp");
        final File file2 = new File(dir, this.fileName + ".temp");

        // 2. 写文件
        FileOutputStream out = new FileOutputStream(file2);
        final boolean compressed;
        try {
            // compress returns false when the bitmap could not be encoded; the temporary file is
            // then left in place and false is emitted.
            compressed = bitmap.compress(Bitmap.CompressFormat.WEBP, 90, out);
        } catch (Throwable e) {
            // 5. 出错时连同异常一起关闭资源
            CloseableKt.closeFinally(out, e);
            // closeFinally attaches any close failure to this throwable as a suppressed exception
            // before it is rethrown.
            throw e;
        }
        // 5. 正常写完后关闭资源
        CloseableKt.closeFinally(out, null);
        // 3.重命名
        if (compressed) {
            file2.renameTo(file);
        }
        // 4.通知结果
        empty.onSuccess(compressed);
    }

    public BitmapSaver(String fileName, String dir, Bitmap bitmap) {
        super();
        this.fileName = fileName;
        this.dir = dir;
        this.bitmap = bitmap;
    }

}
