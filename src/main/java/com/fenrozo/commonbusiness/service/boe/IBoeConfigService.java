/*
 * Declares non-null getters for a string-to-string URL map, a string whitelist and one address
 * string.
 */
package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IBoeConfigService {
    @NotNull
    Map<String, String> getUrlMap();

    @NotNull
    List<String> getWhiteList();

    /**
     * 获取测试环境ws地址
     */
    @NotNull
    String getBoeWsUrl();
}
