/*
 * Holds a list of strings by reference; values stays null until setValues runs.
 */
package apm.core;

import androidx.annotation.NonNull;

import java.util.List;

public class ParamHolder {
	public List<String> values;

	public List<String> getValues() {
		return values;
	}

	public void setValues(@NonNull List<String> values) {
		this.values = values;
	}
}
