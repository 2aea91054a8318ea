/*
 * Builds RoomController objects for Dagger. The three Providers are stored at construction, and
 * each get reads them and hands the values to the static newInstance, which calls the injectable
 * constructor.
 */
package app.classroom.room;

import app.classroom.room.data.RoomDataProvider;
import app.rtc.oner.StageStreamProvider;
import app.room.manager.RoomRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomControllerFactory implements Factory<RoomController> {
  public final Provider<RoomRepository> roomManagerProvider;

  public final Provider<StageStreamProvider> apertureProviderProvider;

  public final Provider<RoomDataProvider> dataProviderProvider;

  public RoomControllerFactory(
      Provider<RoomRepository> roomManagerProvider,
      Provider<StageStreamProvider> apertureProviderProvider,
      Provider<RoomDataProvider> dataProviderProvider) {
    this.roomManagerProvider = roomManagerProvider;
    this.apertureProviderProvider = apertureProviderProvider;
    this.dataProviderProvider = dataProviderProvider;
  }

  @Override
  public RoomController get() {
    return newInstance(
        roomManagerProvider.get(),
        apertureProviderProvider.get(),
        dataProviderProvider.get());
  }

  /**
   * Static creation path, equivalent to the constructor; the factory keeps the providers as given,
   * without calling them.
   */
  public static RoomControllerFactory create(
      Provider<RoomRepository> roomManagerProvider,
      Provider<StageStreamProvider> apertureProviderProvider,
      Provider<RoomDataProvider> dataProviderProvider) {
    return new RoomControllerFactory(
        roomManagerProvider, apertureProviderProvider, dataProviderProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a controller without going
   * through providers.
   */
  public static RoomController newInstance(
      RoomRepository roomManager,
      StageStreamProvider apertureProvider,
      RoomDataProvider dataProvider) {
    return new RoomController(roomManager, apertureProvider, dataProvider);
  }
}
