/*
 * Base for a step whose work is in execute; each step may link to a parent step, which is null
 * until setParent is called.
 */
package app.take.business.view;

import org.jetbrains.annotations.Nullable;

public abstract class TakeStep {
    @Nullable
    public TakeStep parent;

    public final void setParent(@Nullable TakeStep step) {
        this.parent = step;
    }

    @Nullable
    public final TakeStep getParent() {
        return this.parent;
    }

    public abstract void execute();
}
