/*
 * Builds the empty MutableLiveData that RoomUserView creates lazily for its offline flag; until a
 * value is posted, reading it returns null. The single shared instance takes no arguments.
 */
package app.rtc.engine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IsUserOfflineLiveDataInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
   public static final IsUserOfflineLiveDataInitializer instance = new IsUserOfflineLiveDataInitializer();

   @Override
   @NotNull
   public final MutableLiveData<Boolean> invoke() {
      return new MutableLiveData<>();
   }

   public IsUserOfflineLiveDataInitializer() {
      super(0);
   }
}
