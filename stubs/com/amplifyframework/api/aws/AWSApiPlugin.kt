// Stands in for aws-api's AWSApiPlugin: model queries and mutations answered by LocalAppSync on this machine, no network.
package com.amplifyframework.api.aws

import android.content.Context
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.ApiPlugin
import com.amplifyframework.api.graphql.GraphQLOperation
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.rest.RestOperation
import com.amplifyframework.api.rest.RestOptions
import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import org.json.JSONObject

class AWSApiPlugin : ApiPlugin<Void?>() {
    override fun getPluginKey() = "awsAPIPlugin"

    /**
     * The configuration is ignored, whereas the real plugin reads its API endpoints from it.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {}

    override fun getEscapeHatch(): Void? = null

    override fun getVersion() = "local"

    /**
     * Callbacks run on the caller's thread, whereas the real plugin sends the request over the
     * network and calls back from another thread.
     */
    override fun <R> query(
        request: GraphQLRequest<R>,
        onResponse: Consumer<GraphQLResponse<R>>,
        onFailure: Consumer<ApiException>,
    ): GraphQLOperation<R> = LocalOperation(request, onResponse, onFailure).also { it.start() }

    override fun <R> query(
        apiName: String,
        request: GraphQLRequest<R>,
        onResponse: Consumer<GraphQLResponse<R>>,
        onFailure: Consumer<ApiException>,
    ): GraphQLOperation<R> = query(request, onResponse, onFailure)

    override fun <R> mutate(
        request: GraphQLRequest<R>,
        onResponse: Consumer<GraphQLResponse<R>>,
        onFailure: Consumer<ApiException>,
    ): GraphQLOperation<R> = query(request, onResponse, onFailure)

    override fun <R> mutate(
        apiName: String,
        request: GraphQLRequest<R>,
        onResponse: Consumer<GraphQLResponse<R>>,
        onFailure: Consumer<ApiException>,
    ): GraphQLOperation<R> = query(request, onResponse, onFailure)

    /**
     * Fails at once and returns null, whereas the real plugin opens a subscription connection.
     */
    override fun <R> subscribe(
        request: GraphQLRequest<R>,
        onSubscriptionEstablished: Consumer<String>,
        onNextResponse: Consumer<GraphQLResponse<R>>,
        onSubscriptionFailure: Consumer<ApiException>,
        onSubscriptionComplete: Action,
    ): GraphQLOperation<R>? = null.also { onSubscriptionFailure.accept(notServed("Subscriptions")) }

    override fun <R> subscribe(
        apiName: String,
        request: GraphQLRequest<R>,
        onSubscriptionEstablished: Consumer<String>,
        onNextResponse: Consumer<GraphQLResponse<R>>,
        onSubscriptionFailure: Consumer<ApiException>,
        onSubscriptionComplete: Action,
    ): GraphQLOperation<R>? = null.also { onSubscriptionFailure.accept(notServed("Subscriptions")) }

    override fun get(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun get(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun put(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun put(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun post(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun post(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun delete(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun delete(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun head(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun head(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun patch(request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)
    override fun patch(apiName: String, request: RestOptions, onResponse: Consumer<RestResponse>, onFailure: Consumer<ApiException>) = rest(onFailure)

    /**
     * Every REST call fails at once and returns null, whereas the real plugin sends an HTTP
     * request.
     */
    private fun rest(onFailure: Consumer<ApiException>): RestOperation? = null.also { onFailure.accept(notServed("REST APIs")) }

    private fun notServed(what: String) =
        ApiException("$what are not served by the local backend", "Use model queries and mutations")

    /** Runs its request against LocalAppSync when started; the answer comes before start returns. */
    private class LocalOperation<R>(
        request: GraphQLRequest<R>,
        private val onResponse: Consumer<GraphQLResponse<R>>,
        private val onFailure: Consumer<ApiException>,
    ) : GraphQLOperation<R>(request, object : GraphQLResponse.Factory {
        override fun <T> buildResponse(request: GraphQLRequest<T>, responseJson: String): GraphQLResponse<T> =
            throw ApiException("The local backend answers with models, not JSON", "No action needed")
    }) {
        override fun start() {
            val request = request
            if (request is ModelRequest<R>) {
                onResponse.accept(LocalAppSync.execute(request))
            } else {
                onFailure.accept(ApiException("Only model queries and mutations are served locally", "Use ModelQuery or ModelMutation"))
            }
        }

        override fun cancel() {}
    }
}
