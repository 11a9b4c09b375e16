/*
 * Maps user and diary records to and from separate string-keyed entries in a DataStoreManager.
 * Each write method saves one key per field, and each read method rebuilds the record from those
 * same keys. resetUser removes every key that either writer sets. Reads return null only when the
 * id key is absent; the other required keys are asserted non-null, so a stored id without its
 * companion keys throws.
 */
package preferences

import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import datastore.DataStoreManager
import diary.Diary

class PreferencesMapper(
    private val dataStoreManager: DataStoreManager
) {

    /**
     * Removing both id keys makes a later readUserProfile and readDiary return null.
     */
    suspend fun resetUser() {
        dataStoreManager.remove("user_id")
        dataStoreManager.remove("user_name")
        dataStoreManager.remove("user_firebase_id")
        dataStoreManager.remove("user_email")
        dataStoreManager.remove("user_measurement_system")
        dataStoreManager.remove("user_length_measurement_system")
        dataStoreManager.remove("diary_id")
        dataStoreManager.remove("diary_name")
        dataStoreManager.remove("diary_comments")
        dataStoreManager.remove("diary_is_personal")
    }

    suspend fun writeDiary(diary: Diary) {
        dataStoreManager.saveKey("diary_id", diary.diaryId)
        dataStoreManager.saveKey("diary_name", diary.diaryName)
        dataStoreManager.saveKey("diary_comments", diary.comments)
        dataStoreManager.saveKey("diary_is_personal", diary.isPersonal)
    }

    suspend fun writeUserProfile(user: User) {
        dataStoreManager.saveKey("user_id", user.id)
        dataStoreManager.saveKey("user_name", user.name)
        dataStoreManager.saveKey("user_firebase_id", user.firebaseUserId)
        dataStoreManager.saveKey("user_email", user.email)
        // The unit systems are stored by their id, and readUserProfile maps each id back to an
        // enum value.
        dataStoreManager.saveKey("user_measurement_system", user.measurementSystem.id)
        dataStoreManager.saveKey("user_length_measurement_system", user.lengthMeasurementSystem.id)
    }

    suspend fun readDiary(): Diary? {
        // No diary stored yet
        val diaryId = dataStoreManager.readString("diary_id") ?: return null
        // This assumes writeDiary stored the name together with the id; if the name is missing,
        // the !! throws NullPointerException.
        val diaryName = dataStoreManager.readString("diary_name")!!
        // Comments are optional and stay null when the key is absent.
        val comments = dataStoreManager.readString("diary_comments")
        val isPersonal = dataStoreManager.readBoolean("diary_is_personal")!!
        return Diary(
            diaryId = diaryId,
            diaryName = diaryName,
            comments = comments,
            isPersonal = isPersonal
        )
    }

    suspend fun readUserProfile(): User? {
        // No user stored yet
        val userId = dataStoreManager.readString("user_id") ?: return null
        val userName = dataStoreManager.readString("user_name")!!
        val userFirebaseId = dataStoreManager.readString("user_firebase_id")!!
        // Email is optional and passes through to User as null when it is absent.
        val userEmail = dataStoreManager.readString("user_email")
        val measurementSystem = dataStoreManager.readString("user_measurement_system")
        val lengthMeasurementSystem = dataStoreManager.readString("user_length_measurement_system")
        // Only a stored id equal to LB_MI's id (and not KG_KM's) yields LB_MI; a missing key or
        // any other value falls back to KG_KM.
        val userSystem =
            if(measurementSystem != UnitSystem.KG_KM.id && measurementSystem == UnitSystem.LB_MI.id) {
                UnitSystem.LB_MI
        } else
                UnitSystem.KG_KM
        val lengthSystem =
            if(lengthMeasurementSystem != LengthUnit.CENTIMETERS.id && lengthMeasurementSystem == LengthUnit.INCHES.id) {
                LengthUnit.INCHES
            } else
                LengthUnit.CENTIMETERS
        return User(
            id = userId,
            firebaseUserId = userFirebaseId,
            name = userName,
            measurementSystem = userSystem,
            lengthMeasurementSystem = lengthSystem,
            email = userEmail
        )
    }
}
