package rpc.core;

/**
 * The configuration that the transport clients are made from: the client's options.
 */
public class AdapterFactory {
    private final RpcOptions options;

    public AdapterFactory(RpcOptions options) {
        this.options = options;
    }

    public RpcOptions getOptions() {
        return options;
    }
}
