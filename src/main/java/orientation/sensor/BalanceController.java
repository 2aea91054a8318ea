/*
 * Contract for a balance source: register a listener that receives BalanceData, query isActive,
 * and start or stop it.
 */
package orientation.sensor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface BalanceController {

    public void setBalanceListener(@NotNull Function1<? super BalanceData, Unit> balanceListener);

    public boolean isActive();

    public void start();

    public void stop();

}
