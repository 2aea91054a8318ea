/*
 * Builds and holds the per-classroom dependency graph on top of an AppComponent, using Dagger's
 * runtime helpers. The constructor runs initialize and then initializeDependents. The second
 * method reads providers the first one assigned, so that order is required. Two string-keyed maps
 * drive message handling: one maps incoming message types to decoders and feeds the
 * MessageDispatcher in eventPoolProvider, the other maps state-machine field names to field
 * decoders and feeds the FsmStore in stateStore. Many managers are built from those two providers
 * plus appIdHolder, two sets of them go to the room repository, and the interface getters return
 * the cached instances.
 */
package app.bootstrap;

import android.content.Context;

import app.survey.repository.SurveyManager;
import app.survey.repository.SurveyRepository;
import app.rtc.oner.MicControl;
import app.rtc.oner.RefreshListener;
import app.rtc.oner.StageSession;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import app.auth.AuthManager;
import app.classroom.core.auth.AuthManagerFactory;
import app.auth.GroupAuthManagerImpl;
import app.auth.GroupAuthManagerImplFactory;
import app.auth.field.AuthTalsaVioDecoderFactory;
import app.auth.state.GroupAuthProvider;
import classroom.user.UserConfig;
import app.di.component.AppComponent;
import app.classroom.featureconfig.FeatureConfig;
import app.classroom.core.base.network.ServiceFactory;
import board.core.BoardCallback;
import board.core.BoardModelFactory;
import board.core.BoardPacketSender;
import board.core.BoardPresenter2;
import board.core.BoardPresenterFactory;
import board.core.BoardServiceImpl;
import board.core.BoardServiceLoggerFactory;
import board.core.BoardServiceMembersInjector;
import classroom.board.service.payload.BoardDataFieldDecoderFactory;
import classroom.board.service.payload.PayloadBytesConverterFactory;
import classroom.board.service.payload.RawPayloadConverterFactory;
import app.board.doodle.BoardDataRepository;
import app.board.doodle.BoardDataRepositoryFactory;
import app.board.doodle.BoardPacketRepository;
import app.board.doodle.BoardPacketRepositoryFactory;
import app.bootstrap.lagmonitor.FrameCounterFactory;
import app.bootstrap.lagmonitor.LagMonitorFactory;
import app.stage.buzzer.decode.BuzzerTalsaVioDecoderFactory;
import app.buzzer.BuzzerFeature;
import app.buzzer.BuzzerManager;
import app.buzzer.BuzzerManagerFactory;
import app.classroom.core.buzzer.store.BuzzerStore;
import app.classroom.core.buzzer.store.BuzzerStoreFactory;
import app.chat.ChatManagerFactory;
import app.chat.PlaybackChatManager;
import app.chat.core.ChatController;
import app.chat.decode.Attention2StudentDecoderProvider;
import app.chat.decode.CallOneInfoDecoderProvider;
import app.chat.decode.ChatChannelMessageDecoderProvider;
import app.chat.decode.ChatFieldDecoderProvider;
import app.chat.decode.WallChatListDecoderProvider;
import app.chat.lifecycle.ChatLifecycleImplProvider;
import app.selnemex.listener.WrapperListener;
import app.selnemex.listener.WrapperListenerFactory;
import courseware.manager.CameraPhotoManager;
import app.classroom.core.courseware.CameraPhotoManagerFactory;
import courseware.manager.CoursewareManagerImpl;
import app.classroom.core.courseware.StudentStoreFactory;
import app.courseware.trace.ImageRequester;
import app.classroom.core.courseware.contract.PageControlListener;
import app.courseware.trace.PlaybackControl;
import app.classroom.core.courseware.decoder.CapturePhotoProviderFactory;
import app.classroom.core.courseware.decoder.EquipmentProviderFactory;
import app.classroom.core.courseware.decoder.InteractiveEventProviderFactory;
import app.classroom.core.courseware.decoder.InteractiveStatusProviderFactory;
import app.classroom.core.courseware.decoder.UploadPageProviderFactory;
import app.classroom.core.courseware.decoder.WindowModeProviderFactory;
import app.classroom.di.ManagerFactory;
import app.classroom.di.TakePhotoUploader;
import app.classroom.courseware.CoursewareRepository;
import app.classroom.courseware.CoursewareServiceFactory;
import k.p.c.j0.envelope.EnvelopeApi;
import k.p.c.j0.envelope.EnvelopeCallback;
import envelope.fsm.decode.EnvelopeFsmDecoderFactory;
import app.envelope.manager.EnvelopeManager;
import app.envelope.manager.EnvelopeManagerFactory;
import envelope.network.EnvelopeApiRepositoryFactory;
import feedback.manager.FeedbackManager;
import feedback.manager.FeedbackManagerFactory;
import audio.follow.AudioFollowController;
import audio.follow.AudioFollowControllerFactory;
import audio.follow.AudioFollowSettingFactory;
import k.p.c.follow.fsm.FollowTalsaVioDecoderFactory;
import app.classroom.core.follow.setting.AudioFollowSetting;
import game.control.FsmBeginner;
import game.control.FsmBeginnerFactory;
import game.decode.GameFieldDecoderFactory;
import k.p.c.gesture.GestureControllerFactory;
import k.p.c.gesture.LiveGestureManagerImpl;
import app.gesture.api.GestureRepository;
import app.gesture.api.GestureRepositoryFactory;
import app.classroom.core.gesture.data.GestureStatisticDecoderFactory;
import k.p.c.gesture.report.GestureReporter;
import app.classroom.core.interaction.InteractionManager;
import app.classroom.core.interaction.InteractionManagerFactory;
import k.p.c.ballot.BallotApiModule;
import k.p.c.ballot.BallotApiService;
import k.p.c.ballot.BallotController;
import app.classroom.core.interaction.ballot.BallotManager;
import k.p.c.ballot.BallotRepositoryFactory;
import k.p.c.ballot.LiveSceneProviderFactory;
import k.p.c.ballot.SceneProvider;
import ballot.decoder.BallotFsmDataHolder_Factory;
import ballot.decoder.BallotFsmDecoder_Factory;
import dark.payload.LantaNiaPayload_Factory;
import dark.manager.DarkManagerImpl;
import dark.manager.DarkManagerImpl_Factory;
import group.manager.GroupRemoteSource;
import group.manager.GroupRemoteSourceImpl_Factory;
import group.manager.GroupRoomBridge;
import app.classroom.core.interaction.group.GroupRoomRepository;
import group.manager.GroupRoomRepository_Factory;
import group.manager2.GroupManager;
import app.classroom.core.interaction.groupuser.GroupManagerImpl;
import group.manager2.GroupManagerImpl_Factory;
import handup.decoder.ModelProvider;
import handup.decoder.PayloadProvider;
import handup.manager.HandUpController;
import handup.manager.HandUpViewModel;
import handup.manager.HandUpViewModelFactory;
import k.p.c.b1.h.local.MarkerProvider;
import k.p.c.b1.h.repository.HandUpRepository;
import k.p.c.b1.h.repository.RepositoryProvider;
import handup.statistic.StateProvider;
import stopwatch.data.StopwatchFsmProvider;
import stopwatch.data.StopwatchManager;
import stopwatch.fsm.StopwatchFieldDecoderFactory;
import app.classroom.fsm.ChatProviderFactory;
import app.classroom.fsm.ChatTransformer;
import app.classroom.fsm.ComponentMapFactory;
import app.classroom.fsm.LiveMessageManager;
import app.classroom.core.message.LiveMessageSender;
import app.classroom.core.message.MessageDispatcher;
import app.classroom.fsm.factory.ChatFactory;
import app.classroom.fsm.factory.FieldPairFactoryProvider;
import app.classroom.fsm.factory.FieldStateFactory;
import app.classroom.fsm.factory.FsmFactory;
import app.classroom.fsm.factory.GroupFactory;
import app.classroom.core.message.decoder.GroupStateSeqIdDecoderFactory;
import app.classroom.fsm.field.EquipmentFieldDecoderFactory;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.FieldPairFactory;
import app.classroom.fsm.field.FsmStore;
import app.classroom.fsm.field.GroupStateStore;
import app.classroom.fsm.field.GroupStateStoreFactory;
import app.classroom.fsm.field.UserStateStore;
import app.classroom.fsm.field.UserStateStore_Factory;
import live.message.repo.LiveMessageRepoFactory;
import app.page.PageManagerFactory;
import app.page.PageManagerImpl;
import app.page.PageSessionFactory;
import app.page.PhotoUploader;
import app.page.data.PageDataStore;
import app.page.decode.PageTalsaVioDecoderFactory;
import app.di.classvideo.ClassVideoComponentFactory;
import app.di.classvideo.ClassVideoRepository;
import app.di.classvideo.ClassVideoRepositoryFactory;
import app.di.classvideo.ClassVideoViewModel;
import app.di.classvideo.ClassVideoViewModelFactory;
import app.di.classvideo.JsonMessage;
import app.di.classvideo.JsonMessageFactory;
import app.di.classvideo.MediaInfoFactory;
import app.di.classvideo.VideoHelperImpl;
import app.di.classvideo.VideoManagerImpl;
import classvideo.media.VideoLifecycle;
import classvideo.media.VideoPlayerController;
import classvideo.media.VideoStateProvider;
import classvideo.decoder.PlayerDataMessageDecoderProvider;
import classvideo.decoder.PlayerTalsaVioDecoderProvider;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.quiz.room.QuizRoomViewModel;
import app.quiz.room.QuizRoomViewModel_Factory;
import app.quiz.room.decoder.GroupInteractiveEventDecoder_Factory;
import app.quiz.room.decoder.GroupInteractiveStatusInfoDecoder_Factory;
import app.quiz.room.decoder.QuizTalsaVioDecoder_Factory;
import app.quiz.room.decoder.QuizStimulateContentDecoder_Factory;
import quiz.provider.QuizApiFactory;
import app.classroom.core.quiz.network.QuizApiRepository;
import quiz.provider.QuizApiSource;
import app.room.manager.AuditInfoParserFactory;
import app.room.manager.EmptyRoomHandlerFactory;
import app.room.manager.KickOutInfoParserFactory;
import app.room.manager.LiveRoomManager;
import app.room.manager.ResultSink;
import app.classroom.core.room.RoomRepository;
import app.room.manager.RoomRepositoryFactory;
import app.room.manager.UserFallbackParserFactory;
import app.room.manager.VoiceResultHandler;
import room.fsm.field.decoder.AuditInfoFieldDecoderFactory;
import room.fsm.field.decoder.CloseInfoFieldDecoderFactory;
import room.fsm.field.decoder.RoomFieldDecoderFactory;
import app.classroom.core.room.listener.DefaultRoomListenerFactory;
import app.heartbeat.RoomDataReporterFactory;
import app.heartbeat.RoomStatistics;
import k.p.c.room.entry.RoomRepositoryImpl;
import k.p.c.room.entry.RoomRepositoryImpl_Factory;
import app.rtc.engine.RtcController;
import app.rtc.stats.ClientConfigProvider;
import app.rtc.stats.RoomRtcManager;
import app.signin.LiveSignIn;
import app.signin.LiveSignInFactory;
import app.signin.config.SignConfigProvider;
import app.signin.fsm.SignTalsaVioDecoderFactory;
import app.signin.fsm.SignFsmModelFactory;
import app.signin.net.SignRecordApiRepositoryFactory;
import app.signin.repo.SignRecordRepository;
import app.speech2.ClassroomAsrManager;
import app.speech2.SpeechController;
import app.speech2.SpeechControllerFactory;
import app.speech2.SpeechEngineFactory;
import stimulate.repo.StimulateRepository;
import app.classroom.core.stimulate.StimulateRepositoryFactory;
import app.classroom.core.stimulate.decoder.StimulateToGroupFactory;
import app.classroom.core.stimulate.decoder.StimulateToOneFactory;
import stimulate.api.StimulateSource;
import app.classroom.userinfo.CacheFactory;
import app.classroom.userinfo.UserInfoManager;
import app.classroom.core.user.contract.UserInfoService;
import app.classroom.decode.RoomProvider;
import app.classroom.decode.SessionProvider;
import app.classroom.decode.TimelineProvider;
import app.di.userlist.UserListApi;
import app.classroom.core.user.repository.UserListRepository;
import app.di.userlist.UserListRepositoryFactory;
import oner.vote.VoteRecordListener;
import app.vote.decoder.VoteFieldDecoderFactory;
import app.vote.decoder.VoteTalsaVioDecoderProvider;
import app.vote.manager.VotePresenter;
import app.vote.manager.VotePresenterFactory;
import k.p.c.e1.vote.repo.VoteRepo;
import k.p.c.e1.vote.repo.VoteRepositoryFactory;
import app.classroom.ApertureManager;
import app.classroom.stage.ComponentFactory;
import app.classroom.CompositeServiceFactory;
import app.classroom.GroupAuthDispatcher;
import app.classroom.stage.GroupAuthDispatcherFactory;
import app.classroom.LinkMicReporter;
import app.classroom.NodeFactory;
import app.classroom.OffStageController;
import app.classroom.ServiceWithFsmFactory;
import app.classroom.SessionFactory;
import app.classroom.SingletonFactory;
import app.classroom.SmallGroupFsmManagerFactory;
import app.classroom.SmallGroupFsmManagerImpl;
import app.classroom.StreamManager;
import app.classroom.TeacherFsmManager;
import app.classroom.TeacherFsmManagerFactory;
import app.classroom.UserStreamStateManager;
import app.vallelio.ValleLioController;
import app.vallelio.ValleLioControllerFactory;
import app.talsavio.LinkMicTalsaVioDecoderFactory;
import app.talsavio.StageTalsaVioDecoderFactory;
import room.privatechat.dispatch.PrivateChatFieldDecoderFactory;
import room.privatechat.dispatch.PrivateChatMessageDispatcher;
import room.privatechat.dispatch.PrivateChatMessageDispatcherFactory;
import room.privatechat.manager.PrivateChatManager;
import room.privatechat.manager.PrivateChatManagerFactory;
import room.privatechat.repository.PrivateChatRepository;
import room.privatechat.repository.PrivateChatRepositoryFactory;
import app.classroom.room.RoomControllerFactory;
import app.classroom.room.data.RoomDataFactory;
import app.survey.manager.InjectedSurveyManager;
import app.survey.manager.InjectedSurveyManager_Factory;
import app.survey.manager.fsm.SurveyTalsaVioDecoder_Factory;
import app.survey.manager.record.SurveyRecordCacheProvider;
import com.edu.classroom.core.Scene;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import edu.drariza.common.ClientType;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Each instance is a separate graph: a provider wrapped in DoubleCheck caches one object per
 * component, so two components share none of those objects. The public fields are assigned only
 * during construction. Factories capture the Provider reference passed to them at creation, so
 * replacing a field afterwards does not change what earlier-built providers hold.
 */
public final class DaggerClassroomComponent implements ClassroomComponent {
    /**
     * Holds the app id passed to the constructor, which Builder fills through setUserId.
     * InstanceFactory returns that same string on every get. It is passed to many of the factories
     * below, including the FsmStore, the state stores and the room repository.
     */
    public Provider<String> appIdHolder;
    /**
     * Wraps the client type; only RoomDataReporterFactory, ClientConfigProvider and
     * RoomRepositoryFactory read it.
     */
    public Provider<ClientType> clientType;
    /**
     * These twenty message decoders are each wrapped in DoubleCheck, so every get returns one
     * instance per component, including when providersByName rebuilds its map. The other
     * message-map entries are registered straight from their factories without a cached field.
     */
    public Provider<ChatTransformer<?>> uploadPageProvider;
    public Provider<ChatTransformer<?>> capturePhotoProvider;
    public Provider<ChatTransformer<?>> interactiveStatusProvider;
    public Provider<ChatTransformer<?>> interactiveEventProvider;
    public Provider<ChatTransformer<?>> equipmentProvider;
    public Provider<ChatTransformer<?>> windowModeProvider;
    public Provider<ChatTransformer<?>> groupEventProvider;
    public Provider<ChatTransformer<?>> groupStatusProvider;
    public Provider<ChatTransformer<?>> quizProvider;
    public Provider<ChatTransformer<?>> clearHandUpProvider;
    public Provider<ChatTransformer<?>> handUpProvider;
    public Provider<ChatTransformer<?>> handUpStatProvider;
    public Provider<ChatTransformer<?>> studentListProvider;
    public Provider<ChatTransformer<?>> cameraMicProvider;
    public Provider<ChatTransformer<?>> userListMetaProvider;
    public Provider<ChatTransformer<?>> signStatProvider;
    public Provider<ChatTransformer<?>> lantaNiaProvider;
    public Provider<ChatTransformer<?>> playerProvider;
    public Provider<ChatTransformer<?>> ballotStatProvider;
    public Provider<ChatTransformer<?>> gestureStatProvider;
    /**
     * Provider of the message-type map. Dagger's MapFactory builds a new unmodifiable map on each
     * get by calling every entry's provider, so entries backed by cached fields keep their
     * identity across calls. For example, "hand_up" always resolves to the single decoder held by
     * handUpProvider.
     */
    public Provider<Map<String, ChatTransformer<?>>> providersByName;
    /**
     * The message dispatcher built from that map. The same cached object is passed to many
     * message-aware managers below and is also what getLiveMessageSender returns.
     */
    public Provider<MessageDispatcher> eventPoolProvider;
    /**
     * Wraps eventPoolProvider in a LiveMessageManager. It joins interactorSet and is passed to the
     * room repository, and nothing else here takes it.
     */
    public Provider<LiveMessageManager> eventPool;
    /**
     * Provider of the field-name map read by stateStore; like providersByName, it produces a fresh
     * map on each get.
     */
    public Provider<Map<String, FieldDecoder<?, ?>>> interactorsByName;
    /**
     * The FsmStore built from the dispatcher and the field decoders. Because it is cached, every
     * manager that takes it (pages, buzzers, envelopes, private chat and others) observes one
     * store.
     */
    public Provider<FsmStore> stateStore;
    /**
     * Not wrapped in DoubleCheck, so every get calls AppComponent.getAnalytics again. Whether
     * consumers share one ServiceFactory therefore depends on AppComponent.
     */
    public Provider<ServiceFactory> settingsProvider;
    /**
     * Wraps the session id; authRepository is its only consumer.
     */
    public Provider<String> sessionKey;
    public Provider<RoomRepositoryImpl> authRepository;
    public Provider<UserStateStore> roomSource;
    public Provider<GroupStateStore> messageRouter;
    /**
     * Unscoped factory kept beside its cached wrapper, layoutHolder, and only the wrapper is given
     * to consumers. The same pair recurs below (authDataFactory and groupAuthProvider,
     * userListController and boardController, and others). Pass the wrapper rather than the
     * factory, or a consumer can end up with its own separate instance.
     */
    public Provider<UserListRepository> layoutFactory;
    public Provider<UserListApi> layoutHolder;
    /**
     * Cached UserInfoManager built from the app id, dispatcher, user state, FsmStore and user-list
     * API. It is returned by getClassroomConfig and feeds the RTC, courseware, camera, hand-up and
     * private-chat managers.
     */
    public Provider<UserInfoManager> sessionManager;
    /**
     * These three fields adapt AppComponent getters into providers. None is cached, so each get
     * re-queries AppComponent and throws NullPointerException if it returns null.
     */
    public Provider<Context> contextProvider;
    public Provider<FeatureConfig> resourceProviderField;
    public Provider<UserConfig> internalProvider;
    public Provider<BoardPacketRepository> userListFactory;
    public Provider<BoardPresenter2> userListRepo;
    public Provider<BoardPacketSender> studentListState;
    public Provider<PageManagerImpl> pageRepo;
    public Provider<AuthManager> authDataFactory;
    public Provider<GroupAuthProvider> groupAuthProvider;
    public Provider<BoardDataRepository> boardFactory;
    /**
     * Unscoped BoardServiceImpl factory. boardController caches it, and that cached instance is
     * what getDataSource returns and what interactorSet receives.
     */
    public Provider<BoardServiceImpl> userListController;
    public Provider<BoardCallback> boardController;
    public Provider<WrapperListener> dispatcher;
    public Provider<RoomStatistics> chatStore;
    /**
     * Cached RTC manager. getAudioController returns it; stream, stage, gesture and camera wiring
     * take it; and interactorSet2 also holds it as a ResultSink.
     */
    public Provider<RoomRtcManager> roomController;
    /**
     * ApertureManager built from the RTC manager and user info. One cached instance serves both
     * getRtcListener and getStreamModeListener and fills two parameters of the stage component.
     */
    public Provider<ApertureManager> eventEmitter;
    public Provider<RefreshListener> stateListener;
    public Provider<ValleLioController> chatListener;
    public Provider<StreamManager> roomProvider;
    public Provider<TeacherStreamController> sessionProvider;
    public Provider<UserStreamStateManager> presenterProvider;
    public Provider<LinkMicReporter> eventRouter;
    public Provider<OffStageController> quizInteractor;
    public Provider<TeacherFsmManager> eventProcessor;
    public Provider<StimulateRepository> pageStateFactory;
    public Provider<StimulateSource> pageStateProvider;
    public Provider<QuizApiRepository> quizStore;
    public Provider<QuizApiSource> quizEventStore;
    public Provider<CoursewareRepository> groupStore;
    public Provider<CoursewareManagerImpl> studentStore;
    public Provider<QuizRoomViewModel> statisticsStore;
    public Provider<SmallGroupFsmManagerImpl> attentionStore;
    public Provider<VoteRepo> voteStore;
    public Provider<VotePresenter> voteRepo;
    public Provider<VoteRecordListener> ballotPresenter;
    public Provider<BuzzerStore> buzzerStore;
    public Provider<BuzzerManager> buzzerProvider;
    public Provider<BuzzerFeature> buzzerController;
    public Provider<InteractionManager> boardStore;
    public Provider<BallotApiService> pageFactory;
    public Provider<SceneProvider> quizFactory;
    public Provider<BallotManager> gameFactory;
    public Provider<BallotController> userFactory;
    public Provider<SurveyRepository> accountHolder;
    public Provider<InjectedSurveyManager> fileProvider;
    public Provider<SurveyManager> clockProvider;
    public Provider<GroupManagerImpl> resourceRepository;
    public Provider<GroupManager> sceneRepository;
    public Provider<ClassroomAsrManager> liveConfig;
    public Provider<SpeechController> sourceAdapter;
    public Provider<VoiceResultHandler> mediaController;
    public Provider<EnvelopeApi> linkFactory;
    public Provider<EnvelopeManager> envelopeFactory;
    public Provider<EnvelopeCallback> envelopeStore;
    public Provider<StopwatchManager> stopwatchFactory;
    public Provider<GestureRepository> gestureStore;
    public Provider<SignRecordRepository> pageStatusStore;
    public Provider<LiveSignIn> signStore;
    public Provider<SignConfigProvider> signRepo;
    public Provider<LiveGestureManagerImpl> surveyFactory;
    public Provider<GestureReporter> ballotFactory;
    public Provider<GroupRemoteSource> wallBoard;
    public Provider<GroupRoomRepository> ballotRepo;
    public Provider<GroupRoomBridge> ballotStore;
    /**
     * Set contributed by twenty-two providers and handed to the room repository; its members are
     * added at the end of initialize.
     */
    public Provider<Set<VoiceResultHandler>> interactorSet;
    /**
     * Set of three ResultSink providers, built in initializeDependents and handed to the room
     * repository.
     */
    public Provider<Set<ResultSink>> interactorSet2;
    /**
     * Cached room repository, returned by getChatRepository. The chat, audio-follow and
     * private-chat managers also take it.
     */
    public Provider<LiveRoomManager> roomInteractor;
    public Provider<PhotoUploader> streamProvider;
    public Provider<PageDataStore> wallPageStore;
    public Provider<TakePhotoUploader> audioManager;
    public Provider<ImageRequester> micState;
    public Provider<CameraPhotoManager> playerState;
    public Provider<HandUpRepository> captureSource;
    public Provider<HandUpViewModel> handUpController;
    public Provider<HandUpController> handUpStore;
    public Provider<PlaybackChatManager> chatPanelStore;
    public Provider<FeedbackManager> bubbleStore;
    public Provider<AudioFollowSetting> followStore;
    public Provider<AudioFollowController> followController;
    public Provider<ClassVideoRepository> playerFactory;
    public Provider<ClassVideoViewModel> playerInteractor;
    public Provider<VideoStateProvider> playerController;
    public Provider<JsonMessage> envelopeRepo;
    public Provider<VideoHelperImpl> stageRepo;
    public Provider<VideoPlayerController> liveStatusStore;
    public Provider<VideoManagerImpl> playerRepo;
    public Provider<VideoLifecycle> playerStatusStore;
    public Provider<FsmBeginner> gameStore;
    public Provider<DarkManagerImpl> gameRepo;
    public Provider<GroupAuthDispatcher> shareBus;
    public Provider<GroupAuthManagerImpl> authDataBus;
    public Provider<PrivateChatManager> dataSourceProvider;
    public Provider<PrivateChatRepository> mediaPlayerProvider;
    public Provider<PrivateChatMessageDispatcher> privateChatStore;

    /**
     * Construction is split across two methods. Mostly providers are wired here; a
     * DoubleCheck-wrapped object is created on its first get, typically through one of the
     * getters.
     */
    public DaggerClassroomComponent(AppComponent appComponentParam, String appIdParam, String sessionIdParam, String appTokenParam, ClientType clientTypeParam, Scene sceneParam) {
        // Must run first: initializeDependents reads studentStore, roomController, interactorSet,
        // stateStore and other fields that this call assigns, and would otherwise find them still
        // null.
        initialize(appComponentParam, appIdParam, sessionIdParam, appTokenParam, clientTypeParam, sceneParam);
        // Builds the result sinks, the room repository and everything that depends on the room
        // repository.
        initializeDependents(appComponentParam, appIdParam, sessionIdParam, appTokenParam, clientTypeParam, sceneParam);
    }

    /**
     * Entry point. The returned Builder must receive all six values before build succeeds.
     */
    public static ClassroomComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Wires providers in dependency order. A field must be assigned before any later factory call
     * that takes it, because each factory captures the Provider reference current at that moment.
     * Moving a line above the assignment of one of its inputs would hand that factory null.
     */
    public final void initialize(final AppComponent appComponentParam, final String appIdParam, final String sessionIdParam, final String appTokenParam, final ClientType clientTypeParam, final Scene sceneParam) {
        // InstanceFactory.create throws NullPointerException for a null value, so a null id fails
        // here rather than at first use. Builder already rejects nulls before this point.
        this.appIdHolder = InstanceFactory.create(appIdParam);
        this.clientType = InstanceFactory.create(clientTypeParam);
        // getInstance or create on a generated factory only returns a factory.
        // DoubleCheck.provider defers creating the decoder until the first get, then returns that
        // one object on every later get, using double-checked locking.
        this.uploadPageProvider = DoubleCheck.provider(UploadPageProviderFactory.create());
        this.capturePhotoProvider = DoubleCheck.provider(CapturePhotoProviderFactory.create());
        this.interactiveStatusProvider = DoubleCheck.provider(InteractiveStatusProviderFactory.create());
        this.interactiveEventProvider = DoubleCheck.provider(InteractiveEventProviderFactory.create());
        this.equipmentProvider = DoubleCheck.provider(EquipmentProviderFactory.create());
        this.windowModeProvider = DoubleCheck.provider(WindowModeProviderFactory.create());
        this.groupEventProvider = DoubleCheck.provider(GroupInteractiveEventDecoder_Factory.getInstance());
        this.groupStatusProvider = DoubleCheck.provider(GroupInteractiveStatusInfoDecoder_Factory.getInstance());
        this.quizProvider = DoubleCheck.provider(QuizStimulateContentDecoder_Factory.getInstance());
        this.clearHandUpProvider = DoubleCheck.provider(PayloadProvider.getInstance());
        this.handUpProvider = DoubleCheck.provider(ModelProvider.getInstance());
        this.handUpStatProvider = DoubleCheck.provider(StateProvider.getInstance());
        this.studentListProvider = DoubleCheck.provider(RoomProvider.getInstance());
        this.cameraMicProvider = DoubleCheck.provider(SessionProvider.getInstance());
        this.userListMetaProvider = DoubleCheck.provider(TimelineProvider.getInstance());
        this.signStatProvider = DoubleCheck.provider(SignFsmModelFactory.getInstance());
        this.lantaNiaProvider = DoubleCheck.provider(LantaNiaPayload_Factory.getInstance());
        this.playerProvider = DoubleCheck.provider(PlayerDataMessageDecoderProvider.getInstance());
        this.ballotStatProvider = DoubleCheck.provider(BallotFsmDataHolder_Factory.create());
        this.gestureStatProvider = DoubleCheck.provider(GestureStatisticDecoderFactory.getInstance());
        // message decoders keyed by message type
        MapFactory.Builder<String, ChatTransformer<?>> providersBuilder = MapFactory.builder(38);
        // The builder is sized for 38 entries, matching the 38 puts below. Adding a key without
        // raising the size still works, because the size is only an initial capacity hint. A
        // repeated key would replace the earlier provider, so each message type maps to exactly
        // one decoder.
        providersBuilder.put("kick_out", KickOutInfoParserFactory.instance());
        providersBuilder.put("cqc_audit", AuditInfoParserFactory.instance());
        providersBuilder.put("user_fallback", UserFallbackParserFactory.instance());
        // The state snapshot, per-user state, per-group state, sequence id and both version
        // messages use factories that have no cached field.
        providersBuilder.put("fsm", FieldStateFactory.getInstance());
        providersBuilder.put("user_state", FieldPairFactoryProvider.getInstance());
        providersBuilder.put("group_state", FsmFactory.getInstance());
        providersBuilder.put("group_state_seq_id", GroupStateSeqIdDecoderFactory.getInstance());
        providersBuilder.put("fsm_version", ChatFactory.getInstance());
        providersBuilder.put("user_state_version", GroupFactory.getInstance());
        // From here most entries reuse the cached decoder fields declared above, so the map and
        // those fields yield the same decoder objects.
        providersBuilder.put("upload_page", this.uploadPageProvider);
        providersBuilder.put("capture_photo", this.capturePhotoProvider);
        providersBuilder.put("interactive_status", this.interactiveStatusProvider);
        providersBuilder.put("interactive_event", this.interactiveEventProvider);
        providersBuilder.put("update_equipment", this.equipmentProvider);
        providersBuilder.put("user_window_mode_change", this.windowModeProvider);
        providersBuilder.put("group_interactive_event", this.groupEventProvider);
        providersBuilder.put("group_interactive_status", this.groupStatusProvider);
        providersBuilder.put("quiz_stimulate", this.quizProvider);
        providersBuilder.put("clear_handup", this.clearHandUpProvider);
        providersBuilder.put("hand_up", this.handUpProvider);
        providersBuilder.put("hand_up_statistic", this.handUpStatProvider);
        providersBuilder.put("student_list", this.studentListProvider);
        providersBuilder.put("user_camera_or_microphone_state_change", this.cameraMicProvider);
        providersBuilder.put("user_list_meta", this.userListMetaProvider);
        providersBuilder.put("sign_statistic", this.signStatProvider);
        providersBuilder.put("board", PayloadBytesConverterFactory.getInstance());
        providersBuilder.put("trace", RawPayloadConverterFactory.getInstance());
        providersBuilder.put("chat", ChatChannelMessageDecoderProvider.getInstance());
        providersBuilder.put("call_one", CallOneInfoDecoderProvider.getInstance());
        providersBuilder.put("wall_chat_list", WallChatListDecoderProvider.getInstance());
        providersBuilder.put("attention_student_v2", Attention2StudentDecoderProvider.getInstance());
        providersBuilder.put("dark_room", this.lantaNiaProvider);
        providersBuilder.put("stimulate_to_one", StimulateToOneFactory.create());
        providersBuilder.put("stimulate_to_group", StimulateToGroupFactory.create());
        providersBuilder.put("vote_group_stat", VoteFieldDecoderFactory.getInstance());
        providersBuilder.put("player", this.playerProvider);
        providersBuilder.put("ballot_statistic", this.ballotStatProvider);
        providersBuilder.put("gesture_statistics", this.gestureStatProvider);
        // build returns a Provider; the map itself is produced on each get.
        this.providersByName = providersBuilder.build();
        // The dispatcher receives the map provider rather than a map, so it pulls decoders when it
        // asks for them. Because it is cached, everything that takes eventPoolProvider sees the
        // same dispatcher.
        this.eventPoolProvider = DoubleCheck.provider(ComponentMapFactory.createWith(this.providersByName));
        // Must follow the dispatcher it wraps; it is later added to interactorSet and passed to
        // the room repository.
        this.eventPool = DoubleCheck.provider(ChatProviderFactory.createFor(this.eventPoolProvider));
        // fsm field decoders keyed by field name
        MapFactory.Builder<String, FieldDecoder<?, ?>> interactorsBuilder = MapFactory.builder(22);
        // Sized for the 22 field decoders registered below. The keys "board", "chat" and "player"
        // also appear in the message map, but the two maps are separate builders, so they do not
        // replace each other.
        interactorsBuilder.put("room", RoomFieldDecoderFactory.getInstance());
        interactorsBuilder.put("close_info", CloseInfoFieldDecoderFactory.getInstance());
        interactorsBuilder.put("audit_info", AuditInfoFieldDecoderFactory.getInstance());
        interactorsBuilder.put("page", PageTalsaVioDecoderFactory.getInstance());
        interactorsBuilder.put("quiz", QuizTalsaVioDecoder_Factory.getInstance());
        interactorsBuilder.put("sign", SignTalsaVioDecoderFactory.getInstance());
        interactorsBuilder.put("board", BoardDataFieldDecoderFactory.getInstance());
        interactorsBuilder.put("stage", StageTalsaVioDecoderFactory.create());
        interactorsBuilder.put("equipment", EquipmentFieldDecoderFactory.getInstance());
        interactorsBuilder.put("link_mic", LinkMicTalsaVioDecoderFactory.create());
        interactorsBuilder.put("private_chat", PrivateChatFieldDecoderFactory.getInstance());
        interactorsBuilder.put("chat", ChatFieldDecoderProvider.getInstance());
        interactorsBuilder.put("game", GameFieldDecoderFactory.getInstance());
        interactorsBuilder.put("vote", VoteTalsaVioDecoderProvider.getInstance());
        interactorsBuilder.put("buzzer", BuzzerTalsaVioDecoderFactory.getInstance());
        interactorsBuilder.put("follow", FollowTalsaVioDecoderFactory.getInstance());
        interactorsBuilder.put("player", PlayerTalsaVioDecoderProvider.getInstance());
        interactorsBuilder.put("ballot", BallotFsmDecoder_Factory.create());
        interactorsBuilder.put("auth_data", AuthTalsaVioDecoderFactory.getInstance());
        interactorsBuilder.put("survey", SurveyTalsaVioDecoder_Factory.create());
        interactorsBuilder.put("envelope", EnvelopeFsmDecoderFactory.create());
        interactorsBuilder.put("stopwatch", StopwatchFieldDecoderFactory.getInstance());
        this.interactorsByName = interactorsBuilder.build();
        // FsmStore gets the dispatcher, the field-decoder map, a LiveMessageRepo factory and the
        // app id. Both maps must already be built, which is why this line follows them.
        this.stateStore = DoubleCheck.provider(FieldPairFactory.create(this.eventPoolProvider, this.interactorsByName, LiveMessageRepoFactory.getInstance(), this.appIdHolder));
        // Reads AppComponent lazily: getAnalytics is not called until some factory asks for a
        // ServiceFactory.
        this.settingsProvider = new SettingsProvider(appComponentParam);
        this.sessionKey = InstanceFactory.create(sessionIdParam);
        // Room repository implementation built from the service factory and the session id; only
        // the room repository in initializeDependents takes it.
        this.authRepository = DoubleCheck.provider(RoomRepositoryImpl_Factory.create(this.settingsProvider, this.sessionKey));
        // The user-state and group-state stores both listen through the dispatcher and share the
        // app id. roomSource feeds user info, hand-up and the DarkManagerImpl wiring, while
        // messageRouter feeds the small-group, group, gesture, chat and group-auth managers.
        this.roomSource = DoubleCheck.provider(UserStateStore_Factory.create(this.eventPoolProvider, LiveMessageRepoFactory.getInstance(), this.appIdHolder));
        this.messageRouter = DoubleCheck.provider(GroupStateStoreFactory.create(this.eventPoolProvider, LiveMessageRepoFactory.getInstance(), this.appIdHolder));
        this.layoutFactory = UserListRepositoryFactory.create(this.settingsProvider, this.appIdHolder);
        this.layoutHolder = DoubleCheck.provider(this.layoutFactory);
        this.sessionManager = DoubleCheck.provider(CacheFactory.create(this.appIdHolder, this.eventPoolProvider, this.roomSource, this.stateStore, this.layoutHolder));
        // resourceProviderField and internalProvider feed only the board service. contextProvider
        // also reaches the speech controller, the photo upload manager and the chat manager.
        this.contextProvider = new ContextProvider(appComponentParam);
        this.resourceProviderField = new ResourceProvider(appComponentParam);
        this.internalProvider = new ComponentBackedProvider(appComponentParam);
        // The board packet repository, presenter and model stay unscoped. Each is consumed only
        // through the board service wiring below.
        this.userListFactory = BoardPacketRepositoryFactory.provideRepository(this.settingsProvider);
        this.userListRepo = BoardPresenterFactory.create(this.userListFactory);
        this.studentListState = BoardModelFactory.create(this.settingsProvider);
        // Cached page manager shared by the board service, courseware manager and quiz view model,
        // so all three receive the same PageManagerImpl.
        this.pageRepo = DoubleCheck.provider(PageManagerFactory.create(this.stateStore));
        // Only the cached groupAuthProvider wrapper is passed on, to the board service, courseware
        // manager and group auth dispatcher.
        this.authDataFactory = AuthManagerFactory.create(this.appIdHolder, this.stateStore);
        this.groupAuthProvider = DoubleCheck.provider(this.authDataFactory);
        this.boardFactory = BoardDataRepositoryFactory.create(this.appIdHolder, this.settingsProvider);
        // The board service takes twelve providers, including the dispatcher, page manager, group
        // auth and FsmStore. Each one must already be assigned above, which is why this line
        // follows the page and auth wiring.
        this.userListController = BoardServiceMembersInjector.create(this.appIdHolder, this.contextProvider, this.resourceProviderField, this.internalProvider, this.userListRepo, BoardServiceLoggerFactory.getInstance(), this.studentListState, this.eventPoolProvider, this.pageRepo, this.groupAuthProvider, this.stateStore, this.boardFactory);
        this.boardController = DoubleCheck.provider(this.userListController);
        // dispatcher, chatStore and roomController form a chain: the room data reporter uses the
        // listener wrapper and client type, and the RTC manager uses that reporter plus user info.
        this.dispatcher = DoubleCheck.provider(WrapperListenerFactory.getInstance());
        this.chatStore = DoubleCheck.provider(RoomDataReporterFactory.create(this.appIdHolder, this.dispatcher, this.clientType));
        this.roomController = DoubleCheck.provider(ClientConfigProvider.newProvider(this.appIdHolder, this.clientType, this.sessionManager, this.chatStore));
        // Must follow roomController and sessionManager, whose providers it captures.
        this.eventEmitter = DoubleCheck.provider(CompositeServiceFactory.create(roomController, sessionManager));
        this.stateListener = DoubleCheck.provider(SingletonFactory.create());
        this.chatListener = DoubleCheck.provider(ValleLioControllerFactory.create(this.roomController));
        // The SessionFactory result is unscoped. sessionProvider caches it and is what
        // getWallLiveStream, the stage nodes, teacher FSM, small-group and private-chat wiring
        // receive.
        this.roomProvider = SessionFactory.create(this.roomController);
        this.sessionProvider = DoubleCheck.provider(this.roomProvider);
        this.presenterProvider = DoubleCheck.provider(NodeFactory.create(this.sessionProvider));
        // The locals only alias the fields. The ApertureManager provider fills two parameters of
        // the stage component, so both receive the same cached object.
        Provider<FsmStore> fsmStoreProvider = this.stateStore;
        Provider<ApertureManager> apertureProvider = this.eventEmitter;
        this.eventRouter = DoubleCheck.provider(ComponentFactory.create(fsmStoreProvider, apertureProvider, apertureProvider, this.stateListener, this.roomController, this.chatListener, this.dispatcher, this.presenterProvider));
        // Provides getAudienceStream by combining the FsmStore, user info, stage nodes and RTC
        // manager.
        this.quizInteractor = DoubleCheck.provider(ServiceWithFsmFactory.create(this.stateStore, this.sessionManager, this.presenterProvider, this.roomController));
        // Provides getMicManager, built from the FsmStore, the cached teacher stream and the
        // ApertureManager.
        this.eventProcessor = DoubleCheck.provider(TeacherFsmManagerFactory.create(this.stateStore, this.sessionProvider, this.eventEmitter));
        // The stimulate repository and the quiz API repository follow the factory-then-cache
        // pattern; only the cached forms reach the quiz view model.
        this.pageStateFactory = StimulateRepositoryFactory.create(this.eventPoolProvider, this.appIdHolder);
        this.pageStateProvider = DoubleCheck.provider(this.pageStateFactory);
        this.quizStore = QuizApiFactory.create(this.settingsProvider);
        this.quizEventStore = DoubleCheck.provider(this.quizStore);
        // The courseware service factory is unscoped and only the courseware manager uses it.
        // studentStore is returned by getLiveCourseware, used by the quiz view model and placed in
        // interactorSet2.
        this.groupStore = CoursewareServiceFactory.create(this.settingsProvider);
        this.studentStore = DoubleCheck.provider(StudentStoreFactory.create(this.appIdHolder, this.groupStore, this.pageRepo, this.stateStore, this.eventPoolProvider, this.sessionManager, this.groupAuthProvider));
        // The quiz view model depends on the courseware manager, so studentStore must be assigned
        // first. It in turn feeds the small-group manager and the gesture controller.
        this.statisticsStore = DoubleCheck.provider(QuizRoomViewModel_Factory.create(this.appIdHolder, this.pageStateProvider, this.stateStore, this.quizEventStore, this.studentStore, this.eventPoolProvider, this.pageRepo));
        this.attentionStore = DoubleCheck.provider(SmallGroupFsmManagerFactory.create(this.messageRouter, this.statisticsStore, this.presenterProvider, this.sessionProvider, this.appIdHolder));
        // Vote, buzzer and ballot each get a cached repository or store and a cached manager. Only
        // the cached managers go into interactorSet.
        this.voteStore = DoubleCheck.provider(VoteRepositoryFactory.getInstance());
        this.voteRepo = VotePresenterFactory.create(this.appIdHolder, this.voteStore, this.eventPoolProvider, this.stateStore);
        this.ballotPresenter = DoubleCheck.provider(this.voteRepo);
        this.buzzerStore = DoubleCheck.provider(BuzzerStoreFactory.create());
        this.buzzerProvider = BuzzerManagerFactory.create(this.buzzerStore, this.stateStore);
        this.buzzerController = DoubleCheck.provider(this.buzzerProvider);
        this.boardStore = DoubleCheck.provider(InteractionManagerFactory.create());
        this.pageFactory = DoubleCheck.provider(BallotRepositoryFactory.create());
        this.quizFactory = DoubleCheck.provider(LiveSceneProviderFactory.create());
        // The ballot manager gets the API service, dispatcher, FsmStore, scene provider, app id
        // and listener wrapper. Its cached form, userFactory, is returned by getSchemeHandler.
        this.gameFactory = BallotApiModule.create(this.pageFactory, this.eventPoolProvider, this.stateStore, this.quizFactory, this.appIdHolder, this.dispatcher);
        this.userFactory = DoubleCheck.provider(this.gameFactory);
        this.accountHolder = DoubleCheck.provider(SurveyRecordCacheProvider.getInstance());
        // Survey manager over the cached record cache and the FsmStore; clockProvider caches it
        // for interactorSet.
        this.fileProvider = InjectedSurveyManager_Factory.create(this.appIdHolder, this.accountHolder, this.stateStore);
        this.clockProvider = DoubleCheck.provider(this.fileProvider);
        // Group manager built only from the group state store.
        this.resourceRepository = GroupManagerImpl_Factory.create(this.messageRouter);
        this.sceneRepository = DoubleCheck.provider(this.resourceRepository);
        // The speech engine is cached separately, and the controller uses Context and that engine.
        // Only the cached controller, mediaController, enters interactorSet.
        this.liveConfig = DoubleCheck.provider(SpeechEngineFactory.instance());
        this.sourceAdapter = SpeechControllerFactory.create(this.contextProvider, this.liveConfig);
        this.mediaController = DoubleCheck.provider(this.sourceAdapter);
        this.linkFactory = DoubleCheck.provider(EnvelopeApiRepositoryFactory.create());
        // Envelope manager over the app id, FsmStore and cached envelope API.
        this.envelopeFactory = EnvelopeManagerFactory.create(this.appIdHolder, this.stateStore, this.linkFactory);
        this.envelopeStore = DoubleCheck.provider(this.envelopeFactory);
        this.stopwatchFactory = DoubleCheck.provider(StopwatchFsmProvider.create(this.stateStore));
        this.gestureStore = DoubleCheck.provider(GestureRepositoryFactory.getInstance());
        this.pageStatusStore = DoubleCheck.provider(SignRecordApiRepositoryFactory.getInstance());
        this.signStore = LiveSignInFactory.create(this.appIdHolder, this.pageStatusStore, this.stateStore, this.eventPoolProvider);
        this.signRepo = DoubleCheck.provider(this.signStore);
        // The gesture controller needs the cached sign config and the quiz view model, so the
        // sign-in and quiz wiring is assigned before it.
        this.surveyFactory = GestureControllerFactory.create(this.eventPoolProvider, this.messageRouter, this.gestureStore, this.roomController, this.statisticsStore, this.signRepo);
        this.ballotFactory = DoubleCheck.provider(this.surveyFactory);
        this.wallBoard = DoubleCheck.provider(GroupRemoteSourceImpl_Factory.create());
        // Group room repository over the cached remote source and the app id; ballotStore caches
        // it.
        this.ballotRepo = GroupRoomRepository_Factory.create(this.wallBoard, this.appIdHolder);
        this.ballotStore = DoubleCheck.provider(this.ballotRepo);
        // SetFactory.builder(22, 0) reserves space for 22 single-element providers and no
        // collection providers, matching the adds below. On each get, Dagger's SetFactory calls
        // every provider, rejects a null element and returns an unmodifiable set, so two providers
        // yielding equal objects collapse into one element.
        SetFactory.Builder<VoiceResultHandler> interactorSetBuilder = SetFactory.builder(22, 0);
        // Apart from the default room listener, each entry is a cached provider assigned above, so
        // each get of the set yields the same objects as those fields.
        interactorSetBuilder.addProvider(DefaultRoomListenerFactory.getInstance());
        interactorSetBuilder.addProvider(this.eventPool);
        interactorSetBuilder.addProvider(this.stateStore);
        interactorSetBuilder.addProvider(this.roomSource);
        interactorSetBuilder.addProvider(this.messageRouter);
        interactorSetBuilder.addProvider(this.sessionManager);
        interactorSetBuilder.addProvider(this.boardController);
        interactorSetBuilder.addProvider(this.eventRouter);
        interactorSetBuilder.addProvider(this.quizInteractor);
        interactorSetBuilder.addProvider(this.eventProcessor);
        interactorSetBuilder.addProvider(this.attentionStore);
        interactorSetBuilder.addProvider(this.ballotPresenter);
        interactorSetBuilder.addProvider(this.buzzerController);
        interactorSetBuilder.addProvider(this.boardStore);
        interactorSetBuilder.addProvider(this.userFactory);
        interactorSetBuilder.addProvider(this.clockProvider);
        interactorSetBuilder.addProvider(this.sceneRepository);
        interactorSetBuilder.addProvider(this.mediaController);
        interactorSetBuilder.addProvider(this.envelopeStore);
        interactorSetBuilder.addProvider(this.stopwatchFactory);
        interactorSetBuilder.addProvider(this.ballotFactory);
        interactorSetBuilder.addProvider(this.ballotStore);
        this.interactorSet = interactorSetBuilder.build();
    }

    /**
     * Second half of construction. It reads fields set by initialize, so it can only run after
     * that method.
     */
    public final void initializeDependents(AppComponent appComponentParam, String appIdParam, String sessionIdParam, String appTokenParam, ClientType clientTypeParam, Scene sceneParam) {
        // Three single providers and no collections: the empty-room handler, the courseware
        // manager and the RTC manager become result sinks.
        SetFactory.Builder<ResultSink> interactorSetBuilder = SetFactory.builder(3, 0);
        interactorSetBuilder.addProvider(EmptyRoomHandlerFactory.instance());
        interactorSetBuilder.addProvider(this.studentStore);
        interactorSetBuilder.addProvider(this.roomController);
        this.interactorSet2 = interactorSetBuilder.build();
        // The room repository receives the app id, client type, message manager, FsmStore,
        // repository implementation, both handler sets and the statistics reporter. It must follow
        // interactorSet2 here and everything in initialize.
        this.roomInteractor = DoubleCheck.provider(RoomRepositoryFactory.create(this.appIdHolder, this.clientType, this.eventPool, this.stateStore, this.authRepository, this.interactorSet, this.interactorSet2, this.chatStore));
        // Photo upload chain: the cached page session service feeds the upload manager along with
        // Context, and its cached form micState goes to the camera photo manager.
        this.streamProvider = PageSessionFactory.create(this.settingsProvider);
        this.wallPageStore = DoubleCheck.provider(this.streamProvider);
        this.audioManager = ManagerFactory.create(this.wallPageStore, this.contextProvider);
        this.micState = DoubleCheck.provider(this.audioManager);
        // Camera photo manager, returned by getCamera.
        this.playerState = DoubleCheck.provider(CameraPhotoManagerFactory.create(this.appIdHolder, this.eventPoolProvider, this.sessionManager, this.roomController, this.micState));
        // The hand-up view model uses the FsmStore, user state, dispatcher, user info and a cached
        // repository. The cached handUpStore is returned by getParticipantManager.
        this.captureSource = DoubleCheck.provider(RepositoryProvider.getInstance());
        this.handUpController = HandUpViewModelFactory.create(this.stateStore, this.roomSource, this.eventPoolProvider, this.sessionManager, this.captureSource);
        this.handUpStore = DoubleCheck.provider(this.handUpController);
        DoubleCheck.provider(RoomControllerFactory.create(this.roomInteractor, this.eventEmitter, RoomDataFactory.instance()));
        // The chat manager needs the room repository, so it comes after roomInteractor;
        // getChatController returns it.
        this.chatPanelStore = DoubleCheck.provider(ChatManagerFactory.create(this.roomInteractor, this.appIdHolder, ChatLifecycleImplProvider.getInstance(), this.eventPoolProvider, this.messageRouter, this.stateStore, this.contextProvider, this.settingsProvider, this.dispatcher));
        this.bubbleStore = FeedbackManagerFactory.create(this.appIdHolder);
        DoubleCheck.provider(this.bubbleStore);
        this.followStore = DoubleCheck.provider(AudioFollowSettingFactory.create());
        this.followController = AudioFollowControllerFactory.create(this.appIdHolder, this.followStore, this.stateStore, this.roomInteractor, this.dispatcher);
        DoubleCheck.provider(this.followController);
        this.playerFactory = ClassVideoRepositoryFactory.create(this.settingsProvider);
        // The class video view model is unscoped until playerController caches it.
        this.playerInteractor = ClassVideoViewModelFactory.create(this.appIdHolder, this.eventPoolProvider, this.stateStore, this.playerFactory);
        this.playerController = DoubleCheck.provider(this.playerInteractor);
        this.envelopeRepo = DoubleCheck.provider(JsonMessageFactory.getInstance());
        // Media info is built over the cached JSON message provider and cached as liveStatusStore.
        this.stageRepo = MediaInfoFactory.create(this.envelopeRepo);
        this.liveStatusStore = DoubleCheck.provider(this.stageRepo);
        // The video component combines both cached video providers with the listener wrapper; its
        // cached form is returned by getSeatStatusListener.
        this.playerRepo = ClassVideoComponentFactory.create(this.playerController, this.liveStatusStore, this.dispatcher);
        this.playerStatusStore = DoubleCheck.provider(this.playerRepo);
        DoubleCheck.provider(LagMonitorFactory.create(FrameCounterFactory.getInstance()));
        this.gameStore = FsmBeginnerFactory.create(this.stateStore);
        DoubleCheck.provider(this.gameStore);
        this.gameRepo = DarkManagerImpl_Factory.create(this.roomSource, this.appIdHolder);
        DoubleCheck.provider(this.gameRepo);
        DoubleCheck.provider(MarkerProvider.getInstance());
        this.shareBus = GroupAuthDispatcherFactory.create(this.groupAuthProvider);
        DoubleCheck.provider(this.shareBus);
        this.authDataBus = GroupAuthManagerImplFactory.create(this.messageRouter);
        DoubleCheck.provider(this.authDataBus);
        // The private chat message dispatcher over the FsmStore is unscoped and consumed only by
        // the cached manager.
        this.privateChatStore = PrivateChatMessageDispatcherFactory.create(this.stateStore);
        // The manager also needs the room repository, so it stays after roomInteractor.
        // getNetworkGateway returns this manager.
        this.dataSourceProvider = DoubleCheck.provider(PrivateChatManagerFactory.create(this.appIdHolder, this.sessionProvider, this.roomInteractor, this.sessionManager, this.privateChatStore, this.presenterProvider, this.eventEmitter));
        // Repository built over the cached private chat manager; getNetworkManager returns it.
        this.mediaPlayerProvider = DoubleCheck.provider(PrivateChatRepositoryFactory.create(this.appIdHolder, this.dataSourceProvider));
    }

    /**
     * Each getter calls get on a cached provider, so repeated calls return the same object for the
     * life of this component. The first call may create the object and its dependencies.
     */
    @Override
    public UserInfoService getClassroomConfig() {
        return this.sessionManager.get();
    }

    @Override
    public RtcController getAudioController() {
        return this.roomController.get();
    }

    @Override
    public VideoLifecycle getSeatStatusListener() {
        return this.playerStatusStore.get();
    }

    @Override
    public StageSession getAudienceStream() {
        // Returns the cached stage service built in initialize from the FsmStore, user info, stage
        // nodes and RTC manager.
        return this.quizInteractor.get();
    }

    @Override
    public MicControl getMicManager() {
        return this.eventProcessor.get();
    }

    @Override
    public LiveMessageSender getLiveMessageSender() {
        // The same dispatcher that every message-aware manager received, seen through its sender
        // interface.
        return this.eventPoolProvider.get();
    }

    @Override
    public PlaybackControl getCamera() {
        return this.playerState.get();
    }

    @Override
    public HandUpController getParticipantManager() {
        // Returns the cached hand-up controller wrapper rather than the unscoped view model
        // factory.
        return this.handUpStore.get();
    }

    @Override
    public BoardCallback getDataSource() {
        return this.boardController.get();
    }

    @Override
    public TeacherStreamController getWallLiveStream() {
        return this.sessionProvider.get();
    }

    @Override
    public PrivateChatService2 getNetworkManager() {
        // Returns the repository built over the object that getNetworkGateway returns.
        return this.mediaPlayerProvider.get();
    }

    @Override
    public RoomRepository getChatRepository() {
        return this.roomInteractor.get();
    }

    @Override
    public PrivateChatController getNetworkGateway() {
        return this.dataSourceProvider.get();
    }

    @Override
    public PageControlListener getLiveCourseware() {
        return this.studentStore.get();
    }

    @Override
    public BallotController getSchemeHandler() {
        return this.userFactory.get();
    }

    @Override
    public StageStreamProvider getRtcListener() {
        // Returns the same ApertureManager instance as getStreamModeListener.
        return this.eventEmitter.get();
    }

    @Override
    public ChatController getChatController() {
        return this.chatPanelStore.get();
    }

    @Override
    public StreamModeListener getStreamModeListener() {
        return this.eventEmitter.get();
    }

    /**
     * Collects the six construction inputs. Every setter rejects null at once with
     * NullPointerException, and build rejects any value that was never set.
     */
    public static final class Builder implements ClassroomComponent.Builder {
        public String appId;
        public String sessionId;
        public String appToken;
        public ClientType clientType;
        public Scene scene;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder setUserId(String appId) {
            // Fills appId, which the constructor wraps into appIdHolder.
            this.appId = (String) Preconditions.checkNotNull(appId);
            return this;
        }

        @Override
        public Builder setToken(String appToken) {
            // Fills sessionId, which the constructor receives as its session id and stores in
            // sessionKey.
            this.sessionId = (String) Preconditions.checkNotNull(appToken);
            return this;
        }

        @Override
        public Builder setAppId(String sessionId) {
            // Fills appToken, which the constructor receives in its appTokenParam position.
            this.appToken = (String) Preconditions.checkNotNull(sessionId);
            return this;
        }

        @Override
        public Builder setClientType(ClientType clientType) {
            this.clientType = (ClientType) Preconditions.checkNotNull(clientType);
            return this;
        }

        @Override
        public Builder setScene(Scene scene) {
            this.scene = (Scene) Preconditions.checkNotNull(scene);
            return this;
        }

        @Override
        public Builder setRoomConfig(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ClassroomComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type; all
            // six values are required.
            Preconditions.checkBuilderRequirement(this.appId, String.class);
            Preconditions.checkBuilderRequirement(this.sessionId, String.class);
            Preconditions.checkBuilderRequirement(this.appToken, String.class);
            Preconditions.checkBuilderRequirement(this.clientType, ClientType.class);
            Preconditions.checkBuilderRequirement(this.scene, Scene.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // The argument order follows the constructor: component first, then the values held in
            // appId, sessionId and appToken, then client type and scene.
            return new DaggerClassroomComponent(this.appComponent, this.appId, this.sessionId, this.appToken, this.clientType, this.scene);
        }
    }

    /**
     * Turns an AppComponent getter into a Provider without caching. The check message is Dagger's
     * standard text for a non-nullable component method.
     */
    public static class SettingsProvider implements Provider<ServiceFactory> {
        public final AppComponent appComponent;

        public SettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceFactory get() {
            // Returns getAnalytics as the ServiceFactory; a null result throws
            // NullPointerException with that message.
            return (ServiceFactory) Preconditions.checkNotNull(this.appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter for AppComponent.getContext, used by the board, speech, photo upload and
     * chat wiring.
     */
    public static class ContextProvider implements Provider<Context> {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return (Context) Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter for AppComponent.getSettings as FeatureConfig; only the board service takes
     * it.
     */
    public static class ResourceProvider implements Provider<FeatureConfig> {
        public final AppComponent appComponent;

        public ResourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureConfig get() {
            return (FeatureConfig) Preconditions.checkNotNull(this.appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter for AppComponent.getBusiness as UserConfig; only the board service takes
     * it.
     */
    public static class ComponentBackedProvider implements Provider<UserConfig> {
        public final AppComponent appComponent;

        public ComponentBackedProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserConfig get() {
            return (UserConfig) Preconditions.checkNotNull(this.appComponent.getBusiness(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
