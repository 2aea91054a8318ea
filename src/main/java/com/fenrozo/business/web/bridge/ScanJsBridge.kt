/*
 * Exposes two asynchronous bridge calls, registered under "book.scanISBN" and
 * "view.pickOptionFromListWithNav", that pass the work to IBookCollectionService and answer the
 * page through the bridge context. Each call first casts the context to get an activity or
 * context. It stops without replying if that yields null. Otherwise it replies from the service
 * callback with a JSON payload built from the outcome.
 */
package com.fenrozo.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.fenrozo.commonbusiness.constant.bookcollection.BookCollectionConstants.ScanResult
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService
import f.g.a0.b.l.b
import f.g.a0.b.l.c
import org.json.JSONObject

object ScanJsBridge {

    @c(value = "book.scanISBN", privilege = "public", sync = "ASYNC")
    internal fun scanISBN(@b bridgeContext: f.g.a0.b.o.c) {
        // The unchecked cast throws if the bridge context is of another type; a null result ends
        // the call with no reply at all.
        val activity = (bridgeContext as f.g.a0.b.n.f.b).a() ?: return
        f.g.o.a.b.b(IBookCollectionService::class.java).scanBook(activity) { result, isbn ->
            when (result) {
                // A successful scan answers with a data object holding the scanned value, e.g.
                // {"isbn": <scanned code>}.
                ScanResult.SCAN_RESULT_SCAN_SUCCESS -> {
                    bridgeContext.a(
                        BridgeResult.a.a(
                            BridgeResult.d, JSONObject().apply {
                                put("isbn", isbn)
                            }, null, 2
                        )
                    )
                }
                // Pressing the button is not treated as an error: the reply carries
                // {"manualInput": true} in the same slot, and with the same last argument, as a
                // successful scan.
                ScanResult.SCAN_RESULT_BTN_CLICK -> {
                    bridgeContext.a(
                        BridgeResult.a.a(
                            BridgeResult.d, JSONObject().apply {
                                put("manualInput", true)
                            }, null, 2
                        )
                    )
                }
                else -> {
                    // Every other result, not only an explicit cancel, is reported with null data,
                    // a {"message": "user cancel"} object in the third argument and 1 as the last
                    // argument.
                    bridgeContext.a(
                        BridgeResult.a.a(
                            BridgeResult.d, null, JSONObject().apply {
                                put("message", "user cancel")
                            }, 1
                        )
                    )
                }
            }
        }
    }

    @c(value = "view.pickOptionFromListWithNav", privilege = "public", sync = "ASYNC")
    internal fun selectPublisher(@b bridgeContext: f.g.a0.b.o.c) {
        val context = (bridgeContext as f.g.a0.b.n.f.b).a() ?: return
        f.g.o.a.b.b(IBookCollectionService::class.java).choosePublisher(context) { publisher, userPicked ->
            bridgeContext.a(
                BridgeResult.a.a(BridgeResult.d, JSONObject().apply {
                    // userPicked falls back to false when the service passes null, so the key is
                    // always present; pickedOption is added only when a publisher is given.
                    put("userPicked", userPicked ?: false)
                    publisher?.let {
                        put("pickedOption",
                            JSONObject().apply {
                                // A null key or desc becomes an empty string, so the page always
                                // receives string fields.
                                put("key", it.key ?: "")
                                put("desc", it.desc ?: "")
                                put("disable", it.disable)
                                put("enumNum", it.enumNum)
                            }
                        )
                    }
                }, null, 2)
            )
        }
    }
}
