package com.yiqizuoye.library.engine;

/**
 * Stand-in for the result listener of the 17zuoye recording-evaluation engine (a vendor SDK that no
 * registry serves). The engine here never records, so it is told nothing.
 */
public interface IRecordResultListener {
}
