/*
 * Specialises a fill-sign object for text, reporting whether it is in comb-field mode and
 * returning its text data as an array wrapper, both through FillSignModuleJNI. It keeps the
 * derived pointer itself and gives the upcast pointer to FillSignObject.
 */
package com.zaltero.sdk.pdf;

public class TextFillSignObject extends FillSignObject {
  public transient long swigCPtr;

  public TextFillSignObject(long cPtr, boolean cMemoryOwn) {
    super(FillSignModuleJNI.TextFillSignObject_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextFillSignObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_TextFillSignObject(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Returns a new owning wrapper on each call.
   */
  public TextFillSignObjectDataArray getTextDataArray() {
    return new TextFillSignObjectDataArray(FillSignModuleJNI.TextFillSignObject_getTextDataArray(swigCPtr, this), true);
  }

  public boolean isCombFieldMode() {
    return FillSignModuleJNI.TextFillSignObject_isCombFieldMode(swigCPtr, this);
  }

  /**
   * Builds from an existing FillSignObject; a null base becomes pointer 0.
   */
  public TextFillSignObject(FillSignObject base) {
    this(FillSignModuleJNI.new_TextFillSignObject__SWIG_0(FillSignObject.getCPtr(base), base), true);
  }

  public TextFillSignObject() {
    this(FillSignModuleJNI.new_TextFillSignObject__SWIG_1(), true);
  }

}
