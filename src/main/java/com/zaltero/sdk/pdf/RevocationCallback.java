/*
 * Bridges a native revocation-checking callback to Java: each method forwards to
 * LTVVerifierModuleJNI with this object's pointer, and native results are wrapped in new Java
 * objects marked as their owners. The no-argument constructor also connects the Java object to the
 * native side, so a Java subclass can supply the behaviour the native verifier calls.
 * swigReleaseOwnership and swigTakeOwnership move ownership by updating the Java flag and the
 * native record together. Unlike the sibling wrappers, it has no finalize, and delete refuses to
 * free an owned native object.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.DateTime;

import java.util.ArrayList;

public class RevocationCallback {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public RevocationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RevocationCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When owned, the flag is cleared and UnsupportedOperationException is thrown before the pointer
   * is zeroed, so a second call finds the flag false and only zeroes the pointer. An unowned
   * object is simply detached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public byte[] getCRLSignature(byte[] crl) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getCRLSignature(swigCPtr, this, crl);
  }

  public ArrayList<byte[]> getCertChainFromSignature(byte[] signature) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getCertChainFromSignature(swigCPtr, this, signature);
  }

  /**
   * Wraps the native result with the ownership flag set, as do the other methods here returning
   * DateTime, CertIssuerPair, Response, RevocationArrayInfo and CertVerifyResult.
   */
  public TimeRange getCertValidTimeRange(byte[] cert_data) throws PDFException {
    return new TimeRange(LTVVerifierModuleJNI.RevocationCallback_getCertValidTimeRange(swigCPtr, this, cert_data), true);
  }

  public DateTime getDTSTime(byte[] signature) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getDTSTime(swigCPtr, this, signature), true);
  }

  public CertIssuerPair getOCSPCertAndIssuer(byte[] ocsp_data, ArrayList<byte[]> cert_array) throws PDFException {
    return new CertIssuerPair(LTVVerifierModuleJNI.RevocationCallback_getOCSPCertAndIssuer(swigCPtr, this, ocsp_data, cert_array), true);
  }

  public DateTime getOCSPProducedAtTime(byte[] ocsp) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getOCSPProducedAtTime(swigCPtr, this, ocsp), true);
  }

  public byte[] getOCSPSignature(byte[] ocsp) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getOCSPSignature(swigCPtr, this, ocsp);
  }

  public Response getResponseOnLineForSingleCert(CertIssuerPair cert_issuer_pair) throws PDFException {
    return new Response(LTVVerifierModuleJNI.RevocationCallback_getResponseOnLineForSingleCert(swigCPtr, this, CertIssuerPair.getCPtr(cert_issuer_pair), cert_issuer_pair), true);
  }

  public RevocationArrayInfo getRevocationInfoFromSignatureData(byte[] signature) throws PDFException {
    return new RevocationArrayInfo(LTVVerifierModuleJNI.RevocationCallback_getRevocationInfoFromSignatureData(swigCPtr, this, signature), true);
  }

  public byte[] getTSTSignature(byte[] tst) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getTSTSignature(swigCPtr, this, tst);
  }

  public DateTime getTSTTime(byte[] signature) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getTSTTime(swigCPtr, this, signature), true);
  }

  /**
   * isCA, isIssuerMatchCert and isOCSPNeedCheck are the only boolean queries here that declare no
   * PDFException.
   */
  public boolean isCA(byte[] cert_data) {
    return LTVVerifierModuleJNI.RevocationCallback_isCA(swigCPtr, this, cert_data);
  }

  public boolean isIssuerMatchCert(CertIssuerPair cert_issuer_pair) {
    return LTVVerifierModuleJNI.RevocationCallback_isIssuerMatchCert(swigCPtr, this, CertIssuerPair.getCPtr(cert_issuer_pair), cert_issuer_pair);
  }

  public boolean isOCSPNeedCheck(byte[] ocsp_data) {
    return LTVVerifierModuleJNI.RevocationCallback_isOCSPNeedCheck(swigCPtr, this, ocsp_data);
  }

  public void release() {
    LTVVerifierModuleJNI.RevocationCallback_release(swigCPtr, this);
  }

  /**
   * Clears ownership before calling delete, so delete takes the non-throwing path and just zeroes
   * the pointer.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to the native side: the Java flag goes false and the native side is told the
   * same, so the two records agree.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    LTVVerifierModuleJNI.RevocationCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LTVVerifierModuleJNI.RevocationCallback_change_ownership(this, swigCPtr, true);
  }

  public CertVerifyResult verifyCRL(CertIssuerPair cert_issuer_pair, byte[] crl) throws PDFException {
    return new CertVerifyResult(LTVVerifierModuleJNI.RevocationCallback_verifyCRL(swigCPtr, this, CertIssuerPair.getCPtr(cert_issuer_pair), cert_issuer_pair, crl), true);
  }

  public CertVerifyResult verifyOCSP(CertIssuerPair cert_issuer_pair, byte[] ocsp_data) throws PDFException {
    return new CertVerifyResult(LTVVerifierModuleJNI.RevocationCallback_verifyOCSP(swigCPtr, this, CertIssuerPair.getCPtr(cert_issuer_pair), cert_issuer_pair, ocsp_data), true);
  }

  /**
   * Creates an owned native object, then registers this Java instance with it. Registration must
   * follow this(...) because swigCPtr and swigCMemOwn are only set there.
   */
  public RevocationCallback() {
    this(LTVVerifierModuleJNI.new_RevocationCallback(), true);
    LTVVerifierModuleJNI.RevocationCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
