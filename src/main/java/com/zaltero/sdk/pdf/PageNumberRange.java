/*
 * Holds a start page number, an end page number and a filter value in a native object reached
 * through a pointer field, and every accessor forwards to PDFModuleJNI. The three values can be
 * written together with set or one at a time, and are read back one at a time. The native memory
 * is freed by delete, or by finalize if delete was never called.
 */
package com.zaltero.sdk.pdf;

public class PageNumberRange {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer; cMemoryOwn decides whether delete will free it.
   */
  public PageNumberRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PageNumberRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The pointer is zeroed after the first call, so later calls and the finalizer do nothing.
   * Native memory is freed only when this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PageNumberRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getEnd_number() {
    return PDFModuleJNI.PageNumberRange_end_number_get(swigCPtr, this);
  }

  public int getFilter() {
    return PDFModuleJNI.PageNumberRange_filter_get(swigCPtr, this);
  }

  public int getStart_number() {
    return PDFModuleJNI.PageNumberRange_start_number_get(swigCPtr, this);
  }

  public void set(int start_num, int end_num, int filter) {
    PDFModuleJNI.PageNumberRange_set(swigCPtr, this, start_num, end_num, filter);
  }

  public void setEnd_number(int value) {
    PDFModuleJNI.PageNumberRange_end_number_set(swigCPtr, this, value);
  }

  public void setFilter(int value) {
    PDFModuleJNI.PageNumberRange_filter_set(swigCPtr, this, value);
  }

  public void setStart_number(int value) {
    PDFModuleJNI.PageNumberRange_start_number_set(swigCPtr, this, value);
  }

  public PageNumberRange(int start_num, int end_num, int filter) {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_0(start_num, end_num, filter), true);
  }

  public PageNumberRange() {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_1(), true);
  }

  /**
   * Builds a new owned native object from other; a null other is passed as pointer 0.
   */
  public PageNumberRange(PageNumberRange other) {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_2(PageNumberRange.getCPtr(other), other), true);
  }

}
