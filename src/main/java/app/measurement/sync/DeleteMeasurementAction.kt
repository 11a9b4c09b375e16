/*
 * Deletes one body measurement by id through a GraphQL delete mutation and emits true rather than
 * the returned record. GraphQL errors surface as an Exception with the first error's message.
 */
package app.measurement.sync

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class DeleteMeasurementAction(private val measurementId: String) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The delete needs only the id, so no other fields are set.
        val measurement = AWSBodyMeasurement.justId(measurementId)
        val response = suspendCoroutine<GraphQLResponse<AWSBodyMeasurement>> { continuation ->
            Amplify.API.mutate(ModelMutation.delete(measurement), continuation::resume) { error ->
                continuation.resumeWithException(error)
            }
        }
        when {
            // A response with neither data nor errors emits nothing and throws nothing.
            response.hasData() -> collector.emit(true)
            response.hasErrors() -> throw Exception(response.errors.first().message)
        }
    }
}
