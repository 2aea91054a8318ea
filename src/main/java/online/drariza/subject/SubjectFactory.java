/*
 * Builds a new mutable list of four SubjectWrapper entries with ids 1, 2, 3 and 1000, each given
 * the same trailing arguments 0, false, 8 and null.
 */
package online.drariza.subject;

import java.util.ArrayList;
import java.util.List;

import k.i.o.b.subject.SubjectWrapper;

import org.jetbrains.annotations.NotNull;

public final class SubjectFactory {

   @NotNull
   public static final List<SubjectWrapper> getSubjects() {
      // A new list is made on every call, so a caller may change the returned list without
      // affecting later calls.
      final List<SubjectWrapper> subList = new ArrayList();
      subList.add(new SubjectWrapper(1, "语文", 0, false, 8, null));
      subList.add(new SubjectWrapper(2, "数学", 0, false, 8, null));
      subList.add(new SubjectWrapper(3, "英语", 0, false, 8, null));
      subList.add(new SubjectWrapper(1000, "其他", 0, false, 8, null));
      return subList;
   }
}
