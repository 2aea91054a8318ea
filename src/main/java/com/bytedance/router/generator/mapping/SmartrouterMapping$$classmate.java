/*
 * Adds the two "//classmate/" route keys to a map the caller passes in, each paired with a fully
 * qualified class name held only as a string.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$classmate implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//classmate/classmate_friend_search", "com.fenrozo.business.FriendSearchActivity");
        mapping.put("//classmate/classmate_list_activity", "com.fenrozo.business.ClassmateListActivity");
    }
}
