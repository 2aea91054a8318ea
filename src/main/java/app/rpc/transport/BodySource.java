/*
 * Response body as seen by the readers: its content type, its length and a stream to read it from.
 */
package app.rpc.transport;

import java.io.IOException;
import java.io.InputStream;

public interface BodySource {

    public String getContentType();

    public InputStream openStream() throws IOException;

    public long getContentLength() throws IOException;
}
