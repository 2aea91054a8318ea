/*
 * Declares a seekable, closable byte source that reports its length and reads bytes into
 * caller-supplied arrays.
 */
package app.io.file;

import java.io.IOException;

public interface DataSource2 {
  public void seek(long offset, long extra) throws IOException;
  public void close() throws IOException;
  public long length() throws IOException;
  public int read(byte[] buff, int offset, int len) throws IOException;
}
