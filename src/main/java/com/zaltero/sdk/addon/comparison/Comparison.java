/*
 * Java handle on a native two-document comparer. doCompare returns owning result lists for a page
 * range and compare type, and generateComparedDoc returns an owning PDF document.
 */
package com.zaltero.sdk.addon.comparison;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;
import com.zaltero.sdk.pdf.PDFDoc;

public class Comparison extends Base {
	public transient long swigCPtr;

	/**
	 * Base receives the upcast pointer while this class keeps its own. That lets delete() free the
	 * derived object first, using the ownership flag from Base, and then let Base clean up.
	 */
	public Comparison(long cPtr, boolean cMemoryOwn) {
		super(CompareModuleJNI.Comparison_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Comparison obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CompareModuleJNI.delete_Comparison(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void finalize() {
		delete();
	}

	public CompareResults doCompare(int compare_type, int start_page_index, int end_page_index) {
		return new CompareResults(CompareModuleJNI.Comparison_doCompare(swigCPtr, this, compare_type,
				start_page_index, end_page_index), true);
	}

	public PDFDoc generateComparedDoc(int cur_page_index) {
		return new PDFDoc(CompareModuleJNI.Comparison_generateComparedDoc(swigCPtr, this, cur_page_index), true);
	}

	public boolean isEmpty() {
		return CompareModuleJNI.Comparison_isEmpty(swigCPtr, this);
	}

	/**
	 * compare_type values for doCompare.
	 */
	public final static int e_CompareTypeAll = 0;
	public final static int e_CompareTypeText = 1;

	/**
	 * Both documents are passed by native pointer; a null document becomes zero.
	 */
	public Comparison(PDFDoc base_doc, PDFDoc comparerd_doc) throws PDFException {
		this(CompareModuleJNI.new_Comparison__SWIG_0(PDFDoc.getCPtr(base_doc), base_doc, PDFDoc.getCPtr(comparerd_doc),
				comparerd_doc), true);
	}

	public Comparison(Comparison base_doc) {
		this(CompareModuleJNI.new_Comparison__SWIG_1(getCPtr(base_doc), base_doc), true);
	}

}
