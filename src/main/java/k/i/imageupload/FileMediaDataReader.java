/*
 * Feeds one local file to the uploader through the TTMediaDataReader callbacks. open creates a
 * read-only RandomAccessFile and caches the file length, getValue reports that length for key 0,
 * read seeks to an offset and fills a buffer, and close releases the handle. fileLength doubles as
 * the opened flag: setFile must precede open, and only close resets it so that a new file is
 * picked up.
 */
package k.i.imageupload;

import com.ss.ttuploader.TTMediaDataReader;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

import k.q0.c.b.config.PhotoSearchConfigHolder;

/**
 * 文件流
 */
public class FileMediaDataReader implements TTMediaDataReader {

    public File file;

    public RandomAccessFile randomAccessFile;
    public long fileLength;

    public void setFile(File file) {
        this.file = file;
    }


    @Override
    public long getValue(int i, int i1) {
        // Opens lazily when no length is cached; a failed open leaves fileLength at 0, so key 0
        // then returns 0.
        if (fileLength <= 0) {
            open(i);
        }
        // Only key 0 is answered; any other key yields 0.
        if (i1 == 0) {
            PhotoSearchConfigHolder.photoSearchConfig.getLogger().logD("Upload", String.format(Locale.CHINA, "getValue: %d", fileLength));
            return fileLength;
        }
        return 0;
    }

    @Override
    public int open(int i) {
        PhotoSearchConfigHolder.photoSearchConfig.getLogger().logD("Upload", String.format(Locale.CHINA, "TTMediaDataReaderImpl open:%d", i));
        // A positive cached length short-circuits, so a file set later takes effect only after
        // close.
        if (fileLength > 0) {
            return 1;
        }
        if (file != null && file.exists() && file.isFile()) {
            try {
                // Closes any earlier handle before reopening, which also resets fileLength.
                close(i);
                randomAccessFile = new RandomAccessFile(file, "r");
            } catch (Throwable ignore) {
                return -1;
            }
            fileLength = file.length();
            return 1;
        }
        return -1;
    }

    @Override
    public int read(int i, long offset, byte[] bytes, int maxSize) {
        if (randomAccessFile == null) {
            return -1;
        }
        // At or past the end returns 0 without reading; for a 100-byte file, offset 100 gives 0.
        if (offset >= fileLength) {
            return 0;
        }

        int result = -1;
        try {
            randomAccessFile.seek(offset);
            // Gives the count actually read, which may be below maxSize near the end; -1 remains
            // if seek or read throws.
            result = randomAccessFile.read(bytes, 0, maxSize);
        } catch (Throwable ignore) {
        }

        PhotoSearchConfigHolder.photoSearchConfig.getLogger().logD("Upload", String.format(Locale.CHINA, "TTMediaDataReaderImpl offset:%d,maxSize:%d,result:%d", offset, maxSize, result));

        return result;
    }

    @Override
    public int close(int i) {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (Throwable ignore) {
            }
            randomAccessFile = null;
        }
        fileLength = 0;
        return 0;
    }


}
