/*
 * Chooses the push port once, when the class is first loaded, from the debug service's BOE flag.
 */
package push;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class PushPortConfig {
    @NotNull
    public static final PushPortConfig INSTANCE = new PushPortConfig();
    public static final int port;

    static {
        // the BOE test environment uses its own port
        int boePort = 20016;
        boolean boeEnabled = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
        // The flag is read only in this static block, so switching BOE later in the process does
        // not change the port.
        port = boeEnabled ? boePort : 20028;
    }

    public final int getPort() {
        return port;
    }
}
