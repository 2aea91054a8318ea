package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's evaluation result (a vendor SDK that no registry serves):
 * the result's XML text.
 */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
