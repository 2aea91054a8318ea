package com.iflytek.ise.result.xml;

import com.iflytek.ise.result.Result;

/**
 * Stand-in for the iFlytek evaluation result parser (the SDK's result classes, served by no
 * registry). No speech engine produces a result here, so there is nothing to parse: it answers
 * null, which the callers treat as an empty result.
 */
public class XmlResultParser {
    public Result parse(String xml) {
        return null;
    }
}
