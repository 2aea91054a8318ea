/*
 * Dagger component interface for the classroom UI scope: by extending each widget callback
 * interface, one object can fill in the dependencies of every tuition widget view model and of a
 * TuitionRoomManager passed to onStageModelChanged, and roomManager() exposes the scoped
 * TuitionRoomManager. The nested Builder takes two ids and two parent components;
 * ClassroomUiComponentImpl rejects null for each and fails in build() unless all four were set.
 */
package classroom.ui.di;

import app.bootstrap.ClassroomComponent;
import app.di.component.AppComponent;
import tuition.widget.callbacks.CourseWareCallback;
import tuition.widget.callbacks.LegoVideoCallback;
import tuition.widget.callbacks.MessageBlockCallback;
import tuition.widget.callbacks.MicrophoneControlCallback;
import tuition.widget.callbacks.MicrophoneDisplayCallback;
import tuition.widget.callbacks.MicrophoneDisplayTeacherCallback;
import tuition.widget.callbacks.PrivateChatCallback;
import tuition.widget.callbacks.RequireUpStageCallback;
import tuition.widget.callbacks.RoomControlCallback;
import tuition.widget.callbacks.StudentListCallback;
import tuition.widget.callbacks.StudentVideoDisplayCallback;
import tuition.widget.callbacks.StudyTimerCallback;
import tuition.widget.callbacks.TeacherVideoDisplayCallback;
import app.tuition.room.manager.TuitionRoomManager;
import classroom.ui.stage.listener.StageModelListener;
import com.edu.classroom.base.di.ClassroomUiScope;
import dagger.BindsInstance;
import dagger.Component;
import org.jetbrains.annotations.NotNull;

@ClassroomUiScope
public interface ClassroomUiComponent extends CourseWareCallback, MicrophoneDisplayCallback, MicrophoneControlCallback, RoomControlCallback, StudentListCallback, StudentVideoDisplayCallback, StudyTimerCallback, TeacherVideoDisplayCallback, RequireUpStageCallback, LegoVideoCallback, MessageBlockCallback, StageModelListener, MicrophoneDisplayTeacherCallback, PrivateChatCallback {
   /**
    * Returns the component's scoped TuitionRoomManager, created on the first call and reused
    * afterwards.
    */
   @NotNull
   TuitionRoomManager roomManager();

   @Component.Builder
   public interface Builder {
      /**
       * roomId and classroomId are bound as instances so injected code can receive the strings;
       * the other two setters supply whole components.
       */
      @BindsInstance
      @NotNull
      ClassroomUiComponent.Builder roomId(@NotNull String roomId);

      @NotNull
      ClassroomUiComponent.Builder hostComponent(@NotNull ClassroomComponent hostComponent);

      @NotNull
      ClassroomUiComponent.Builder appComponent(@NotNull AppComponent appComponent);

      @BindsInstance
      @NotNull
      ClassroomUiComponent.Builder classroomId(@NotNull String classroomId);

      @NotNull
      ClassroomUiComponent build();
   }
}
