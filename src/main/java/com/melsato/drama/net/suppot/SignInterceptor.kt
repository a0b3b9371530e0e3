/*
 * OkHttp interceptor that rewrites POST bodies before sending and logs each request and response.
 * Form bodies get the fields from commonParams appended. JSON bodies are parsed, merged with those
 * fields and given a "sign" property from Encrypt.a. Multipart bodies pass through unchanged. The
 * rebuilt body is written once to a buffer for logging, then the request proceeds, and the
 * response body is read fully and replaced with a fresh copy so callers can still read it; other
 * methods only log the URL and proceed.
 */
package com.melsato.drama.net.suppot

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mfq.txt.encrypt.Encrypt
import com.melsato.drama.MainApplication
import com.melsato.drama.base.AppHelp
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.Logger
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 添加签名
 */
class SignInterceptor : Interceptor {
    /**
     * Fallback when a content type names no charset, used both for reading the original JSON body
     * and for logging.
     */
    private val charset = Charset.forName("UTF-8")

    /**
     * Merges the common fields into obj, replacing any same-named keys, then adds "sign" set to
     * what Encrypt.a returns for the object re-parsed by fastjson into a map. Because "sign" is
     * added afterwards, it is not part of that map. Mutates and returns the same object.
     */
    private fun addSignedParams(obj: JsonObject): JsonObject {
        val params = commonParams()
        for (k in params.keys) {
            obj.addProperty(k, params.get(k))
        }
        obj.addProperty(
            "sign",
            Encrypt.a(MainApplication.instance, com.alibaba.fastjson.JSON.parseObject(obj.toString()) as Map<String, Any>)
        )
        return obj
    }

    /**
     * Builds the form and copies its name/value pairs into a map; when a name repeats, the later
     * value overwrites the earlier one.
     */
    private fun toParamMap(formBodyBuilder: FormBody.Builder): Map<String, String> {
        val formBody = formBodyBuilder.build()
        val paramsMap = java.util.HashMap<String, String>()
        for (i in 0 until formBody.size) {
            paramsMap[formBody.name(i)] = formBody.value(i)
        }
        return paramsMap
    }

    /**
     * Strings without a pair of braces or brackets, such as "a=1", come back unchanged.
     */
    private fun signJsonBody(jsonBody: String): String {
        if (jsonBody.contains("{") && jsonBody.contains("}") || jsonBody.contains("[") && jsonBody.contains(
                "]"
            )
        ) {
            var obj = com.google.gson.JsonObject()
            obj = if (jsonBody.startsWith("{") && jsonBody.endsWith("}")) { //JSON对象
                val element = Gson().fromJson(jsonBody, JsonObject::class.java)
                this.addSignedParams(element)
            } else if (jsonBody.startsWith("[") && jsonBody.endsWith("]")) { //JSON数组
                val array = Gson().fromJson(jsonBody, JsonArray::class.java)
                val jsonObject = addSignedParams(obj)
                jsonObject.addProperty("data", array.toString())
                jsonObject
            } else {
                try { //可能是JSONString，去掉首尾字符后再处理
                    // Handles JSON wrapped as a quoted string: the first and last characters are
                    // dropped, every backslash is removed and the result is tried again. For
                    // example, "{\"a\":1}" with its quotes becomes {"a":1} and is then signed as
                    // an object.
                    val innerBody = jsonBody.substring(1, jsonBody.length - 1)
                    return signJsonBody(innerBody.replace("\\", ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached only if the recursive call throws, in which case the text is sent as it
                // came.
                return jsonBody
            }
            return obj.toString()
        }
        return jsonBody
    }

    /**
     * 重写Json格式参数
     */
    private fun buildRequestBody(request: Request): RequestBody {
        val body = request.body
        var requestBody: RequestBody
        if (body != null) {
            var bodyString: String
            val contentLength = body.contentLength()
            val contentType = body.contentType()
            // An empty body is replaced by "{}" so the request still carries the common fields and
            // a sign.
            if (contentLength > 0) {
                val buffer = Buffer()
                body.writeTo(buffer)
                // Uses the body's declared charset, or UTF-8 when the content type is missing or
                // names none.
                val charset = contentType?.charset() ?: this.charset
                bodyString = buffer.readString(charset)
            } else {
                bodyString = "{}" //空参数返回标准的空JSON对象
            }
            // The original content type is kept on the rewritten body.
            requestBody = RequestBody.create(contentType, signJsonBody(bodyString))
        } else {
            // With no body there is nothing to merge, so an empty body with no media type is sent.
            requestBody = RequestBody.create(null, "")
        }
        return requestBody
    }


    /**
     * 重写Form格式参数
     */
    private fun rebuildFormBody(request: Request): FormBody {
        val body = request.body as FormBody
        val builder = FormBody.Builder()
        // Original fields go first and the common fields are appended after them, so a name
        // present in both is sent twice. Form bodies receive no "sign" field.
        if (body.size > 0) {
            for (i in 0 until body.size) {
                builder.add(body.name(i), body.value(i))
            }
        }
        val params = commonParams()
        for (k in params.keys) {
            builder.add(k, params[k]!!)
        }
        toParamMap(builder)
        return builder.build()
    }

    /**
     * Returns the same multipart body, only cast, so uploads go out without the common fields.
     */
    private fun getMultipartBody(request: Request): MultipartBody {
        var body = request.body
        body = body as MultipartBody
        return body
    }

    /**
     * Fields merged into every POST form or JSON body. userId falls back to an empty string when
     * unset. time is epoch seconds, so 1700000000123 ms gives "1700000000". chn and ckey both
     * carry the channel from getChannel.
     */
    private fun commonParams(): Map<String, String> {
        val paramsMap = HashMap<String, String>()
        paramsMap["appvc"] = AppUtils.getVersionCode().toString()
        paramsMap["chn"] = AppUtils.getChannel()
        paramsMap["uuid"] = AppHelp.getInstance().uuid
        paramsMap["userId"] =
            AppHelp.getInstance().userId ?: ""
        paramsMap["time"] = (System.currentTimeMillis() / 1000).toString()
        paramsMap["ckey"] = AppUtils.getChannel()
        paramsMap["packgaename"] = MainApplication.instance.packageName // 应用的包名
        return paramsMap
    }

    /**
     * Logs each non-null argument as its own error-level line, which Logger drops unless ApiPaths
     * reports debug.
     */
    private fun logRequest(url: String?, extra: String?, response: String?) {
        if (url != null) {
            Logger.error("--HttpManager--", "发送请求： $url")
        }
        if (extra != null) {
            Logger.error("--HttpManager--", "请求参数： $extra")
        }
        if (response != null) {
            Logger.error("--HttpManager--", "接收请求：$response")
        }
    }

    /**
     * 添加签名
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        AppHelp.getInstance()
        var originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        if ("POST" == originalRequest.method) {
            val requestBody: RequestBody
            // The body type decides the rewrite: form, multipart, or anything else treated as
            // JSON.
            requestBody = if (originalRequest.body is FormBody) {
                rebuildFormBody(originalRequest)
            } else if (originalRequest.body is MultipartBody) {
                getMultipartBody(originalRequest)
            } else { //JSON类型
                buildRequestBody(originalRequest)
            }
            val newBuilder = builder.post(requestBody)
            originalRequest = newBuilder.build()
            // The new body is written into a scratch buffer only to log its text; the request
            // writes it again when sent.
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset: Charset? = this.charset
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // Takes the content type's charset, or UTF-8 when it names none.
                charset = contentType.charset(charset)
            }
            val urlString = originalRequest.url.toString()
            val requestParam = buffer.readString(charset!!)
            logRequest(urlString, requestParam, null)

            //获得返回体
            val proceed = chain.proceed(originalRequest)
            val responseBody = proceed.body
            var bodyString: String? = null
            if (responseBody != null) {
                // string() consumes the response stream, so a fresh body is built from this text
                // and set on a copy of the response for later readers.
                bodyString = responseBody.string()
            }
            logRequest(null, null, bodyString)
            val mediaType = if (responseBody != null) responseBody.contentType() else null
            val body = ResponseBody.create(mediaType, bodyString!!)
            val response = proceed.newBuilder().body(body).build()
            return response
        } else {
            // Non-POST requests keep their URL as is and get no added fields.
            val request = builder.url(originalRequest.url.newBuilder().build()).build()
            logRequest(request.url.toString(), null, null)
            return chain.proceed(request)
        }
    }
}
