/*
 * Extension function for a ViewModelStoreOwner that returns a Lazy component backed by
 * ScopedComponentProperty.
 */
package classroom.ui.di;

import androidx.lifecycle.ViewModelStoreOwner;
import com.bytedance.eh.lib.tuition.di.ScopedComponentProperty;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ScopedComponentKt {
   @NotNull
   public static final <T> Lazy<T> scopedComponent(@NotNull ViewModelStoreOwner $this$scopedComponent, @NotNull Function0<? extends T> componentProvider) {
      Intrinsics.checkParameterIsNotNull($this$scopedComponent, "$this$scopedComponent");
      Intrinsics.checkParameterIsNotNull(componentProvider, "componentProvider");
      // componentProvider is not invoked here; it is handed to ScopedComponentProperty together
      // with the owner, after both were checked for null.
      return new ScopedComponentProperty<>($this$scopedComponent, componentProvider);
   }
}
