/*
 * Request body carrying one flag, serialized as output_account_info.
 */
package com.belnodex.edu.ei.model

data class UserInfoRequestBody(val output_account_info:Boolean) {
}
