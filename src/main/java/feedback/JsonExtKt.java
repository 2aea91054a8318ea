/*
 * Turns any non-null object into a JSON string through the shared JsonUtils instance.
 */
package feedback;

import org.jetbrains.annotations.NotNull;

import app.util3.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class JsonExtKt {
   @NotNull
   public static final String toJson(@NotNull Object $this$toJson) {
      // A null receiver fails this check before serialization starts.
      Intrinsics.checkNotNullParameter($this$toJson, "$this$toJson");
      return JsonUtils.instance.toJson($this$toJson);
   }
}
