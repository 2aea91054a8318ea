/*
 * Dagger factory that builds a FeedbackManager from the room id provider on each get. create only
 * stores the provider, and newInstance builds directly from a given id, so passing null fails the
 * manager's null check.
 */
package feedback.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackManagerFactory implements Factory<FeedbackManager> {
    public final Provider<String> roomIdProvider;

    public FeedbackManagerFactory(Provider<String> roomIdProvider) {
        this.roomIdProvider = roomIdProvider;
    }

    @Override
    public FeedbackManager get() {
        return newInstance(this.roomIdProvider.get());
    }

    public static FeedbackManagerFactory create(Provider<String> roomIdProvider) {
        return new FeedbackManagerFactory(roomIdProvider);
    }

    public static FeedbackManager newInstance(String roomId) {
        return new FeedbackManager(roomId);
    }
}
