package network

import app.network.ApiException
import app.network.ErrorCode
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object RetrofitClient {
    /**
     * Any failure of a request as an ApiException; one that already is an ApiException passes
     * through unchanged.
     */
    fun toApiException(e: Throwable): ApiException {
        val code = when (e) {
            is ApiException -> return e
            is HttpException -> ErrorCode.HTTP_ERROR
            is JsonParseException -> ErrorCode.PARSE_ERROR
            is ConnectException -> ErrorCode.NETWORD_ERROR
            is UnknownHostException -> ErrorCode.HOST_ERROR
            is SSLException -> ErrorCode.SSL_ERROR
            is InterruptedIOException -> ErrorCode.TIMEOUT_ERROR
            else -> ErrorCode.UNKNOWN
        }
        return ApiException(code.code, code.message)
    }
}
