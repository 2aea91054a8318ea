/*
 * Static setters assign the validStreamManager and roomID fields of a SmallGroupFsmManagerImpl
 * after construction, called by SmallGroupFsmManagerFactory. injectMembers throws
 * UnsupportedOperationException.
 */
package app.classroom;

import app.rtc.oner.TeacherStreamController;

import dagger.MembersInjector;

public final class SmallGroupFsmManagerInjector implements MembersInjector<SmallGroupFsmManagerImpl> {
    public static void setValidStreamManager(SmallGroupFsmManagerImpl instance, TeacherStreamController teacherStreamController) {
        // Stores the TeacherStreamController in the field named validStreamManager.
        instance.validStreamManager = teacherStreamController;
    }

    public static void setRoomId(SmallGroupFsmManagerImpl instance, String str) {
        instance.roomID = str;
    }

    @Override
    public void injectMembers(SmallGroupFsmManagerImpl instance) {
        // Fields are only set through the static setters.
        throw new UnsupportedOperationException();
    }
}
