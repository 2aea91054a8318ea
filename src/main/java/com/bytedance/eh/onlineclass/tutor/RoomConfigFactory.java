/*
 * Builds the classroom UI component for one room when invoked, serving as the factory behind the
 * activity's scoped lazy component. It first builds a core classroom component on top of the
 * app-wide component, then wraps it in a UI component. initRoom constructs it with the room id and
 * the intent token, and those two values fill both builders.
 */
package com.bytedance.eh.onlineclass.tutor;

import com.edu.classroom.core.Scene;

import edu.drariza.common.ClientType;

import classroom.ui.di.ClassroomUiComponent;
import classroom.ui.di.ClassroomUiComponentImpl;
import app.bootstrap.ClassroomComponent;
import app.bootstrap.DaggerClassroomComponent;
import app.di.component.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RoomConfigFactory extends Lambda<ClassroomUiComponent> implements Function0<ClassroomUiComponent> {

    private final long roomId;
    private final String token;

    @Override
    @NotNull
    public final ClassroomUiComponent invoke() {
        ClassroomComponent.Builder classroomBuilder = DaggerClassroomComponent.builder();
        classroomBuilder.setRoomConfig(AppComponent.holder.getComponent());
        // The room id is set as the user id and classroom id, and the token as the app id and room
        // id, while the core builder's token is the literal "eh".
        classroomBuilder.setUserId(String.valueOf(roomId));
        classroomBuilder.setAppId(token);
        classroomBuilder.setToken("eh");
        classroomBuilder.setClientType(ClientType.ClientTypeStudentNormal);
        classroomBuilder.setScene(Scene.Live);
        ClassroomComponent classroomComponent = classroomBuilder.build();

        ClassroomUiComponent.Builder uiBuilder = ClassroomUiComponentImpl.builder();
        uiBuilder.appComponent(AppComponent.holder.getComponent());
        uiBuilder.hostComponent(classroomComponent);
        uiBuilder.classroomId(String.valueOf(roomId));
        uiBuilder.roomId(token);
        return uiBuilder.build();
    }

    public RoomConfigFactory(long roomId, String token) {
        super(0);
        this.roomId = roomId;
        this.token = token;
    }


}
