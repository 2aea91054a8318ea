/*
 * Keeps an Effect for later lookup through getEffect; EffectTaskFactory reads it from there when
 * creating a task.
 */
package k.r0.b.y.a.effect;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class EffectHolder {
    public Effect effect;

    public EffectHolder(Effect effect,
                        List<String> iconAppIds,
                        String downloadResourceAppIds) {
        this.effect = effect;
    }

    public Effect getEffect() {
        return effect;
    }
}
