/*
 * Single-argument function that turns a subject code into its label, using the map it was built
 * with. fromEntry uses it as the per-element transform when joining the room's subject codes.
 */
package app.studyroom.state;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Maps a subject code to its label, or to an empty string when there is none.
public final class SubjectLabelMapper extends Lambda<CharSequence> implements Function1<Integer, CharSequence> {
   public final Map subjectMappingMap;

   @Override
   @NotNull
   public final CharSequence invoke(Integer it) {
      // The map is raw. An absent code or a non-CharSequence value yields "" rather than null, so
      // joinToString never sees a null element text.
      Object mapped = this.subjectMappingMap.get(it);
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

   public SubjectLabelMapper(Map subjectMappingMap) {
      // super(1) gives the Lambda base an arity of one.
      super(1);
      this.subjectMappingMap = subjectMappingMap;
   }
}
