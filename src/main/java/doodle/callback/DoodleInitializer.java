/*
 * Contract for initializing a doodle component with owner info, a DataSink, a Monitor and three
 * optional parts; Defaults lets a caller leave those optional parts out by bit mask.
 */
package doodle.callback;

import app.monitor2.Monitor;
import app.monitor2.OwnerInfo;
import app.monitor2.ViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DoodleInitializer extends ConfigMarker {

    /**
     * 初始化方法
     */
    void init(@NotNull OwnerInfo owner, @NotNull DataSink dataUploader, @NotNull Monitor monitor, @Nullable LoadCallback loadCallback, @Nullable ViewFactory viewFactory, @Nullable ViewState viewState);

    final class Defaults {
        /**
         * A non-null superCall always throws; otherwise the call always ends in init.
         */
        public static void init$default(DoodleInitializer doodleInitializer, OwnerInfo ownerInfo, DataSink dataUploader, Monitor monitor, LoadCallback loadCallback, ViewFactory viewFactory, ViewState viewState, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
            }
            // Bits 8, 16 and 32 null out loadCallback, viewFactory and viewState; other bits are
            // ignored. Example: mask 40 is 8 + 32, so only viewFactory is kept.
            doodleInitializer.init(ownerInfo, dataUploader, monitor, (mask & 8) != 0 ? null : loadCallback, (mask & 16) != 0 ? null : viewFactory, (mask & 32) != 0 ? null : viewState);
        }
    }
}
