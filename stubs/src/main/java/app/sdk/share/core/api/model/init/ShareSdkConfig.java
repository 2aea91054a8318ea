package app.sdk.share.core.api.model.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the outside share SDK's start configuration (no registry serves the SDK): the host's
 * modules (app config, image loader, keys, network, downloader, event reporter, UI config, activity
 * provider, permissions). The stand-in keeps them; it calls none of them.
 */
public final class ShareSdkConfig {
    private final List<Object> modules;

    private ShareSdkConfig(List<Object> modules) {
        this.modules = Collections.unmodifiableList(modules);
    }

    public List<Object> getModules() {
        return modules;
    }

    public static final class Builder {
        private final List<Object> modules = new ArrayList<>();

        public Builder addModule(Object module) {
            modules.add(module);
            return this;
        }

        public ShareSdkConfig build() {
            return new ShareSdkConfig(new ArrayList<>(modules));
        }
    }
}
