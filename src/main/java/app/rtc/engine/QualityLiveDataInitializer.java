/*
 * Creates the empty MutableLiveData of per-user string maps that RoomUserView lazily builds for
 * quality data; setExtraInfo posts into it. It holds null until the first post, and one shared
 * instance serves every view.
 */
package app.rtc.engine;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class QualityLiveDataInitializer extends Lambda<MutableLiveData<Map<String, Map<String, String>>>> implements Function0<MutableLiveData<Map<String, Map<String, String>>>> {
   public static final QualityLiveDataInitializer instance = new QualityLiveDataInitializer();

   @Override
   @NotNull
   public final MutableLiveData<Map<String, Map<String, String>>> invoke() {
      return new MutableLiveData<>();
   }

   public QualityLiveDataInitializer() {
      super(0);
   }
}
