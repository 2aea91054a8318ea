/*
 * Pairs an int type code with a byte array of response data inside a native object accessed
 * through LTVVerifierModuleJNI. The constants below name the type codes; set writes both parts at
 * once, while the other accessors read or write one.
 */
package com.zaltero.sdk.pdf;

public class Response {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public Response(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Response obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when owned, then zeroes the pointer so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_Response(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Type codes for the type argument of set, setType and the constructor, and for the result of
   * getType.
   */
  public final static int e_TypeNone = 0x0;
  public final static int e_TypeCRL = 0x1;
  public final static int e_TypeOCSP = 0x2;

  public byte[] getResponse_data() {
    return LTVVerifierModuleJNI.Response_response_data_get(swigCPtr, this);
  }

  public int getType() {
    return LTVVerifierModuleJNI.Response_type_get(swigCPtr, this);
  }

  public void set(int type, byte[] data) {
    LTVVerifierModuleJNI.Response_set(swigCPtr, this, type, data);
  }

  public void setResponse_data(byte[] value) {
    LTVVerifierModuleJNI.Response_response_data_set(swigCPtr, this, value);
  }

  public void setType(int value) {
    LTVVerifierModuleJNI.Response_type_set(swigCPtr, this, value);
  }

  public Response(int type, byte[] data) {
    this(LTVVerifierModuleJNI.new_Response__SWIG_0(type, data), true);
  }

  public Response() {
    this(LTVVerifierModuleJNI.new_Response__SWIG_1(), true);
  }

  public Response(Response other) {
    this(LTVVerifierModuleJNI.new_Response__SWIG_2(Response.getCPtr(other), other), true);
  }

}
