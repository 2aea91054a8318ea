package app.network3

import classroom.config.ClassroomConfig
import app.classroom.quality.ServiceLogger
import com.sdk.rest.Response2
import com.sdk.rest.client.Header2
import com.sdk.rest.client.Request
import com.sdk.rest.intercept.Interceptor
import app.net.tools.api.base.common.url.UrlBuilder
import app.net.tools.api.base.common.url.UrlParser
import com.edu.classroom.base.authorization.AuthorizationManager
import edu.drariza.common.ErrNo
import org.json.JSONObject
import java.io.IOException

/**
 * API错误拦截器
 * 解析response body中的错误码
 */
class ApiErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response2<*> {
        val request = signRequest(chain!!.request())
        val response = chain.proceed(request)
        val body = response.body()
        if (!response.isSuccessful() || body == null) {
            //网络异常/null body，交给其他拦截器处理
            return response
        }
        // A BaseResponse with a nonzero errNo throws here, so the token refresh and error event
        // below are skipped for it.
        if (body is BaseResponse) {
            if (body.errNo != 0) {
                throw ApiServerException(body.errNo, body.errTips, body)
            }
        }
        var exception: ApiServerException? = null
        //针对proto的分支处理
        try {
            // getField sees only public fields. A body without err_no or err_tips throws, the
            // catch swallows it, and the response is returned unchanged.
            val errNoField = body.javaClass.getField("err_no")
            errNoField.isAccessible = true
            if (errNoField.type.isAssignableFrom(ErrNo::class.java)) {
                val errno = errNoField.get(body) as ErrNo
                val errTipsField = body.javaClass.getField("err_tips")
                errTipsField.isAccessible = true
                val errorTips = errTipsField.get(body) as String
                // ErrNo.SUCCESS counts as success only when the tips are "SUCCESS" in any case or
                // empty. Any other tips still raise an error.
                if(errno == ErrNo.SUCCESS
                        && ("SUCCESS" == errorTips.uppercase()
                        || errorTips.isEmpty())) {
                    exception = null
                } else {
                    exception = ApiServerException(errno.value, errorTips, body)
                }
            }
            if (errNoField.type.isAssignableFrom(Integer::class.java)) {
                val errno = errNoField.get(body) as Int
                val errTipsField = body.javaClass.getField("err_tips")
                errTipsField.isAccessible = true
                val errorTips = errTipsField.get(body) as String
                if (errno != 0) {
                    exception = ApiServerException(errno, errorTips, body)
                }
            }
        } catch (e: Exception) {
            //do nothing
        }
        if (exception != null) {
            // An invalid classroom token triggers a refresh before the error is logged and
            // rethrown.
            if (AuthorizationManager.INSTANCE.inst().isTokenEnable && exception!!.errNo == ErrNo.CLASSROOM_TOKEN_INVALID.value) {
                //token过期了，手动
                AuthorizationManager.INSTANCE.inst().updateToken(false)
            }
            ServiceLogger.INSTANCE.reportEvent("classroom_network_service",
                JSONObject().put("api_err_no", exception.errNo),
                JSONObject().put("url", request.requestUrl())
                    .put("net_log_id", extractLogId(response)),
                null
            )
            throw exception
        }
        return response
    }

    @Throws(IOException::class)
    fun signRequest(request: Request): Request {
        val query = mutableMapOf<String, List<String>>()
        val pair = UrlParser.parseUrl(request.url(), query)
        // Only paths containing "/classroom" get the common parameters and token headers. Other
        // requests pass through untouched.
        if (!pair.second.contains("/classroom")) {
            return request
        }
        //统一处理通用参数
        val deviceConfig = ClassroomConfig.getInstance().appProperty
        query["aid"] = listOf(deviceConfig.aid.toString())
        query["host_version"] = listOf(deviceConfig.appVersion.toString())
        query["classroom_version"] = listOf("6.8.2")
        val url = UrlBuilder(pair.first + pair.second)
        // Each value of a repeated key is added separately, so multi-valued parameters are kept.
        for ((key, value) in query) {
            value.forEach { v-> url.addParam(key, v) }
        }
        val newUrl = url.build()
        val newHeaders = mutableListOf<Header2>().apply {
            addAll(request.headers())
            val token = "user_id=${ClassroomConfig.getInstance().accountInfo.userId()};" +
                    "room_id=${ClassroomConfig.getInstance().token};" +
                    "token=${ClassroomConfig.getInstance().accountInfo.tokenProvider()}"
            add(Header2("Classroom-Token", token))
            if (AuthorizationManager.INSTANCE.inst().isTokenEnable) {
                // When token auth is enabled, the JWT header is always sent, with an empty value
                // if there is no token.
                val jwtToken = AuthorizationManager.INSTANCE.inst().token()?.token?: ""
                add(Header2("Classroom-Jwt-Token", jwtToken))
            }
        }
        return request.newBuilder().run {
            url(newUrl)
            headers(newHeaders)
            build()
        }
    }

    /**
     * Returns an empty string when the response is null or has no x-tt-logid header. The header
     * name is matched case-insensitively.
     */
    fun extractLogId(response: Response2<*>?): String? {
        if (response == null) {
            return ""
        }

        val headers = response.headers()
        if (headers != null) {
            for (header in headers) {
                if (header.name.equals("x-tt-logid", true)) {
                    return header.value
                }
            }
        }
        return ""
    }
}
