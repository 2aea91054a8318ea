// Stands in for the RPC client library's request body compression (no registry serves it), part
// of the ServiceFactory stand-in. NONE sends the body as it is, the only handler the callers set.
package rpc.core.compress;

public interface CompressHandler {
    CompressHandler NONE = body -> body;

    byte[] compress(byte[] body);
}
