/*
 * Contract for renderers that add search, display and correct-box marks, each scaled by factorX
 * and factorY and finished through endCallback. DefaultImpls.drawCorrectBoxItems$default lets
 * callers leave out the callback, and only that argument can be omitted.
 */
package k.i.l0.a.renderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface VeldeTixRenderer {
    void drawSearchItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback);

    void drawCorrectBoxItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback);

    void drawDisplayItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback);

    final class DefaultImpls {
        public static void drawCorrectBoxItems$default(VeldeTixRenderer renderer, float factorX, float factorY,
                Function0<Unit> endCallback, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is refused
            // before any drawing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drawCorrectBoxItems");
            }
            // The default end callback does nothing.
            if ((mask & 4) != 0) {
                endCallback = () -> Unit.INSTANCE;
            }
            renderer.drawCorrectBoxItems(factorX, factorY, endCallback);
        }
    }
}
