// Stand-in for the JS bridge SDK's manager (outside code no registry serves): its LegoEventRegistry
// keeps what is registered (authenticators, interceptors) in order; nothing here talks to a page.
package app.infra.web.bridge.core;

import java.util.ArrayList;
import java.util.List;

public final class WebBridgeManager {
    private WebBridgeManager() {
    }

    public static final class LegoEventRegistry {
        private static final List<Object> registered = new ArrayList<>();

        private LegoEventRegistry() {
        }

        public static synchronized void register(Object item) {
            registered.add(item);
        }

        public static synchronized List<Object> getRegistered() {
            return new ArrayList<>(registered);
        }
    }
}
