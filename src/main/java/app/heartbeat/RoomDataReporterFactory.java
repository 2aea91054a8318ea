/*
 * Supplies RoomStatistics objects for injection from three providers: a room id, a RoomListener
 * passed as the logger, and a client type. Each get() call reads all three providers afresh and
 * builds a new RoomStatistics, so nothing is cached here; newInstance builds one directly from
 * given values and create only stores the providers.
 */
package app.heartbeat;

import app.listener.RoomListener;

import edu.drariza.common.ClientType;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomDataReporterFactory implements Factory<RoomStatistics> {
    public final Provider<ClientType> clientTypeProvider;
    public final Provider<RoomListener> loggerProvider;
    public final Provider<String> roomIdProvider;

    public RoomDataReporterFactory(Provider<String> roomIdProvider, Provider<RoomListener> loggerProvider, Provider<ClientType> clientTypeProvider) {
        this.roomIdProvider = roomIdProvider;
        this.loggerProvider = loggerProvider;
        this.clientTypeProvider = clientTypeProvider;
    }

    public static RoomDataReporterFactory create(Provider<String> roomIdProvider, Provider<RoomListener> loggerProvider, Provider<ClientType> clientTypeProvider) {
        return new RoomDataReporterFactory(roomIdProvider, loggerProvider, clientTypeProvider);
    }

    public static RoomStatistics newInstance(String roomId, RoomListener logger, ClientType clientType) {
        return new RoomStatistics(roomId, logger, clientType);
    }

    @Override
    public RoomStatistics get() {
        return newInstance(this.roomIdProvider.get(), this.loggerProvider.get(), this.clientTypeProvider.get());
    }
}
