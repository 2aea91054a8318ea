package app.bootstrap;

import com.edu.classroom.core.Scene;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.auth.field.AuthTalsaVioDecoderFactory;
import app.chat.core.ChatController;
import app.chat.decode.Attention2StudentDecoderProvider;
import app.chat.decode.CallOneInfoDecoderProvider;
import app.chat.decode.ChatChannelMessageDecoderProvider;
import app.chat.decode.ChatFieldDecoderProvider;
import app.chat.decode.WallChatListDecoderProvider;
import app.classroom.NodeFactory;
import app.classroom.OffStageController;
import app.classroom.ServiceWithFsmFactory;
import group.manager.GroupRemoteSourceImpl;
import group.manager.GroupRoomRepository_Factory;
import group.manager2.GroupManagerImpl;
import group.manager2.GroupManagerImpl_Factory;
import app.gesture.api.GestureRepositoryFactory;
import k.p.c.gesture.GestureControllerFactory;
import k.p.c.gesture.LiveGestureManagerImpl;
import app.classroom.TeacherFsmManagerFactory;
import app.classroom.userinfo.CacheFactory;
import app.classroom.userinfo.CacheMembersInjector;
import app.classroom.userinfo.UserInfoManager;
import app.classroom.decode.RoomProvider;
import app.classroom.decode.SessionProvider;
import app.classroom.decode.TimelineProvider;
import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ChatTransformer;
import app.classroom.fsm.ComponentMapFactory;
import app.classroom.fsm.MessageDispatcher;
import app.classroom.fsm.factory.ChatFactory;
import app.classroom.fsm.factory.FieldPairFactoryProvider;
import app.classroom.fsm.factory.FieldStateFactory;
import app.classroom.fsm.factory.FsmFactory;
import app.classroom.fsm.factory.GroupFactory;
import app.classroom.fsm.field.EquipmentFieldDecoderFactory;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.FieldInjector;
import app.classroom.fsm.field.FieldPairFactory;
import app.classroom.fsm.field.FsmStore;
import app.classroom.fsm.field.UserStateStore;
import app.courseware.trace.CoursewareSource;
import app.courseware.trace.PlaybackControl;
import app.di.component.AppComponent;
import app.di.userlist.UserListRepositoryFactory;
import app.page.decode.PageTalsaVioDecoderFactory;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.quiz.room.decoder.GroupInteractiveEventDecoder_Factory;
import app.quiz.room.decoder.GroupInteractiveStatusInfoDecoder_Factory;
import app.quiz.room.decoder.QuizStimulateContentDecoder_Factory;
import app.quiz.room.decoder.QuizTalsaVioDecoder_Factory;
import app.room.manager.AuditInfoParserFactory;
import app.room.manager.KickOutInfoParserFactory;
import app.room.manager.UserFallbackParserFactory;
import app.room.manager.RoomRepository;
import app.rtc.engine.RtcController;
import app.classroom.SessionFactory;
import app.classroom.ApertureManager;
import app.classroom.BaseInjector;
import app.classroom.ComponentFactory;
import app.classroom.CompositeServiceFactory;
import app.classroom.LinkMicReporter;
import app.classroom.SingletonFactory;
import app.rtc.stats.ClientConfigProvider;
import app.vallelio.ValleLioControllerFactory;
import app.rtc.oner.MicControl;
import app.rtc.oner.StageSession;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import app.selnemex.listener.WrapperListenerFactory;
import app.signin.fsm.SignFsmModelFactory;
import app.signin.fsm.SignTalsaVioDecoderFactory;
import app.stage.buzzer.decode.BuzzerTalsaVioDecoderFactory;
import app.survey.manager.fsm.SurveyTalsaVioDecoder_Factory;
import app.talsavio.LinkMicTalsaVioDecoderFactory;
import app.talsavio.StageTalsaVioDecoderFactory;
import app.vote.decoder.VoteFieldDecoderFactory;
import app.vote.decoder.VoteTalsaVioDecoderProvider;
import ballot.decoder.BallotFsmDataHolder_Factory;
import ballot.decoder.BallotFsmDecoder_Factory;
import board.core.BoardCallback;
import classvideo.decoder.PlayerTalsaVioDecoderProvider;
import classvideo.media.VideoLifecycle;
import dark.payload.LantaNiaPayload_Factory;
import edu.drariza.common.ClientType;
import envelope.fsm.decode.EnvelopeFsmDecoderFactory;
import game.decode.GameFieldDecoderFactory;
import handup.decoder.ModelProvider;
import handup.decoder.PayloadProvider;
import handup.manager.HandUpController;
import handup.manager.HandUpViewModelFactory;
import handup.statistic.StateProvider;
import k.p.c.b1.h.repository.RepositoryProvider;
import k.p.c.ballot.BallotApiModule;
import k.p.c.ballot.BallotController;
import k.p.c.ballot.BallotManager;
import k.p.c.ballot.BallotManagerInjector;
import k.p.c.ballot.BallotRepositoryFactory;
import k.p.c.ballot.LiveSceneProviderFactory;
import k.p.c.follow.fsm.FollowTalsaVioDecoderFactory;
import live.message.repo.LiveMessageRepoFactory;
import room.fsm.field.decoder.AuditInfoFieldDecoderFactory;
import room.fsm.field.decoder.CloseInfoFieldDecoderFactory;
import room.fsm.field.decoder.RoomFieldDecoderFactory;
import room.privatechat.dispatch.PrivateChatFieldDecoderFactory;
import room.privatechat.dispatch.PrivateChatMessageDispatcherFactory;
import room.privatechat.manager.PrivateChatManagerFactory;
import room.privatechat.repository.PrivateChatRepositoryFactory;
import stopwatch.fsm.StopwatchFieldDecoderFactory;
// The board service (getLogger) with the page and group auth managers it reads, and the class video (getRoomState)
import app.auth.AuthManager;
import app.auth.AuthManagerFactory;
import app.board.doodle.BoardDataRepositoryFactory;
import app.board.doodle.BoardPacketRepositoryFactory;
import app.page.PageManagerFactory;
import app.page.PageManagerImpl;
import board.core.BoardModelFactory;
import board.core.BoardPresenterFactory;
import board.core.BoardServiceLoggerFactory;
import board.core.BoardServiceMembersInjector;
import classroom.board.service.payload.PayloadBytesConverterFactory;
import classroom.board.service.payload.RawPayloadConverterFactory;
import app.di.classvideo.ClassVideoComponentFactory;
import app.di.classvideo.ClassVideoRepositoryFactory;
import app.di.classvideo.ClassVideoViewModelFactory;
import classvideo.decoder.PlayerDataMessageDecoderProvider;
import app.di.classvideo.ClassVideoViewModel;
import classvideo.media.VideoPlayerController;
import app.quiz.room.QuizRoomViewModel;
import app.quiz.room.QuizRoomViewModel_Factory;
import quiz.provider.QuizApiFactory;
import stimulate.repo.StimulateRepository;

// The room's entry (RoomRepository: LiveRoomManager over RoomRepositoryImpl, the room data reporter).
import app.classroom.core.room.listener.DefaultRoomListenerFactory;
import app.classroom.fsm.ChatProviderFactory;
import app.classroom.fsm.LiveMessageManager;
import app.heartbeat.RoomDataReporterFactory;
import app.heartbeat.RoomStatistics;
import app.room.manager.EmptyRoomHandlerFactory;
import app.room.manager.LiveRoomManager;
import app.room.manager.ResultSink;
import app.room.manager.RoomMembersInjector;
import app.room.manager.RoomRepositoryFactory;
import app.room.manager.VoiceResultHandler;
import java.util.LinkedHashSet;
import k.p.c.room.entry.RoomRepositoryImpl_Factory;
import app.vote.manager.VotePresenterFactory;
import k.p.c.e1.vote.repo.VoteRepositoryFactory;
import app.envelope.manager.EnvelopeManagerFactory;
import envelope.network.EnvelopeApiRepositoryFactory;
import stopwatch.data.StopwatchFsmProvider;
import app.chat.ChatComponentInjector;
import app.chat.ChatManagerFactory;
import app.chat.PlaybackChatManager;
import app.classroom.fsm.field.GroupStateStoreFactory;
import app.classroom.fsm.field.GroupStateStoreInjector;
import app.classroom.fsm.field.FieldGroupSource;
import app.chat.lifecycle.ChatLifecycleImplProvider;
import app.buzzer.BuzzerManager;
import app.buzzer.BuzzerManagerFactory;
import app.client.classroom.buzzer.repo.BuzzerRepo;
import app.speech2.SpeechController;
import app.speech2.SpeechControllerFactory;
import app.speech2.SpeechControllerMembersInjector;
import app.speech2.SpeechEngineFactory;
// The courseware camera: CameraPhotoManager over the photo uploader.
import app.classroom.core.courseware.decoder.CapturePhotoProviderFactory;
import app.classroom.core.courseware.decoder.EquipmentProviderFactory;
import app.classroom.core.courseware.decoder.InteractiveEventProviderFactory;
import app.classroom.core.courseware.decoder.InteractiveStatusProviderFactory;
import app.classroom.core.courseware.decoder.UploadPageProviderFactory;
import app.classroom.core.courseware.decoder.WindowModeProviderFactory;
import app.classroom.di.ManagerFactory;
import app.classroom.di.ManagerMembersInjector;
import app.classroom.di.TakePhotoUploader;
import app.page.PageSessionFactory;
import app.rtc.stats.StatsListener;
import courseware.manager.CameraPhotoManager;
// The sign-in manager (LiveSignIn), which the generated component hands to the gesture controller as its SignConfigProvider.
import app.signin.LiveSignInFactory;
import app.signin.config.SignConfigProvider;
import app.signin.net.SignRecordApiRepositoryFactory;
// The survey manager (the survey field, the users' survey records) and the class video's player.
import app.survey.manager.InjectedSurveyManager_Factory;
import app.survey.manager.record.SurveyRecordCacheProvider;
import app.survey.repository.SurveyManager;
import app.di.classvideo.JsonMessageFactory;
import app.di.classvideo.MediaInfoFactory;
import app.di.classvideo.VideoHelperImpl;
// The courseware manager (the courseware page source) and the factories it is made with.
import app.classroom.core.courseware.StudentStoreFactory;
import app.classroom.courseware.CoursewareServiceFactory;
import courseware.manager.CoursewareManagerImpl;

/**
 * Stand-in for the dagger-generated classroom component (app.bootstrap.DaggerClassroomComponent;
 * the generated copy in src/main/java stays excluded: it builds the live classroom engine - RTC,
 * board, courseware, fsm, quiz, hand-up, chat managers - from about 120 classroom-SDK classes that
 * are missing or not rebuilt). Plain stand-in of that engine: the builder takes the same six values; the parts of the
 * engine that are rebuilt are real and wired as the generated component wires them (one per component, as the scoped
 * bindings): the message dispatcher (the room's messages, decoded by type; handed out as the ChatBus), the room state
 * store and this user's state store (the fsm and the user state cut into their fields), the group state store, the
 * room manager (getEventBus: the room's entry, with the room's listener sets), the RTC manager, stream manager and
 * aperture (getPlayer, getResourceLoader, getEnvironment, getRegistry, over the RTC SDK's stand-in), the stage session,
 * the teacher's state manager, the hand-up controller, the private chat's manager and repository, the ballot manager,
 * the user info manager, the chat, the board service, the class video manager and its player, the course camera, and
 * the room listeners the generated component makes (link-mic reporter, sign-in, survey, group, gesture, buzzer, speech,
 * vote, red envelope, stopwatch) and the courseware page source (getPerfStats: the courseware manager).
 */
public final class DaggerClassroomComponent implements ClassroomComponent {
    public final AppComponent appComponent;
    public final String appId;
    public final String sessionId;
    public final String appToken;
    public final ClientType clientType;
    public final Scene scene;


    /** One dispatcher and one state store per component, as the scoped bindings of the generated one. */
    private final MessageDispatcher messageDispatcher;
    private final FsmStore fsmStore;
    private final UserStateStore userStateStore;
    private MicControl teacherFsmManager;
    private HandUpController handUpController;
    private PrivateChatController privateChatManager;
    private PrivateChatService2 privateChatRepository;
    private BallotController ballotManager;
    private UserListRepository userInfoManager;
    // The room manager, its channel message manager and the room data reporter (one each per component).
    private LiveRoomManager roomManager;
    private LiveMessageManager liveMessageManager;
    private RoomStatistics roomStatistics;
    /** The RTC manager (over the SDK the classroom config's RTC section loads) and the stream manager over it. */
    private RtcController rtcManager;
    private TeacherStreamController streamManager;
    /** The RTC manager's stage streams and stream mode (one ApertureManager handed out as both), the link-mic reporter. */
    private ApertureManager apertureManager;
    private LinkMicReporter linkMicReporter;
    // getSession (stage): the off-stage controller over the stage field; the group repository, the group manager and the
    // gesture manager, which the generated component makes for the room's listener set (groupRoomRepository(),
    // groupManager(), gestureManager(); the group state store is the chat's messageRouter).
    private OffStageController stageSession;
    private group.manager.GroupManagerImpl groupRoomRepository;
    private GroupManagerImpl groupManager;
    private LiveGestureManagerImpl gestureManager;
    /** The chat's part: the room's group state (messageRouter of the generated component) and the chat manager. */
    private FieldGroupSource messageRouter;
    private PlaybackChatManager chatPanelStore;
    private BuzzerManager buzzerController;
    private SpeechController mediaController;
    // One page manager and one group auth manager per component (the board reads them), the board service
    private PageManagerImpl pageRepo;
    private AuthManager groupAuthProvider;
    private BoardCallback boardController;
    private VideoLifecycle playerStatusStore;
    private QuizRoomViewModel statisticsStore;
    private CameraPhotoManager cameraPhotoManager;
    // The sign-in manager, one per component.
    private SignConfigProvider signInManager;
    // The survey manager (clockProvider of the generated component), one per component.
    private SurveyManager surveyManager;
    // The class video's player (liveStatusStore of the generated component), one per component.
    private VideoHelperImpl videoPlayer;
    // The courseware manager (studentStore of the generated component), one per component.
    private CoursewareManagerImpl coursewareManager;

    public DaggerClassroomComponent(AppComponent appComponent, String appId, String sessionId, String appToken, ClientType clientType, Scene scene) {
        this.appComponent = appComponent;
        this.appId = appId;
        this.sessionId = sessionId;
        this.appToken = appToken;
        this.clientType = clientType;
        this.scene = scene;
        this.messageDispatcher = ComponentMapFactory.createWith(messageDecoders());
        this.fsmStore = FieldPairFactory.createPair(messageDispatcher, fieldDecoders());
        FieldInjector.setStore(fsmStore, LiveMessageRepoFactory.createRepo());
        FieldInjector.setName(fsmStore, appId);
        this.userStateStore = new UserStateStore(messageDispatcher);
        userStateStore.setMessageRepo(LiveMessageRepoFactory.createRepo());
        userStateStore.setRoomId(appId);
    }

    /** The decoders of the room's messages by type, as the generated component keys them (the rebuilt ones). */
    private static Map<String, ChatTransformer<?>> messageDecoders() {
        Map<String, ChatTransformer<?>> decoders = new LinkedHashMap<>();
        decoders.put("kick_out", KickOutInfoParserFactory.instance().get());
        decoders.put("cqc_audit", AuditInfoParserFactory.instance().get());
        decoders.put("user_fallback", UserFallbackParserFactory.instance().get());
        decoders.put("fsm", FieldStateFactory.getInstance().get());
        decoders.put("user_state", FieldPairFactoryProvider.getInstance().get());
        decoders.put("group_state", FsmFactory.getInstance().get());
        decoders.put("fsm_version", ChatFactory.getInstance().get());
        decoders.put("user_state_version", GroupFactory.getInstance().get());
        decoders.put("upload_page", UploadPageProviderFactory.create().get());
        decoders.put("capture_photo", CapturePhotoProviderFactory.create().get());
        decoders.put("interactive_status", InteractiveStatusProviderFactory.create().get());
        decoders.put("interactive_event", InteractiveEventProviderFactory.create().get());
        decoders.put("update_equipment", EquipmentProviderFactory.create().get());
        decoders.put("user_window_mode_change", WindowModeProviderFactory.create().get());
        decoders.put("group_interactive_event", GroupInteractiveEventDecoder_Factory.getInstance().get());
        decoders.put("group_interactive_status", GroupInteractiveStatusInfoDecoder_Factory.getInstance().get());
        decoders.put("quiz_stimulate", QuizStimulateContentDecoder_Factory.getInstance().get());
        decoders.put("clear_handup", PayloadProvider.getInstance().get());
        decoders.put("hand_up", ModelProvider.getInstance().get());
        decoders.put("hand_up_statistic", StateProvider.getInstance().get());
        decoders.put("student_list", RoomProvider.getInstance().get());
        decoders.put("user_camera_or_microphone_state_change", SessionProvider.getInstance().get());
        decoders.put("user_list_meta", TimelineProvider.getInstance().get());
        decoders.put("sign_statistic", SignFsmModelFactory.getInstance().get());
        decoders.put("board", PayloadBytesConverterFactory.getInstance().get());
        decoders.put("trace", RawPayloadConverterFactory.getInstance().get());
        decoders.put("chat", ChatChannelMessageDecoderProvider.getInstance().get());
        decoders.put("call_one", CallOneInfoDecoderProvider.getInstance().get());
        decoders.put("wall_chat_list", WallChatListDecoderProvider.getInstance().get());
        decoders.put("attention_student_v2", Attention2StudentDecoderProvider.getInstance().get());
        decoders.put("dark_room", LantaNiaPayload_Factory.create().get());
        decoders.put("vote_group_stat", VoteFieldDecoderFactory.getInstance().get());
        decoders.put("player", PlayerDataMessageDecoderProvider.getInstance().get());
        decoders.put("ballot_statistic", BallotFsmDataHolder_Factory.create().get());
        decoders.put("gesture_statistics", app.gesture.api.ServiceFactory.createInstance());
        return decoders;
    }

    /** The decoders of the room state's fields by name, as the generated component keys them (the rebuilt ones). */
    private static Map<String, FieldDecoder<?, ?>> fieldDecoders() {
        Map<String, FieldDecoder<?, ?>> decoders = new LinkedHashMap<>();
        decoders.put("room", RoomFieldDecoderFactory.getInstance().get());
        decoders.put("close_info", CloseInfoFieldDecoderFactory.getInstance().get());
        decoders.put("audit_info", AuditInfoFieldDecoderFactory.getInstance().get());
        decoders.put("page", PageTalsaVioDecoderFactory.getInstance().get());
        decoders.put("quiz", QuizTalsaVioDecoder_Factory.getInstance().get());
        decoders.put("sign", SignTalsaVioDecoderFactory.getInstance().get());
        decoders.put("stage", StageTalsaVioDecoderFactory.create().get());
        decoders.put("equipment", EquipmentFieldDecoderFactory.getInstance().get());
        decoders.put("link_mic", LinkMicTalsaVioDecoderFactory.create().get());
        decoders.put("private_chat", PrivateChatFieldDecoderFactory.create().get());
        decoders.put("chat", ChatFieldDecoderProvider.getInstance().get());
        decoders.put("game", GameFieldDecoderFactory.getInstance().get());
        decoders.put("vote", VoteTalsaVioDecoderProvider.getInstance().get());
        decoders.put("buzzer", BuzzerTalsaVioDecoderFactory.getInstance().get());
        decoders.put("follow", FollowTalsaVioDecoderFactory.getInstance().get());
        decoders.put("player", PlayerTalsaVioDecoderProvider.getInstance().get());
        decoders.put("ballot", BallotFsmDecoder_Factory.create().get());
        decoders.put("auth_data", AuthTalsaVioDecoderFactory.getInstance().get());
        decoders.put("survey", SurveyTalsaVioDecoder_Factory.create().get());
        decoders.put("envelope", EnvelopeFsmDecoderFactory.create().get());
        decoders.put("stopwatch", StopwatchFieldDecoderFactory.getInstance().get());
        return decoders;
    }

    public static ClassroomComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The sign-in manager (app.signin.LiveSignIn) as the generated component makes it (LiveSignInFactory over the
     * room id, the sign record repository SignRecordApiRepository, the room state store and the message dispatcher): it
     * follows the "sign" and "room" fields (sign-in on or off, before or during class), asks the server for this user's
     * sign record and says whether signing in is enabled. The generated component hands it to the gesture controller
     * (GestureControllerFactory's SignConfigProvider).
     */
    public synchronized SignConfigProvider getSignInManager() {
        if (signInManager == null) {
            signInManager = LiveSignInFactory.newInstance(appId, SignRecordApiRepositoryFactory.createRepository(), fsmStore, messageDispatcher);
        }
        return signInManager;
    }

    @Override
    public synchronized StageSession getSession() {
        if (stageSession == null) {
            // As the generated component: ServiceWithFsmFactory(stateStore, user info, stream state manager, RTC manager).
            stageSession = ServiceWithFsmFactory.create(() -> fsmStore, this::getClassroomConfig, () -> NodeFactory.newInstance(getResourceLoader()), this::getPlayer).get();
        }
        return stageSession;
    }

    /** The user's room group (the generated component's ballotRepo): fetched from the room server when the room is entered. */
    public synchronized group.manager.GroupManagerImpl groupRoomRepository() {
        if (groupRoomRepository == null) {
            groupRoomRepository = GroupRoomRepository_Factory.create(GroupRemoteSourceImpl::new, () -> appId).get();
        }
        return groupRoomRepository;
    }

    /** The group manager (the generated component's sceneRepository): the group state of the room's full_data field. */
    public synchronized GroupManagerImpl groupManager() {
        if (groupManager == null) {
            groupManager = GroupManagerImpl_Factory.create(this::groupStateStore).get();
        }
        return groupManager;
    }

    /**
     * The live gesture manager (the generated component's ballotFactory): the gesture field's gestures, the detector's
     * matches, their upload, over the quiz room model (statisticsStore) and the sign-in manager (signRepo): it starts when
     * sign-in is enabled.
     */
    public synchronized LiveGestureManagerImpl gestureManager() {
        if (gestureManager == null) {
            gestureManager = GestureControllerFactory.create(() -> messageDispatcher, this::groupStateStore, GestureRepositoryFactory::createInstance,
                    this::getPlayer, this::statisticsStore, this::getSignInManager).get();
        }
        return gestureManager;
    }

    @Override
    public synchronized UserListRepository getClassroomConfig() {
        if (userInfoManager == null) {
            UserInfoManager manager = CacheFactory.newInstance(appId, messageDispatcher, userStateStore, fsmStore);
            CacheMembersInjector.injectReporter(manager, UserListRepositoryFactory.newInstance(appComponent.getAnalytics(), appId));
            userInfoManager = manager;
        }
        return userInfoManager;
    }

    /**
     * The room's entry, as the generated component wires it (roomInteractor): the live room manager over the room
     * entry service (RoomRepositoryImpl: enter/exit through the app component's classroom network client), with the
     * room's lifecycle listeners in the generated set's order: the default listener, the channel message manager, the
     * room state store, this user's state store, the group state store, the user info manager, the board service, the
     * stage session, the teacher's state manager, the vote presenter, the ballot manager, the red envelope manager,
     * the stopwatch and the link-mic reporter (the other listeners of the generated set are not rebuilt yet), the
     * priority listeners (the empty handler, the RTC manager; courseware not yet) and the room data reporter.
     */
    @Override
    public synchronized RoomRepository getEventBus() {
        if (roomManager == null) {
            if (liveMessageManager == null) {
                liveMessageManager = ChatProviderFactory.createFor(messageDispatcher);
            }
            Set<VoiceResultHandler> listeners = new LinkedHashSet<>();
            listeners.add(DefaultRoomListenerFactory.newInstance());
            listeners.add(liveMessageManager);
            listeners.add(fsmStore);
            listeners.add(userStateStore);
            listeners.add((VoiceResultHandler) groupStateStore());
            listeners.add((VoiceResultHandler) getClassroomConfig());
            listeners.add(getLogger());
            listeners.add(getSession());
            listeners.add(getAnalytics());
            listeners.add(VotePresenterFactory.newInstance(appId, VoteRepositoryFactory.newInstance(), messageDispatcher, fsmStore));
            listeners.add(buzzerManager());
            listeners.add(getStore());
            listeners.add(speechController());
            listeners.add(EnvelopeManagerFactory.newInstance(appId, fsmStore, EnvelopeApiRepositoryFactory.newInstance()));
            listeners.add(StopwatchFsmProvider.newInstance(fsmStore));
            // The group manager, the gesture manager and the group repository (sceneRepository, ballotFactory and
            // ballotStore of the generated set; the stage session, quizInteractor, is above).
            listeners.add(groupManager());
            listeners.add(gestureManager());
            listeners.add(groupRoomRepository());
            listeners.add(surveyManager());
            Set<ResultSink> priorityListeners = new LinkedHashSet<>();
            priorityListeners.add(EmptyRoomHandlerFactory.createHandler());
            RtcController player = getPlayer();
            if (player instanceof ResultSink) {
                priorityListeners.add((ResultSink) player);
            }
            listeners.add(linkMicReporter());
            LiveRoomManager manager = RoomRepositoryFactory.newInstance(appId, clientType, liveMessageManager, fsmStore);
            RoomMembersInjector.injectRoomHandler(manager, RoomRepositoryImpl_Factory.newInstance(appComponent.getAnalytics(), sessionId));
            RoomMembersInjector.injectSpeechListeners(manager, listeners);
            RoomMembersInjector.injectResultSinks(manager, priorityListeners);
            RoomMembersInjector.injectStatisticsManager(manager, roomDataReporter());
            roomManager = manager;
        }
        return roomManager;
    }

    /** The room data reporter (chatStore of the generated component), one per component. */
    private synchronized RoomStatistics roomDataReporter() {
        if (roomStatistics == null) {
            roomStatistics = RoomDataReporterFactory.newInstance(appId, WrapperListenerFactory.newWrapperListener(), clientType);
        }
        return roomStatistics;
    }

    @Override
    public synchronized PrivateChatController getNetworkClient() {
        if (privateChatManager == null) {
            privateChatManager = PrivateChatManagerFactory.newInstance(appId, getResourceLoader(), getEventBus(), getClassroomConfig(),
                    PrivateChatMessageDispatcherFactory.newInstance(fsmStore), NodeFactory.newInstance(getResourceLoader()), getEnvironment());
        }
        return privateChatManager;
    }

    @Override
    public synchronized RtcController getPlayer() {
        if (rtcManager == null) {
            rtcManager = ClientConfigProvider.create(appId, clientType, getClassroomConfig(), roomDataReporter());
        }
        return rtcManager;
    }

    @Override
    public synchronized HandUpController getMessageDispatcher() {
        if (handUpController == null) {
            handUpController = HandUpViewModelFactory.newInstance(fsmStore, userStateStore, messageDispatcher, getClassroomConfig(), RepositoryProvider.getInstance().get());
        }
        return handUpController;
    }

    @Override
    public synchronized PrivateChatService2 getHttpClient() {
        if (privateChatRepository == null) {
            privateChatRepository = PrivateChatRepositoryFactory.newInstance(appId, getNetworkClient());
        }
        return privateChatRepository;
    }

    /** The group state store, as the generated component's messageRouter: the group_state messages of the dispatcher. */
    private synchronized FieldGroupSource groupStateStore() {
        if (messageRouter == null) {
            messageRouter = GroupStateStoreFactory.newInstance(messageDispatcher);
            GroupStateStoreInjector.injectMessageRepo((app.classroom.fsm.field.GroupStateStore) messageRouter, LiveMessageRepoFactory.createRepo());
            GroupStateStoreInjector.injectRoomId((app.classroom.fsm.field.GroupStateStore) messageRouter, appId);
        }
        return messageRouter;
    }

    /**
     * The room's chat, made as ChatManagerFactory.get() makes it (constructor, then the six injected fields), and started
     * (init: its requests to the chat service, its subscriptions to the chat messages and fields) when first handed out,
     * on the main thread.
     */
    @Override
    public synchronized ChatController getUserManager() {
        if (chatPanelStore == null) {
            PlaybackChatManager manager = ChatManagerFactory.create(getEventBus(), appId, ChatLifecycleImplProvider.newInstance());
            ChatComponentInjector.injectRoomState(manager, messageDispatcher);
            ChatComponentInjector.injectRoomEvents(manager, groupStateStore());
            ChatComponentInjector.injectService(manager, fsmStore);
            ChatComponentInjector.injectContext(manager, appComponent.getContext());
            ChatComponentInjector.injectTimeProvider(manager, appComponent.getAnalytics());
            ChatComponentInjector.injectListener(manager, WrapperListenerFactory.newWrapperListener());
            // init observes live data, which only the main thread may do: a room built off it starts its chat there.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                manager.init();
            } else {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(manager::init);
            }
            chatPanelStore = manager;
        }
        return chatPanelStore;
    }

    /**
     * The buzzer's manager, as the generated component's buzzerController (BuzzerManagerFactory over a BuzzerRepo and
     * the FsmStore). No getter of the component hands it out: the generated component puts it into the room's
     * VoiceResultHandler set, whose room entry (onStateChanged) sets it following the "buzzer" field.
     */
    public synchronized BuzzerManager buzzerManager() {
        if (buzzerController == null) {
            buzzerController = BuzzerManagerFactory.newInstance(new BuzzerRepo(), fsmStore);
        }
        return buzzerController;
    }

    /**
     * The room's speech recognition, as the generated component's mediaController (SpeechControllerFactory over the
     * context and SpeechEngineFactory's ClassroomAsrManager). Also a member of the room's VoiceResultHandler set: room
     * entry starts the engine, leaving stops it.
     */
    public synchronized SpeechController speechController() {
        if (mediaController == null) {
            SpeechController controller = SpeechControllerFactory.newInstance(appComponent.getContext());
            SpeechControllerMembersInjector.injectSpeechEngine(controller, SpeechEngineFactory.createEngine());
            mediaController = controller;
        }
        return mediaController;
    }

    /**
     * The survey manager (clockProvider of the generated component: InjectedSurveyManager_Factory over the room id, the
     * survey record cache and the room state store), one of the room's listeners: the survey field's state, shown
     * unless the user's record says the survey is answered.
     */
    public synchronized SurveyManager surveyManager() {
        if (surveyManager == null) {
            surveyManager = InjectedSurveyManager_Factory.create(() -> appId, () -> SurveyRecordCacheProvider.getInstance().get(), () -> fsmStore).get();
        }
        return surveyManager;
    }

    /** The class video's player, as the generated component's liveStatusStore: MediaInfoFactory over JsonMessageFactory's reporter. */
    private synchronized VideoHelperImpl videoPlayer() {
        if (videoPlayer == null) {
            videoPlayer = MediaInfoFactory.newInstance(JsonMessageFactory.create());
        }
        return videoPlayer;
    }

    /** The page manager (the page field of the room state), shared as the generated component's scoped pageRepo. */
    private synchronized PageManagerImpl pageRepo() {
        if (pageRepo == null) {
            pageRepo = PageManagerFactory.newInstance(fsmStore);
        }
        return pageRepo;
    }

    /** The group auth manager (the auth_data field), shared as the generated component's scoped groupAuthProvider. */
    private synchronized AuthManager groupAuthProvider() {
        if (groupAuthProvider == null) {
            groupAuthProvider = AuthManagerFactory.newInstance(appId, fsmStore);
        }
        return groupAuthProvider;
    }

    /**
     * The quiz room view model (statisticsStore of the generated component: the QuizStateSource of the small group and
     * gesture managers) over the room's stimulate repository, the quiz API and the courseware and page managers.
     */
    private synchronized QuizRoomViewModel statisticsStore() {
        if (statisticsStore == null) {
            statisticsStore = QuizRoomViewModel_Factory.create(() -> appId, () -> new StimulateRepository(messageDispatcher, appId), () -> fsmStore,
                    () -> QuizApiFactory.newInstance(appComponent.getAnalytics()), this::getPerfStats, () -> messageDispatcher, this::pageRepo).get();
        }
        return statisticsStore;
    }

    /** The board service, made by the board's factory from what the generated component hands it. */
    @Override
    public synchronized BoardCallback getLogger() {
        if (boardController == null) {
            boardController = BoardServiceMembersInjector.create(() -> appId, appComponent::getContext, appComponent::getSettings, appComponent::getBusiness,
                    BoardPresenterFactory.create(() -> BoardPacketRepositoryFactory.provideRepository(appComponent.getAnalytics())),
                    BoardServiceLoggerFactory.getInstance(), BoardModelFactory.create(appComponent::getAnalytics), () -> messageDispatcher,
                    this::pageRepo, this::groupAuthProvider, () -> fsmStore, BoardDataRepositoryFactory.create(() -> appId, appComponent::getAnalytics)).get();
        }
        return boardController;
    }

    /**
     * The class video manager: the room's player state and progress (ClassVideoViewModel) drive the video player
     * (VideoHelperImpl over the video engine, made by MediaInfoFactory over the video reporter JsonMessage).
     */
    @Override
    public synchronized VideoLifecycle getRoomState() {
        if (playerStatusStore == null) {
            ClassVideoViewModel playerController = ClassVideoViewModelFactory.create(() -> appId, () -> messageDispatcher, () -> fsmStore,
                    () -> ClassVideoRepositoryFactory.newInstance(appComponent.getAnalytics())).get();
            playerStatusStore = ClassVideoComponentFactory.create(() -> playerController, this::videoPlayer,
                    WrapperListenerFactory::newWrapperListener).get();
        }
        return playerStatusStore;
    }

    @Override
    public synchronized PlaybackControl getFrameStats() {
        if (cameraPhotoManager == null) {
            CameraPhotoManager manager = new CameraPhotoManager(appId, messageDispatcher);
            RtcController player = getPlayer();
            manager.rtcManager = (StatsListener) player;
            manager.userManager = getClassroomConfig();
            TakePhotoUploader uploader = ManagerFactory.newInstance();
            ManagerMembersInjector.injectCache(uploader, PageSessionFactory.newInstance(appComponent.getAnalytics()));
            ManagerMembersInjector.injectContext(uploader, appComponent.getContext());
            manager.takePhotoManager = uploader;
            cameraPhotoManager = manager;
        }
        return cameraPhotoManager;
    }

    @Override
    public StageStreamProvider getEnvironment() {
        return apertureManager();
    }

    /** eventEmitter of the generated component: CompositeServiceFactory over the RTC manager and the user info manager. */
    private synchronized ApertureManager apertureManager() {
        if (apertureManager == null) {
            apertureManager = CompositeServiceFactory.newInstance(getPlayer(), getClassroomConfig());
        }
        return apertureManager;
    }

    /**
     * eventRouter of the generated component (one of the room's listeners): the link-mic reporter over the state store,
     * the aperture, the mic-order poller (SingletonFactory), the RTC manager and the link-mic preview (ValleLio).
     */
    private synchronized LinkMicReporter linkMicReporter() {
        if (linkMicReporter == null) {
            LinkMicReporter reporter = ComponentFactory.newInstance(fsmStore, apertureManager(), apertureManager(), SingletonFactory.newInstance(),
                    getPlayer(), ValleLioControllerFactory.newInstance(getPlayer()));
            BaseInjector.setStore(reporter, WrapperListenerFactory.newWrapperListener());
            BaseInjector.setHelper(reporter, NodeFactory.newInstance(getResourceLoader()));
            linkMicReporter = reporter;
        }
        return linkMicReporter;
    }

    @Override
    public ChatBus getConfigStore() {
        return messageDispatcher;
    }

    @Override
    public StreamModeListener getRegistry() {
        return apertureManager();
    }

    @Override
    public synchronized TeacherStreamController getResourceLoader() {
        if (streamManager == null) {
            streamManager = SessionFactory.newInstance(getPlayer());
        }
        return streamManager;
    }

    @Override
    public synchronized BallotController getStore() {
        if (ballotManager == null) {
            BallotManager manager = BallotApiModule.provideBallotManager(BallotRepositoryFactory.createBallotRepository(), messageDispatcher, fsmStore,
                    LiveSceneProviderFactory.createLiveSceneProvider(), appId);
            BallotManagerInjector.injectPlayStatusHandler(manager, WrapperListenerFactory.newWrapperListener());
            ballotManager = manager;
        }
        return ballotManager;
    }

    /**
     * The courseware page source: the courseware manager (CoursewareManagerImpl) as the generated component's
     * studentStore makes it (StudentStoreFactory over the room id, the courseware repository, the page manager, the
     * room state store, the message dispatcher, the user info manager and the group auth manager).
     */
    @Override
    public synchronized CoursewareSource getPerfStats() {
        if (coursewareManager == null) {
            coursewareManager = StudentStoreFactory.create(() -> appId, CoursewareServiceFactory.create(appComponent::getAnalytics), this::pageRepo,
                    () -> fsmStore, () -> messageDispatcher, this::getClassroomConfig, this::groupAuthProvider).get();
        }
        return coursewareManager;
    }

    @Override
    public synchronized MicControl getAnalytics() {
        if (teacherFsmManager == null) {
            teacherFsmManager = TeacherFsmManagerFactory.newInstance(fsmStore, getResourceLoader(), getEnvironment());
        }
        return teacherFsmManager;
    }

    /** Collects the six values; build() needs each of them, as the generated builder did. */
    public static final class Builder implements ClassroomComponent.Builder {
        private String appId;
        private String sessionId;
        private String appToken;
        private ClientType clientType;
        private Scene scene;
        private AppComponent appComponent;

        @Override
        public Builder setUserId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public Builder setToken(String appToken) {
            this.sessionId = appToken;
            return this;
        }

        @Override
        public Builder setAppId(String sessionId) {
            this.appToken = sessionId;
            return this;
        }

        @Override
        public Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public Builder setScene(Scene scene) {
            this.scene = scene;
            return this;
        }

        @Override
        public Builder setRoomConfig(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public ClassroomComponent build() {
            if (appId == null || sessionId == null || appToken == null || clientType == null || scene == null || appComponent == null) {
                throw new IllegalStateException("DaggerClassroomComponent.Builder: a value was not set");
            }
            return new DaggerClassroomComponent(appComponent, appId, sessionId, appToken, clientType, scene);
        }
    }
}
