/*
 * Registers the two photo search routes, whose keys differ in form: one is nested under
 * "//photosearch/" and one is a bare "//photo_search", so callers must use each exact string.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$solution implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//photosearch/external/direct_search", "com.fenrozo.business.solution.search.external.ExternalActivity");
        mapping.put("//photo_search", "com.fenrozo.business.solution.search.main.search.PhotoSearchActivity");
    }
}
