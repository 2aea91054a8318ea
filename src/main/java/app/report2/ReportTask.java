/*
 * A Runnable that builds one ReportData on whatever thread runs it and saves the record to
 * DataCache. With a ReportParams it copies those values. Otherwise the seven strings fill the
 * record's mode, page, activity, user action, two extras and network type, in that order. Any
 * exception is printed and dropped.
 */
package app.report2;

import analytics.core.ReportData;
import analytics.core.ReportParams;
import analytics.core.UmsAgent;
import bigdata.cache.DataCache;

import java.util.HashMap;
import java.util.Map;

public class ReportTask implements Runnable {

	public ReportParams params;
	public String category;
	public String action;
	public String label;
	public String value;
	public String extra1;
	public String extra2;
	public String extra3;

	/**
	 * The shorter constructors fill the missing strings with "", leaving params null, so run takes
	 * the field-mapping path.
	 */
	public ReportTask(String category, String action) {
		this(category, action, "", "");
	}

	public ReportTask(String category, String action, String label, String value) {
		this(category, action, label, value, "", "", "");
	}

	public ReportTask(String category, String action,
					  String label, String value, String extra1, String extra2, String extra3) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
	}

	public ReportTask(ReportParams params) {
		this.params = params;
	}

	@Override
	public void run() {
		try {
			ReportData reportData;
			// Params take precedence, so when they are set the category through extra3 fields are
			// ignored.
			if (this.params != null) {
				reportData = new ReportData(UmsAgent.getContext(),this.params);
			} else {
				reportData = new ReportData(UmsAgent.getContext());
				reportData.setReportMode(this.category);
				reportData.setPageName(this.action);
				reportData.setActivity(this.label);
				reportData.setUserAction(this.value);
				reportData.setExt1(this.extra1);
				reportData.setExt2(this.extra2);
				// extra3 always replaces the collected network type, even when the shorter
				// constructors passed "".
				reportData.setNetworkType(this.extra3);
			}

			Map<String,String> map = new HashMap();
			map.put("message",reportData.toString());


			// 缓存
			if (UmsAgent.getContext() != null) {
				DataCache.getInstance(UmsAgent.getContext()).save(reportData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
