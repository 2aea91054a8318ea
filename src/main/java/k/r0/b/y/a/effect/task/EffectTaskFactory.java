/*
 * Produces an EffectTask for an EffectHolder and also serves as an EffectListener.
 */
package k.r0.b.y.a.effect.task;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import k.r0.b.y.a.effect.EffectHolder;
import k.r0.b.y.a.effect.EffectListener;
import sdk.effects.legacy.manager.core.common.service.StatsReporter;
import sdk.effects.legacy.manager.core.common.request.FetchRequest;
import sdk.effects.legacy.manager.core.common.config.TaskConfig;
import sdk.effects.legacy.manager.core.common.result.EffectTask;

public class EffectTaskFactory implements EffectListener {
    public EffectTaskFactory(TaskConfig config,
                             StatsReporter reporter,
                             String access_key,
                             String env) {
    }

    public EffectTask<Object> createTask(EffectHolder effectHolder) {
        // Both the holder and its effect must be non-null, since the effect's id is read before
        // anything else; each call returns a new, empty anonymous EffectTask.
        Effect effect = effectHolder.getEffect();
        new FetchRequest(effect.getEffectId());

        return new EffectTask<Object>(){

        };
    }
}
