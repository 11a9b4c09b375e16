/*
 * Deletes a note by id through the Amplify GraphQL API. It returns a cold flow that emits true
 * once the mutation returns data.
 */
package notes

import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSNote
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import subscription.trial.ContinuationConsumer

suspend fun DeleteNoteCoroutine(noteId: String) = kotlinx.coroutines.flow.flow {
    // Only the id is set on the model, and that model is all the delete mutation is given.
    val note = AWSNote.justId(noteId)
    val response = suspendCoroutine<GraphQLResponse<AWSNote>> { cont: Continuation<GraphQLResponse<AWSNote>> ->
        Amplify.API.mutate(ModelMutation.delete(note), ContinuationConsumer(cont, 6), ContinuationConsumer(cont, 7))
    }
    // Emits true rather than the deleted note. A response with neither data nor errors emits
    // nothing.
    if (response.hasData()) emit(true)
    else if (response.hasErrors()) throw Exception(response.errors.first().message)
}
