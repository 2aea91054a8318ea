/*
 * Result record filled from a Builder: the constructor copies the builder's six fields once, so
 * later builder changes do not reach an existing ResultInfo, though the JSON objects stay shared
 * by reference. Builder has setters only for label, payload and success; status, summary and
 * detail come from its public fields or stay 0 and null.
 */
package apm.core;

import org.json.JSONObject;

public class ResultInfo {

	public String label;
	public int status;
	public JSONObject payload;
	public JSONObject summary;
	public JSONObject detail;
	public boolean success;

	public ResultInfo(Builder builder) {
		label = builder.label;
		status = builder.status;
		payload = builder.payload;
		summary = builder.summary;
		detail = builder.detail;
		success = builder.success;
	}

	public static Builder builder() {
		return new Builder();
	}

	public JSONObject getPayload() {
		return payload;
	}

	public JSONObject getDetail() {
		return detail;
	}

	public JSONObject getSummary() {
		return summary;
	}

	public String getLabel() {
		return label;
	}

	public int getStatus() {
		return status;
	}

	public boolean getSuccess() {
		return success;
	}

	public final static class Builder {
		public String label;
		public int status;
		public JSONObject payload;
		public JSONObject summary;
		public JSONObject detail;

		public boolean success;

		public Builder() {
		}

		public Builder setLabel(String label) {
			this.label = label;
			return this;
		}


		public Builder setPayload(JSONObject payload) {
			this.payload = payload;
			return this;
		}

		public Builder setSuccess(boolean success) {
			this.success = success;
			return this;
		}

		public ResultInfo build() {
			return new ResultInfo(this);
		}

	}


}
