/*
 * Creates network client services from an Android Context and a base URL, delegating to
 * RetrofitClient and ClientProvider; both factory methods return null instead of a client when the
 * Context is null.
 */
package app.factory;

import android.content.Context;

import app.client.ClientProvider;
import app.client.ClientService;

/**
 * Api接口工厂
 */
public class ApiFactory {

    public static ApiClient getApiService(Context context, String baseUrl) {
        // Callers must null-check the result, since a missing Context produces null rather than an
        // exception.
        if (context == null) {
            return null;
        }
        return RetrofitClient.create(context, baseUrl);
    }

    public static ClientService getClientService(Context context, String clientBaseUrl) {
        if (context == null) {
            return null;
        }
        return ClientProvider.create(context, clientBaseUrl);
    }

    public static String emptyString() {
        return null;
    }

}
