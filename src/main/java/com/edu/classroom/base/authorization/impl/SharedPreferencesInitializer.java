/*
 * Opens the private preference file that serves as the token cache, taking the application context
 * from the ClassroomConfig singleton; TokenCacheImpl hands INSTANCE to a lazy delegate, so the
 * file is opened only when first needed.
 */
package com.edu.classroom.base.authorization.impl;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import classroom.config.ClassroomConfig;
import app.storage2.PreferenceUtils;

public final class SharedPreferencesInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final SharedPreferencesInitializer INSTANCE = new SharedPreferencesInitializer();

    public SharedPreferencesInitializer() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return PreferenceUtils.getSharedPreferences(ClassroomConfig.Companion.getInstance().getAppContext(), "classroom_token_cache_preference", Context.MODE_PRIVATE);
    }
}
