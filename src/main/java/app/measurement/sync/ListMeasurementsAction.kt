/*
 * Fetches one user's body measurements with a single GraphQL list query filtered on userId and
 * emits them as a List. Amplify failures are rethrown, and GraphQL errors become an Exception with
 * the first error's message.
 */
package app.measurement.sync

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.PaginatedResult
import com.amplifyframework.api.graphql.model.ModelPagination
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ListMeasurementsAction(private val userId: String) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Requests a single page of up to 100000 records, and no next-page token is followed, so
        // only that page is emitted.
        val response = suspendCoroutine<GraphQLResponse<PaginatedResult<AWSBodyMeasurement>>> { continuation ->
            Amplify.API.query(
                ModelQuery.list(
                    AWSBodyMeasurement::class.java,
                    AWSBodyMeasurement.USER_ID.eq(userId),
                    ModelPagination.limit(100000)
                ),
                continuation::resume
            ) { error ->
                continuation.resumeWithException(error)
            }
        }
        when {
            // The paginated result is turned into a plain List before it is emitted.
            response.hasData() -> collector.emit(response.data.toList())
            response.hasErrors() -> throw Exception(response.errors.first().message)
        }
    }
}
