/*
 * Lifecycle states of an upload, from default through success, progress, failure or cancel.
 */
package com.fenrozo.commonbusiness.service.upload

enum class Status {
    Default,
    Success,
    Progress,
    Fail,
    Cancel
}
