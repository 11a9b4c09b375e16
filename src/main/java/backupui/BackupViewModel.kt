package backupui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.migration.MeasurementsMigration
import app.migration.NotesMigration
import kotlinx.coroutines.launch

/**
 * The configuration_migration screen's view model: SwitchingProvider branch 17 builds it with the notes
 * migration first and the body-measurement one second (SyncNode kinds 4 and 7); each runs once per user and
 * version.
 */
class BackupViewModel(
    private val notesMigration: NotesMigration,
    private val measurementsMigration: MeasurementsMigration,
) : ViewModel() {
    init {
        viewModelScope.launch {
            notesMigration.runMigration()
            measurementsMigration.runMigration()
        }
    }
}
