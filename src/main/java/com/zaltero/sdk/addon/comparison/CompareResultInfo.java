/*
 * Java handle on one native comparison result made of a type code, a rectangle array and
 * difference text. Each getter and setter passes the stored native pointer to the JNI bridge.
 * delete() or finalization frees the native record when this handle owns it.
 */
package com.zaltero.sdk.addon.comparison;

import com.zaltero.sdk.common.fxcrt.RectFArray;

public class CompareResultInfo {
	/**
	 * Native address; zero after delete, and any call made after that passes zero to the bridge.
	 */
	public transient long swigCPtr;
	/**
	 * True when this handle must free the native record.
	 */
	public transient boolean swigCMemOwn;

	public CompareResultInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CompareResultInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Ownership is cleared before freeing, so a repeated or concurrent call cannot free twice; the
	 * pointer is zeroed even for non-owning handles.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CompareModuleJNI.delete_CompareResultInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize() {
		delete();
	}

	public String getDiff_contents() {
		return CompareModuleJNI.CompareResultInfo_diff_contents_get(swigCPtr, this);
	}

	/**
	 * Returns null when there is no array. Otherwise it returns a non-owning view: deleting the
	 * view never frees the array, which stays tied to this record.
	 */
	public RectFArray getRect_array() {
		long cPtr = CompareModuleJNI.CompareResultInfo_rect_array_get(swigCPtr, this);
		return (cPtr == 0) ? null : new RectFArray(cPtr, false);
	}

	public int getType() {
		return CompareModuleJNI.CompareResultInfo_type_get(swigCPtr, this);
	}

	public void setDiff_contents(String value) {
		CompareModuleJNI.CompareResultInfo_diff_contents_set(swigCPtr, this, value);
	}

	public void setRect_array(RectFArray value) {
		CompareModuleJNI.CompareResultInfo_rect_array_set(swigCPtr, this, RectFArray.getCPtr(value), value);
	}

	public void setType(int value) {
		CompareModuleJNI.CompareResultInfo_type_set(swigCPtr, this, value);
	}

	/**
	 * Type codes read by getType; the values 3 to 5 are not defined here.
	 */
	public final static int e_CompareResultTypeNone = -1;
	public final static int e_CompareResultTypeDeleteText = 0;
	public final static int e_CompareResultTypeInsertText = 1;
	public final static int e_CompareResultTypeReplaceText = 2;
	public final static int e_CompareResultTypeDeleteImage = 6;
	public final static int e_CompareResultTypeInsertImage = 7;
	public final static int e_CompareResultTypeReplaceImage = 8;
	public final static int e_CompareResultTypeDeletePath = 9;
	public final static int e_CompareResultTypeInsertPath = 10;
	public final static int e_CompareResultTypeReplacePath = 11;
	public final static int e_CompareResultTypeDeleteShading = 12;
	public final static int e_CompareResultTypeInsertShading = 13;
	public final static int e_CompareResultTypeReplaceShading = 14;
	public final static int e_CompareResultTypeDeleteAnnot = 15;
	public final static int e_CompareResultTypeInsertAnnot = 16;
	public final static int e_CompareResultTypeReplaceAnnot = 17;
	public final static int e_CompareResultTypeTextAttriChange = 18;

	/**
	 * Every constructor except the pointer one creates a new native record owned by this handle.
	 */
	public CompareResultInfo(int type, RectFArray rect_array, String diff_contents) {
		this(CompareModuleJNI.new_CompareResultInfo__SWIG_0(type, RectFArray.getCPtr(rect_array), rect_array,
				diff_contents), true);
	}

	public CompareResultInfo() {
		this(CompareModuleJNI.new_CompareResultInfo__SWIG_1(), true);
	}

	public CompareResultInfo(CompareResultInfo that) {
		this(CompareModuleJNI.new_CompareResultInfo__SWIG_2(getCPtr(that), that), true);
	}

}
