package app.classroom.userinfo;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import app.di.userlist.UserListApi;

/**
 * UserInfoManager 的工厂类
 */
public final class CacheFactory implements l.c.d<UserInfoManager> {
    public final o.b.a<String> nameProvider;
    public final o.b.a<ChatBus> settingsProvider;
    public final o.b.a<FieldObservable> queueProvider;
    public final o.b.a<FsmSubscriber> fsmManagerProvider;
    public final o.b.a<UserListApi> reporterProvider;

    public CacheFactory(
            o.b.a<String> nameProvider,
            o.b.a<ChatBus> settingsProvider,
            o.b.a<FieldObservable> queueProvider,
            o.b.a<FsmSubscriber> fsmManagerProvider,
            o.b.a<UserListApi> reporterProvider) {
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
        this.queueProvider = queueProvider;
        this.fsmManagerProvider = fsmManagerProvider;
        this.reporterProvider = reporterProvider;
    }

    public static CacheFactory create(
            o.b.a<String> nameProvider,
            o.b.a<ChatBus> settingsProvider,
            o.b.a<FieldObservable> queueProvider,
            o.b.a<FsmSubscriber> fsmManagerProvider,
            o.b.a<UserListApi> reporterProvider) {
        return new CacheFactory(nameProvider, settingsProvider, queueProvider, fsmManagerProvider, reporterProvider);
    }

    /**
     * Arguments go in the order name, ChatBus, FieldObservable, FsmSubscriber, whatever the
     * provider field names suggest. This method does not set userRepository.
     */
    public static UserInfoManager newInstance(String name, ChatBus chatBus, FieldObservable fieldObservable,
                                              FsmSubscriber fsmSubscriber) {
        return new UserInfoManager(name, chatBus, fieldObservable, fsmSubscriber);
    }

    @Override public UserInfoManager get() {
        UserInfoManager instance = newInstance(nameProvider.get(), settingsProvider.get(), queueProvider.get(),
                fsmManagerProvider.get());
        // Member injection can only follow construction, so the reporter is not there yet while
        // the constructor runs. Each get call reads every provider once and returns a fresh
        // manager.
        CacheMembersInjector.injectReporter(instance, reporterProvider.get());
        return instance;
    }
}
