/*
 * Creates the empty MutableLiveData that RoomUserView lazily uses for the remote TextureView, fed
 * by postTextureView; it holds null until the first post, and one instance serves every view.
 */
package app.rtc.engine;

import android.view.TextureView;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TextureViewLiveDataInitializer extends Lambda<MutableLiveData<TextureView>> implements Function0<MutableLiveData<TextureView>> {
   public static final TextureViewLiveDataInitializer instance = new TextureViewLiveDataInitializer();

   @Override
   @NotNull
   public final MutableLiveData<TextureView> invoke() {
      return new MutableLiveData<>();
   }

   public TextureViewLiveDataInitializer() {
      super(0);
   }
}
