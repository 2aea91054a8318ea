/*
 * Holds one account's profile as a mutable, Serializable data class.
 */
package com.fenrozo.commonbusiness.database.account

import java.io.Serializable

/**
 * The facebookLogin and googleLogin flags default to -1, and email and facebookNickName default to
 * empty strings rather than null. Every constructor field takes part in equals, hashCode and copy.
 */
data class UserEntity(
    var userId: Long = 0,
    var stuClass: Int? = null,
    var stuBoard: Int? = null,
    var gender: Int = 0,
    var stuGrade: Int = 0,
    var role: Int = 0,
    var avatar: String? = null,
    var phone: String? = null,
    var language: String? = null,
    var loginType: Int? = null,
    var nickName: String? = null,
    var extraInfo: String? = null,
    var facebookLogin: Int? = -1,
    var facebookNickName: String? = "",
    var googleLogin: Int? = -1,
    var email: String? = "",
    var writeTime: Long? = null,
    var status: Int? = 0
) : Serializable
