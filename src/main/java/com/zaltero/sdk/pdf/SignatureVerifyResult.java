/*
 * Exposes the outcome of verifying one signature, read from a native object through
 * LTVVerifierModuleJNI: its name, hash, state, LTV state, check time and check-time type, plus
 * nested results for certificates, OCSP signatures and a time-stamp signature. The nested results
 * and the check time come back as new wrapper objects marked as owners. The derived pointer is
 * kept here while Base gets the upcast one, and delete frees the derived object first.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.Base;
import com.zaltero.sdk.common.DateTime;

public class SignatureVerifyResult extends Base {
  public transient long swigCPtr;

  public SignatureVerifyResult(long cPtr, boolean cMemoryOwn) {
    super(LTVVerifierModuleJNI.SignatureVerifyResult_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureVerifyResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The ownership flag is inherited from Base and is cleared here before super.delete() runs.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_SignatureVerifyResult(swigCPtr);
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
   * Values returned by getLTVState.
   */
  public final static int e_LTVStateInactive = 0x0;
  public final static int e_LTVStateEnable = 0x1;
  public final static int e_LTVStateNotEnable = 0x2;

  public CertVerifyResultArray getCertificateVerifyResults() {
    return new CertVerifyResultArray(LTVVerifierModuleJNI.SignatureVerifyResult_getCertificateVerifyResults(swigCPtr, this), true);
  }

  public int getLTVState() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getLTVState(swigCPtr, this);
  }

  public SignatureVerifyResultArray getOCSPSigantureVerifyResults() {
    return new SignatureVerifyResultArray(LTVVerifierModuleJNI.SignatureVerifyResult_getOCSPSigantureVerifyResults(swigCPtr, this), true);
  }

  public DateTime getSignatureCheckTime() {
    return new DateTime(LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureCheckTime(swigCPtr, this), true);
  }

  public int getSignatureCheckTimeType() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureCheckTimeType(swigCPtr, this);
  }

  public byte[] getSignatureHashValue() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureHashValue(swigCPtr, this);
  }

  public String getSignatureName() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureName(swigCPtr, this);
  }

  public int getSignatureState() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureState(swigCPtr, this);
  }

  /**
   * Returns a new wrapper around a result of this same type, created with the ownership flag set.
   */
  public SignatureVerifyResult getTSTSignatureVerifyResult() {
    return new SignatureVerifyResult(LTVVerifierModuleJNI.SignatureVerifyResult_getTSTSignatureVerifyResult(swigCPtr, this), true);
  }

  public boolean isEmpty() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_isEmpty(swigCPtr, this);
  }

  /**
   * Besides the raw-pointer constructor, this copy constructor is the only public way to create
   * one; a null other reaches native code as pointer 0.
   */
  public SignatureVerifyResult(SignatureVerifyResult other) {
    this(LTVVerifierModuleJNI.new_SignatureVerifyResult(SignatureVerifyResult.getCPtr(other), other), true);
  }

}
