/*
 * Saves a new body measurement: the user id is read first, then CreateMeasurementAction runs in a
 * cold flow and whatever it emits goes to MeasurementInsertCollector with the repository.
 */
package app.measurement.domain

import app.measurement.sync.CreateMeasurementAction
import app.measurement4.MeasurementInsertCollector
import app.measurement4.MeasurementRepository
import app.user.UserManager2
import app.util.toJavaDate
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDate
import measurement.BodyMeasurementType

/** Creates the measurement on the backend for the signed-in user, then stores it locally. */
class SaveMeasurementUseCase(private val userManager: UserManager2, private val repository: MeasurementRepository) {
    suspend fun saveNewMeasurement(diaryId: String, type: BodyMeasurementType, date: LocalDate, value: Double, comment: String?) {
        val userId = userManager.getUserId()
        // Nothing runs until collect; flowOn puts only the create on Dispatchers.IO, and the
        // collector stays in the caller's context. A null comment is sent as an empty string.
        flow<AWSBodyMeasurement> {
            CreateMeasurementAction(userId, diaryId, type.identifier, value, date.toJavaDate(), comment.orEmpty())(this as FlowCollector<Any?>)
        }
            .flowOn(Dispatchers.IO)
            .collect(MeasurementInsertCollector(repository))
    }
}
