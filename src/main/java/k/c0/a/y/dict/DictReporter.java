/*
 * Builds and sends analytics events for the English dictionary result page. Each public report
 * method creates a named EventBuilder and adds its own fields. It then hands the builder to
 * reportEvent, which stamps the common fields taken from the launch type and dispatches to the
 * stored handler. The handler and launch type are fixed at construction, so every event from one
 * reporter carries the same launch context.
 */
package k.c0.a.y.dict;

import java.util.ArrayList;

import app.card.core.args.EnglishEntry;
import app.card.core.args.LaunchType;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictReporter {
    public final EventHandler handler;
    public final LaunchType launchType;

    public DictReporter(@NotNull EventHandler handler2, @NotNull LaunchType launchType2) {
        Intrinsics.checkNotNullParameter(handler2, "handler");
        Intrinsics.checkNotNullParameter(launchType2, "launchType");
        this.handler = handler2;
        this.launchType = launchType2;
    }

    /**
     * Adds the launch-context fields and dispatches, so each report method calls it last; fields
     * added after it would not be sent. Point launches add message_id, sequence_id, launch_type
     * and the point's own dict type. WordQuery launches add message_id and a fixed "english" dict
     * type. Any other launch type adds nothing here but is still dispatched.
     */
    public final void reportEvent(EventBuilder eventBuilder) {
        LaunchType launchType2 = this.launchType;
        if (launchType2 instanceof LaunchType.Point) {
            eventBuilder.putString("message_id", ((LaunchType.Point) launchType2).getMessageId());
            eventBuilder.putInt("sequence_id", ((LaunchType.Point) this.launchType).getSequenceId());
            String source = ((LaunchType.Point) this.launchType).getSource();
            int hashCode = source.hashCode();
            // The hash comparison only narrows the choice and the equals check decides. Only an
            // exact "VOICE" or "SCREEN" source sets launch_type; any other source leaves it out.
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
            eventBuilder.putString("dict_type", "english");
        }
        eventBuilder.dispatch(this.handler);
    }

    /**
     * Records a switch to another word under the shared switch event name, with the launch context
     * added by reportEvent.
     */
    public final void reportSwitch(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "word");
        EventBuilder create = EventBuilder.create("look_up_result_switch");
        create.putString("word", str);
        Intrinsics.checkExpressionValueIsNotNull(create, "this");
        reportEvent(create);
    }

    /**
     * Lists every entry's word in slot_word with the selected entry first; for example, items
     * [cat, dog, fox] with index 1 give "dog,cat,fox". Entries with null text are skipped. A null
     * argument or null items still sends the event, with an empty slot_word. An out-of-range index
     * sends all words in their own order.
     */
    public final void reportPageShow(@Nullable EnglishDetailArgs englishDetailArgs) {
        int i2 = 0;
        int index = englishDetailArgs != null ? englishDetailArgs.getIndex() : 0;
        ArrayList arrayList = new ArrayList();
        // The selected entry's word comes first, the rest keep their order
        if (englishDetailArgs != null) {
            ArrayList<EnglishEntry> entries = englishDetailArgs.getItems();
            if (entries != null) {
                EnglishEntry entry = CollectionsKt.getOrNull(entries, index);
                if (entry != null) {
                    String word = entry.getText();
                    if (word != null) {
                        arrayList.add(word);
                    }
                }
            }
        }
        if (englishDetailArgs != null) {
            ArrayList<EnglishEntry> entries = englishDetailArgs.getItems();
            if (entries != null) {
                for (EnglishEntry entry : entries) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Skips the selected position, because that word was already placed first.
                    if (i2 != index) {
                        String word = entry.getText();
                        if (word != null) {
                            arrayList.add(word);
                        }
                    }
                    i2 = i3;
                }
            }
        }
        EventBuilder create = EventBuilder.create("dict_result_page_show");
        // A limit of -1 means no limit, so the "..." truncation marker never appears and all words
        // are joined with commas.
        create.putString("slot_word", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        LaunchType launchType2 = this.launchType;
        // Records how the lookup started: WordQuery is logged as audio and Point as point. Other
        // launch types omit the type field.
        if (launchType2 instanceof LaunchType.WordQuery) {
            create.putString("type", "audio");
        } else if (launchType2 instanceof LaunchType.Point) {
            create.putString("type", "point");
        }
        Intrinsics.checkExpressionValueIsNotNull(create, "this");
        reportEvent(create);
    }
}
