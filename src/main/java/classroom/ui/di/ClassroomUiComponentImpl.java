/*
 * Supplies the dependencies of the tuition widget view models and of a stage room manager, taking
 * each from one of two parent components or from four scoped providers and handing it to per-type
 * injector helpers. The scoped MicrophoneManager, TuitionRoomManager, VideoManager and
 * SelfOnStageController are created once per instance and shared by everything it injects, while
 * parent-component services are fetched and null-checked on every call. Each apply override and
 * onStageModelChanged delegate to an inject method that sets fields on the object passed in and
 * returns it. Instances come from builder(), whose build() requires all four inputs.
 */
package classroom.ui.di;

import android.content.Context;
import app.rtc.oner.MicControl;
import app.rtc.oner.StageSession;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import board.core.BoardCallback;
import app.bootstrap.ClassroomComponent;
import app.chat.core.ChatController;
import classvideo.media.VideoLifecycle;
import app.courseware.trace.CoursewareSource;
import app.courseware.trace.PlaybackControl;
import app.di.component.AppComponent;
import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.ChatBus;
import k.p.c.ballot.BallotController;
import handup.manager.HandUpController;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.room.manager.RoomRepository;
import app.rtc.engine.RtcController;
import app.tuition.binding.CourseWareViewModelInjector;
import app.tuition.binding.LegoVideoViewModelInjector;
import app.tuition.binding.MessageBlockViewModelInjector;
import app.tuition.binding.MicrophoneControlViewModelInjector;
import app.tuition.binding.MicrophoneDisplayTeacherViewModelInjector;
import app.tuition.binding.MicrophoneDisplayViewModelInjector;
import app.tuition.binding.PrivateChatViewModelInjector;
import app.tuition.binding.RequireUpStageViewModelInjector;
import app.tuition.binding.RoomControlViewModelInjector;
import app.tuition.binding.StudentListViewModelInjector;
import app.tuition.binding.StudentVideoDisplayViewModelInjector;
import app.tuition.binding.StudyTimerViewModelInjector;
import app.tuition.binding.TeacherVideoDisplayViewModelInjector;
import app.tuition.room.manager.MicrophoneManager;
import app.tuition.room.manager.SelfOnStageController;
import app.tuition.room.manager.StageModelMembersInjector;
import app.tuition.room.manager.TuitionRoomManager;
import app.tuition.room.manager.VideoManager;
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;
import com.bytedance.eh.lib.tuition.widget.LegoVideoViewModel;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel;
import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel;
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;
import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel;
import com.bytedance.eh.lib.tuition.widget.StudyTimerViewModel;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassroomUiComponentImpl implements ClassroomUiComponent {
   /**
    * These four providers are set by initialize() from the constructor. DoubleCheck makes each
    * create its object on the first get() and return that same object afterwards, so every view
    * model injected by this component shares one MicrophoneManager, TuitionRoomManager,
    * VideoManager and SelfOnStageController.
    */
   public Provider<MicrophoneManager> microphoneStateProvider;
   public Provider<TuitionRoomManager> roomStateProvider;
   public Provider<VideoManager> videoStateProvider;
   public Provider<SelfOnStageController> messageStateProvider;
   /**
    * Holds the ClassroomComponent passed to the builder as hostComponent; nearly every inject
    * method fetches its services from it, and none of them are cached here.
    */
   public final ClassroomComponent appComponent;
   /**
    * Receives the builder's classroomId, not its roomId, because of the argument order in
    * Builder.build(); injectRequireUpStageViewModel passes it on.
    */
   public final String roomId;
   /**
    * The builder's AppComponent; the inject methods read only getContext() from it.
    */
   public final AppComponent contextComponent;

   /**
    * Called by Builder.build() with (appComponent, hostComponent, classroomId, roomId), so otherId
    * receives the builder's roomId.
    */
   public ClassroomUiComponentImpl(AppComponent contextComponent, ClassroomComponent appComponent, String roomId, String otherId) {
      this.appComponent = appComponent;
      this.contextComponent = contextComponent;
      this.roomId = roomId;
      this.initialize(contextComponent, appComponent, roomId, otherId);
   }

   /**
    * The marker argument is ignored; the builder always passes null.
    */
   public ClassroomUiComponentImpl(AppComponent contextComponent, ClassroomComponent appComponent, String roomId, String otherId, Object marker) {
      this(contextComponent, appComponent, roomId, otherId);
   }

   public static ClassroomUiComponent.Builder builder() {
      // The builder is made through its marker constructor, which ignores the null and behaves
      // like the no-argument one.
      return new ClassroomUiComponentImpl.Builder(null);
   }

   /**
    * Wrapping each factory in DoubleCheck.provider defers creation to the first get(), so a scoped
    * object nothing asks for is never built. Calling initialize() again would replace the
    * providers, and with them the shared instances, with fresh ones.
    */
   public final void initialize(final AppComponent contextComponent, final ClassroomComponent appComponent, String roomId, final String otherId) {
      this.microphoneStateProvider = DoubleCheck.provider(StageSyncFactory.create());
      this.roomStateProvider = DoubleCheck.provider(StageModelFactory.create());
      this.videoStateProvider = DoubleCheck.provider(StageStatusFactory.create());
      this.messageStateProvider = DoubleCheck.provider(SelfOnStageFactory.create());
   }

   public final CourseWareViewModel injectCourseWareViewModel(CourseWareViewModel model) {
      // Each service is fetched from the ClassroomComponent getter whose return type matches, here
      // getPerfStats() for CoursewareSource and getLogger() for BoardCallback. checkNotNull throws
      // NullPointerException with the shown message if a getter returns null, which stops
      // injection partway and leaves fields set by earlier lines in place.
      CoursewareSource coursewareSource = this.appComponent.getPerfStats();
      Preconditions.checkNotNull(coursewareSource, "Cannot return null from a non-@Nullable component method");
      CourseWareViewModelInjector.injectCoursewareSource(model, coursewareSource);
      BoardCallback boardCallback = this.appComponent.getLogger();
      Preconditions.checkNotNull(boardCallback, "Cannot return null from a non-@Nullable component method");
      CourseWareViewModelInjector.injectBoardManager(model, boardCallback);
      Context context = this.contextComponent.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      CourseWareViewModelInjector.injectContext(model, context);
      return model;
   }

   @Override
   public void apply(CourseWareViewModel model) {
      // Each apply override just runs the matching inject method and drops its return value, which
      // is the same object passed in.
      this.injectCourseWareViewModel(model);
   }

   public final MicrophoneDisplayViewModel injectMicrophoneDisplayViewModel(MicrophoneDisplayViewModel model) {
      // The shared MicrophoneManager from the scoped provider, also given to the microphone
      // control and teacher microphone view models and to the room manager.
      MicrophoneDisplayViewModelInjector.injectMicrophoneController(model, this.microphoneStateProvider.get());
      // The StageStreamProvider from getEnvironment() is also injected into the student video,
      // teacher video, teacher microphone and private chat view models and the room manager,
      // through a fresh getEnvironment() call each time.
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      MicrophoneDisplayViewModelInjector.injectApertureProvider(model, streamProvider);
      return model;
   }

   @Override
   public void apply(MicrophoneDisplayViewModel model) {
      this.injectMicrophoneDisplayViewModel(model);
   }

   @Override
   public void apply(MicrophoneControlViewModel model) {
      this.injectMicrophoneControlViewModel(model);
   }

   public final MicrophoneControlViewModel injectMicrophoneControlViewModel(MicrophoneControlViewModel model) {
      MicrophoneControlViewModelInjector.injectMicrophoneController(model, this.microphoneStateProvider.get());
      // getClassroomConfig() supplies the UserListRepository here and to the room control, student
      // list and private chat view models.
      UserListRepository userListRepository = this.appComponent.getClassroomConfig();
      Preconditions.checkNotNull(userListRepository, "Cannot return null from a non-@Nullable component method");
      MicrophoneControlViewModelInjector.injectUserManager(model, userListRepository);
      return model;
   }

   @Override
   public void apply(RoomControlViewModel model) {
      this.injectRoomControlViewModel(model);
   }

   @Override
   public void apply(StudentListViewModel model) {
      this.injectStudentListViewModel(model);
   }

   /**
    * Needs the most: the scoped TuitionRoomManager and VideoManager plus eleven services from the
    * two parent components, set in this order. A null from any of them aborts injection at that
    * point, so the fields after it stay unset.
    */
   public final RoomControlViewModel injectRoomControlViewModel(RoomControlViewModel model) {
      RoomControlViewModelInjector.injectTuitionRoomManager(model, this.roomStateProvider.get());
      RoomRepository roomRepository = this.appComponent.getEventBus();
      Preconditions.checkNotNull(roomRepository, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectRoomManager(model, roomRepository);
      RtcController rtcController = this.appComponent.getPlayer();
      Preconditions.checkNotNull(rtcController, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectRtcManager(model, rtcController);
      PlaybackControl playbackControl = this.appComponent.getFrameStats();
      Preconditions.checkNotNull(playbackControl, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectCourseCamera(model, playbackControl);
      ChatBus chatBus = this.appComponent.getConfigStore();
      Preconditions.checkNotNull(chatBus, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectMessageDispatcher(model, chatBus);
      // The shared VideoManager fills the room-state callback slot; the student and teacher video
      // view models get the same instance as their video manager.
      RoomControlViewModelInjector.injectRoomStateCallback(model, this.videoStateProvider.get());
      BoardCallback boardCallback = this.appComponent.getLogger();
      Preconditions.checkNotNull(boardCallback, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectDeviceManager(model, boardCallback);
      UserListRepository userListRepository = this.appComponent.getClassroomConfig();
      Preconditions.checkNotNull(userListRepository, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectUserManager(model, userListRepository);
      StageSession stageSession = this.appComponent.getSession();
      Preconditions.checkNotNull(stageSession, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectRotateApertureFsmManager(model, stageSession);
      TeacherStreamController teacherStreamController = this.appComponent.getResourceLoader();
      Preconditions.checkNotNull(teacherStreamController, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectEventManager(model, teacherStreamController);
      StreamModeListener streamModeListener = this.appComponent.getRegistry();
      Preconditions.checkNotNull(streamModeListener, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectApertureController(model, streamModeListener);
      BallotController ballotController = this.appComponent.getStore();
      Preconditions.checkNotNull(ballotController, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectBallotManager(model, ballotController);
      Context context = this.contextComponent.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      RoomControlViewModelInjector.injectContext(model, context);
      return model;
   }

   public final StudentListViewModel injectStudentListViewModel(StudentListViewModel model) {
      // The same TuitionRoomManager instance that roomManager() returns.
      StudentListViewModelInjector.injectRoomManager(model, this.roomStateProvider.get());
      UserListRepository userListRepository = this.appComponent.getClassroomConfig();
      Preconditions.checkNotNull(userListRepository, "Cannot return null from a non-@Nullable component method");
      StudentListViewModelInjector.injectUserManager(model, userListRepository);
      return model;
   }

   @Override
   public void apply(StudentVideoDisplayViewModel model) {
      this.injectStudentVideoDisplayViewModel(model);
   }

   @Override
   public void apply(StudyTimerViewModel model) {
      this.injectStudyTimerViewModel(model);
   }

   @Override
   public void apply(TeacherVideoDisplayViewModel model) {
      this.injectTeacherVideoDisplayViewModel(model);
   }

   @Override
   public void apply(RequireUpStageViewModel model) {
      this.injectRequireUpStageViewModel(model);
   }

   @Override
   public void apply(LegoVideoViewModel model) {
      this.injectLegoVideoViewModel(model);
   }

   @Override
   public void apply(MessageBlockViewModel model) {
      this.injectMessageBlockViewModel(model);
   }

   /**
    * Unlike the apply overrides this injects whatever TuitionRoomManager the caller passes;
    * nothing here checks that it is the scoped one returned by roomManager().
    */
   @Override
   public void onStageModelChanged(TuitionRoomManager roomManager) {
      this.injectRoomState(roomManager);
   }

   @Override
   public void apply(MicrophoneDisplayTeacherViewModel model) {
      this.injectMicrophoneDisplayTeacherViewModel(model);
   }

   @Override
   public void apply(PrivateChatViewModel model) {
      this.injectPrivateChatViewModel(model);
   }

   @Override
   public TuitionRoomManager roomManager() {
      // The first call creates the manager through its factory; later calls return the same
      // object.
      return this.roomStateProvider.get();
   }

   public final StudentVideoDisplayViewModel injectStudentVideoDisplayViewModel(StudentVideoDisplayViewModel model) {
      StudentVideoDisplayViewModelInjector.injectTuitionRoomVideoManager(model, this.videoStateProvider.get());
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      StudentVideoDisplayViewModelInjector.injectApertureProvider(model, streamProvider);
      return model;
   }

   public final StudyTimerViewModel injectStudyTimerViewModel(StudyTimerViewModel model) {
      // Only a RoomRepository, from getEventBus(), which the room control, message block and
      // private chat view models and the room manager also receive.
      RoomRepository roomRepository = this.appComponent.getEventBus();
      Preconditions.checkNotNull(roomRepository, "Cannot return null from a non-@Nullable component method");
      StudyTimerViewModelInjector.injectRoomManager(model, roomRepository);
      return model;
   }

   public final TeacherVideoDisplayViewModel injectTeacherVideoDisplayViewModel(TeacherVideoDisplayViewModel model) {
      TeacherVideoDisplayViewModelInjector.injectTuitionRoomVideoManager(model, this.videoStateProvider.get());
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      TeacherVideoDisplayViewModelInjector.injectApertureProvider(model, streamProvider);
      TeacherStreamController teacherStreamController = this.appComponent.getResourceLoader();
      Preconditions.checkNotNull(teacherStreamController, "Cannot return null from a non-@Nullable component method");
      TeacherVideoDisplayViewModelInjector.injectValidateStream(model, teacherStreamController);
      MicControl micControl = this.appComponent.getAnalytics();
      Preconditions.checkNotNull(micControl, "Cannot return null from a non-@Nullable component method");
      TeacherVideoDisplayViewModelInjector.injectTeacherStateManager(model, micControl);
      return model;
   }

   public final RequireUpStageViewModel injectRequireUpStageViewModel(RequireUpStageViewModel model) {
      // this.roomId, which holds the builder's classroomId.
      RequireUpStageViewModelInjector.injectRoomId(model, this.roomId);
      HandUpController handUpController = this.appComponent.getMessageDispatcher();
      Preconditions.checkNotNull(handUpController, "Cannot return null from a non-@Nullable component method");
      RequireUpStageViewModelInjector.injectHandUpManager(model, handUpController);
      // The shared SelfOnStageController, also given to the message block, teacher microphone and
      // private chat view models and to the room manager.
      RequireUpStageViewModelInjector.injectMessageManager(model, this.messageStateProvider.get());
      return model;
   }

   public final LegoVideoViewModel injectLegoVideoViewModel(LegoVideoViewModel model) {
      // getRoomState() supplies the VideoLifecycle; this view model needs nothing scoped.
      VideoLifecycle videoLifecycle = this.appComponent.getRoomState();
      Preconditions.checkNotNull(videoLifecycle, "Cannot return null from a non-@Nullable component method");
      LegoVideoViewModelInjector.injectVideoLifecycle(model, videoLifecycle);
      return model;
   }

   public final MessageBlockViewModel injectMessageBlockViewModel(MessageBlockViewModel model) {
      RoomRepository roomRepository = this.appComponent.getEventBus();
      Preconditions.checkNotNull(roomRepository, "Cannot return null from a non-@Nullable component method");
      MessageBlockViewModelInjector.injectRoomManager(model, roomRepository);
      ChatBus chatBus = this.appComponent.getConfigStore();
      Preconditions.checkNotNull(chatBus, "Cannot return null from a non-@Nullable component method");
      MessageBlockViewModelInjector.injectMessageStore(model, chatBus);
      MessageBlockViewModelInjector.injectMessageManager(model, this.messageStateProvider.get());
      // getUserManager() returns the ChatController set through injectImManager.
      ChatController chatController = this.appComponent.getUserManager();
      Preconditions.checkNotNull(chatController, "Cannot return null from a non-@Nullable component method");
      MessageBlockViewModelInjector.injectImManager(model, chatController);
      return model;
   }

   /**
    * Fills the passed room manager with all three other scoped objects plus two services, so the
    * stage state it reaches is shared with the view models injected here. Returns the same object
    * it was given.
    */
   public final TuitionRoomManager injectRoomState(TuitionRoomManager roomManager) {
      StageModelMembersInjector.injectSelfOnStageController(roomManager, this.messageStateProvider.get());
      StageModelMembersInjector.injectStageSyncHelper(roomManager, this.microphoneStateProvider.get());
      StageModelMembersInjector.injectStageStatusRecorder(roomManager, this.videoStateProvider.get());
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      StageModelMembersInjector.injectStageEvent(roomManager, streamProvider);
      RoomRepository roomRepository = this.appComponent.getEventBus();
      Preconditions.checkNotNull(roomRepository, "Cannot return null from a non-@Nullable component method");
      StageModelMembersInjector.injectStageLogger(roomManager, roomRepository);
      return roomManager;
   }

   public final MicrophoneDisplayTeacherViewModel injectMicrophoneDisplayTeacherViewModel(MicrophoneDisplayTeacherViewModel model) {
      // Unlike the student-side microphone display view model, this one also receives the shared
      // SelfOnStageController.
      MicrophoneDisplayTeacherViewModelInjector.injectMicrophoneManager(model, this.microphoneStateProvider.get());
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      MicrophoneDisplayTeacherViewModelInjector.injectApertureProvider(model, streamProvider);
      MicrophoneDisplayTeacherViewModelInjector.injectMessageManager(model, this.messageStateProvider.get());
      return model;
   }

   public final PrivateChatViewModel injectPrivateChatViewModel(PrivateChatViewModel model) {
      // getHttpClient() yields the PrivateChatService2 and getNetworkClient() the
      // PrivateChatController; both must be non-null before any shared object is set.
      PrivateChatService2 privateChatService = this.appComponent.getHttpClient();
      Preconditions.checkNotNull(privateChatService, "Cannot return null from a non-@Nullable component method");
      PrivateChatViewModelInjector.injectPrivateChatManager(model, privateChatService);
      PrivateChatController privateChatController = this.appComponent.getNetworkClient();
      Preconditions.checkNotNull(privateChatController, "Cannot return null from a non-@Nullable component method");
      PrivateChatViewModelInjector.injectPrivateChatProvider(model, privateChatController);
      StageStreamProvider streamProvider = this.appComponent.getEnvironment();
      Preconditions.checkNotNull(streamProvider, "Cannot return null from a non-@Nullable component method");
      PrivateChatViewModelInjector.injectApertureProvider(model, streamProvider);
      UserListRepository userListRepository = this.appComponent.getClassroomConfig();
      Preconditions.checkNotNull(userListRepository, "Cannot return null from a non-@Nullable component method");
      PrivateChatViewModelInjector.injectUserInfoManager(model, userListRepository);
      PrivateChatViewModelInjector.injectMessageManager(model, this.messageStateProvider.get());
      RoomRepository roomRepository = this.appComponent.getEventBus();
      Preconditions.checkNotNull(roomRepository, "Cannot return null from a non-@Nullable component method");
      PrivateChatViewModelInjector.injectRoomManager(model, roomRepository);
      return model;
   }

   /**
    * Collects the four inputs. Each setter rejects null at once through checkNotNull, and each
    * interface method forwards to its set method, which returns this so calls can be chained;
    * setting a value twice keeps the last.
    */
   public static final class Builder implements ClassroomUiComponent.Builder {
      public AppComponent appComponent;
      public String classroomId;
      public String roomId;
      public ClassroomComponent hostComponent;

      public Builder() {
      }

      /**
       * The marker is ignored; builder() passes null.
       */
      public Builder(Object marker) {
         this();
      }

      @Override
      public ClassroomUiComponent.Builder appComponent(AppComponent appComponent) {
         return this.setAppComponent(appComponent);
      }

      @Override
      public ClassroomUiComponent.Builder classroomId(String classroomId) {
         return this.setClassroomId(classroomId);
      }

      @Override
      public ClassroomUiComponent build() {
         // Set all four builder values before calling build; each one is first passed with its
         // type to Preconditions.checkBuilderRequirement.
         Preconditions.checkBuilderRequirement(this.classroomId, String.class);
         Preconditions.checkBuilderRequirement(this.roomId, String.class);
         Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         Preconditions.checkBuilderRequirement(this.hostComponent, ClassroomComponent.class);
         // The order maps appComponent to the AppComponent slot and hostComponent to the
         // ClassroomComponent slot, then passes classroomId where the constructor expects roomId
         // and roomId where it expects otherId. The trailing null is the ignored marker.
         return new ClassroomUiComponentImpl(this.appComponent, this.hostComponent, this.classroomId, this.roomId, null);
      }

      @Override
      public ClassroomUiComponent.Builder hostComponent(ClassroomComponent hostComponent) {
         return this.setHostComponent(hostComponent);
      }

      public ClassroomUiComponentImpl.Builder setClassroomId(String classroomId) {
         this.classroomId = Preconditions.checkNotNull(classroomId);
         return this;
      }

      @Override
      public ClassroomUiComponent.Builder roomId(String roomId) {
         return this.setRoomId(roomId);
      }

      public ClassroomUiComponentImpl.Builder setRoomId(String roomId) {
         this.roomId = Preconditions.checkNotNull(roomId);
         return this;
      }

      public ClassroomUiComponentImpl.Builder setAppComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }

      public ClassroomUiComponentImpl.Builder setHostComponent(ClassroomComponent hostComponent) {
         this.hostComponent = Preconditions.checkNotNull(hostComponent);
         return this;
      }
   }
}
