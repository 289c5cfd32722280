/*
 * Holds a field for an ApolloClient handed out by apolloClient and builds the GraphQL endpoint
 * from the server address setting. apolloClient may only be called on the main thread and returns
 * the value held in that field.
 */
package com.syveza.syveza_android_app.core.api

import android.content.Context
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.syveza.syveza_android_app.SyvezaApplication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class GraphQL {

    private var instance: ApolloClient? = null

    companion object {
        // Read from the server address setting (see AppPrefs) on every use.
        val GRAPHQL_BASE_URL: String
            get() = SyvezaApplication.appPrefs.serverAddress + "/graphql"
    }

    fun apolloClient(context: Context): ApolloClient {
        // check throws IllegalStateException with this message on any other thread, before the
        // field is read.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Only the main thread can get the apolloClient instance" }

        if (instance != null) {
            return instance!!
        }

        return instance!!
    }

    /**
     * Forwards the request without changing it.
     */
    private class AuthorizationInterceptor(val context: Context) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest: Request = chain.request()
            val requestBuilder: Request.Builder = originalRequest.newBuilder()

            return chain.proceed(requestBuilder.build())
        }
    }
}
