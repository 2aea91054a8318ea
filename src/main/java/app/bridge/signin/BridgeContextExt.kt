/*
 * Wraps each BridgeResultKt reply helper as a JsBridgeContext extension that passes the receiver
 * as the first argument, and fixes the Java class name to BridgeContextExt.
 */
@file:JvmName("BridgeContextExt")

package app.bridge.signin

import app.sdk.bridge.core.model.JsBridgeContext
import org.json.JSONObject

// The extension forms of BridgeResultKt's reply helpers, as the Kotlin bridges call them.

fun JsBridgeContext.callbackSuccessResult(res: JSONObject? = null) =
    BridgeResultKt.callbackSuccessResult(this, res)

fun JsBridgeContext.callbackFailureResult(res: JSONObject? = null) =
    BridgeResultKt.callbackFailureResult(this, res)

/**
 * Message and data both default to null, so a bare call passes only the context.
 */
fun JsBridgeContext.callbackErrorResult(message: String? = null, data: JSONObject? = null) =
    BridgeResultKt.callbackErrorResult(this, message, data)

fun JsBridgeContext.callbackParamsErrorResult(msg: String) =
    BridgeResultKt.callbackParamsErrorResult(this, msg)
