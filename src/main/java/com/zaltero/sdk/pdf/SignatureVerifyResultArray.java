/*
 * A native list of signature verification results, indexed with long values and edited through
 * LTVVerifierModuleJNI. Items go in by pointer through add and insertAt, and come out through
 * getAt as new wrappers.
 */
package com.zaltero.sdk.pdf;

public class SignatureVerifyResultArray {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public SignatureVerifyResultArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureVerifyResultArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Zeroes the pointer after the first call, so the call from finalize does nothing if delete
   * already ran.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_SignatureVerifyResultArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A null result is passed as pointer 0.
   */
  public void add(SignatureVerifyResult result) {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_add(swigCPtr, this, SignatureVerifyResult.getCPtr(result), result);
  }

  /**
   * Each call builds a fresh wrapper with the ownership flag set, so two calls with the same index
   * give two distinct Java objects.
   */
  public SignatureVerifyResult getAt(long index) {
    return new SignatureVerifyResult(LTVVerifierModuleJNI.SignatureVerifyResultArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return LTVVerifierModuleJNI.SignatureVerifyResultArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, SignatureVerifyResult result) {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_insertAt(swigCPtr, this, index, SignatureVerifyResult.getCPtr(result), result);
  }

  public void removeAll() {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long nIndex) {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_removeAt(swigCPtr, this, nIndex);
  }

  public SignatureVerifyResultArray() {
    this(LTVVerifierModuleJNI.new_SignatureVerifyResultArray__SWIG_0(), true);
  }

  /**
   * Builds a new owned native array from other.
   */
  public SignatureVerifyResultArray(SignatureVerifyResultArray other) {
    this(LTVVerifierModuleJNI.new_SignatureVerifyResultArray__SWIG_1(SignatureVerifyResultArray.getCPtr(other), other), true);
  }

}
