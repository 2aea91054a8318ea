/*
 * Open base for response types; status starts at -1 and msg is empty until they are assigned.
 */
package com.welsato.android.photosearch.core.service

open class CommonResultResp {
    var status : Int = -1
    var msg : String = ""
}
