package app.dispatch2

import account.UserSyncService
import app.notes.model.Note
import app.subscription.status.SubscriptionStatusSync
import kotlinx.coroutines.flow.Flow
import api.model.User
import app.user.UserManager2
import kotlinx.coroutines.flow.flow
import settings.options.SettingsOption
import settings.options.SettingsOptionItem
import settings.sections.SettingsHeader
import settings.sections.SettingsSection
import diary.domain.DiaryUseCase

/** A use case over one source of the app. */
class ClassSource(val source: Any?) {
    /** Syncs the subscription status and returns when the sync is done. */
    suspend fun waitForSync() {
        (source as SubscriptionStatusSync).syncStatus()
    }

    /** The signed-in user's notes as stored on this device, again on each change; the source is the notes' UserSyncService. */
    suspend operator fun invoke(): Flow<List<Note>> {
        val notes = source as UserSyncService
        return notes.repository.observeNotesForUser(notes.userManager.getUserId())
    }

    /** The signed-in user's notes fetched from the backend into the local table, emitted once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConfig(): Flow<List<Note>> {
        val notes = source as UserSyncService
        return notes.repository.syncNotesForUser(notes.userManager.getUserId()) as Flow<List<Note>>
    }

    /**
     * The settings page's rows, as DispatchWrapper kind 25's buildSettings lists them (that merged
     * file does not compile): the MAIN header with the language and the measurement system, then
     * the ADDITIONAL header with the other options. The source is the UserManager2.
     */
    suspend fun buildSettingsItems(): List<Any> {
        val user = (source as UserManager2).loadUserWithDiary()
        val main = listOf(SettingsOption.LANGUAGE, SettingsOption.MEASUREMENT_SYSTEM)
        val items = ArrayList<Any>()
        items.add(SettingsHeader(SettingsSection.MAIN))
        SettingsOption.entries.filter { it in main }.mapTo(items) { SettingsOptionItem(it, user) }
        items.add(SettingsHeader(SettingsSection.ADDITIONAL))
        SettingsOption.entries.filter { it !in main }.mapTo(items) { SettingsOptionItem(it, user) }
        return items
    }

    /** The signed-in user's stored profile, emitted once. The source is the UserManager2. */
    fun classes(): Flow<User> = flow { emit((source as UserManager2).loadUserWithDiary()) }

    /** The diary with this id, from the diary source. */
    suspend fun observeDiary(diaryId: String) = (source as DiaryUseCase).getDiary(diaryId)
}
