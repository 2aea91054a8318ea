/*
 * A dashed underline with 6 dp dashes and 3 dp gaps; because the constructor sets them, the cached
 * dash paint picks them up.
 */
package k.p.d.a.a.n.decoration;

import app.latex.base.common.App;
import app.latex.base.common.DensityUtils;

public final class DefaultDashedLine extends DashedLine {
    public DefaultDashedLine() {
        this.setDashOn((float) DensityUtils.dp2px(App.Companion.getContext(), 6));
        this.setDashOff((float) DensityUtils.dp2px(App.Companion.getContext(), 3));
    }
}
