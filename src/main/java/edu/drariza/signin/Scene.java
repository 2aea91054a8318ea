package edu.drariza.signin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Where a sign-in happens. Callers show no wire values: numbered in declaration order.
 */
public enum Scene implements WireEnum {
  SceneUnknown(0),

  SceneLive(1);

  public static final ProtoAdapter<Scene> ADAPTER = new ProtoAdapter_Scene();

  public final int value;

  Scene(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static Scene fromValue(int value) {
    switch (value) {
      case 0: return SceneUnknown;
      case 1: return SceneLive;
      default: return null;
    }
  }

  public static final class ProtoAdapter_Scene extends EnumAdapter<Scene> {
    public ProtoAdapter_Scene() {
      super(Scene.class);
    }

    @Override
    public Scene fromValue(int value) {
      return Scene.fromValue(value);
    }
  }
}
