/*
 * Remembers the most recently set card container through a weak reference, so holding it here
 * never keeps the container from being garbage-collected, and lets any caller close it.
 */
package app.voiceassist.container;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CardContainerHolder {

    @NotNull
    public static final CardContainerHolder INSTANCE = new CardContainerHolder();

    @Nullable
    public static WeakReference<CardContainer> cardContainerRef;

    public final void setCardContainer(@NotNull CardContainer cardContainer) {
        Intrinsics.checkNotNullParameter(cardContainer, "cardContainer");
        cardContainerRef = new WeakReference<>(cardContainer);
    }

    /**
     * Does nothing if no container was ever set or if it has already been collected.
     */
    public final void closeCardContainer() {
        WeakReference<CardContainer> weakReference = cardContainerRef;
        if (weakReference != null) {
            CardContainer cardContainer = weakReference.get();
            if (cardContainer != null) {
                cardContainer.close();
            }
        }
    }
}
