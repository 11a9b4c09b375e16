/*
 * Sends a GraphQL update mutation for an existing body measurement, rebuilds the whole record from
 * the constructor values plus measurementId, and emits the record the API returns. It suspends on
 * Amplify's callbacks as the create action does. Transport failures are rethrown, and GraphQL
 * errors become an Exception with the first error's message.
 */
package app.measurement.sync

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class UpdateMeasurementAction(
    private val userId: String,
    private val diaryId: String,
    private val type: String,
    private val value: Double,
    private val date: Date,
    private val comment: String,
    private val measurementId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Every field is set, not only the changed ones, and the id selects which stored record is
        // updated.
        val measurement = AWSBodyMeasurement.builder()
            .userId(userId)
            .diaryId(diaryId)
            .type(type)
            .value(value)
            .date(Temporal.Date(date))
            .comment(comment)
            .id(measurementId)
            .build()
        val response = suspendCoroutine<GraphQLResponse<AWSBodyMeasurement>> { continuation ->
            Amplify.API.mutate(ModelMutation.update(measurement), continuation::resume) { error ->
                continuation.resumeWithException(error)
            }
        }
        when {
            response.hasData() -> collector.emit(response.data)
            response.hasErrors() -> throw Exception(response.errors.first().message)
        }
    }
}
