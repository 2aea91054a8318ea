/*
 * Registers three account-area route keys into the given map. The key "//mine/profile_edit" shows
 * that keys in one initializer need not share a leading segment, while all three class names share
 * one package.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$login implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//account/edit_nickname", "com.fenrozo.business.login.userinfo.page.EditNicknameActivity");
        mapping.put("//mine/profile_edit", "com.fenrozo.business.login.userinfo.page.PersonalActivity");
        mapping.put("//account/select_role", "com.fenrozo.business.login.userinfo.page.SelectRoleActivity");
    }
}
