/*
 * Lazy initializer for the private preferences file that stores one int flag per cache file name.
 * Because WebResourceCache wraps it in a Lazy holder, the file is opened once and the same
 * instance is reused. It needs the application context from ClassroomConfig to exist when the
 * preferences are first read.
 */
package app.cocos.report;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage2.PreferenceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
   public static final SharedPrefsFactory INSTANCE = new SharedPrefsFactory();

   public SharedPrefsFactory() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      return PreferenceUtils.getSharedPreferences(WebResourceCache.INSTANCE.getContext(), "classroom_webview_resource_active", Context.MODE_PRIVATE);
   }
}
