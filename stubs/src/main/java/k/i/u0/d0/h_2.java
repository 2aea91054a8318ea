// Shrunk name of the network library's TypedOutput (the TTNet Retrofit fork, which no registry
// serves): a request body as a mime type and the bytes it writes.
package k.i.u0.d0;

import java.io.IOException;
import java.io.OutputStream;

public interface h_2 {

    String a();

    void b(OutputStream out) throws IOException;
}
