/*
 * Java handle on a native pair of result lists, one for the base document and one for the compared
 * document. The getters hand out non-owning list views. The constructors create native objects
 * that this handle owns and frees on delete() or finalization.
 */
package com.zaltero.sdk.addon.comparison;

public class CompareResults {
	public transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public CompareResults(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CompareResults obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CompareModuleJNI.delete_CompareResults(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize() {
		delete();
	}

	/**
	 * Clears the native contents; the stored pointer is not changed.
	 */
	public void clear() {
		CompareModuleJNI.CompareResults_clear(swigCPtr, this);
	}

	/**
	 * Returns null when the native list pointer is zero. The view's delete never frees the list,
	 * so the view depends on this object staying alive.
	 */
	public CompareResultInfoArray getBase_doc_results() {
		long cPtr = CompareModuleJNI.CompareResults_base_doc_results_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CompareResultInfoArray(cPtr, false);
	}

	public CompareResultInfoArray getCompared_doc_results() {
		long cPtr = CompareModuleJNI.CompareResults_compared_doc_results_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CompareResultInfoArray(cPtr, false);
	}

	/**
	 * A null value is passed as pointer zero.
	 */
	public void setBase_doc_results(CompareResultInfoArray value) {
		CompareModuleJNI.CompareResults_base_doc_results_set(swigCPtr, this, CompareResultInfoArray.getCPtr(value),
				value);
	}

	public void setCompared_doc_results(CompareResultInfoArray value) {
		CompareModuleJNI.CompareResults_compared_doc_results_set(swigCPtr, this,
				CompareResultInfoArray.getCPtr(value), value);
	}

	public CompareResults(CompareResultInfoArray base_doc_results, CompareResultInfoArray compared_doc_results) {
		this(CompareModuleJNI.new_CompareResults__SWIG_0(CompareResultInfoArray.getCPtr(base_doc_results),
				base_doc_results, CompareResultInfoArray.getCPtr(compared_doc_results), compared_doc_results), true);
	}

	public CompareResults() {
		this(CompareModuleJNI.new_CompareResults__SWIG_1(), true);
	}

	public CompareResults(CompareResults that) {
		this(CompareModuleJNI.new_CompareResults__SWIG_2(getCPtr(that), that), true);
	}

}
