/*
 * Implements the byte source over a read-only RandomAccessFile and passes each call straight to
 * it, so seek sets an absolute position for the next read and read returns -1 at end of file.
 */
package app.io.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDataSource implements DataSource2 {
  public final RandomAccessFile file;

  public FileDataSource(File file) throws FileNotFoundException {
    // Mode "r" opens the file read-only; a missing file throws FileNotFoundException here.
    this.file = new RandomAccessFile(file, "r");
  }

  @Override
  public void seek(long offset, long extra) throws IOException {
    file.seek(offset);
  }

  @Override
  public void close() throws IOException {
    file.close();
  }

  @Override
  public long length() throws IOException {
    return file.length();
  }

  @Override
  public int read(byte[] buff, int offset, int len) throws IOException {
    return file.read(buff, offset, len);
  }

}
