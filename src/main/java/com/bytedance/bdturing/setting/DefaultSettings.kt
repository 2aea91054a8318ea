/*
 * Holds a default configuration as one JSON text and exposes it, parsed, as a single shared
 * JSONObject. The text has a "common" section and one section per feature: self_unpunish, qa, sms,
 * verify, smarter_verify and smartest_verify. Most sections map region keys such as cn, va, sg, in
 * and boe to host or page URLs, next to width and height values. The region maps do not all carry
 * the same keys, so a lookup has to handle an absent key as well as an empty string. Values are
 * only supplied here; nothing in this object merges them with other settings.
 */
package com.bytedance.bdturing.setting

import org.json.JSONObject

// Built-in fallback configuration, parsed once when the object is first used.
object DefaultSettings {
    /**
     * The lazy delegate builds the text on first access and then caches it. The settings property
     * below is not lazy, so that first access happens while the object itself is being
     * initialized, and the text is read exactly once. Indentation mixes tabs and spaces, which the
     * JSON parser ignores.
     */
    private val raw by lazy {
        """{
	"common": {
		"period": 300000,
		"retry_count": 3,
		"retry_interval": 2000,
		"alpha": "0.5",
		"rgb": "000000",
		"skip_launch": 0,
		"use_jsb_request": 0,
        "use_native_report":0,
		"pre_create": 0,
		"request_encrypt": 0,
		"host": {
			"cn": "https://vcs.cn-service.example/",
			"va": "https://vcs-va.global-service.example/",
			"sg": "https://vcs-sg.global-service.example/",
            "in":"https://vcs-va-useast2a.global-service.example/",
            "boe":"https://vcs-boe.test-service.example/"
		},
		"back_up_host": {
			"cn": "https://vcs.cn-service.example/",
			"va": "https://vcs-va.global-backup.example/",
			"sg": "https://vcs-sg.global-backup.example/",
            "in":"https://vcs-va-useast2a.global-backup.example/",
            "boe":"https://vcs-boe.test-service.example/"
		}
	},
	"self_unpunish": {
		"url": {
            "cn":"https://unpkg.cn-static.example/sdk/secsdk-unpunish/1.4.0/output/index.html",
            "va":"",
            "sg":"",
            "boe": "https://unblock.web.test-service.example/"
		},
		"host": {
            "cn":"https://rc.cn-service.example",
            "va":"",
            "sg":"",
            "boe": "https://rc-boe.cn-service.example/"
		},
        "height": 0,
		"width": 0
	},
	"qa": {
		"host": {
            "cn": "https://rc.cn-service.example",
			"va": "",
			"sg": "",
            "boe": "https://rc-boe.cn-service.example/"
		},
		"url": {
			"cn": "https://unpkg.cn-static.example/sdk/secsdk-qa/1.2.0/build/index.html",
			"va": "",
			"sg": "",
            "boe": "http://qa.web.test-service.example"
		},
		"height": 318,
		"width": 300
	},
	"sms": {
		"host": {
            "cn": "https://rc.cn-service.example",
			"va": "",
			"sg": "",
            "boe": "https://rc-boe.cn-service.example/"
		},
		"url": {
            "cn": "https://unpkg.cn-static.example/sdk/secsdk-mobile-original/1.9.0/build/index.html",
			"va": "",
			"sg": "",
            "boe": "https://mobile.web.test-service.example/"
		},
        "height": 0,
		"width": 0
	},
	"verify": {
		"host": {
            "cn":"https://verify.cn-service.example/",
            "sg":"https://verify-sg.global-service.example/",
            "va":"https://verification-va.global-service.example/",
            "in":"https://verification-va-useast2a.global-service.example/",
            "boe": "https://boe-verify.cn-service.example/"
		},
		"back_up_host": {
            "cn":"https://verify.cn-service.example/",
            "sg":"https://verify-sg.global-backup.example/",
            "va":"https://verification-va.global-backup.example/",
            "in":"https://verification-va-useast2a.global-service.example/",
            "boe": "https://boe-verify.cn-service.example/"
		},
		"url": {
            "cn":"https://unpkg.cn-static.example/sdk/secsdk-captcha/2.13.2/build/index.html",
            "sg":"https://s0.global-static.example/sec-sdk/secsdk-captcha-sg/2.13.2/index.html",
            "va":"https://s1.global-static.example/sec-sdk/secsdk-captcha-va/2.13.2/index.html",
            "in":"https://s16-a.global-static.example/sec-sdk/secsdk-captcha-in/2.13.2/index.html",
            "boe": "https://captcha.web.test-service.example/"
		},
        "captcha_cdn":{
            "sg": "https://s0.global-static.example/sec-sdk/secsdk-captcha/2.8.15/captcha.js",
            "va": "https://s0.global-static.example/sec-sdk/secsdk-captcha/2.8.15/captcha.js",
            "cn": "https://unpkg.cn-static.example/sdk/secsdk-captcha/2.8.15/build/captcha.js",
            "in":"https://s16-a.global-static.example/sec-sdk/secsdk-captcha-in/2.10.0/captcha.js"
        },
		"height": 303,
		"width": 300
	},
    "smarter_verify":{
        "url":{
            "cn":"https://unpkg.cn-static.example/sdk/secsdk-smart-captcha/0.0.7/output/app/smarter/index.html",
            "in":"",
            "sg":"",
            "va":""
        },
        "host":{
            "cn":"https://verify.cn-service.example/",
            "in":"",
            "sg":"",
            "va":""
        },
        "back_up_host":{
            "cn":"https://verify.cn-service.example/",
            "va":"",
            "sg":"",
            "boe":"",
            "in":""
        },
        "width":0,
        "height":0
    },
    "smartest_verify":{
        "url":{
            "cn":"https://unpkg.cn-static.example/sdk/secsdk-smart-captcha/0.0.7/output/app/smartest/index.html",
            "in":"",
            "sg":"",
            "va":""
        },
        "host":{
            "cn":"https://verify.cn-service.example/",
            "in":"",
            "sg":"",
            "va":""
        },
        "back_up_host":{
            "cn":"https://verify.cn-service.example/",
            "va":"",
            "sg":"",
            "boe":"",
            "in":""
        },
        "width":0,
        "height":0
    }
}"""
    }

    /**
     * Parsing happens when DefaultSettings is first touched. A syntax error in raw would throw
     * JSONException here and surface as a failure to initialize the object. The resulting
     * JSONObject is mutable and shared, so any caller that puts or removes a key changes the
     * defaults for every later reader. The get* accessors throw JSONException for a key that a map
     * lacks, such as "in" under self_unpunish.url, while the opt* accessors return a fallback
     * value instead.
     */
    val settings = JSONObject(raw)
}
