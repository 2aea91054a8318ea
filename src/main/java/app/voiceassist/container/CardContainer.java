/*
 * Contract for a container that hosts cards, reports its layout info, and can close itself or
 * auto-close after a number of seconds.
 */
package app.voiceassist.container;

import org.jetbrains.annotations.NotNull;

public interface CardContainer {
    void addCard(@NotNull CardHost cardHost, boolean keepOriginal);

    void close();

    @NotNull
    ContainerInfo getContainerInfo();

    void setAutoCloseTime(int closeInSeconds);

    void triggerAction();

    public static final class DefaultImpls {
        /**
         * Supplies the default for keepOriginal: when bit 2 of the mask is set it becomes false,
         * so mask 2 always adds with false; a non-null last argument is rejected.
         */
        public static void addCard(CardContainer cardContainer, CardHost cardHost, boolean keepOriginal, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addCard");
            }
            if ((i & 2) != 0) {
                keepOriginal = false;
            }
            cardContainer.addCard(cardHost, keepOriginal);
        }
    }
}
