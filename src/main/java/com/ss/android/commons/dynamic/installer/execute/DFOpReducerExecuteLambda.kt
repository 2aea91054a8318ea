/*
 * Runs the operations in list order, suspending on each execute. Every result is appended to
 * resultList, and lastResult holds the newest one. An empty list changes neither. A throwing
 * execute stops the loop and keeps the earlier results.
 */
package com.ss.android.commons.dynamic.installer.execute

import app.dynamic.installer.core.model.op.reducer.Operation
import app.dynamic.installer.core.model.op.result.OperationResult

import kotlin.jvm.internal.Ref

internal suspend fun List<Operation<OperationResult>>.runSequence(lastResult: Ref.ObjectRef<OperationResult>, resultList: ArrayList<OperationResult>) {
    for (op in this) {
        val result = op.execute()
        resultList += result
        lastResult.element = result
    }
}
