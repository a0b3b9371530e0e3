/*
 * OkHttp interceptor that adds device and app parameters to POST bodies, logs the traffic and
 * rebuilds text responses. Form bodies, multipart bodies and all other bodies each go through
 * their own rewrite method. All three take their values from buildCommonParams, and the JSON and
 * multipart paths also pass the body text through normalizeJson. Requests of any other method go
 * on with their URL rebuilt unchanged, and are logged. On the way back, only responses whose body
 * type is text are read, optionally decrypted, logged and given a fresh body; the encrypt flag
 * controls both directions.
 */
package com.jallazo.sdk.net

import com.jallazo.sdk.utils.AesCipherUtils
import com.jallazo.sdk.utils.DeviceInfoStore
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class SignInterceptor : Interceptor {
    private val utf8 = Charset.forName("UTF-8")

    private var mPassword: String = ""
    /**
     * Chooses encrypted or plain output in signPlainBody and signFormBody, and whether text
     * responses are decrypted; the multipart path encrypts its sign part whatever this holds.
     */
    private var encrypt: Boolean = false


    /**
     * addProperty replaces a member that already has the same name, so a body's own packageName,
     * timestamp and so on are overwritten by the common values.
     */
    private fun addCommonParams(jsonObject: JsonObject): JsonObject {
        val params = buildCommonParams()
        for (key in params.keys) {
            jsonObject.addProperty(key, params[key])
        }
        return jsonObject
    }

    /**
     * Text that has neither a brace pair nor a bracket pair is returned unchanged. An object gets
     * the common parameters merged in. An array is wrapped in a new object that holds the common
     * parameters plus a data member containing the array as a string.
     */
    private fun normalizeJson(content: String): String {
        if (!content.contains("{") || !content.contains("}")) {
            if (!content.contains("[") || !content.contains("]")) {
                return content
            }
        }

        val result: JsonElement
        val jsonObject = JsonObject()
        if (content.startsWith("{") && content.endsWith("}")) {
            val jsonBody = Gson().fromJson(content, JsonObject::class.java)
            result = addCommonParams(jsonBody)
        } else if (content.startsWith("[") && content.endsWith("]")) {
            val array = Gson().fromJson(content, JsonArray::class.java)
            result = addCommonParams(jsonObject).apply { addProperty("data", array.toString()) }
        } else {
            // Handles JSON wrapped in something else. For example, the quoted text "{\"a\":1}"
            // loses its first and last characters and then every backslash, which gives {"a":1},
            // and that result is processed again. Any failure in this step returns the input
            // unchanged.
            try {
                val str = content.substring(1, content.length - 1)
                return normalizeJson(str.replace("\\", ""))
            } catch (e: Exception) {
                e.printStackTrace()
                return content
            }
        }
        val paramJson = result.toString()
        return paramJson
    }

    private fun signPlainBody(originalRequest: Request): RequestBody {
        val originBody = originalRequest.body
        var newBody: RequestBody? = null
        if (originBody != null) {
            val contentLength = originBody.contentLength()
            var postBodyString = "{}"
            val contentType = originBody.contentType()
            // A body of length zero, or of unknown length (-1), is treated as "{}", so it still
            // turns into an object that holds only the common parameters.
            if (contentLength > 0) {
                val buffer = Buffer()
                originBody.writeTo(buffer)
                postBodyString = buffer.readString(contentType?.charset() ?: utf8)
            }
            val content = normalizeJson(postBodyString)
            HttpLogger.logHttp(originalRequest.url.toString(), content)
            newBody = if (encrypt) {
                RequestBody.create(
                    contentType,
                    AesCipherUtils.encryptString(content, "", "")
                )
            } else {
                RequestBody.create(contentType, content)
            }
        }
        // A POST without a body is sent on with an empty body and no media type.
        return newBody ?: RequestBody.create(null, "")
    }

    private fun signFormBody(originalRequest: Request): RequestBody {
        val originFormBody = originalRequest.body as FormBody
        val paramMap = buildCommonParams()
        for (i in 0 until originFormBody.size) {
            val name = originFormBody.name(i)
            val value = originFormBody.value(i)
            // Form fields are put after the common parameters, so a field with the same name wins.
            // The rebuilt form follows HashMap iteration order, not the original field order.
            paramMap[name] = value
        }
        val newFormBody = FormBody.Builder().apply {
            paramMap.keys.forEach {
                add(it, paramMap[it] ?: "")
            }
        }.build()
        val contentType = newFormBody.contentType()

        // The new form is encoded into a buffer so that its text can be logged and, when encrypt
        // is set, sent encrypted instead of as plain form encoding.
        val buffer = Buffer()
        newFormBody.writeTo(buffer)
        val postBodyString = buffer.readString(contentType?.charset() ?: utf8)
        HttpLogger.logHttp(originalRequest.url.toString(), postBodyString.toString())
        return if (encrypt) {
            RequestBody.create(contentType, AesCipherUtils.encryptString(postBodyString, "", ""))
        } else {
            RequestBody.create(contentType, postBodyString)
        }
    }

    private fun signMultipartBody(originalRequest: Request): MultipartBody {
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val originMultiBody = originalRequest.body as MultipartBody
        var bodyString = ""

        if (originMultiBody.parts.size > 0) {
            for (part in originMultiBody.parts) {
                val contentType = part.body.contentType()
                // PNG parts are copied over as they are. Every other part is read into text, and
                // each one overwrites bodyString, so only the last non-PNG part is carried
                // forward.
                if (contentType == "image/png".toMediaTypeOrNull()) {
                    multipartBodyBuilder.addPart(part)
                } else {
                    val buffer = Buffer()
                    part.body.writeTo(buffer)
                    bodyString = buffer.readString(contentType?.charset() ?: utf8)
                }
            }
        }

        val content: String
        content = normalizeJson(bodyString)
        HttpLogger.logHttp(originalRequest.url.toString(), content)
        // The text parts are not added back as they were; their content reaches the server only
        // inside the encrypted sign field.
        return multipartBodyBuilder
            .addFormDataPart("sign", AesCipherUtils.encryptString(content, "", ""))
            .build()
    }

    private fun buildCommonParams(): HashMap<String, String> {
        val deviceInfoStore = DeviceInfoStore.getInstance()

        return hashMapOf<String, String>().apply {
            put("packageName", deviceInfoStore.getPackageName())
            put("ver", deviceInfoStore.getAppVersionCode().toString())
            put("versionName", deviceInfoStore.getAppVersionName())
            put("uuid", deviceInfoStore.getUserId())
            // The timestamp is read on every call, so each rewritten request carries its own time.
            put("timestamp", System.currentTimeMillis().toString())
            put("ch", deviceInfoStore.getAppChannel())
            // ch and ckey both carry the app channel.
            put("ckey", deviceInfoStore.getAppChannel())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
        val newRequest: Request
        if ("POST" == originalRequest.method) {
            val newBody: RequestBody =
                when (originalRequest.body) {
                    is FormBody -> signFormBody(originalRequest)
                    is MultipartBody -> signMultipartBody(originalRequest)
                    else -> signPlainBody(originalRequest)
                }

            newRequest = builder.post(newBody).build()
        } else {
            newRequest = builder.url(originalRequest.url.newBuilder().build()).build()

            HttpLogger.logHttp(newRequest.url.toString())
        }


        val respone = chain.proceed(newRequest)
        // peekBody reads at most 1024 bytes without consuming the body, and only its content type
        // is used. Bodies of types such as application/json are returned untouched, and so is a
        // body with no content type.
        val contentType = respone.peekBody(1024).contentType()
        if (contentType?.type != "text") {
            return respone
        }

        val responseBody = respone.body
        var mResponseStr = ""
        // string() consumes the body, so the response must be rebuilt around the kept text. When
        // decryption yields null, the new body is the empty string.
        responseBody?.let {
            val str: String? =
                if (encrypt) AesCipherUtils.decryptString(it.string(), "", "") else it.string()
            if (str != null) {
                mResponseStr = str
            }
        }

        HttpLogger.logHttp(data = mResponseStr)
        val newResponseBody: ResponseBody =
            ResponseBody.create(responseBody?.contentType(), mResponseStr)

        return respone.newBuilder().body(newResponseBody).build()
    }
}
