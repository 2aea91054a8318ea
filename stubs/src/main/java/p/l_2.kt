package p

/**
 * Stands in for p.l_2, the shrunk copy of kotlin.Result. The room view model's LiveData carry
 * kotlin.Result itself, so its Java observers take that type; Java can't reach Result's own
 * members (their names end in -impl), so this keeps the ones they call: f = isSuccess of a Result,
 * e = the exception of a failed one.
 */
object l_2 {
    @JvmStatic
    fun f(result: Any?): Boolean = (result as Result<*>).isSuccess

    @JvmStatic
    fun e(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
}
