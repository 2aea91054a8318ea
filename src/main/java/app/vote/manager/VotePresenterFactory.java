/*
 * Dagger factory for VotePresenter. It holds one Provider per constructor argument. On every get()
 * it pulls a value from each provider in the order room id, repo, chat bus, FSM subscriber and
 * builds a new presenter, so it never reuses a presenter. create wraps a set of providers in a
 * factory, while newInstance builds a presenter from values directly.
 */
package app.vote.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import k.p.c.e1.vote.repo.VoteRepo;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;

public final class VotePresenterFactory implements Factory<VotePresenter> {
    public final Provider<FsmSubscriber> fsmManagerProvider;
    public final Provider<ChatBus> messageDispatcherProvider;
    public final Provider<String> roomIdProvider;
    public final Provider<VoteRepo> voteRepoProvider;

    /**
     * The parameter order here (room id, repo, chat bus, subscriber) matches create and
     * newInstance; the field declaration order above differs and has no effect.
     */
    public VotePresenterFactory(Provider<String> roomIdProvider, Provider<VoteRepo> voteRepoProvider, Provider<ChatBus> messageDispatcherProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        this.roomIdProvider = roomIdProvider;
        this.voteRepoProvider = voteRepoProvider;
        this.messageDispatcherProvider = messageDispatcherProvider;
        this.fsmManagerProvider = fsmManagerProvider;
    }

    @Override
    public VotePresenter get() {
        // Whether a provider returns the same object on each call depends on its binding, not on
        // this factory.
        return newInstance(this.roomIdProvider.get(), this.voteRepoProvider.get(), this.messageDispatcherProvider.get(), this.fsmManagerProvider.get());
    }

    public static VotePresenterFactory create(Provider<String> roomIdProvider, Provider<VoteRepo> voteRepoProvider, Provider<ChatBus> messageDispatcherProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        return new VotePresenterFactory(roomIdProvider, voteRepoProvider, messageDispatcherProvider, fsmManagerProvider);
    }

    public static VotePresenter newInstance(String roomId, VoteRepo voteRepo, ChatBus chatBus, FsmSubscriber fsmSubscriber) {
        return new VotePresenter(roomId, voteRepo, chatBus, fsmSubscriber);
    }
}
