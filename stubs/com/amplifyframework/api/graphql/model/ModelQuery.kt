// Stands in for aws-api's ModelQuery: list requests that the local AWSApiPlugin stand-in answers.
package com.amplifyframework.api.graphql.model

import com.amplifyframework.api.aws.ModelRequest
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.PaginatedResult
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.predicate.QueryPredicate

/**
 * These requests carry no GraphQL field selection, unlike the real ModelQuery's full query
 * document.
 */
object ModelQuery {
    @JvmStatic
    fun <M : Model> list(modelType: Class<M>, predicate: QueryPredicate): GraphQLRequest<PaginatedResult<M>> =
        ModelRequest.list(modelType, predicate, null, 0)

    @JvmStatic
    fun <M : Model> list(
        modelType: Class<M>,
        predicate: QueryPredicate,
        pagination: ModelPagination,
    ): GraphQLRequest<PaginatedResult<M>> = ModelRequest.list(modelType, predicate, pagination.limit, 0)
}
