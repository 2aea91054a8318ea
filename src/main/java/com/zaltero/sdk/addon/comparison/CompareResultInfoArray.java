/*
 * Java handle on a native list of comparison results, using the same pointer-and-ownership scheme
 * as the element class. The add, insert, remove and size calls pass element pointers to the JNI
 * bridge.
 */
package com.zaltero.sdk.addon.comparison;

public class CompareResultInfoArray {
	public transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public CompareResultInfoArray(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CompareResultInfoArray obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CompareModuleJNI.delete_CompareResultInfoArray(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize() {
		delete();
	}

	public void add(CompareResultInfo element) {
		CompareModuleJNI.CompareResultInfoArray_add(swigCPtr, this, CompareResultInfo.getCPtr(element), element);
	}

	/**
	 * Wraps the element as owning, so deleting or collecting the returned object frees that native
	 * result. The index is not checked in Java.
	 */
	public CompareResultInfo getAt(long index) {
		return new CompareResultInfo(CompareModuleJNI.CompareResultInfoArray_getAt(swigCPtr, this, index), true);
	}

	public long getSize() {
		return CompareModuleJNI.CompareResultInfoArray_getSize(swigCPtr, this);
	}

	public void insertAt(long index, CompareResultInfo element) {
		CompareModuleJNI.CompareResultInfoArray_insertAt(swigCPtr, this, index, CompareResultInfo.getCPtr(element),
				element);
	}

	public void removeAll() {
		CompareModuleJNI.CompareResultInfoArray_removeAll(swigCPtr, this);
	}

	public void removeAt(long index) {
		CompareModuleJNI.CompareResultInfoArray_removeAt(swigCPtr, this, index);
	}

	public CompareResultInfoArray() {
		this(CompareModuleJNI.new_CompareResultInfoArray__SWIG_0(), true);
	}

	/**
	 * Copy constructor; a null argument passes pointer zero to the native side.
	 */
	public CompareResultInfoArray(CompareResultInfoArray that) {
		this(CompareModuleJNI.new_CompareResultInfoArray__SWIG_1(getCPtr(that), that), true);
	}

}
