package doodle.draw;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the ActionPreprocessor used by applyMagicCalligraphy, run once on first
 * access.
 */
public final class MagicCalligraphyFactory
  extends Lambda<ActionPreprocessor>
  implements Function0<ActionPreprocessor>
{
  public static final MagicCalligraphyFactory INSTANCE = new MagicCalligraphyFactory();
  
  public MagicCalligraphyFactory()
  {
    super(0);
  }
  
  @Override
  @NotNull
  public final ActionPreprocessor invoke()
  {
    return new ActionPreprocessor();
  }
}
