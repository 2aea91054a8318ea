/*
 * A single shared factory used as the initializer of BaseApplication.scope. Each invoke returns a
 * new CoroutineScope backed by a parentless SupervisorJob, so a failing child coroutine does not
 * cancel its siblings or the scope itself.
 */
package com.fenrozo.common.utility.context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;


public final class BaseApplication$ScopeProvider extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final BaseApplication$ScopeProvider INSTANCE = new BaseApplication$ScopeProvider();

    @Override
    @NotNull
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
    }

    public BaseApplication$ScopeProvider() {
        super(0);
    }
}
