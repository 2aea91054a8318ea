package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$bralarix implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        // The key prefix tap_read differs from the package name bralarix.
        mapping.put("//tap_read/book_list", "com.fenrozo.business.bralarix.activity.BookshelfActivity");
    }
}
