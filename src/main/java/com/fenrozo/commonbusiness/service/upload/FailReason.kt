/*
 * Reasons an upload can fail, with None meaning no failure.
 */
package com.fenrozo.commonbusiness.service.upload

enum class FailReason {
    None,
    PathEmpty,
    AuthEmpty,
    FileNotExist,
    TosKeyEmpty,
    Network
}
