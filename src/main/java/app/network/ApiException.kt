package app.network

/**
 * A failed request: the server's code and msg, or an ErrorCode for a failure on the way (see
 * network.RetrofitClient.toApiException).
 */
class ApiException(val code: Int, val errorMessage: String) : Exception(errorMessage)
