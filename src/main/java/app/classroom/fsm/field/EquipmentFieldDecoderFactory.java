/*
 * Dagger factory for EquipmentFieldDecoder. The single factory instance lives in a holder class
 * that is created on the first getInstance call, and each get builds a new decoder.
 */
package app.classroom.fsm.field;

import dagger.internal.Factory;

public final class EquipmentFieldDecoderFactory implements Factory<EquipmentFieldDecoder> {

  public static EquipmentFieldDecoderFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static EquipmentFieldDecoder createDecoder() {
    return new EquipmentFieldDecoder();
  }

  @Override
  public EquipmentFieldDecoder get() {
    return createDecoder();
  }

  public static final class InstanceHolder {

    public static final EquipmentFieldDecoderFactory instance = new EquipmentFieldDecoderFactory();
  }
}
