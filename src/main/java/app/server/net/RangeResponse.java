/*
 * Wraps an open `HttpURLConnection`'s input in an `EncryptedInputStream` and keeps two values from
 * it: the stream's algorithm, stored as `availableBytes`, and the body length less the stream's
 * header length. An `IOException` while opening the input is rethrown unchecked.
 */
package app.server.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.server.media.EncryptedInputStream;

public class RangeResponse {
  public EncryptedInputStream stream;
  public long contentLength;
  public int availableBytes;

  public RangeResponse(HttpURLConnection remoteResponse, String aesKey, int aesMode) {
    try {
      InputStream ssss = remoteResponse.getInputStream();
      stream     = new EncryptedInputStream(ssss, aesKey , aesMode);
      availableBytes = stream.getAlgorithm();
      contentLength  = remoteResponse.getContentLength() - stream.getHeaderLength();

    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  public EncryptedInputStream getStream() {
    return stream;
  }

  public int getAvailableBytes() {
    return availableBytes;
  }

  public long getContentLength() {
    return contentLength;
  }
}
