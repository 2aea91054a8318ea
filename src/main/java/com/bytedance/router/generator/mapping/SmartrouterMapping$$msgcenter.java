/*
 * Adds the two "//msg_center/" route keys to the caller's map, with the list key and the detail
 * key each pointing at its own class name.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$msgcenter implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//msg_center/list", "com.fenrozo.business.msgcenter.list.MsgListActivity");
        mapping.put("//msg_center/msg_detail", "com.fenrozo.business.msgcenter.detail.MsgDetailActivity");
    }
}
