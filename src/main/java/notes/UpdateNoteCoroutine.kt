/*
 * Updates an existing note through the Amplify GraphQL API. It emits the updated note from a cold
 * flow when the response carries data, and throws when the response carries errors.
 */
package notes

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSNote
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import subscription.trial.ContinuationConsumer

suspend fun UpdateNoteCoroutine(userId: String, text: String, isPinned : Boolean, noteId : String) = kotlinx.coroutines.flow.flow {
    // Every field is sent again, with platform fixed to Android and id set to noteId so the update
    // targets that note.
    val note = AWSNote.builder()
        .userId(userId)
        .text(text)
        .isPinned(isPinned)
        .platform("Android")
        .id(noteId)
        .build()
    val response = suspendCoroutine<GraphQLResponse<AWSNote>> { cont: Continuation<GraphQLResponse<AWSNote>> ->
        Amplify.API.mutate(ModelMutation.update(note), ContinuationConsumer(cont, 10), ContinuationConsumer(cont, 11))
    }
    // Errors throw with the first message only. A response with neither data nor errors completes
    // the flow empty.
    if (response.hasData()) {
        emit(response.data)
    } else if (response.hasErrors()) {
        throw Exception(response.errors.first().message)
    }
}
