/*
 * Registers five route keys, spread over three leading segments, into the given map.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$web implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        // This key and "//common/browser_activity" at the end both name WebViewActivity, so
        // changing the class for one route means editing both lines or the two routes will
        // diverge.
        mapping.put("//common/browser_activity_v2", "com.fenrozo.business.web.v2.WebViewActivity");
        mapping.put("//common/biz_scan_code", "com.fenrozo.business.web.qr.BizScanCodeActivity");
        mapping.put("//help_center/main", "com.fenrozo.business.web.page.HelpCenterActivity");
        mapping.put("//submit/guide", "com.fenrozo.business.web.page.SubmitGuideActivity");
        mapping.put("//common/browser_activity", "com.fenrozo.business.web.v2.WebViewActivity");
    }
}
