// Stands in for aws-api's ModelMutation: create, update and delete requests that the local AWSApiPlugin stand-in answers.
package com.amplifyframework.api.graphql.model

import com.amplifyframework.api.aws.ModelRequest
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.core.model.Model

object ModelMutation {
    @JvmStatic
    fun <M : Model> create(model: M): GraphQLRequest<M> = ModelRequest.mutation(ModelRequest.Kind.CREATE, model)

    @JvmStatic
    fun <M : Model> update(model: M): GraphQLRequest<M> = ModelRequest.mutation(ModelRequest.Kind.UPDATE, model)

    @JvmStatic
    fun <M : Model> delete(model: M): GraphQLRequest<M> = ModelRequest.mutation(ModelRequest.Kind.DELETE, model)
}
