package com.bytedance.router.generator.mapping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class SmartrouterMappingTest {

    @Test
    public void generatedMappingsFillTheRouteTable() {
        // From SmartrouterMapping$$web and $$main; the scheme and query of a url do not matter.
        assertTrue(Router.canHandle("//common/browser_activity"));
        assertTrue(Router.canHandle("sslocal://home/home_main?tab=1"));
        assertFalse(Router.canHandle("//home/no_such_page"));
    }
}
