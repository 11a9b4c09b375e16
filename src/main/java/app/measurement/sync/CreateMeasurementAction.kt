/*
 * Builds a body measurement record from the constructor values, sends it to the Amplify GraphQL
 * API as a create mutation and suspends until a callback answers. The created record is emitted to
 * the collector. Transport failures are rethrown, and GraphQL errors become an Exception carrying
 * the first error's message.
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

internal class CreateMeasurementAction(
    private val userId: String,
    private val diaryId: String,
    private val type: String,
    private val value: Double,
    private val date: Date,
    private val comment: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val measurement = AWSBodyMeasurement.builder()
            .userId(userId)
            .diaryId(diaryId)
            .type(type)
            .value(value)
            .date(Temporal.Date(date))
            .comment(comment)
            .build()
        // Turns Amplify's two callbacks into one suspend call: success resumes with the response,
        // and failure throws the error out of invoke.
        val response = suspendCoroutine<GraphQLResponse<AWSBodyMeasurement>> { continuation ->
            Amplify.API.mutate(ModelMutation.create(measurement), continuation::resume) { error ->
                continuation.resumeWithException(error)
            }
        }
        when {
            // Data is checked first, so a response with both data and errors still emits; with
            // neither, nothing is emitted.
            response.hasData() -> collector.emit(response.data)
            response.hasErrors() -> throw Exception(response.errors.first().message)
        }
    }
}
