package doodle.draw;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the MagicCalligraphy used by applyMagicCalligraphy, run once on first
 * access.
 */
public final class MagicCalligraphyFactory
  extends Lambda<MagicCalligraphy>
  implements Function0<MagicCalligraphy>
{
  public static final MagicCalligraphyFactory INSTANCE = new MagicCalligraphyFactory();
  
  public MagicCalligraphyFactory()
  {
    super(0);
  }
  
  @Override
  @NotNull
  public final MagicCalligraphy invoke()
  {
    return new MagicCalligraphy();
  }
}
