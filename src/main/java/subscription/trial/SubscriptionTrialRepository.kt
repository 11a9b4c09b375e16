/*
 * Creates and looks up subscription-trial records through the Amplify GraphQL API, always tagged
 * with platform "Android". Each call suspends inside suspendCoroutine until Amplify invokes one of
 * its two ContinuationConsumer callbacks, using kinds 0 and 1 for the mutation and 2 and 3 for the
 * query. Transport failures come back as a thrown ApiException, and GraphQL-level errors are
 * turned into a plain Exception carrying the first error message.
 */
package subscription.trial

import app.ui.common.UiUtils
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AWSSubscriptionTrial
import kotlinx.datetime.LocalDateTime
import kotlin.coroutines.suspendCoroutine

class SubscriptionTrialRepository {
    @Throws(Exception::class)
    suspend fun createTrial(
        userId: String,
        startDate: LocalDateTime,
        endDate: LocalDateTime
    ): AWSSubscriptionTrial {
        // Both dates go through UiUtils.toJavaDate, and each Temporal.DateTime is given an offset
        // of 0 seconds.
        val item = AWSSubscriptionTrial.builder()
            .userId(userId)
            .startDate(
                Temporal.DateTime(
                    UiUtils.toJavaDate(startDate),
                    0
                )
            )
            .endDate(
                Temporal.DateTime(
                    UiUtils.toJavaDate(endDate),
                    0
                )
            )
            .platform("Android")
            .build()

        // Kind 0 resumes with the mutation response and kind 1 rethrows the failure here, before
        // any data checks run.
        val result: GraphQLResponse<AWSSubscriptionTrial> = suspendCoroutine { continuation ->
            Amplify.API.mutate(
                ModelMutation.create(item),
                ContinuationConsumer(continuation, 0),
                ContinuationConsumer(continuation, 1)
            )
        }
        // Data is checked first, so a response that carries both data and errors still returns the
        // created item.
        if(result.hasData()) {
            return result.data
        } else if(result.hasErrors()) {
            throw Exception(result.errors.first().message)
        } else {
            throw Exception("Unknown error")
        }
    }

    suspend fun findTrial(userId: String): AWSSubscriptionTrial? {
        // Matches records for this user whose platform is "Android", so trials stored under other
        // platform values are never returned.
        val where = AWSSubscriptionTrial.USER_ID.eq(userId)
            .and(AWSSubscriptionTrial.PLATFORM.eq("Android"))

        val result: GraphQLResponse<Iterable<AWSSubscriptionTrial>> = suspendCoroutine { continuation ->
            Amplify.API.query(
                ModelQuery.list(AWSSubscriptionTrial::class.java, where),
                ContinuationConsumer(continuation, 2),
                ContinuationConsumer(continuation, 3)
            )
        }

        if(result.hasData()) {
            // An empty result list yields null; when several records match, only the first one
            // returned by the query is used.
            return result.data.firstOrNull()
        } else if(result.hasErrors()) {
            throw Exception(result.errors.first().message)
        } else {
            throw Exception("Unknown error")
        }
    }
}
