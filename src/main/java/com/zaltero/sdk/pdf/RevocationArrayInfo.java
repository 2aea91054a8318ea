/*
 * Holds two lists of byte arrays, labelled CRL and OCSP, inside a native object accessed through
 * LTVVerifierModuleJNI. The lists pass to and from native code as ArrayList<byte[]>; set replaces
 * both together, and each single setter replaces one. The three constructors that take no pointer
 * create a native object this wrapper owns, which delete or finalize frees.
 */
package com.zaltero.sdk.pdf;

import java.util.ArrayList;

public class RevocationArrayInfo {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public RevocationArrayInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RevocationArrayInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Repeated calls, including the one from finalize, find a zero pointer and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_RevocationArrayInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public ArrayList<byte[]> getCrl_array() {
    return LTVVerifierModuleJNI.RevocationArrayInfo_crl_array_get(swigCPtr, this);
  }

  public ArrayList<byte[]> getOcsp_array() {
    return LTVVerifierModuleJNI.RevocationArrayInfo_ocsp_array_get(swigCPtr, this);
  }

  public void set(ArrayList<byte[]> crl_array, ArrayList<byte[]> ocsp_array) {
    LTVVerifierModuleJNI.RevocationArrayInfo_set(swigCPtr, this, crl_array, ocsp_array);
  }

  public void setCrl_array(ArrayList<byte[]> value) {
    LTVVerifierModuleJNI.RevocationArrayInfo_crl_array_set(swigCPtr, this, value);
  }

  public void setOcsp_array(ArrayList<byte[]> value) {
    LTVVerifierModuleJNI.RevocationArrayInfo_ocsp_array_set(swigCPtr, this, value);
  }

  public RevocationArrayInfo(ArrayList<byte[]> crl_array, ArrayList<byte[]> ocsp_array) {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_0(crl_array, ocsp_array), true);
  }

  public RevocationArrayInfo() {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_1(), true);
  }

  /**
   * A null other reaches native code as pointer 0.
   */
  public RevocationArrayInfo(RevocationArrayInfo other) {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_2(RevocationArrayInfo.getCPtr(other), other), true);
  }

}
