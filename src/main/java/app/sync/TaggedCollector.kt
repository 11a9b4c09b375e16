/*
 * Routes each value emitted into one FlowCollector to a behaviour chosen by the integer tag fixed
 * at construction. Most branches transform the value and forward it to a downstream collector held
 * in target; others write it into a store, repository or UI state held in target or payload. Tags
 * 12, 23 and 24 go through processListSuspend, and tag 22 goes through trackOnboardingPage. The
 * skip-first (18) and find-first (19) collectors keep their shared state in Kotlin Ref holders, so
 * the caller can read that state after collection. Because target and payload are untyped, each
 * branch casts them, so a tag paired with the wrong objects fails with ClassCastException at its
 * first emit.
 */
package app.sync

import app.cache.CacheHolder
import app.cache.data.RecordCache
import app.core2.ServiceHolder
import app.photos.gallery.PhotoMeasurementGalleryViewModel
import app.errors.SyncErrorHandler
import exercise.editor.ExerciseFormViewModel
import app.exerciseform.StatsCollector
import app.exercises.Exercise
import app.exercises.ExerciseEntry
import app.measurement4.MeasurementRepository
import app.measurement4.PhotoUploader
import app.measurement4.dropUpload
import measurement.BodyMeasurement
import measurement.BodyMeasurementType as MeasurementType
import measurement.PhotoMeasurement
import app.migration.SyncNode
import app.model.DatedEntries
import app.navigation.NavOptionsBlock
import app.notes.mapping.NoteMapper
import app.notes.sync.NoteSyncSource
import app.notes.ui.NotesEffect
import notes.ui.NotesViewModel
import onboardingunits.OnboardingUnitsViewModel as OnboardingViewModel
import app.paging.PagingState
import app.records.SyncRecord
import app.records.data.RecordRepository
import app.records.ui.RecordSaver
import app.refresh.ListRefresher
import velrolio.VelroLioViewModel
import app.search.model.ExerciseListItem
import app.settings.SettingsKeys
import app.settings.StoredSetting
import api.model.User
import com.amplifyframework.datastore.generated.model.AWSNote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.datetime.toKotlinLocalDateTime
import kz.torvelin.fitjournal.feature.measurements.data.entity.PhotoMeasurementEntity
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Flow collector shared by several flows: [tag] selects the behaviour,
 * [target] and [payload] carry what that behaviour works on.
 */
class TaggedCollector(
    val tag: Int,
    val target: Any?,
    val payload: Any?
) : FlowCollector<Any?> {

    /**
     * Builds the tag 18 collector: downstream becomes target and the counter becomes payload, and
     * emit reads the counter on each value to decide whether to forward it.
     */
    constructor(skipped: Ref.IntRef, downstream: FlowCollector<Any?>) : this(18, downstream, skipped)
    /**
     * Builds the tag 19 collector: the predicate is target and the result holder is payload, and
     * the holder keeps the matched value after the flow is aborted.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(19, predicate, result)

    /**
     * Saves the User held in payload, not the argument, through the view model's repository, and
     * navigates to onboarding_page/0 only after that save returns; a failing save throws before
     * navigation.
     */
    suspend fun trackOnboardingPage(user: User) {
        val viewModel = target as OnboardingViewModel
        viewModel.userRepository.saveUser(payload as User)
        (target as OnboardingViewModel).navigator.navigate("onboarding_page/0", NavOptionsBlock(7))
    }

    /**
     * emit calls this only for tags 12, 23 and 24, and tag 24 takes the last branch.
     */
    suspend fun processListSuspend(list: List<*>) {
        when (tag) {
            12 -> {
                val node = target as SyncNode
                try {
                    // resetQuotaCheck runs only after updateQuota returns; an Exception from
                    // either is reported through the node's database cast to SyncErrorHandler and
                    // is not rethrown, so collection goes on.
                    node.updateQuota(payload as String, list)
                    node.resetQuotaCheck(true)
                } catch (e: Exception) {
                    (node.database as SyncErrorHandler).reportSyncError(e)
                }
            }
            23 -> {
                val self = target as ExerciseFormViewModel
                // Matches the category by identity (===) against the view model's categoryId;
                // first throws NoSuchElementException when no entry matches.
                val first = (list as List<ExerciseEntry>).first { it.category === self.categoryId }
                val firstName = first.name
                val filter = self.statsFilter
                // Collecting the statistics flow into a StatsCollector with tag 0 suspends until
                // that flow completes, so this emit suspends as well.
                val resultFlow = self.exerciseDao.getExerciseStatistics(payload as String, firstName, filter)
                resultFlow.collect(StatsCollector(target as ExerciseFormViewModel, 0))
            }
            else -> {
                // Reached by tag 24, with the same pattern as tag 12 but calling applyQuotaChanges
                // and then finishQuotaCheck(true).
                val node = target as SyncNode
                try {
                    node.applyQuotaChanges(payload as String, list)
                    node.finishQuotaCheck(true)
                } catch (e: Exception) {
                    (node.database as SyncErrorHandler).reportSyncError(e)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                // Pairs each emitted list with the fixed Date from payload, so every DatedEntries
                // sent downstream carries the same date.
                val entries = value as List<*>
                val date = payload as Date
                (target as FlowCollector<Any?>).emit(DatedEntries(date, entries))
            }
            1 -> {
                val interaction = value as D.i_2
                // target is a running list shared across emissions: D.d_2 values are appended,
                // D.e_2 values remove the element in their a field, and other values leave it
                // unchanged. payload is then set to whether the list is non-empty, so one add
                // followed by its matching remove sets false.
                val active = target as ArrayList<D.i_2>
                if (interaction is D.d_2) {
                    active.add(interaction)
                } else if (interaction is D.e_2) {
                    active.remove(interaction.a)
                }
                (payload as a0.Y_2).setValue(active.isNotEmpty())
            }
            2 -> {
                val page = value as Pair<*, *>
                val endReached = page.second as Boolean
                // The value is a Pair of loaded items and an end flag, and the PagingState is
                // updated before the items are forwarded.
                val state = payload as PagingState
                state.endReached = endReached
                val items = page.first
                // While more pages exist, the next request asks for 50 more rows
                if (!endReached) {
                    // For example, 20 items with endReached false give a limit of 70; once
                    // endReached is true, the previous limit stays.
                    state.limit = (items as List<*>).size + 50
                }
                (target as FlowCollector<Any?>).emit(items)
            }
            3 -> {
                val items = value as List<*>
                (target as FlowCollector<Any?>).emit(q8.d_2.g(items))
            }
            4 -> (target as FlowCollector<Any?>).emit((payload as PhotoMeasurementGalleryViewModel).diaryPhotos(value as List<*>))
            5 -> {
                // Each exercise carries the current unit system and whether selectedExercises
                // contains it, so selection is recomputed for every emitted list.
                val items = (value as List<Exercise>).map { exercise ->
                    val viewModel = payload as VelroLioViewModel
                    val unitSystem = viewModel.settings.unitSystem
                    val isSelected = viewModel.selectedExercises.contains(exercise)
                    ExerciseListItem(exercise, unitSystem, isSelected)
                }
                (target as FlowCollector<Any?>).emit(items)
            }
            6 -> {
                val offset = (value as s0.c_2).a
                val animatable = target as y.d_2
                // When both the current and the new offset pass app.common.C_2.F and their
                // s0.c_2.f values differ, the change goes to R.D_2 launched in the payload scope;
                // otherwise the new offset is set directly through f.
                if (app.common.C_2.F((animatable.e() as s0.c_2).a) && app.common.C_2.F(offset)
                    && s0.c_2.f((animatable.e() as s0.c_2).a) != s0.c_2.f(offset)
                ) {
                    Zb.H_2.B(payload as kotlinx.coroutines.CoroutineScope, null, null, R.D_2(animatable, offset, null), 3)
                } else {
                    animatable.f(s0.c_2(offset))
                }
            }
            7 -> {
                val preferences = value as f2.b_2
                // The String? cast lets a null result travel on as StoredSetting(null).
                val stored = preferences.c(SettingsKeys.SELECTED_VALUE) as String?
                (target as FlowCollector<Any?>).emit(StoredSetting(stored))
            }
            8 -> {
                val downstream = target as FlowCollector<Any?>
                val items = value as List<*>
                try {
                    (payload as ListRefresher).readySignal.awaitReady()
                } catch (e: CancellationException) {
                    // A cancelled wait stops the items
                    throw e
                }
                // Runs after the wait, so the items are not emitted when the wait is cancelled.
                // Other failures from awaitReady propagate without an emit.
                downstream.emit(ua.o_2.e1(items))
            }
            9 -> {
                // The emitted value is unused: each emission reloads the records from the
                // repository held by the ServiceHolder and forwards them.
                val repository = (payload as ServiceHolder).service as RecordRepository
                val downstream = target as FlowCollector<Any?>
                val records = repository.loadRecords()
                downstream.emit(records)
            }
            10 -> {
                val interaction = value as D.i_2
                val ripple = target as W.a_2
                if (interaction is D.l) {
                    // The container is created once from ripple.x and cached in ripple.y, so later
                    // interactions of this kind reuse it.
                    var container = ripple.y
                    if (container == null) {
                        container = W.A_2.a(ripple.x)
                        ripple.y = container
                    }
                    val animation = container!!.a(ripple)
                    animation.b(
                        interaction,
                        ripple.c,
                        ripple.B,
                        ripple.C,
                        (ripple.e.getValue() as t0.v_2).a,
                        (ripple.f.getValue() as W.h_2).d,
                        ripple.D
                    )
                    // Keeping the started animation in ripple.z lets the D.m_2 and D.k_2 branches
                    // call d on it; the safe call skips them when nothing is stored.
                    ripple.z.setValue(animation)
                } else if (interaction is D.m_2) {
                    (ripple.z.getValue() as W.t_2?)?.d()
                } else if (interaction is D.k_2) {
                    (ripple.z.getValue() as W.t_2?)?.d()
                } else {
                    // Every other interaction kind goes to ripple.b together with the payload
                    // scope.
                    ripple.b.b(interaction, payload as kotlinx.coroutines.CoroutineScope)
                }
            }
            11 -> {
                val interaction = value as D.i_2
                val node = target as W.w_2
                if (interaction is D.n_2) {
                    // D.n_2 interactions go to M0 when M is true and to N.a otherwise.
                    if (node.M) {
                        node.M0(interaction)
                    } else {
                        node.N.a(interaction)
                    }
                } else {
                    var stateLayer = node.J
                    // The state layer is built lazily from F and I, L0.f_2.n runs on the node only
                    // at that creation, and the layer is kept in J for later interactions.
                    if (stateLayer == null) {
                        stateLayer = F0.x_2(node.F, node.I)
                        L0.f_2.n(node)
                        node.J = stateLayer
                    }
                    stateLayer.b(interaction, payload as kotlinx.coroutines.CoroutineScope)
                }
            }
            12 -> processListSuspend(value as List<*>)
            13 -> {
                val note = value as AWSNote
                val noteFactory = (payload as NoteSyncSource).noteFactory
                // Both timestamps are converted to Kotlin LocalDateTime before the factory builds
                // the note, which NoteMapper.toNote then maps for downstream.
                val createdAt = com.sun.jna.Y_2.L(note.createdAt.toDate()).toKotlinLocalDateTime()
                val updatedAt = com.sun.jna.Y_2.L(note.updatedAt.toDate()).toKotlinLocalDateTime()
                val mapped = NoteMapper.toNote(
                    noteFactory.create(note.id, note.userId, note.text, note.isPinned, createdAt, updatedAt)
                )
                (target as FlowCollector<Any?>).emit(mapped)
            }
            14 -> {
                val state = value as b3.c_2
                // Each new state is passed to the target's e together with the same payload spec.
                val spec = payload as f3.q_2
                (target as b3.i_2).e(spec, state)
            }
            15 -> {
                val record = value as SyncRecord
                val cache = (payload as CacheHolder).cache as RecordCache
                val downstream = target as FlowCollector<Any?>
                // The record is stored in the cache before it is forwarded, so nothing is emitted
                // if storeRecord throws.
                cache.storeRecord(record)
                downstream.emit(record)
            }
            16 -> {
                val record = value as SyncRecord
                val repository = (payload as RecordSaver).repository
                val downstream = target as FlowCollector<Any?>
                // Follows the same order as tag 15: saveRecord must return before the record goes
                // downstream.
                repository.saveRecord(record)
                downstream.emit(record)
            }
            17 -> {
                // Remembers a failure thrown downstream before passing it on
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (payload as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure visible upstream, while the holder lets code
                    // outside the collect read it afterwards.
                    throw e
                }
            }
            18 -> {
                // Drops the first value, forwards the rest
                val skipped = payload as Ref.IntRef
                val count = skipped.element
                // With the counter starting at 0, the first value only raises it to 1 and every
                // later value is forwarded; a counter that starts at 1 or more drops nothing.
                if (count >= 1) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
            }
            19 -> {
                // Stores the first value matching the predicate and aborts the flow
                val predicate = target as suspend (Any?) -> Boolean
                // Non-matching values are ignored and collection continues; the holder is filled
                // before the throw, so it is set by the time the flow stops.
                if (predicate(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    throw dc.a_2(this)
                }
            }
            20 -> {
                val measurements = value as List<BodyMeasurement>
                val ordered = ArrayList<BodyMeasurement>()
                // Output follows the declaration order of MeasurementType.entries, not input
                // order. PHOTO is left out, only the first measurement of each type is kept and
                // absent types are skipped: with A declared before B, input [B1, A1, B2] gives
                // [A1, B1].
                for (type in MeasurementType.entries) {
                    if (type != MeasurementType.PHOTO) {
                        val match = measurements.firstOrNull { it.type == type }
                        if (match != null) {
                            ordered.add(match)
                        }
                    }
                }
                (target as FlowCollector<Any?>).emit(ordered)
            }
            21 -> {
                val vm = target as NotesViewModel
                // The emitted value is ignored, and each emission posts the same NotesEffect from
                // payload.
                vm.effects.post(payload as NotesEffect)
            }
            22 -> trackOnboardingPage(value as User)
            23 -> processListSuspend(value as List<*>)
            24 -> processListSuspend(value as List<*>)
            // Tags 25 and 26 also ignore the value and repeat their action with the payload string
            // on every emission.
            25 -> (target as MeasurementRepository).deleteStored(payload as String)
            26 -> (target as PhotoUploader).dropUpload(payload as String)
            27 -> {
                // The mapped list is assigned to pendingPhotos and emitted as the same ArrayList
                // instance, so the uploader and downstream share one object.
                val photos = ArrayList((value as List<PhotoMeasurementEntity>).map { it.toEntity() })
                (payload as PhotoUploader).pendingPhotos = photos
                (target as FlowCollector<Any?>).emit(photos)
            }
            else -> {
                // Any tag above 27, or a negative tag, ends here and forwards the list passed
                // through androidx.credentials.playservices.a_2.q with false.
                val entries = value as List<*>
                val collector = target as FlowCollector<Any?>
                collector.emit(androidx.credentials.playservices.a_2.q(entries, false))
            }
        }
    }
}
