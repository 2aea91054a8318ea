/*
 * Dagger factory for StudentListDecoder: every get() or create() call builds a new decoder, while
 * Holder keeps the one factory instance, created when getInstance first touches Holder.
 */
package app.classroom.decode;

import dagger.internal.Factory;

public final class RoomProvider implements Factory<StudentListDecoder> {
    public static RoomProvider getInstance() {
        return RoomProvider.Holder.INSTANCE;
    }

    @Override
    public StudentListDecoder get() {
        return RoomProvider.create();
    }

    public static StudentListDecoder create() {
        return new StudentListDecoder();
    }

    public static final class Holder {
        public static final RoomProvider INSTANCE = new RoomProvider();
    }
}
