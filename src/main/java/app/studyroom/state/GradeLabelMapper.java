/*
 * Single-argument function that turns a grade code into its label, using the map it was built
 * with. fromEntry uses it as the transform when joining grade codes.
 */
package app.studyroom.state;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Maps a grade code to its label, or to an empty string when there is none.
public final class GradeLabelMapper extends Lambda<CharSequence> implements Function1<Integer, CharSequence> {
   public final Map gradeMappingMap;

   @Override
   @NotNull
   public final CharSequence invoke(Integer it) {
      // Both a missing key and a stored value that is not a CharSequence fall back to "". The
      // joined text then keeps an empty slot: codes [1, 9] with only 1 mapped to "A" join as "A,".
      Object mapped = this.gradeMappingMap.get(it);
      CharSequence label;
      if (mapped instanceof CharSequence) {
         label = (CharSequence)mapped;
      } else {
         label = null;
      }

      CharSequence result = label;
      if (label == null) {
         result = (CharSequence)"";
      }

      return result;
   }

   public GradeLabelMapper(Map gradeMappingMap) {
      // super(1) declares an arity of one to the Kotlin Lambda base.
      super(1);
      this.gradeMappingMap = gradeMappingMap;
   }
}
