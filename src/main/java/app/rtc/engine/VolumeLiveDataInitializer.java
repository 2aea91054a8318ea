/*
 * Creates the empty MutableLiveData that RoomUserView lazily builds for volume values sent by
 * postVolume; it stays null until the first post.
 */
package app.rtc.engine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VolumeLiveDataInitializer extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
   public static final VolumeLiveDataInitializer instance = new VolumeLiveDataInitializer();

   @Override
   @NotNull
   public final MutableLiveData<Integer> invoke() {
      return new MutableLiveData<>();
   }

   public VolumeLiveDataInitializer() {
      super(0);
   }
}
