/*
 * Builds a multipart POST request from a header map and a parameter map, then starts it on the
 * `Schedulers` pool. The same params are written twice: serialized by `MultipartSerializer` as the
 * body, and appended to the URL as a query string. With a callback the call is enqueued, and the
 * handler supplies the response. With no callback, or if that task cannot be submitted, a task
 * runs the call synchronously and closes the response unread. The built request is returned right
 * away, before any network activity.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.io.Streams
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink
import serialization.MultipartSerializer
import java.io.IOException
import java.util.HashMap

class PostNewFileRequestHandler : NetNewRequestHandler {
    val serializer = MultipartSerializer()

    // Appends the params to the url as a query string.
    private fun appendParams(url: String, params: Map<String, Any?>?): String {
        var url = url
        if (params != null && !params.isEmpty()) {
            val builder = StringBuilder(url)
            // Joins with "&" if the URL already has a query, so "a?x=1" plus {y=2} gives
            // "a?x=1&y=2".
            builder.append(if (url.indexOf("?") == -1) "?" else "&")
            for (entry in params.entries) {
                builder.append(entry.key)
                builder.append("=")
                // Values are appended unencoded, and a null value becomes the text "null".
                builder.append(entry.value)
                builder.append("&")
            }
            // Drops the trailing "&" left by the loop.
            builder.deleteCharAt(builder.length - 1)
            url = builder.toString()
        }
        return url
    }

    private fun enqueueCall(client: OkHttpClient, request: Request, callback: Callback) {
        client.newCall(request).enqueue(callback)
    }

    private fun executeCall(client: OkHttpClient, request: Request) {
        // Runs the call on the caller's thread and closes the response without reading it.
        client.newCall(request).execute().close()
    }

    fun buildRequestBody(params: Map<String, Any?>): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                // The boundary comes from the same serializer that writes the body, so the header
                // matches the body's part separators.
                return MediaType.parse(
                    "multipart/form-data; boundary=" + serializer.boundary()
                )
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                // Serializes again on every `writeTo`, so the body can be written more than once.
                val `is` = serializer.serialize(params)
                val os = sink.outputStream()
                try {
                    Streams.copy(`is`, os)
                } finally {
                    // Both streams are closed even if the copy throws.
                    Util.closeQuietly(`is`)
                    Util.closeQuietly(os)
                }
            }
        }
    }

    override fun createRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request {
        val builder = Request.Builder()
        if (headers != null) {
            for (entry in headers.entries) {
                builder.addHeader(entry.key, "" + entry.value)
            }
        }
        // Null params give an empty multipart body and leave the URL unchanged.
        builder.post(buildRequestBody(params ?: HashMap<String, Any?>()))
        builder.url(appendParams(url, params))
        val request = builder.build()
        // Without a callback, or when the async call could not be scheduled, the call is executed without one.
        if (callback == null || Schedulers.submit { enqueueCall(client, request, callback) } == null) {
            Schedulers.submit { executeCall(client, request) }
        }
        return request
    }
}
