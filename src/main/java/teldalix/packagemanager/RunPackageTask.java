/*
 * Captures the arguments of one package run and replays them through PackageManager2.runPackage
 * when executed. runPackage creates this task when it is called on the main thread, so dispatch
 * proceeds from wherever HandlerRegistry runs the task.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.bean.PTYPackage;

import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;
import app.datapackage.TriggerType;

public final class RunPackageTask implements Runnable {
    public final PTYPackage $ptyPackage;
    public final String $runInfo;
    public final PackageExtraParam $extraParam;
    public final ResultCallback $callback;
    public final TriggerType $triggerType;

    @Override
    public final void run() {
        // Goes back through runPackage instead of dispatching directly, so the main-thread check
        // applies again.
        PackageManager2.instance.runPackage(this.$ptyPackage, this.$runInfo, this.$extraParam, this.$callback, this.$triggerType);
    }

    public RunPackageTask(PTYPackage ptyPackage, String runInfo, PackageExtraParam extraParam, ResultCallback callback, TriggerType triggerType) {
        this.$ptyPackage = ptyPackage;
        this.$runInfo = runInfo;
        this.$extraParam = extraParam;
        this.$callback = callback;
        this.$triggerType = triggerType;
    }
}
