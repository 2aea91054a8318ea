package app.rpc.core.util;

import java.io.Closeable;
import java.io.IOException;

public final class RpcStrings {
    private RpcStrings() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
