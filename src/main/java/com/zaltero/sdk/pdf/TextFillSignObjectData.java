/*
 * Pairs a string of text with a TextState inside a native object reached through
 * FillSignModuleJNI. Text and state can be set together with set or separately, and the three
 * constructors that take no pointer create owned native objects. Base receives the upcast pointer,
 * and delete releases the derived object before calling super.delete().
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.Base;
import com.zaltero.sdk.pdf.graphics.TextState;

public class TextFillSignObjectData extends Base {
  public transient long swigCPtr;

  public TextFillSignObjectData(long cPtr, boolean cMemoryOwn) {
    super(FillSignModuleJNI.TextFillSignObjectData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextFillSignObjectData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the inherited flag before super.delete(), so the base call runs with it already false.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_TextFillSignObjectData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getText() {
    return FillSignModuleJNI.TextFillSignObjectData_text_get(swigCPtr, this);
  }

  /**
   * Wraps the native TextState with the ownership flag false, unlike the owned results elsewhere,
   * and returns null when the native pointer is 0.
   */
  public TextState getText_state() {
    long cPtr = FillSignModuleJNI.TextFillSignObjectData_text_state_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TextState(cPtr, false);
  }

  /**
   * A null text_state is passed as pointer 0.
   */
  public void set(TextState text_state, String text) {
    FillSignModuleJNI.TextFillSignObjectData_set(swigCPtr, this, TextState.getCPtr(text_state), text_state, text);
  }

  public void setText(String value) {
    FillSignModuleJNI.TextFillSignObjectData_text_set(swigCPtr, this, value);
  }

  public void setText_state(TextState value) {
    FillSignModuleJNI.TextFillSignObjectData_text_state_set(swigCPtr, this, TextState.getCPtr(value), value);
  }

  public TextFillSignObjectData(TextState text_state, String text) {
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_0(TextState.getCPtr(text_state), text_state, text), true);
  }

  public TextFillSignObjectData() {
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_1(), true);
  }

  public TextFillSignObjectData(TextFillSignObjectData other) {
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_2(TextFillSignObjectData.getCPtr(other), other), true);
  }

}
