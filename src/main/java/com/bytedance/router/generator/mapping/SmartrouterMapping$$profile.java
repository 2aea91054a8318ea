/*
 * Registers three "//profile/" route keys into the given map. Two of the class names sit in the
 * same setting package and one in parentbinding, and the map keeps no grouping beyond the key
 * strings.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$profile implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//profile/parents_binding", "com.fenrozo.business.profile.parentbinding.ParentBindingActivity");
        mapping.put("//profile/basic_feat_switch", "com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity");
        mapping.put("//profile/settings", "com.fenrozo.business.profile.setting.ProfileSettingsActivity");
    }
}
