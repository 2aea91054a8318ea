/*
 * Configures the bridge at startup. When the JS bridge setting is enabled, it builds the bridge
 * config and registers a provider. In every case, it installs HostWhitelist and registers
 * GlobalJsBridgeModule.INSTANCE.
 */
package app.bridge2;

import app.bridge.module.GlobalJsBridgeModule;
import classroom.config.ClassroomConfig;

import k.i.x0.b.e;
import bridge.auth.g_2;
import bridge.auth.i_2;

public final class JsBridgeSetup {

    public static final JsBridgeSetup INSTANCE = new JsBridgeSetup();

    public final void init() {
        if (ClassroomConfig.Companion.getInstance().getJsBridgeSettings().getJsBridgeEnabled().invoke()) {
            k.i.x0.b.b.b_2 bridgeConfigBuilder = new k.i.x0.b.b.b_2();
            bridgeConfigBuilder.b(false);
            bridgeConfigBuilder.a("nativeapp");
            bridgeConfigBuilder.d(false);
            // The builder's flags must be set before a() builds the config that goes to e.f.a.
            k.i.x0.b.b bridgeConfig = bridgeConfigBuilder.a();
            e.f.a(bridgeConfig);
            k.i.x0.b.q.e.b.c.a(true);
            k.i.x0.b.q.e.b.c.a().add(k.i.x0.b.q.c.d.a_4);

            k.i.x0.b.q.c.c.b.a((g_2) null);

            k.i.x0.b.p.b bridgeProvider = k.i.x0.b.q.c.e.a();
            bridgeProvider.a(i_2.a());

            k.i.x0.b.q.a.e.a(bridgeProvider);
        }
        k.i.x0.b.q.c.e.a().a(new HostWhitelist());

        k.i.x0.b.q.a.e.a(GlobalJsBridgeModule.INSTANCE);

    }
}
