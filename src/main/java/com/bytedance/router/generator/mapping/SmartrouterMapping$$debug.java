package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$debug implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        // The about page and the home page open the debug panel through this route.
        mapping.put("//debug/debug", "com.fenrozo.business.debug.DebugPanelActivity");
    }
}
