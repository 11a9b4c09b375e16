/*
 * Fetches a user's notes with an Amplify GraphQL list query filtered on the user id. The notes are
 * emitted as one list from a cold flow, and the query runs only when the flow is collected.
 */
package notes

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.PaginatedResult
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSNote
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import subscription.trial.ContinuationConsumer

suspend fun ListNotesCoroutine(userId: String) = kotlinx.coroutines.flow.flow {
    // Both callbacks receive the same continuation, and the flow suspends until it is resumed with
    // the query response.
    val response = suspendCoroutine<GraphQLResponse<PaginatedResult<AWSNote>>> { cont: Continuation<GraphQLResponse<PaginatedResult<AWSNote>>> ->
        Amplify.API.query(ModelQuery.list<AWSNote>(AWSNote::class.java, AWSNote.USER_ID.eq(userId)), ContinuationConsumer(cont, 8), ContinuationConsumer(cont, 9))
    }
    if (response.hasData()) {
        // Only this page's items are emitted, because no further page is requested here.
        emit(response.data.toList())
    } else if (response.hasErrors()) {
        throw Exception(response.errors.first().message)
    }
}
