/*
 * Maps a fixed set of service interfaces to newly constructed implementations and serves as
 * ServiceManager's fallback after registered providers. Matching uses exact Class identity, so a
 * subclass or any unlisted interface gets null. Each call builds a new object, and caching is left
 * to ServiceManager.
 */
package k.i.servicelocator;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.services.app.common.context.api.AppCommonContext;
import com.fenrozo.business.main.update.IUpdateConfigImpl;
import com.fenrozo.business.main.update.UpdateCommonConfig;
import com.fenrozo.business.web.wrapper.JsBridgeWrapper;
import com.fenrozo.commonbusiness.settings.service.SettingsConfigProviderImpl;
import com.service.middleware.applog.ApplogService;
import com.ss.android.common.applog.ApplogServiceImpl;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.SSUpdateChecker;
import com.ss.android.update.UpdateCheckerService;
import com.ss.android.update.UpdateService;
import com.ss.android.update.UpdateServiceImpl;

public class ServiceImplFactory {
    public static <T> T createImplementation(Class<T> clazz) {
        if (clazz == SettingsConfigProvider.class) {
            return (T) new SettingsConfigProviderImpl();
        } else if (clazz == BridgeService.class) {
            return (T) new JsBridgeWrapper();
        } else if (clazz == AppCommonContext.class) {
            return (T) new UpdateCommonConfig();
        } else if (clazz == IUpdateConfig.class) {
            return (T) new IUpdateConfigImpl();
        } else if (clazz == ApplogService.class) {
            return (T) new ApplogServiceImpl();
        } else if (clazz == UpdateCheckerService.class) {
            return (T) new SSUpdateChecker();
        } else if (clazz == UpdateService.class) {
            return (T) new UpdateServiceImpl();
        } else {
            // Null lets ServiceManager move on to the generated proxy lookup.
            return null;
        }
    }
}
