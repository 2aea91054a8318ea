/*
 * Holds four providers and, on each get(), pulls one value from each in constructor order and
 * hands them to the static create, which builds a new RoomRtcManager. The instance and static
 * paths therefore share that single construction call.
 */
package app.rtc.stats;

import app.classroom.equipment.UserListRepository;
import app.heartbeat.RoomDataReporter;
import dagger.internal.Factory;
import edu.drariza.common.ClientType;
import javax.inject.Provider;

// Generated factory that builds a RoomRtcManager from its four injected dependencies.
public final class ClientConfigProvider implements Factory<RoomRtcManager> {
  public final Provider<String> channelId;

  public final Provider<ClientType> clientType;

  public final Provider<UserListRepository> engineSettings;

  public final Provider<RoomDataReporter> mediaSettings;

  public ClientConfigProvider(Provider<String> channelId, Provider<ClientType> clientType,
      Provider<UserListRepository> engineSettings, Provider<RoomDataReporter> mediaSettings) {
    this.channelId = channelId;
    this.clientType = clientType;
    this.engineSettings = engineSettings;
    this.mediaSettings = mediaSettings;
  }

  /**
   * Static equivalent of the constructor; it only wraps the providers and resolves none of them.
   */
  public static ClientConfigProvider newProvider(Provider<String> channelId,
      Provider<ClientType> clientType, Provider<UserListRepository> engineSettings,
      Provider<RoomDataReporter> mediaSettings) {
    return new ClientConfigProvider(channelId, clientType, engineSettings, mediaSettings);
  }

  public static RoomRtcManager create(String channelId, ClientType clientType,
      UserListRepository engineSettings, RoomDataReporter mediaSettings) {
    return new RoomRtcManager(channelId, clientType, engineSettings, mediaSettings);
  }

  @Override
  public RoomRtcManager get() {
    // Every call resolves all four providers again and returns a fresh manager, so nothing is
    // cached here.
    return create(channelId.get(), clientType.get(), engineSettings.get(), mediaSettings.get());
  }
}
