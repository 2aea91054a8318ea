/*
 * Registers three "//finger/" route keys into the given map. Keys are compared as whole strings,
 * so "//finger/word" and "//finger/s1/word" stay separate entries even though they share parts.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$finger implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//finger/s1/word", "com.fenrozo.business.finger.word.page.S1FingerWordActivity");
        mapping.put("//finger/word", "com.fenrozo.business.finger.word.page.FingerWordActivity");
        mapping.put("//finger/s1/side_word", "com.fenrozo.business.finger.word.side.S1FingerWordSideActivity");
    }
}
