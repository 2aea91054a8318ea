/*
 * Singleton factory whose createProvider returns a new StudyRoomHomeProvider on every call.
 */
package studyroom.home;

import org.jetbrains.annotations.NotNull;

public final class StudyRoomFactory {

    @NotNull
    public static final StudyRoomFactory instance = new StudyRoomFactory();

    @NotNull
    public final FragmentProvider createProvider() {
        return new StudyRoomHomeProvider();
    }
}
