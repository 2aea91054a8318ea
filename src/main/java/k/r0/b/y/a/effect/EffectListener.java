/*
 * Empty marker interface, implemented by EffectTaskFactory.
 */
package k.r0.b.y.a.effect;

public interface EffectListener {
}
