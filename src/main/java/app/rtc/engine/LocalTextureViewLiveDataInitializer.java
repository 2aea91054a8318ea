/*
 * Creates the empty MutableLiveData that RoomUserView lazily uses for the local TextureView, the
 * one setTextureView posts to; no view is held until a value is posted. One shared instance serves
 * every RoomUserView.
 */
package app.rtc.engine;

import android.view.TextureView;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LocalTextureViewLiveDataInitializer extends Lambda<MutableLiveData<TextureView>> implements Function0<MutableLiveData<TextureView>> {
   public static final LocalTextureViewLiveDataInitializer instance = new LocalTextureViewLiveDataInitializer();

   @Override
   @NotNull
   public final MutableLiveData<TextureView> invoke() {
      return new MutableLiveData<>();
   }

   public LocalTextureViewLiveDataInitializer() {
      super(0);
   }
}
