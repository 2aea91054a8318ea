/*
 * Specialises a fill-sign object with an initials-type check and a setter for an Android Bitmap,
 * forwarding both to FillSignModuleJNI. It keeps its own derived pointer while the superclass
 * receives the upcast pointer, and delete releases the derived object before handing over to the
 * superclass.
 */
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;

public class SignatureFillSignObject extends FillSignObject {
  public transient long swigCPtr;

  public SignatureFillSignObject(long cPtr, boolean cMemoryOwn) {
    super(FillSignModuleJNI.SignatureFillSignObject_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureFillSignObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the inherited ownership flag before freeing, so super.delete() runs with the flag
   * already false.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_SignatureFillSignObject(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean isInitialsType() {
    return FillSignModuleJNI.SignatureFillSignObject_isInitialsType(swigCPtr, this);
  }

  public void setBitmap(Bitmap bitmap) {
    FillSignModuleJNI.SignatureFillSignObject_setBitmap(swigCPtr, this, bitmap);
  }

  public SignatureFillSignObject(FillSignObject base) {
    this(FillSignModuleJNI.new_SignatureFillSignObject__SWIG_0(FillSignObject.getCPtr(base), base), true);
  }

  public SignatureFillSignObject() {
    this(FillSignModuleJNI.new_SignatureFillSignObject__SWIG_1(), true);
  }

}
