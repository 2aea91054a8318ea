// Shrunk name of the network library's TypedInput (the TTNet Retrofit fork, which no registry
// serves): a response body as a mime type and a stream.
package k.i.u0.d0;

import java.io.IOException;
import java.io.InputStream;

public interface g_2 {

    String a();

    InputStream b() throws IOException;
}
