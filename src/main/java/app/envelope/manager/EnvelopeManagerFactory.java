/*
 * Builds EnvelopeManager instances for Dagger from three providers: room id, field subscriber and
 * envelope API. create only stores the providers, get reads them, and newInstance does the actual
 * construction that get delegates to.
 */
package app.envelope.manager;

import k.p.c.j0.envelope.EnvelopeApi;
import app.classroom.fsm.field.FsmSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvelopeManagerFactory implements Factory<EnvelopeManager> {
    public final Provider<EnvelopeApi> envelopeRepoProvider;
    public final Provider<FsmSubscriber> fsmManagerProvider;
    public final Provider<String> roomIdProvider;

    public EnvelopeManagerFactory(Provider<String> roomIdProvider, Provider<FsmSubscriber> fsmManagerProvider, Provider<EnvelopeApi> envelopeRepoProvider) {
        this.roomIdProvider = roomIdProvider;
        this.fsmManagerProvider = fsmManagerProvider;
        this.envelopeRepoProvider = envelopeRepoProvider;
    }

    @Override
    public EnvelopeManager get() {
        // Each call asks all three providers again, so whether managers share a subscriber or API
        // depends on how those providers are scoped; the get calls follow the constructor's
        // parameter order.
        return newInstance(this.roomIdProvider.get(), this.fsmManagerProvider.get(), this.envelopeRepoProvider.get());
    }

    public static EnvelopeManagerFactory create(Provider<String> roomIdProvider, Provider<FsmSubscriber> fsmManagerProvider, Provider<EnvelopeApi> envelopeRepoProvider) {
        return new EnvelopeManagerFactory(roomIdProvider, fsmManagerProvider, envelopeRepoProvider);
    }

    public static EnvelopeManager newInstance(String roomId, FsmSubscriber fsmManager, EnvelopeApi envelopeRepo) {
        return new EnvelopeManager(roomId, fsmManager, envelopeRepo);
    }
}
