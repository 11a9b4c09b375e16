// Stands in for the AppSync GraphQL backend behind AWSApiPlugin: model records kept on this machine, no network.
package com.amplifyframework.api.aws

import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.PaginatedResult
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.util.GsonFactory
import com.amplifyframework.util.TypeMaker
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.util.Date

/** A model request as ModelQuery and ModelMutation build it; [offset] is where a list page starts. */
internal class ModelRequest<R> private constructor(
    val kind: Kind,
    val modelType: Class<out Model>,
    val model: Model?,
    val predicate: QueryPredicate?,
    val limit: Int?,
    val offset: Int,
    responseType: Type,
) : GraphQLRequest<R>(responseType, GsonVariablesSerializer()) {
    enum class Kind { CREATE, UPDATE, DELETE, LIST }

    override fun getQuery() =
        (if (kind == Kind.LIST) "query " else "mutation ") + kind.name.lowercase() + modelType.simpleName

    override fun getVariables(): Map<String, Any> = buildMap {
        model?.let { put("input", it) }
        predicate?.let { put("filter", it) }
        limit?.let { put("limit", it) }
        // The page token is the start offset as plain text, whereas AppSync hands out an opaque
        // token.
        if (offset > 0) put("nextToken", offset.toString())
    }

    fun page(start: Int) = ModelRequest<R>(kind, modelType, model, predicate, limit, start, responseType)

    companion object {
        fun <M : Model> list(modelType: Class<M>, predicate: QueryPredicate, limit: Int?, offset: Int) =
            ModelRequest<PaginatedResult<M>>(
                Kind.LIST, modelType, null, predicate, limit, offset,
                TypeMaker.getParameterizedType(PaginatedResult::class.java, modelType),
            )

        fun <M : Model> mutation(kind: Kind, model: M) =
            ModelRequest<M>(kind, model.javaClass, model, null, null, 0, model.javaClass)
    }
}

/**
 * One table of records per model type, each record the JSON that AppSync would store. Writes set
 * createdAt and updatedAt as the server does; a create of an existing id, or an update or delete of
 * a missing one, fails the condition and answers with an error and no data.
 */
internal object LocalAppSync {
    private val gson = GsonFactory.instance()
    /**
     * Records live only in this process's memory and are lost when it ends, whereas AppSync stores
     * them on the server.
     */
    private val tables = HashMap<String, LinkedHashMap<String, JsonObject>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <R> execute(request: ModelRequest<R>): GraphQLResponse<R> {
        val table = tables.getOrPut(request.modelType.simpleName) { LinkedHashMap() }
        val data: Any = if (request.kind == ModelRequest.Kind.LIST) {
            val matches = table.values.map { gson.fromJson(it, request.modelType) }
                .filter { request.predicate?.evaluate(it) ?: true }
            val end = request.limit?.let { minOf(request.offset + it, matches.size) } ?: matches.size
            PaginatedResult(
                matches.subList(minOf(request.offset, end), end),
                if (end < matches.size) request.page(end) as GraphQLRequest<PaginatedResult<Model>> else null,
            )
        } else {
            val input = gson.toJsonTree(request.model).asJsonObject
            input.remove("createdAt")
            input.remove("updatedAt")
            val id = input.get("id").asString
            // Timestamps come from this device's clock, whereas AppSync sets them from the
            // server's clock.
            val now = JsonPrimitive(Temporal.DateTime(Date(), 0).format())
            val record = when (request.kind) {
                ModelRequest.Kind.CREATE -> if (table.containsKey(id)) null else input.also {
                    it.add("createdAt", now)
                    it.add("updatedAt", now)
                    table[id] = it
                }
                ModelRequest.Kind.UPDATE -> table[id]?.also { stored ->
                    input.entrySet().filter { !it.value.isJsonNull }.forEach { stored.add(it.key, it.value) }
                    stored.add("updatedAt", now)
                }
                else -> table.remove(id)
            } ?: return GraphQLResponse(
                null,
                listOf(
                    GraphQLResponse.Error(
                        "The conditional request failed", emptyList(), emptyList(),
                        mapOf("errorType" to "DynamoDB:ConditionalCheckFailedException"),
                    )
                ),
            )
            gson.fromJson(record, request.modelType)
        }
        return GraphQLResponse(data as R, emptyList())
    }
}
