/*
 * Dagger factory for GroupInteractiveStatusInfoDecoder. Holder builds the one shared factory the
 * first time it is accessed, and every get call returns a freshly constructed decoder, since the
 * decoder has no dependencies.
 */
package app.quiz.room.decoder;

public final class GroupInteractiveStatusInfoDecoder_Factory implements dagger.internal.Factory<GroupInteractiveStatusInfoDecoder> {

    public static final class Holder {

        public static final GroupInteractiveStatusInfoDecoder_Factory INSTANCE = new GroupInteractiveStatusInfoDecoder_Factory();
    }

    public static GroupInteractiveStatusInfoDecoder_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static GroupInteractiveStatusInfoDecoder newInstance() {
        return new GroupInteractiveStatusInfoDecoder();
    }

    @Override
    public GroupInteractiveStatusInfoDecoder get() {
        return newInstance();
    }
}
