/*
 * Registers the single "//home/home_main" route, mapping it to a class name string in the caller's
 * map.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$main implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//home/home_main", "com.fenrozo.business.main.HomeActivity");
    }
}
