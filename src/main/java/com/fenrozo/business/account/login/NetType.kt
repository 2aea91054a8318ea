/*
 * Lists the three mobile carriers, each with a display name and the address of its service
 * agreement page.
 */
package com.fenrozo.business.account.login

// 网络运营商类型
enum class NetType(
    // 名称描述
    val despName: String,
    // 协议地址
    val authUrl: String) {

    MOBILE("移动", "https://wap.cmpassport.com/resources/html/contract.html"),

    TELECOM("电信", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"),

    UNICOM("联通", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
}
