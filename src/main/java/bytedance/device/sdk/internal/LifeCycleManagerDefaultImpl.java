/*
 * LifeCycleManager whose every method body is empty, so list updates are discarded and observers
 * are never stored or called back; unlike the other default managers it writes no log.
 */
package bytedance.device.sdk.internal;

import bytedance.device.sdk.lifecycle.ILifeCycleObserver;
import bytedance.device.sdk.lifecycle.LifeCycleManager;

import java.util.List;

public class LifeCycleManagerDefaultImpl implements LifeCycleManager {
    @Override
    public void updateAbortStartBlackLists(int reason, List<String> targetList) {

    }

    @Override
    public void updateAbortStartWhiteLists(int reason, List<String> targetList) {

    }

    @Override
    public void registerActivityLifeCycleObserver(ILifeCycleObserver observer) {

    }

    @Override
    public void unregisterActivityLifeCycleObserver(ILifeCycleObserver observer) {

    }
}
