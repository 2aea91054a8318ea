/*
 * Dagger factory that builds a UserStreamStateManager from a TeacherStreamController. Each get
 * reads the provider and returns a new manager, while newInstance builds one from a controller the
 * caller already holds.
 */
package app.classroom;

import app.rtc.oner.TeacherStreamController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeFactory implements Factory<UserStreamStateManager> {
    public final Provider<TeacherStreamController> teacherStreamControllerProvider;

    public NodeFactory(Provider<TeacherStreamController> teacherStreamControllerProvider) {
        this.teacherStreamControllerProvider = teacherStreamControllerProvider;
    }

    public static NodeFactory create(Provider<TeacherStreamController> teacherStreamControllerProvider) {
        return new NodeFactory(teacherStreamControllerProvider);
    }

    public static UserStreamStateManager newInstance(TeacherStreamController teacherStreamController) {
        return new UserStreamStateManager(teacherStreamController);
    }

    @Override
    public UserStreamStateManager get() {
        // Reads the provider once per manager. Whether the same controller comes back each time
        // depends on the provider's scope.
        return newInstance(this.teacherStreamControllerProvider.get());
    }
}
