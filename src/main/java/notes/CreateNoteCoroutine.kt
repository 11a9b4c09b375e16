/*
 * Creates a note for a user through the Amplify GraphQL API. It returns a cold flow, so the
 * mutation only runs when the flow is collected, and the saved note is emitted once.
 */
package notes

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSNote
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import subscription.trial.ContinuationConsumer

suspend fun CreateNoteCoroutine(userId: String, text: String, isPinned: Boolean) = kotlinx.coroutines.flow.flow {
    val note = AWSNote.builder()
        .userId(userId)
        .text(text)
        .isPinned(isPinned)
        .platform("Android")
        .build()
    // Both callbacks get the same continuation, and the flow suspends here until it is resumed
    // with the mutation response.
    val response = suspendCoroutine<GraphQLResponse<AWSNote>> { cont: Continuation<GraphQLResponse<AWSNote>> ->
        Amplify.API.mutate(ModelMutation.create(note), ContinuationConsumer(cont, 4), ContinuationConsumer(cont, 5))
    }
    // If the response has neither data nor errors, the flow completes without emitting.
    if (response.hasData()) {
        emit(response.data)
    } else if (response.hasErrors()) {
        // Only the first error's message is kept; any further errors are dropped.
        throw Exception(response.errors.first().message)
    }
}
