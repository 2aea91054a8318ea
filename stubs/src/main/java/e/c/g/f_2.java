package e.c.g;

/**
 * Stand-in for the RPC exception of ByteDance's RPC client library (shrunk name f_2; the library is
 * served by no registry). The client throws it when a call fails; ExceptionMsgParser turns it into
 * a SearchRpcException with its message.
 */
public class f_2 extends RuntimeException {
    public f_2(String message) {
        super(message);
    }

    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
