package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import p.a0.k0;
import p.a0.o_2;

public final class BoeConfigServiceNoop implements IBoeConfigService {
    @NotNull
    @Override
    public Map<String, String> getUrlMap() {
        return k0.a();
    }

    @NotNull
    @Override
    public List<String> getWhiteList() {
        return o_2.a();
    }

    @NotNull
    @Override
    public String getBoeWsUrl() {
        return "";
    }
}
