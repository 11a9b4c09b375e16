// Stands in for aws-api's ModelPagination (aws-api is left out: its AWSApiPlugin would talk to AppSync).
package com.amplifyframework.api.graphql.model

class ModelPagination private constructor(val limit: Int) {
    companion object {
        @JvmStatic
        fun limit(limit: Int) = ModelPagination(limit)
    }
}
