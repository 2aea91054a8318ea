package app.survey.manager.record

/**
 * kotlin.Result for the Java record mappers: they box a result (a value, or the failure ResultKt.createFailure makes)
 * and read its value back, which Result does in members Java can't name (box-impl, getOrThrow).
 */
object RecordResults {
    /** The result holding [value]: a success, or a failure when [value] is the failure ResultKt.createFailure made. */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)

    /** The value of a boxed [result], or its exception thrown. */
    @JvmStatic
    fun getOrThrow(result: Any?): Any? = (result as Result<*>).getOrThrow()
}
