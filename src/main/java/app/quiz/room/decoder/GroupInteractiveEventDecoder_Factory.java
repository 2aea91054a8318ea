/*
 * Dagger factory for GroupInteractiveEventDecoder. The nested Holder class creates the single
 * factory when first touched, and each get builds a new decoder, which needs no dependencies.
 */
package app.quiz.room.decoder;

public final class GroupInteractiveEventDecoder_Factory implements dagger.internal.Factory<GroupInteractiveEventDecoder> {

    public static final class Holder {

        public static final GroupInteractiveEventDecoder_Factory INSTANCE = new GroupInteractiveEventDecoder_Factory();
    }

    public static GroupInteractiveEventDecoder_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static GroupInteractiveEventDecoder newInstance() {
        return new GroupInteractiveEventDecoder();
    }

    @Override
    public GroupInteractiveEventDecoder get() {
        return newInstance();
    }
}
