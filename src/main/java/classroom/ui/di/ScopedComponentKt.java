package classroom.ui.di;

import androidx.lifecycle.ViewModelStoreOwner;
import com.bytedance.eh.lib.tuition.di.ScopedComponentProperty;
import org.jetbrains.annotations.NotNull;
import p.h0.d.r_2;

public final class ScopedComponentKt {
   /**
    * Ties a component to this ViewModelStoreOwner. The provider is handed to
    * ScopedComponentProperty, which decides when to call it.
    */
   @NotNull
   public static final <T> p.f_2<T> scopedComponent(@NotNull ViewModelStoreOwner $this$scopedComponent, @NotNull p.h0.c.a<? extends T> componentProvider) {
      r_2.d($this$scopedComponent, "$this$scopedComponent");
      r_2.d(componentProvider, "componentProvider");
      return new ScopedComponentProperty<>($this$scopedComponent, componentProvider);
   }
}
