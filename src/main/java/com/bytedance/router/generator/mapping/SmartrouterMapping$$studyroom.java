/*
 * Adds the two "//studyroom/" route keys to the given map, each mapped to a class name string; an
 * existing value for either key is overwritten.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$studyroom implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//studyroom/newbie", "com.fenrozo.business.studyroom.newbie.RoomNewbieActivity");
        mapping.put("//studyroom/room", "com.fenrozo.business.studyroom.RoomActivity");
    }
}
