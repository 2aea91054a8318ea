/*
 * Serves one video over HTTP, either from the file at `mediaPath` or by proxying `remoteUrl`,
 * wrapping the bytes in an `EncryptedInputStream` built with `decryptKey`. The constructor hands
 * `responseProvider` to the superclass; `responseProvider` reads each request's range header and
 * chooses remote or local mode from `remoteStreaming`. It then passes OK with the whole length, or
 * PARTIAL_CONTENT with a Content-Range header. In remote mode, `openRemoteConnection` and
 * `resolveStartOffset` share `cacheMap`, keyed by URL, which holds content length, header length
 * and algorithm. These are recorded from a URL's first request that starts at byte zero, so later
 * ranges can be shifted past the stream header.
 */
package app.server.media;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.server.error.HttpErrorListener;
import app.server.net.RangeResponse;
import t.c.a.a.e;

public class VideoServer extends e {

  public String mediaPath = "";
  public String remoteUrl = "";
  public boolean remoteStreaming = false;
  public HttpErrorListener errorListener;
  /**
   * Milliseconds; set on each remote connection and also passed to the superclass `a(int,
   * boolean)` during construction.
   */
  public int connectTimeout = 15000;
  public HashMap<String, CacheEntry> cacheMap;
  public String logTag = "MyHttpServer";
  public String decryptKey = "";


  /**
   * An `IOException` from `a(connectTimeout, true)` is printed and swallowed, so construction
   * completes either way.
   */
  public VideoServer(boolean split, boolean useCache, HttpErrorListener errorListener , int port, int connectTimeout) {
    super(port);
    remoteStreaming = split;
    this.errorListener = errorListener;
    this.a(responseProvider);
    this.connectTimeout = connectTimeout;

    cacheMap = new HashMap<>();
    try {
      a(connectTimeout, true);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void setDecryptKey(String key) {
    this.decryptKey = key;
  }

  public void setMediaPath(String path) {
    this.mediaPath = path;
  }

  public void setRemoteUrl(String path) {
    this.remoteUrl = path;
  }
  public String getMediaPath() {
    return mediaPath;
  }

  public String getLocalUrl(){
    return  "http://localhost:" + a() + "/" + mediaPath;
  }

  public String getRemoteUrl() {
    return remoteUrl;
  }

  public void setRemoteStreaming(boolean streaming) {
    this.remoteStreaming = streaming;
  }

  /**
   * Sends a GET for bytes from the resolved offset to the end. It returns null if an `IOException`
   * occurs, or if the status is outside 200–399, in which case it disconnects and calls
   * `onConnectError` first.
   */
  public final RangeResponse openRemoteConnection(t.c.a.a.c session, String url) {
    RangeResponse rangeResponse = null;

    try {
      URL remote = new URL(url);
      HttpURLConnection remoteResponse = (HttpURLConnection) remote.openConnection();
      remoteResponse.setConnectTimeout(connectTimeout);
      remoteResponse.setRequestMethod("GET");
      String range = (String) session.a().get("range");
      long start = resolveStartOffset(url, range);
      remoteResponse.setRequestProperty("Range", "bytes=" + start + "-");
      int statusCode = remoteResponse.getResponseCode();

      if (statusCode >= 200 && statusCode < 400) {

        CacheEntry cacheEntry = (CacheEntry)this.cacheMap.get(url);
        // -1 is used as the algorithm when the URL has no cache entry yet.
        int algorithm = cacheEntry != null ? cacheEntry.getAlgorithm() : -1;

        rangeResponse = new RangeResponse(remoteResponse, this.decryptKey, algorithm);

        // Only a request starting at zero with no existing entry is recorded, so the header length
        // is measured from the start of the remote stream; later offsets depend on this entry.
        if (start == 0 && cacheEntry == null) {
          Log.d(logTag, "put map" + url);
          cacheMap.put(url, new CacheEntry(rangeResponse.getContentLength(),
                  rangeResponse.getStream().getHeaderLength(), url,rangeResponse.getAvailableBytes()));
        }
      } else {
        remoteResponse.disconnect();
        errorListener.onConnectError();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return rangeResponse;
  }

  /**
   * Turns a client byte offset into a remote offset. With no range header it returns 0; with no
   * cache entry it returns the parsed start unchanged. A start of 0 stays 0 even with an entry.
   */
  public final long resolveStartOffset(String path, String range) {
    if (range == null) {
      return 0L;
    }

    Pattern pattern = Pattern.compile("bytes=(\\d+)-(\\d*)");
    Matcher matcher = pattern.matcher(range);
    // The result of `find` is not checked; with no match, `group(1)` throws and the catch below
    // falls back to 0, as it does for a number too large for a long.
    matcher.find();
    long start;

    try {
      start = Long.parseLong(matcher.group(1));
    } catch (Exception i) {
      i.printStackTrace();
      start = 0L;
    }

    CacheEntry cacheEntry = (CacheEntry)this.cacheMap.get(path);
    Log.d(logTag, "start is:::::" + start);

    if (cacheEntry != null) {
      // A start at or past the plain content length is moved to just after the header.
      if (start >= cacheEntry.getContentLength()) {
        start = cacheEntry.getHeaderLength();
      } else if (start > 0L) {
        // algorithm 12: align the start offset down to a 1024-byte boundary
        if (cacheEntry.getAlgorithm() == 12) {
          // Example: start 5000 and header length 32 give 5000 - 904 = 4096, then 4128; any other
          // algorithm gives 5032.
          start -= start % 1024L;
          start += cacheEntry.getHeaderLength();
        } else {
          start += cacheEntry.getHeaderLength();
        }
      }
    }

    Log.d(logTag, "start is:" + start);
    return start;
  }


  /**
   * Handles each request and may return null: when the remote connection fails, when the local
   * file can't be opened, or when a local range starts past the end.
   */
  public t.c.b.c<t.c.a.a.c, t.c.a.a.h.d> responseProvider = new t.c.b.c<t.c.a.a.c, t.c.a.a.h.d>() {
    @Override
    public t.c.a.a.h.d a(t.c.a.a.c session) {
      t.c.a.a.h.d response = null;
      RangeResponse rangeResponse;
      String range = (String) session.a().get("range");
      Log.d("MainActivity", session.toString() + range);
      if (remoteStreaming) {
        try {

          // `openRemoteConnection` resolves the offset from this same range header, so the remote
          // stream already begins at the adjusted position.
          rangeResponse = openRemoteConnection(session, getRemoteUrl());

          if (rangeResponse != null){
            if (range == null) {
              response = t.c.a.a.h.d.a(t.c.a.a.h.e.OK, "video/mp4", rangeResponse.getStream(),rangeResponse.getContentLength() );
            } else {
              // Resolved again with the same header and cache entry, so it matches the offset the
              // remote was asked for.
              long start = resolveStartOffset(readRemoteUrl(VideoServer.this), range);
              if(start == 0) {
                response = t.c.a.a.h.d.a(t.c.a.a.h.e.OK, "video/mp4", rangeResponse.getStream(), rangeResponse.getContentLength());
              } else {
                Log.d(readLogTag(VideoServer.this), "get map"+ readMediaPath(VideoServer.this));
                CacheEntry cacheEntry = (CacheEntry) readCacheMap(VideoServer.this).get(readRemoteUrl(VideoServer.this));
                // Content plus header is the remote's full size, so subtracting the remote offset
                // leaves the bytes still to send. Example: content 10000, header 32, start 4128
                // gives 10032 - 4128 = 5904.
                long bytesAlreadyDone = cacheEntry.getContentLength() + cacheEntry.getHeaderLength();
                long requestRangeBytesToWrite = bytesAlreadyDone - start;
                long max = cacheEntry.getContentLength();
                if (start > max) {
                  readErrorListener(VideoServer.this).onStreamEnd(readMediaPath(VideoServer.this), readRemoteUrl(VideoServer.this));
                }

                response = t.c.a.a.h.d.a(t.c.a.a.h.e.PARTIAL_CONTENT, "video/mp4", rangeResponse.getStream(), requestRangeBytesToWrite);
                // The header length is subtracted back to client coordinates; with the numbers
                // above this is "bytes 4096-9999/10000", the aligned start rather than the
                // requested one.
                response.a("Content-Range", String.format("bytes %d-%d/%d", start - cacheEntry.getHeaderLength(), max - 1, max));
              }
            }
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        FileInputStream fileInputStream = null;
        try {
          long start;

          File file = new File(getMediaPath());
          fileInputStream = new FileInputStream(file);

          // -1 is the same algorithm value the remote path uses when no cache entry exists.
          EncryptedInputStream stream = new EncryptedInputStream(
                  fileInputStream, readDecryptKey(VideoServer.this),-1);
          int length = stream.available();

          if (range == null) {
            response = t.c.a.a.h.d.a(t.c.a.a.h.e.OK, "video/mp4", stream, length);
          } else {

            // Local ranges use the client offset directly, with no header shift or 1024-byte
            // alignment.
            Pattern pattern = Pattern.compile("bytes=(\\d+)-(\\d*)");
            Matcher matcher = pattern.matcher(range);
            matcher.find();

            try {
              start = Long.parseLong(matcher.group(1));
            } catch (Exception i) {
              start = 0;
              i.printStackTrace();
            }
            // A start past the end closes the file and leaves `response` null; a start equal to
            // the length passes and gives a zero-length body.
            if (start > length) {
              readErrorListener(VideoServer.this).onStreamEnd(readMediaPath(VideoServer.this), readRemoteUrl(VideoServer.this));
              fileInputStream.close();
            } else {
              stream.skip(start);
              response = t.c.a.a.h.d.a(t.c.a.a.h.e.PARTIAL_CONTENT, "video/mp4", stream, length - start);
              // Example: length 10000 and start 2500 skip 2500 bytes, send 7500, and report "bytes
              // 2500-9999/10000".
              response.a("Content-Range", String.format("bytes %d-%d/%d", start, length - 1, length));
            }
          }
        } catch (IOException e) {
          e.printStackTrace();
          // The file is closed here only on failure; on success the stream is handed to the
          // response.
          if (fileInputStream != null) {
            try {
              fileInputStream.close();
            } catch (IOException ignored) {
            }
          }
        }
      }

      // Each non-null response gets an `h.c` object whose `a()` calls `onStreamEnd` with the media
      // path and remote URL.
      if (response != null) {
        response.a(new t.c.a.a.h.c() {
          @Override
          public void a() {
            readErrorListener(VideoServer.this).onStreamEnd(readMediaPath(VideoServer.this), readRemoteUrl(VideoServer.this));
          }
        });
      }
      return response;
    }
  };


  public static boolean isRemoteStreaming(VideoServer server){
    return server.remoteStreaming;
  }

  public static String readMediaPath(VideoServer server){
    return  server.mediaPath;
  }

  public static String readLogTag(VideoServer server){
    return  server.logTag;
  }

  public static HashMap readCacheMap(VideoServer server){
    return server.cacheMap;
  }

  public static String readRemoteUrl(VideoServer server){
    return  server.remoteUrl;
  }

  public static HttpErrorListener readErrorListener(VideoServer server){
    return  server.errorListener;
  }

  public static String readDecryptKey(VideoServer server) {
    return server.decryptKey;
  }

  public static RangeResponse openRemote(VideoServer server, t.c.a.a.c session, String remoteUrl) {
    return  server.openRemoteConnection(session, remoteUrl);
  }

  public static long resolveStart(VideoServer server, String mediaPath, String range) {
    return server.resolveStartOffset(mediaPath, range);
  }

}
