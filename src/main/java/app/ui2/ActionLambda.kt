/*
 * Packs one of several UI actions into a no-argument function whose behavior is picked by kind. It
 * keeps three untyped slots (first, second, callback), and each branch casts them to the types it
 * expects. The constructor taking three state holders always sets kind 4. The other two
 * constructors take kind explicitly and differ only in which slot their second argument lands in,
 * so callers must pair each kind with the argument order its branch reads. invoke returns Unit for
 * every kind except 5, which returns null after writing worker progress inside a database
 * transaction.
 */
package app.ui2

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import background.BackgroundWork
import background.BackgroundWorkBlock
import callbacks.OptionCallback
import coroutines.Launcher
import coroutines.TaskScope
import diary.details.DiaryDetailsViewModel
import diary.details.SaveDiary
import entries.LogEntry
import input.AnnotatedText
import keypad.KeypadMode
import measures.MeasureEntry
import notifications.DisableEvent
import notifications.EnableEvent
import notifications.NotificationEvents
import notifications.NotificationScreenState
import options.OptionItem
import permissions.PermissionGranted
import permissions.PermissionStateHolder
import permissions.PermissionStatus
import ranges.TextRanges
import records.EntryAction
import records.MeasureAction
import records.RecordsViewModel
import runtime.MutableStateHolder
import unitsettings.MeasurementSettingsViewModel
import unitsettings.SaveUnitsBlock
import api.model.LengthUnit
import units.WeightUnit
import work.WorkData
import work.WorkLogger
import work.WorkState
import workmodel.ProgressEntry
import workmodel.ProgressInsertAdapter
import workutils.ProgressUpdater
import java.util.UUID

/**
 * Each branch casts its slots to concrete classes, so a slot holding the wrong type for the chosen
 * kind fails with ClassCastException when invoke runs, not at construction.
 */
class ActionLambda : () -> Any? {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val callback: Any?
    @JvmField val second: Any?

    constructor(state: MutableStateHolder<Any?>, state1: MutableStateHolder<Any?>, state2: MutableStateHolder<Any?>) {
        first = state
        second = state1
        callback = state2
        kind = 4
    }

    /**
     * Here first must be a state holder and kind comes from the caller.
     */
    constructor(callback: Any?, second: Any?, first: MutableStateHolder<Any?>, kindValue: Int) {
        this.kind = kindValue
        this.callback = callback
        this.second = second
        this.first = first
    }

    /**
     * Same slots as above, except first is untyped and the third argument goes to second.
     */
    constructor(callback: Any?, first: Any?, title: Any?, kindValue: Int) {
        kind = kindValue
        this.callback = callback
        this.first = first
        second = title
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Both fields must keep at least two characters after trim, or the callback is not
                // called. For example, " a " trims to "a" (length 1) and nothing happens. The
                // trimmed strings, not the raw ones, are passed on.
                val title = (((first as MutableStateHolder<*>).value) as AnnotatedText).content.text.trim()
                if (title.length >= 2) {
                    val description = ((second as MutableStateHolder<*>).value as AnnotatedText).content.text.trim()
                    if (description.length >= 2) {
                        (callback as Function2<String, String, Any?>).invoke(title, description)
                    }
                }
            }

            // Clears the Boolean flag in first before handing the photo's path to the callback.
            1 -> {
                (first as MutableStateHolder<Boolean>).setValue(false)
                val selected = (second as measurement.PhotoMeasurement).path
                (callback as Function1<String, Any?>).invoke(selected)
            }

            2 -> {
                val permissionState = callback as PermissionStateHolder
                // When granted, the action toggles: an enabled setting sends DisableEvent and a
                // disabled one sends EnableEvent.
                if ((permissionState.statusState.value as PermissionStatus?) == PermissionGranted) {
                    val settings = (first as NotificationScreenState).settings
                    val events = second as NotificationEvents
                    if (settings.enabled) {
                        events.send(DisableEvent)
                    } else {
                        events.send(EnableEvent)
                    }
                } else {
                    // Without the grant the only effect is a request for POST_NOTIFICATIONS; no
                    // event is sent until invoke runs again with the status granted.
                    val launcher = permissionState.launcher
                    if (launcher != null) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        throw IllegalStateException("ActivityResultLauncher cannot be null")
                    }
                }
            }

            // Unlike kind 0, both texts go into SaveDiary untrimmed and without a length check.
            3 -> {
                val result = SaveDiary(
                    ((first as MutableStateHolder<*>).value as AnnotatedText).content.text,
                    ((second as MutableStateHolder<*>).value as AnnotatedText).content.text
                )
                (callback as DiaryDetailsViewModel).onAction(result)
            }

            4 -> {
                val mode = (first as MutableStateHolder<*>).value as KeypadMode
                when (mode) {
                    // Removes the last character; empty text stays empty. For "12.5" the state
                    // becomes "12." with a collapsed selection at 3.
                    KeypadMode.DECIMAL -> {
                        val decimalState = second as MutableStateHolder<Any?>
                        val text = (decimalState.value as AnnotatedText).content.text.dropLast(1)
                        val length = text.length
                        // cursor placed at the end of the shortened text
                        decimalState.setValue(AnnotatedText(text, TextRanges.pack(length, length), 4))
                    }

                    // Same deletion, applied to the holder stored in callback.
                    KeypadMode.NUMBER -> {
                        val numberState = callback as MutableStateHolder<Any?>
                        val text = (numberState.value as AnnotatedText).content.text.dropLast(1)
                        val length = text.length
                        numberState.setValue(AnnotatedText(text, TextRanges.pack(length, length), 4))
                    }
                }
            }

            5 -> {
                val updater = callback as ProgressUpdater
                val id = first as UUID
                val workSpecId = id.toString()
                val logger = WorkLogger.get()
                val data = second as WorkData
                val message = "Updating progress for $id ($data)"
                val tag = ProgressUpdater.TAG
                logger.debug(tag, message)
                val database = updater.workDatabase
                // The outer transaction groups the spec lookup and the progress insert. It is
                // marked successful only if no exception escapes the try block.
                database.beginTransaction()
                try {
                    // A missing work spec is thrown as an error, which the catch below logs and
                    // rethrows.
                    val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is written only while the spec is RUNNING. Any other state just
                    // logs a warning and still commits the outer transaction.
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = ProgressEntry(workSpecId, data)
                        val progressDao = database.workProgressDao()
                        val roomDatabase: RoomDatabase = progressDao.database as WorkDatabase_Impl
                        // The insert gets its own begin/end pair on the progress DAO's database
                        // and is committed only if insert returns normally.
                        roomDatabase.assertNotSuspendingTransaction()
                        roomDatabase.beginTransaction()
                        try {
                            (progressDao.insertAdapter as ProgressInsertAdapter).insert(progress)
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } else {
                        WorkLogger.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    WorkLogger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
                // Returns null here instead of reaching the Unit at the end of invoke.
                return null
            }

            6 -> {
                // Combines the work in first with the function in second into one block and
                // launches it on the TaskScope held in callback.
                val block = BackgroundWorkBlock(first as BackgroundWork, second as Function0<Any?>, null)
                Launcher.launch(callback as TaskScope, null, null, block, 3)
            }

            7 -> {
                // Units are read when invoke runs, so the values saved are those current when the
                // action fires, not when it was built.
                val weight = (first as MutableStateHolder<*>).value as WeightUnit
                val length = (second as MutableStateHolder<*>).value as LengthUnit
                val viewModel = callback as MeasurementSettingsViewModel
                Launcher.launch(
                    androidx.lifecycle.Q_2.i(viewModel),
                    null,
                    null,
                    SaveUnitsBlock(viewModel, weight, length, null),
                    3
                )
            }

            // Kinds 8 and 9 both clear the flag in first, then wrap second as a measure or log
            // entry action for the records view model.
            8 -> {
                (first as MutableStateHolder<Boolean>).setValue(false)
                val action = MeasureAction(second as MeasureEntry)
                (callback as RecordsViewModel).onAction(action)
            }

            9 -> {
                (first as MutableStateHolder<Boolean>).setValue(false)
                val action = EntryAction(second as LogEntry)
                (callback as RecordsViewModel).onAction(action)
            }

            // Kind 10 and every unlisted kind run the same code: clear the flag, then pass the
            // option's value to the callback.
            10 -> {
                (first as MutableStateHolder<Boolean>).setValue(false)
                val input = (second as OptionItem).value
                (callback as OptionCallback).invoke(input)
            }

            else -> {
                (first as MutableStateHolder<Boolean>).setValue(false)
                val input = (second as OptionItem).value
                (callback as OptionCallback).invoke(input)
            }
        }

        // Reached by every kind except 5.
        return Unit
    }
}
