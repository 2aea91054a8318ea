/*
 * Empty marker annotation; with no @Retention, it keeps default class-file retention.
 */
package com.bytedance.lego.init.annotation;

public @interface DelayTask {
}
