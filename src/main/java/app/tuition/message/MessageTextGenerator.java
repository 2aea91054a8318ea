/*
 * Singleton helper that produces display strings. Four methods each pick one entry at random from
 * their own fixed list. generateDailyTitle builds a title from a pair of parts chosen by an
 * integer code. No state is kept between calls.
 */
package app.tuition.message;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MessageTextGenerator {
    public static final MessageTextGenerator instance = new MessageTextGenerator();

    @NotNull
    public final String generateHelloText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "teacherName");
        ArrayList arrayListOf = CollectionsKt.arrayListOf(new String[]{});
        // Math.random() returns a value in [0, 1), so the scaled and truncated index lies in
        // 0..size-1. For example, with four entries and 0.76 the index is (int) 3.04 = 3.
        Object obj = arrayListOf.get((int) (Math.random() * ((double) arrayListOf.size())));
        Intrinsics.checkNotNullExpressionValue(obj, "helloStings[index]");
        return (String) obj;
    }

    @NotNull
    public final String generateLearnText() {
        // Uses the same random-pick scheme as generateHelloText, over its own list.
        ArrayList arrayListOf = CollectionsKt.arrayListOf(new String[]{});
        Object obj = arrayListOf.get((int) (Math.random() * ((double) arrayListOf.size())));
        Intrinsics.checkNotNullExpressionValue(obj, "learnStings[index]");
        return (String) obj;
    }

    @NotNull
    public final String generateLeaveText() {
        ArrayList arrayListOf = CollectionsKt.arrayListOf(new String[]{});
        Object obj = arrayListOf.get((int) (Math.random() * ((double) arrayListOf.size())));
        Intrinsics.checkNotNullExpressionValue(obj, "leaveStings[index]");
        return (String) obj;
    }

    @NotNull
    public final String generateAnswerText() {
        ArrayList arrayListOf = CollectionsKt.arrayListOf(new String[]{});
        Object obj = arrayListOf.get((int) (Math.random() * ((double) arrayListOf.size())));
        Intrinsics.checkNotNullExpressionValue(obj, "answerStings[index]");
        return (String) obj;
    }

    @NotNull
    public final String generateDailyTitle(int i) {
        String str;
        String str2;
        // Codes 1, 2 and 3 each select their own pair of parts; any other code returns at once
        // without building a title.
        if (i == 1) {
            str = "";
            str2 = "";
        } else if (i == 2) {
            str = "";
            str2 = "";
        } else if (i == 3) {
            str = "";
            str2 = "";
        } else {
            return "";
        }
        // Joins the first part, a fixed literal fragment and the second part, in that order.
        return "" + str + "\uff0c是今日的「" + str2 + "";
    }
}
