/*
 * Builds and sends analytics events for the Chinese dictionary lookup result. Each public report
 * method creates an EventBuilder and adds its own fields. It then passes the builder to
 * reportEvent, which adds launch-context fields from the constructor's launch type and dispatches
 * to the stored handler. It follows the same pattern as the English reporter, except that
 * WordQuery events carry a "chinese" dict type and there is an extra result-click report.
 */
package k.c0.a.y.dict;

import java.util.ArrayList;
import java.util.List;

import app.card.core.args.LaunchType;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LookupReporter {
    public final EventHandler handler;
    public final LaunchType launchType;

    public LookupReporter(@NotNull EventHandler handler2, @NotNull LaunchType launchType2) {
        Intrinsics.checkNotNullParameter(handler2, "handler");
        Intrinsics.checkNotNullParameter(launchType2, "launchType");
        this.handler = handler2;
        this.launchType = launchType2;
    }

    /**
     * Point launches add message_id, sequence_id, launch_type and the point's dict type;
     * launch_type is set only for an exact VOICE or SCREEN source. WordQuery launches add
     * message_id and dict_type "chinese". The event is then dispatched whatever the launch type.
     */
    public final void reportEvent(EventBuilder eventBuilder) {
        LaunchType launchType2 = this.launchType;
        if (launchType2 instanceof LaunchType.Point) {
            eventBuilder.putString("message_id", ((LaunchType.Point) launchType2).getMessageId());
            eventBuilder.putInt("sequence_id", ((LaunchType.Point) this.launchType).getSequenceId());
            String source = ((LaunchType.Point) this.launchType).getSource();
            int hashCode = source.hashCode();
            if (hashCode != -1854360468) {
                if (hashCode == 81848594 && source.equals("VOICE")) {
                    eventBuilder.putString("launch_type", "voice");
                }
            } else if (source.equals("SCREEN")) {
                eventBuilder.putString("launch_type", "screen");
            }
            eventBuilder.putString("dict_type", String.valueOf(((LaunchType.Point) this.launchType).getDictType()));
        } else if (launchType2 instanceof LaunchType.WordQuery) {
            eventBuilder.putString("message_id", ((LaunchType.WordQuery) launchType2).getMessageId());
            eventBuilder.putString("dict_type", "chinese");
        }
        eventBuilder.dispatch(this.handler);
    }

    public final void reportResultClick(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "btnType");
        Intrinsics.checkNotNullParameter(str2, "word");
        // Point launches log a look-up click, and every other launch type logs an audio dictionary
        // click. Both carry the button type and the word.
        EventBuilder create = EventBuilder.create(this.launchType instanceof LaunchType.Point ? "look_up_result_click" : "audio_dict_result_click");
        create.putString("btn_type", str);
        create.putString("word", str2);
        Intrinsics.checkExpressionValueIsNotNull(create, "this");
        reportEvent(create);
    }

    public final void reportSwitch(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "word");
        EventBuilder create = EventBuilder.create("look_up_result_switch");
        create.putString("word", str);
        Intrinsics.checkExpressionValueIsNotNull(create, "this");
        reportEvent(create);
    }

    /**
     * Sends slot_word with the word at index i first and the rest in list order; for example,
     * ["a","b","c"] with i=2 gives "c,a,b". An index outside the list adds no leading word, so the
     * list is sent unchanged.
     */
    public final void reportPageShow(@NotNull List<String> list, int i) {
        Intrinsics.checkNotNullParameter(list, "wordsList");
        ArrayList arrayList = new ArrayList();
        // The selected word comes first, the rest keep their order
        String str = CollectionsKt.getOrNull(list, i);
        if (str != null) {
            arrayList.add(str);
        }
        int i2 = 0;
        for (String word : list) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (i2 != i) {
                arrayList.add(word);
            }
            i2 = i3;
        }
        EventBuilder create = EventBuilder.create("dict_result_page_show");
        create.putString("slot_word", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        LaunchType launchType2 = this.launchType;
        if (launchType2 instanceof LaunchType.WordQuery) {
            create.putString("type", "audio");
        } else if (launchType2 instanceof LaunchType.Point) {
            create.putString("type", "point");
        }
        Intrinsics.checkExpressionValueIsNotNull(create, "this");
        reportEvent(create);
    }
}
