package unnamed;

import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * BOE（测试环境）配置。The app's own test-environment tables are not part of these sources and no
 * test environment is reachable, so no url is mapped, none is whitelisted and there is no ws host:
 * BoeRequestInterceptor then marks every request while BOE is on, and InitWsTask connects with ""
 * as it does when the config has no ws address.
 */
public final class BoeConfigServiceImpl implements IBoeConfigService {
    @NotNull
    @Override
    public Map<String, String> getUrlMap() {
        return MapsKt.emptyMap();
    }

    @NotNull
    @Override
    public List<String> getWhiteList() {
        return CollectionsKt.emptyList();
    }

    @NotNull
    @Override
    public String getBoeWsUrl() {
        return "";
    }
}
