/*
 * Decides whether a tag with its attributes may be kept. It consults the shared list of tag rules
 * only when the data-img attribute is set.
 */
package k.p.d.a.a.tag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageTagRules {
    @NotNull
    public static final ImageTagRules.Companion companion = new ImageTagRules.Companion((DefaultConstructorMarker) null);
    public static final List<Tag> rules = CollectionsKt.emptyList();

    public static final class Companion {
        public final boolean isAllowed(@NotNull String tag, @NotNull HashMap<String, String> attributes) {
            String dataImg = attributes.get("data-img");
            // Without a non-empty data-img, no rule applies and the tag passes.
            if (dataImg == null || dataImg.length() == 0) {
                return true;
            }

            return this.matchesRule(tag, attributes.get("class"));
        }

        // only the first rule with the same tag name is checked
        public final boolean matchesRule(String tag, String clazz) {
            Iterator<Tag> iterator = ImageTagRules.rules.iterator();
            Tag rule;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                rule = iterator.next();
            } while (!Intrinsics.areEqual(tag, rule.getName()));

            // A rule with no classes admits any class attribute, including none.
            if (rule.getClasses().isEmpty()) {
                return true;
            }

            if (clazz != null && clazz.length() != 0) {
                // The whole class attribute must equal one listed class, so "a b" does not match a
                // rule listing "a"; an absent or empty class fails.
                return rule.getClasses().contains(clazz);
            }

            return false;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
