/*
 * Exposes the single DelegateRegister instance as a BridgeRegister and forwards startup to it, so
 * callers reach the bridge registry through one holder.
 */
package bridge;

import com.bytedance.teldalix.bridgebasic.BridgeRegister;
import com.bytedance.teldalix.bridgebasic.DelegateRegister;

import org.jetbrains.annotations.NotNull;

public final class DelegateHolder {
    public static final DelegateHolder instance = new DelegateHolder();

    @NotNull
    public final BridgeRegister getBridge() {
        return DelegateRegister.INSTANCE;
    }

    public final void startup() {
        DelegateRegister.INSTANCE.startup$hfragment_release();
    }
}
