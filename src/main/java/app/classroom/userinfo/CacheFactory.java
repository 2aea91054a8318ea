/*
 * Dagger factory that builds a UserInfoManager. Each get() call reads one value from four of the
 * providers and passes them to the constructor through newInstance. It then reads the fifth
 * provider and sets that value on the new object through CacheMembersInjector.injectReporter
 * before returning it. Every call yields a new instance. Provider names do not match their types:
 * for example, settingsProvider supplies the ChatBus and reporterProvider supplies the
 * UserListApi.
 */
package app.classroom.userinfo;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import app.di.userlist.UserListApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * UserInfoManager 的工厂类
 */
public final class CacheFactory implements Factory<UserInfoManager> {
    public final Provider<String> nameProvider;
    public final Provider<ChatBus> settingsProvider;
    public final Provider<FieldObservable> queueProvider;
    public final Provider<FsmSubscriber> fsmManagerProvider;
    public final Provider<UserListApi> reporterProvider;

    public CacheFactory(
            Provider<String> nameProvider,
            Provider<ChatBus> settingsProvider,
            Provider<FieldObservable> queueProvider,
            Provider<FsmSubscriber> fsmManagerProvider,
            Provider<UserListApi> reporterProvider) {
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
        this.queueProvider = queueProvider;
        this.fsmManagerProvider = fsmManagerProvider;
        this.reporterProvider = reporterProvider;
    }

    public static CacheFactory create(
            Provider<String> nameProvider,
            Provider<ChatBus> settingsProvider,
            Provider<FieldObservable> queueProvider,
            Provider<FsmSubscriber> fsmManagerProvider,
            Provider<UserListApi> reporterProvider) {
        return new CacheFactory(nameProvider, settingsProvider, queueProvider, fsmManagerProvider, reporterProvider);
    }

    /**
     * Runs constructor injection only; userRepository stays unset until injectReporter is called
     * on the result.
     */
    public static UserInfoManager newInstance(String name, ChatBus chatBus, FieldObservable fieldObservable,
                                              FsmSubscriber fsmSubscriber) {
        return new UserInfoManager(name, chatBus, fieldObservable, fsmSubscriber);
    }

    @Override public UserInfoManager get() {
        UserInfoManager instance = newInstance(nameProvider.get(), settingsProvider.get(), queueProvider.get(),
                fsmManagerProvider.get());
        // Member injection has to follow construction, so the instance is complete only after this
        // line.
        CacheMembersInjector.injectReporter(instance, reporterProvider.get());
        return instance;
    }
}
