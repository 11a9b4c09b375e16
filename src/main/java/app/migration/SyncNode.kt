/*
 * Gives one class several unrelated roles, picked by the constructor through kind; the eight
 * untyped slots mean different things in each role. In kind 0 it owns a doubly linked chain of
 * modifier nodes for a layout node. reconcileChildren diffs the old and new element lists and
 * splices, updates and attaches nodes; rebuildChain rewires the coordinators; updateNodeFlags
 * flushes invalidations that were deferred. In kind 6 it gathers remember, forget and abandon
 * listeners and delivers them through recordPendingChange, notifyLifecycle and dispatchAbandons.
 * Kinds 4 and 7 move notes or body measurements from a remote source into local storage, gated by
 * a stored per-user flag. The companion helpers cast slots without checks, so each expects a node
 * of the matching kind.
 */
package app.migration

import android.content.Context
import android.os.Trace
import androidx.work.impl.WorkDatabase
import app.analytics.AnalyticsEventForwarder
import config.RemoteConfig
import app.data.measurements.BodyMeasurementRepository
import app.db.FlowBuilder
import app.db.MappedFlow
import app.dispatch.ResultTransform
import app.sync.TaggedCollector
import app.events.ClientFacade
import app.measurement4.MeasurementRepository
import notes.CreateNoteCoroutine
import notes3.NotesRepository
import app.notes.local.NotesLocalDataSource
import app.settings.DataStoreManager
import app.sync.SyncBuilder
import app.sync.WorkSpecification
import app.user.UserManager2
import app.user.sync.FetchFirstUserCoroutine
import app.user.sync.SaveUserCoroutine
import auth.AuthRequest
import checks.RangeCheck
import collection.MutableIntArrayList
import collection.MutableObjectSet
import collection.ObjectSet
import collectors.MigrationCollector
import com.parse.ParseObject
import com.parse.coroutines.suspendRun
import crash.CrashlyticsManager
import executors.TaskExecutor
import extras.RuntimeExtras
import foreground.ForegroundProcessor
import handlers.ResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kz.torvelin.fitjournal.feature.measurements.data.entity.B4BodyMeasurementObject
import kz.torvelin.fitjournal.feature.notes.data.entity.B4NoteObject
import measurementsremote.MeasurementsRemoteSource
import measurementsync.MeasurementOrder
import measurementsync.MeasurementResultCollector
import modifier.ChainNode
import modifier.ModifierPart
import notesync.NoteOrder
import notesync.NoteResultCollectors
import pipeline.Pipeline
import profile.ProfileMapper
import profile.ProfileValidator
import registration.RegistrationService
import remote.NoteCreator
import remote.NotesFetcher
import render.RenderStage
import render.Renderer
import runtime.NodeLifecycleListener
import runtime.RememberListener
import session.SessionStore
import signup.SignUpCollector
import style.StyleDefaults
import style.StyleSlot
import vector.ElementVector
import viewstate.DefaultViewState
import viewstate.ViewState
import workconfig.WorkConfig
import java.util.ArrayList
import java.util.Date
import java.util.HashSet

class SyncNode {

    // Role of this instance; decides the branch taken by the kind-dependent members.
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind. In kind 0 primary is the layout node, secondary the inner
     * coordinator, tertiary the outer coordinator, quaternary the chain tail, quinary the chain
     * head and septenary the reused diff callback. In kind 6 primary is the abandoning set,
     * secondary the remembered list, tertiary the leaving list, octonary the deferred entries,
     * senary their priorities and septenary their positions.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null
    @JvmField
    var senary: Any? = null
    @JvmField
    var septenary: Any? = null
    @JvmField
    var octonary: Any? = null

    /**
     * Sets only the kind and leaves every slot null, so any kind-dependent member that casts a
     * slot fails until the caller fills the slots it needs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Notes migration role. readMigrationKey, checkMigrationDone and runMigration take their kind
     * 4 branch here, and replaceNotes reads octonary and tertiary as the local source and the
     * repository.
     */
    constructor(
        userManager: UserManager2,
        datastoreManager: DataStoreManager,
        repository: NotesRepository,
        noteCreator: NoteCreator?,
        notesFetcher: NotesFetcher?,
        localDataSource: NotesLocalDataSource,
        crashlyticsManager: CrashlyticsManager,
        remoteConfigManager: RemoteConfig
    ) {
        this.kind = 4
        this.primary = userManager
        this.secondary = datastoreManager
        this.tertiary = repository
        this.quaternary = noteCreator
        this.quinary = notesFetcher
        this.octonary = localDataSource
        this.senary = crashlyticsManager
        this.septenary = remoteConfigManager
    }

    /**
     * Profile and sign-up role. replaceMeasurementsFor reads quinary as the SyncBuilder and
     * syncUserProfile reads senary as the RegistrationService.
     */
    constructor(
        analyticsManager: AnalyticsEventForwarder,
        userManager: UserManager2,
        sessionStore: SessionStore?,
        profileMapper: ProfileMapper?,
        syncBuilder: SyncBuilder?,
        secondProfileMapper: ProfileMapper?,
        registrationService: RegistrationService?,
        profileValidator: ProfileValidator?
    ) {
        this.kind = 1
        this.primary = analyticsManager
        this.secondary = userManager
        this.tertiary = sessionStore
        this.quaternary = profileMapper
        this.quinary = syncBuilder
        this.octonary = secondProfileMapper
        this.senary = registrationService
        this.septenary = profileValidator
    }

    /**
     * Body measurement migration role. Any kind other than 4 takes the measurement branch of the
     * migration methods, and replaceBodyMeasurements reads tertiary and octonary.
     */
    constructor(
        userManager: UserManager2,
        datastoreManager: DataStoreManager,
        localDataSource: BodyMeasurementRepository,
        remoteSource: MeasurementsRemoteSource?,
        clientFacade: ClientFacade?,
        repository: MeasurementRepository,
        crashlyticsManager: CrashlyticsManager,
        remoteConfigManager: RemoteConfig
    ) {
        this.kind = 7
        this.primary = userManager
        this.secondary = datastoreManager
        this.tertiary = localDataSource
        this.quaternary = remoteSource
        this.quinary = clientFacade
        this.octonary = repository
        this.senary = crashlyticsManager
        this.septenary = remoteConfigManager
    }

    /**
     * Modifier chain role. One MultiHandler is both the inner and outer coordinator until
     * rebuildChain or propagateAttach replaces tertiary. Head and tail both start as its tailNode,
     * so the chain is empty and toString gives "[]".
     */
    constructor(layoutNode: LayoutTreeNode?) {
        this.kind = 0
        this.primary = layoutNode
        val u = MultiHandler(layoutNode)
        this.secondary = u
        this.tertiary = u
        this.quinary = u.tailNode
        this.quaternary = this.quinary
    }

    /**
     * Stores the strings, the item list and the handler in slots without reading them here. No
     * member of this class branches on kind 5.
     */
    constructor(
        user: String?,
        diary: String?,
        items: ArrayList<*>?,
        fourth: String?,
        fifth: String?,
        sixth: String?,
        seventh: String?,
        handler: ResultHandler?
    ) {
        this.kind = 5
        this.primary = user
        this.secondary = diary
        this.tertiary = items
        this.quaternary = fourth
        this.quinary = fifth
        this.octonary = sixth
        this.senary = seventh
        this.septenary = handler
    }

    /**
     * Styling role. It starts with four empty slots, the standard defaults, a renderer over a
     * one-stage pipeline and the default view state. setRoot and setSnapshotState later replace
     * senary and septenary.
     */
    constructor() {
        this.kind = 2
        this.primary = StyleSlot(3)
        this.secondary = StyleSlot(3)
        this.tertiary = StyleSlot(3)
        this.quaternary = StyleSlot(3)
        this.quinary = StyleDefaults.standard
        this.senary = Renderer(Pipeline(RenderStage()))
        this.septenary = DefaultViewState.instance
    }

    /**
     * Work execution role. Only the application context is stored, so the node keeps no reference
     * to the context object that was passed in.
     */
    constructor(
        context: Context,
        configuration: WorkConfig?,
        taskExecutor: TaskExecutor?,
        foregroundProcessor: ForegroundProcessor?,
        workDatabase: WorkDatabase?,
        workSpec: WorkSpecification?,
        tags: ArrayList<*>?
    ) {
        this.kind = 3
        this.primary = configuration
        this.secondary = taskExecutor
        this.tertiary = foregroundProcessor
        this.quaternary = workDatabase
        this.quinary = workSpec
        this.octonary = tags
        this.senary = context.applicationContext
        this.septenary = RuntimeExtras(20)
    }

    /**
     * Lifecycle dispatch role. All lists start empty. quinary, the releasing set read by
     * notifyLifecycle, stays null unless it is assigned, so forgotten nodes are deactivated rather
     * than released.
     */
    constructor(abandoning: MutableObjectSet?) {
        this.kind = 6
        this.primary = abandoning
        this.secondary = ArrayList<Any?>()
        this.tertiary = ArrayList<Any?>()
        this.quaternary = ArrayList<Any?>()
        this.octonary = ArrayList<Any?>()
        this.senary = MutableIntArrayList()
        this.septenary = MutableIntArrayList()
    }

    /**
     * Calls onAbandoned for every listener still in the abandoning set. This should run after
     * notifyLifecycle, which removes listeners that were remembered or forgotten.
     */
    fun dispatchAbandons() {
        val abandoning = primary as MutableObjectSet
        if (!abandoning.isEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator()
                while (iterator.hasNext()) {
                    val instance = iterator.next() as RememberListener
                    // The entry is removed before its callback runs. A listener that throws is
                    // therefore out of the set, while the ones not yet visited stay in it.
                    iterator.remove()
                    instance.onAbandoned()
                }
            } finally {
                // Closing in finally keeps the trace sections balanced even when a callback
                // throws.
                Trace.endSection()
            }
        }
    }

    /**
     * Delivers the collected lifecycle events, forgotten ones first and then remembered ones. Each
     * listener reached is taken out of the abandoning set, so dispatchAbandons will not also
     * abandon it.
     */
    fun notifyLifecycle() {
        // Int.MIN_VALUE is at or below any recorded position, so every deferred entry is moved
        // into the leaving list before delivery.
        sortPendingInvalidations(Int.MIN_VALUE)
        val forgottenList = tertiary as ArrayList<Any?>
        val abandoning = primary as MutableObjectSet
        if (forgottenList.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val releasing = quinary as ObjectSet?
                for (i in forgottenList.lastIndex downTo 0) {
                    // Walks from the end, so entries leave in the reverse of their order in the
                    // list. An entry can be both a RememberListener and a NodeLifecycleListener
                    // and then gets both callbacks.
                    val forgotten = forgottenList[i]
                    if (forgotten is RememberListener) {
                        abandoning.remove(forgotten)
                        forgotten.onForgotten()
                    }
                    if (forgotten is NodeLifecycleListener) {
                        // A node that is in the releasing set is released; every other node is
                        // only deactivated.
                        if (releasing != null && releasing.contains(forgotten)) {
                            forgotten.onRelease()
                        } else {
                            forgotten.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val rememberList = this.secondary as ArrayList<Any?>
        if (rememberList.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = rememberList.size
                for (i in 0 until size) {
                    // The cast throws if anything other than a RememberListener was added to the
                    // remembered list.
                    val remembered = rememberList[i] as RememberListener
                    abandoning.remove(remembered)
                    remembered.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    // Moves pending entries whose recorded position is at or after the given order into the
    // leaving list, sorted by that position and then by priority.
    fun sortPendingInvalidations(order: Int) {
        // Deferred entries sit in three parallel lists: the instance in octonary, its priority in
        // senary and its position in septenary. A single index has to move all three together.
        val pending = this.octonary as ArrayList<Any?>
        if (pending.isNotEmpty()) {
            var childList: MutableList<Any?>? = null
            var index = 0
            var priorities: MutableIntArrayList? = null
            var afters: MutableIntArrayList? = null
            while (true) {
                val afterList = this.septenary as MutableIntArrayList
                if (index >= afterList.count) {
                    break
                }
                // A match is removed from all three lists, and index is not advanced because the
                // next entry slides into the same slot. Example: positions [3, 8, 5] with order 5
                // move the entries at 8 and 5 and leave 3.
                if (order <= afterList.get(index)) {
                    val instance = pending.removeAt(index)
                    val after = afterList.removeAt(index)
                    val priority = (this.senary as MutableIntArrayList).removeAt(index)
                    // The collection lists are created lazily when the first entry moves, so
                    // nothing is allocated when no entry qualifies.
                    if (childList == null) {
                        childList = mutableListOf(instance)
                        afters = MutableIntArrayList()
                        afters.add(after)
                        priorities = MutableIntArrayList()
                        priorities.add(priority)
                        continue
                    }
                    priorities as MutableIntArrayList
                    afters as MutableIntArrayList
                    childList.add(instance)
                    afters.add(after)
                    priorities.add(priority)
                    continue
                }
                index++
            }
            childList?.let { c ->
                val priorityList = priorities as MutableIntArrayList
                val afterList = afters as MutableIntArrayList
                // Exchange sort that swaps in step with the parallel lists. It puts larger
                // positions first, and on equal positions the higher priority first. Example:
                // (position 2, priority 1), (5, 0), (5, 4) becomes (5, 4), (5, 0), (2, 1).
                for (idx1 in 0 until c.size - 1) {
                    for (idx2 in idx1 + 1 until c.size) {
                        val after1 = afterList.get(idx1)
                        val after2 = afterList.get(idx2)
                        if (after1 < after2 || after2 == after1 && priorityList.get(idx1) < priorityList.get(idx2)) {
                            val tmp = c[idx1]
                            c[idx1] = c[idx2]
                            c[idx2] = tmp
                            val priority = priorityList.get(idx1)
                            priorityList.set(idx1, priorityList.get(idx2))
                            priorityList.set(idx2, priority)
                            val after = afterList.get(idx1)
                            afterList.set(idx1, afterList.get(idx2))
                            afterList.set(idx2, after)
                        }
                    }
                }
                (this.tertiary as ArrayList<Any?>).addAll(c)
            }
        }
    }

    /**
     * Replaces the view state held by the kind 2 role.
     */
    fun setSnapshotState(state: ViewState) {
        this.septenary = state
    }

    /**
     * Replaces the renderer held by the kind 2 role.
     */
    fun setRoot(renderer: Renderer) {
        this.senary = renderer
    }

    /**
     * Flushes the work deferred by insertModifierNode and updateModifierNode. For each node from
     * the head along child links it runs the attach lifecycle, sends the pending invalidations and
     * clears both flags so they are not sent again.
     */
    fun updateNodeFlags() {
        var node = quinary as ChainNode?
        while (node != null) {
            node.runAttachLifecycle()
            if (node.pendingInsertInvalidation) {
                NodeKindUtils.autoInvalidateInserted(node)
            }
            if (node.pendingUpdateInvalidation) {
                NodeKindUtils.autoInvalidateUpdated(node)
            }
            node.pendingInsertInvalidation = false
            node.pendingUpdateInvalidation = false
            node = node.child
        }
    }

    override fun toString(): String {
        // Lists the nodes between head and tail, for example "[a,b]". The tail itself is never
        // printed, and an empty chain gives "[]".
        return if (this.kind == 0) {
            val sb = StringBuilder("[")
            var node = quinary as ChainNode?
            val tail = quaternary as ChainTail
            if (node !== tail) {
                while (node != null && node !== tail) {
                    sb.append(node.toString())
                    if (node.child === tail) {
                        sb.append("]")
                        break
                    }
                    sb.append(",")
                    node = node.child
                }
            } else {
                sb.append("]")
            }
            sb.toString()
        } else {
            super.toString()
        }
    }

    // Diffs the old and new element lists (Myers) and applies the removals, insertions and
    // updates to the node chain.
    fun reconcileChildren(offset: Int, before: ElementVector, after: ElementVector, node: ChainNode, shouldAttach: Boolean) {
        // The callback is created once and stored in septenary, then refilled on later calls
        // instead of being allocated again.
        val existing = this.septenary as DiffCallback?
        val callback: DiffCallback
        if (existing == null) {
            callback = DiffCallback(this, node, offset, before, after, shouldAttach)
            this.septenary = callback
        } else {
            callback = existing
            callback.node = node
            callback.offset = offset
            callback.before = before
            callback.after = after
            callback.shouldAttach = shouldAttach
        }
        // Only elements from offset onward take part. Example: sizes 5 and 4 with offset 2 give
        // oldSize 3 and newSize 2.
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // max bounds the search depth. With oldSize 3 and newSize 2, max is 3, both tables hold 7
        // entries and the centre index is 3, so diagonals k from -3 to 3 fit.
        val max = (oldSize + newSize + 1) / 2
        val diagonals = IntStack(max * 3)
        val ranges = IntStack(max * 4)
        // Ranges are stored as quadruples (oldStart, oldEnd, newStart, newEnd) and popped in
        // reverse below. Diagonals are stored as triples (x, y, length).
        ranges.pushRange(0, oldSize, 0, newSize)
        val tableSize = max * 2 + 1
        val forward = IntArray(tableSize)
        val backward = IntArray(tableSize)
        val snake = IntArray(5)
        while (true) {
            val rangeCount = ranges.size
            if (rangeCount == 0) {
                break
            }
            val content = ranges.items
            ranges.size = rangeCount - 1
            val newEnd = content[rangeCount - 1]
            ranges.size = rangeCount - 2
            val newStart = content[rangeCount - 2]
            ranges.size = rangeCount - 3
            val oldEnd = content[rangeCount - 3]
            ranges.size = rangeCount - 4
            val oldStart = content[rangeCount - 4]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range where one side is empty is dropped. Its pure removals or insertions are
            // applied later, in the gaps between matched diagonals.
            if (oldLength >= 1 && newLength >= 1) {
                val maxSteps = (oldLength + newLength + 1) / 2
                val center = tableSize / 2
                forward[center + 1] = oldStart
                backward[center + 1] = oldEnd
                var step = 0
                search@ while (step < maxSteps) {
                    // delta is the difference between the lengths. When it is odd, forward paths
                    // can only meet backward ones during the forward pass; when it is even, only
                    // during the backward pass.
                    val delta = oldLength - newLength
                    val checkInForward = Math.abs(delta) % 2 == 1
                    val lowK = -step
                    var found = false
                    var k = lowK
                    while (k <= step) {
                        val startX: Int
                        var x: Int
                        // Chooses between moving down from diagonal k+1 (an insertion, x stays)
                        // and moving right from k-1 (a removal, x+1), whichever previous path
                        // reached further.
                        if (k != lowK && (k == step || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            startX = forward[k - 1 + center]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + center]
                            x = startX
                        }
                        // y follows from x, because every point on diagonal k satisfies (x -
                        // oldStart) - (y - newStart) = k.
                        var y = x - oldStart + newStart - k
                        // startY is the point before the single non-diagonal step, so the recorded
                        // snake covers that step plus the run of equal items.
                        val startY = if (step != 0 && x == startX) y - 1 else y
                        while (x < oldEnd && y < newEnd && callback.areItemsEquivalent(x, y)) {
                            x++
                            y++
                        }
                        // Stores how far the forward path reaches on diagonal k.
                        forward[center + k] = x
                        if (checkInForward) {
                            val backwardK = delta - k
                            // Overlap with a backward path on the matching diagonal means this
                            // snake lies on a shortest edit path.
                            if (backwardK >= lowK + 1 && backwardK <= step - 1 && backward[center + backwardK] <= x) {
                                snake[0] = startX
                                snake[1] = startY
                                snake[2] = x
                                snake[3] = y
                                snake[4] = 0
                                found = true
                                break
                            }
                        }
                        k += 2
                    }
                    if (!found) {
                        val checkInBackward = delta % 2 == 0
                        var backK = lowK
                        while (backK <= step) {
                            val startX: Int
                            var x: Int
                            // The mirror of the forward choice. The backward search moves toward
                            // the range start and prefers the path that reached the smaller x.
                            if (backK != lowK && (backK == step || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                startX = backward[backK - 1 + center]
                                x = startX - 1
                            } else {
                                startX = backward[backK + 1 + center]
                                x = startX
                            }
                            // Backward diagonals are measured from the range end, so y is taken
                            // back from newEnd.
                            var y = newEnd - (oldEnd - x - backK)
                            val startY = if (step != 0 && x == startX) y + 1 else y
                            while (x > oldStart && y > newStart && callback.areItemsEquivalent(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[center + backK] = x
                            if (checkInBackward) {
                                val forwardK = delta - backK
                                if (forwardK >= lowK && forwardK <= step && forward[center + forwardK] >= x) {
                                    snake[0] = x
                                    snake[1] = y
                                    snake[2] = startX
                                    snake[3] = startY
                                    snake[4] = 1
                                    found = true
                                    break
                                }
                            }
                            backK += 2
                        }
                        if (!found) {
                            step++
                            continue@search
                        }
                    }
                    // Only a snake that contains matching items becomes a diagonal. The single
                    // insert or remove step at its start is cut off by moving the start one cell
                    // along the longer axis.
                    if (NodeUtils.diagonalSize(snake) > 0) {
                        var diagonalY = snake[1]
                        val yDiff = snake[3] - diagonalY
                        var diagonalX = snake[0]
                        val xDiff = snake[2] - diagonalX
                        if (yDiff != xDiff) {
                            if (snake[4] != 0) {
                                diagonals.pushDiagonal(diagonalX, diagonalY, NodeUtils.diagonalSize(snake))
                            } else if (yDiff > xDiff) {
                                diagonalY++
                                diagonals.pushDiagonal(diagonalX, diagonalY, NodeUtils.diagonalSize(snake))
                            } else {
                                diagonalX++
                                diagonals.pushDiagonal(diagonalX, diagonalY, NodeUtils.diagonalSize(snake))
                            }
                        } else {
                            diagonals.pushDiagonal(diagonalX, diagonalY, xDiff)
                        }
                    }
                    // Both sides of the snake go back on the stack and are searched the same way,
                    // until only pure insertions or removals are left.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val diagonalCount = diagonals.size
        if (diagonalCount % 3 != 0) {
            RangeCheck.illegalState("Array size not a multiple of 3")
        }
        // Diagonals are found out of order, so they are sorted by position. The trailing triple
        // (oldSize, newSize, 0) then makes the apply loop handle removals and insertions after the
        // last match.
        if (diagonalCount > 3) {
            diagonals.sortDiagonals(0, diagonalCount - 3)
        }
        diagonals.pushDiagonal(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        // Example: before [A,B], after [A,C] gives (0,0,1) and then (2,2,0). The first triple
        // steps over A without an update. The sentinel removes B and then inserts C.
        while (index < diagonals.size) {
            val content = diagonals.items
            val diagonalX = content[index]
            var diagonalLength = content[index + 2]
            val removeUntil = diagonalX
            val insertUntil = content[index + 1]
            index += 3
            val chain = callback.owner
            // callback.node is the node before the current position, so its child is the node
            // being removed.
            while (oldIndex < removeUntil) {
                val child = callback.node.child!!
                // A child with kind bit 2 owns a coordinator. That coordinator is spliced out of
                // the wrap chain, and the nodes before the child are pointed at the coordinator it
                // wrapped.
                if ((child.kindSet and 2) != 0) {
                    val coordinator = child.coordinator!!
                    val wrappedBy = coordinator.wrappedBy
                    val wrapped = coordinator.wrapped!!
                    if (wrappedBy != null) {
                        wrappedBy.wrapped = wrapped
                    }
                    wrapped.wrappedBy = wrappedBy
                    propagateAttach(chain, callback.node, wrapped)
                }
                // removeModifierNode returns the parent, so callback.node stays put while the next
                // old node moves into child position.
                callback.node = removeModifierNode(child)
                oldIndex++
            }
            while (newIndex < insertUntil) {
                val elementIndex = callback.offset + newIndex
                val current = callback.node
                val element = callback.after.items[elementIndex] as ModifierPart
                val inserted = insertModifierNode(element, current)
                callback.node = inserted
                // When attaching, a measuring node gets its own coordinator, placed between the
                // next node's coordinator and the one that wrapped it. Any other node shares the
                // next node's coordinator.
                if (callback.shouldAttach) {
                    val child = inserted.child!!
                    val childCoordinator = child.coordinator!!
                    val measuringNode = NodeUtils.asMeasuringNode(callback.node)
                    if (measuringNode != null) {
                        val coordinator: Coordinator = ModifierCoordinator(chain.primary as LayoutTreeNode, measuringNode)
                        callback.node.updateCoordinator(coordinator)
                        propagateAttach(chain, callback.node, coordinator)
                        coordinator.wrappedBy = childCoordinator.wrappedBy
                        coordinator.wrapped = childCoordinator
                        childCoordinator.wrappedBy = coordinator
                    } else {
                        callback.node.updateCoordinator(childCoordinator)
                    }
                    callback.node.markAsAttached()
                    callback.node.runAttachLifecycle()
                    NodeKindUtils.autoInvalidateInserted(callback.node)
                } else {
                    // Without attaching, the invalidation waits for updateNodeFlags.
                    inserted.pendingInsertInvalidation = true
                }
                newIndex++
            }
            // Matched pairs keep their node. It is updated only when the old and new elements
            // differ by equals.
            while (diagonalLength > 0) {
                val child = callback.node.child!!
                callback.node = child
                val previousElements = callback.before
                val base = callback.offset
                val previous = previousElements.items[base + oldIndex] as ModifierPart
                val next = callback.after.items[base + newIndex] as ModifierPart
                if (previous != next) {
                    updateModifierNode(previous, next, callback.node)
                }
                oldIndex++
                newIndex++
                diagonalLength--
            }
        }
        // Walks from the tail toward the head. Each node gets the OR of its own kindSet and those
        // of every node nearer the tail. Example: kindSets 1, 2, 4 starting from the tail give
        // aggregates 1, 3, 7.
        var parent = (quaternary as ChainTail).parent
        var aggregate = 0
        while (parent != null && parent !== ChainConstants.sentinelHead) {
            aggregate = aggregate or parent.kindSet
            parent.aggregateChildKindSet = aggregate
            parent = parent.parent
        }
    }

    /**
     * Rebuilds the coordinator chain from the tail toward the head. Each measuring node gets a
     * ModifierCoordinator wrapping the current one, reused and updated when it exists. Other nodes
     * share the coordinator below them.
     */
    fun rebuildChain() {
        var e = (this.quaternary as ChainTail).parent
        var c: Coordinator = this.secondary as MultiHandler
        val layoutNode = this.primary as LayoutTreeNode
        while (e != null) {
            val measuringNode = NodeUtils.asMeasuringNode(e)
            if (measuringNode != null) {
                val existing = e.coordinator
                val modifierCoordinator: ModifierCoordinator
                if (existing != null) {
                    modifierCoordinator = existing as ModifierCoordinator
                    val previous = modifierCoordinator.layoutModifierNode
                    modifierCoordinator.setLayoutModifierNode(measuringNode)
                    // The layer is invalidated when the coordinator's previous node is not this
                    // node.
                    if (previous !== e) {
                        modifierCoordinator.layer?.invalidate()
                    }
                } else {
                    modifierCoordinator = ModifierCoordinator(layoutNode, measuringNode)
                    e.updateCoordinator(modifierCoordinator)
                }
                c.wrappedBy = modifierCoordinator
                modifierCoordinator.wrapped = c
                c = modifierCoordinator
            } else {
                e.updateCoordinator(c)
            }
            e = e.parent
        }
        val parentNode = layoutNode.parentNode()
        // The outermost coordinator is wrapped by the parent layout node's inner coordinator, or
        // by nothing when there is no parent. It becomes the outer coordinator in tertiary.
        c.wrappedBy = if (parentNode != null) parentNode.nodes.secondary as MultiHandler else null
        this.tertiary = c
    }

    /**
     * Flushes entries that are now due, then either queues the instance straight into the leaving
     * list or defers it. A negative after, or one at or beyond order, goes straight in. Example:
     * order 10 and after 5 defers, and a later call with order 4 flushes it.
     */
    fun recordPendingChange(instance: Any?, order: Int, priority: Int, after: Int) {
        sortPendingInvalidations(order)
        if (after < 0 || after >= order) {
            (this.tertiary as ArrayList<Any?>).add(instance)
        } else {
            (this.octonary as ArrayList<Any?>).add(instance)
            (this.senary as MutableIntArrayList).add(priority)
            (this.septenary as MutableIntArrayList).add(after)
        }
    }

    /**
     * Builds the flag key from the user id and a remote-config version. Example: user "u1" with
     * version "2" gives "u1_notes_migration_finished_2". A different version gives a different
     * key, so a flag stored under the old key no longer counts.
     */
    suspend fun readMigrationKey(): String {
        return when (kind) {
            4 -> {
                val prefix = (primary as UserManager2).getUserId()
                "${prefix}_notes_migration_finished_${(septenary as RemoteConfig).source.getValue("notes_migration_version")}"
            }
            else -> {
                val prefix = (primary as UserManager2).getUserId()
                "${prefix}_body_measurements_migration_finished_${(septenary as RemoteConfig).source.getValue("body_measurements_migration_version")}"
            }
        }
    }

    /**
     * A key that was never written reads as null and counts as not done.
     */
    suspend fun checkMigrationDone(): Boolean {
        return when (kind) {
            4 -> {
                val verifyKey = readMigrationKey()
                (secondary as DataStoreManager).readBoolean(verifyKey) ?: false
            }
            else -> {
                val store = secondary as DataStoreManager
                val verifyKey = readMigrationKey()
                store.readBoolean(verifyKey) ?: false
            }
        }
    }

    /**
     * Returns early once the flag is set. Otherwise it collects the user's remote records into a
     * MigrationCollector, which receives this node and the user id.
     */
    suspend fun runMigration() {
        when (kind) {
            4 -> {
                if (checkMigrationDone()) {
                    return
                }
                val uid = (primary as UserManager2).getUserId()
                (quinary as NotesFetcher).fetchNotes(uid).collect(MigrationCollector(12, this, uid))
            }
            else -> {
                if (checkMigrationDone()) {
                    return
                }
                val uid = (primary as UserManager2).getUserId()
                (quaternary as MeasurementsRemoteSource).fetchMeasurements(uid).collect(MigrationCollector(24, this, uid))
            }
        }
    }

    /**
     * Tests the bits of i against the head's aggregateChildKindSet. Example: i = 2 with aggregate
     * 6 gives true.
     */
    fun hasCapability(i: Int): Boolean {
        return (i and (this.quinary as ChainNode).aggregateChildKindSet) != 0
    }

    companion object {
        @JvmStatic
        suspend fun replaceMeasurementsFor(node: SyncNode, uid: String, onResult: Function<Unit>) {
            // Runs the first-user fetch on the IO dispatcher, maps it through ResultTransform and
            // passes the results to a TaggedCollector together with onResult.
            val api = (node.quinary as SyncBuilder).api
            val upstream = FlowBuilder(FetchFirstUserCoroutine(uid, api, null)).flowOn(Dispatchers.IO)
            MappedFlow(upstream, ResultTransform(onResult, null, 0)).collect(TaggedCollector(node, onResult, 3))
        }

        @JvmStatic
        suspend fun syncUserProfile(node: SyncNode, account: String, credential: String, onResult: Function<Unit>) {
            // Signs up with an AuthRequest built from the account and credential, saving on the IO
            // dispatcher. The SignUpCollector receives the fixed display name and onResult.
            val displayName = "FJ User"
            val service = node.senary as RegistrationService
            val request = AuthRequest(account, credential)
            val api = service.api
            val upstream = FlowBuilder(SaveUserCoroutine(api, request, null)).flowOn(Dispatchers.IO)
            MappedFlow(upstream, ResultTransform(onResult, null, 4)).collect(SignUpCollector(node, displayName, onResult, 1))
        }

        @JvmStatic
        suspend fun replaceBodyMeasurements(node: SyncNode, uid: String, items: List<B4BodyMeasurementObject>) {
            // Local rows are deleted even when items is empty, and notifying the table makes
            // queries that observe it run again.
            val dao = (node.tertiary as BodyMeasurementRepository).dao
            dao.sqlDriver.execute(1317611256, "DELETE FROM bodyMeasurements", 0)
            dao.notifyQueries({ emit -> emit("bodyMeasurements") }, 1317611256)
            if (items.isNotEmpty()) {
                // Recreates each remote item in MeasurementOrder, using the current time when the
                // item has no date. An exception from any create propagates before the Parse
                // objects are deleted.
                for (remote in items.sortedWith(MeasurementOrder())) {
                    ClientFacade.createUserDiary(
                        remote.userId,
                        remote.diaryId,
                        remote.type,
                        remote.value,
                        remote.measurementDate ?: Date(),
                        remote.comment
                    ).collect(MeasurementResultCollector.shared)
                }
                // suspendRun waits until the remote objects are deleted before the repository is
                // refreshed for the user.
                ParseObject.deleteAllInBackground(items).suspendRun()
            }
            (node.octonary as MeasurementRepository).replaceForUser(uid)
        }

        @JvmStatic
        suspend fun replaceNotes(node: SyncNode, uid: String, items: List<B4NoteObject>) {
            // Same steps as replaceBodyMeasurements for the notes table: clear local rows,
            // recreate the remote notes in NoteOrder, delete the remote objects, then collect the
            // user's notes.
            val dao = (node.octonary as NotesLocalDataSource).dao
            dao.sqlDriver.execute(-335727123, "DELETE FROM notes", 0)
            dao.notifyQueries({ emit -> emit("notes") }, -335727123)
            if (items.isNotEmpty()) {
                for (remote in items.sortedWith(NoteOrder())) {
                    FlowBuilder(CreateNoteCoroutine(remote.userId, remote.text, remote.isPinned, null))
                        .flowOn(Dispatchers.IO)
                        .collect(NoteResultCollectors.created)
                }
                ParseObject.deleteAllInBackground(items).suspendRun()
            }
            (node.tertiary as NotesRepository).observeNotesForUser(uid).collect(NoteResultCollectors.refreshed)
        }

        @JvmStatic
        fun propagateAttach(node: SyncNode, start: ChainNode, coordinator: Coordinator) {
            var current = start.parent
            while (current != null) {
                if (current === ChainConstants.sentinelHead) {
                    val parentNode = (node.primary as LayoutTreeNode).parentNode()
                    coordinator.wrappedBy = if (parentNode != null) parentNode.nodes.secondary as MultiHandler else null
                    node.tertiary = coordinator
                    break
                }
                if ((current.kindSet and 2) != 0) {
                    break
                }
                current.updateCoordinator(coordinator)
                current = current.parent
            }
        }

        @JvmStatic
        suspend fun storeFlagLocal(node: SyncNode, value: Boolean) {
            val store = node.secondary as DataStoreManager
            val key = node.readMigrationKey()
            store.writeBoolean(key, value)
        }

        @JvmStatic
        suspend fun storeFlagRemote(node: SyncNode, value: Boolean) {
            val store = node.secondary as DataStoreManager
            val key = node.readMigrationKey()
            store.writeBoolean(key, value)
        }

        @JvmStatic
        fun insertModifierNode(element: ModifierPart, parent: ChainNode): ChainNode {
            val node: ChainNode
            if (element is NodeFactoryElement) {
                node = element.create()
                node.kindSet = NodeKindUtils.calculateNodeKind(node)
            } else {
                val legacy = LegacyModifierNode()
                legacy.kindSet = NodeKindUtils.calculateElementKind(element)
                legacy.element = element
                legacy.readKeys = HashSet()
                node = legacy
            }
            // A created node must not already be attached; if it is, the state check fails.
            if (node.isAttached) {
                RangeCheck.illegalState("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            node.pendingInsertInvalidation = true
            val child = parent.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            parent.child = node
            node.parent = parent
            return node
        }

        @JvmStatic
        fun removeModifierNode(node: ChainNode): ChainNode {
            val attached = node.isAttached
            if (attached) {
                if (!attached) {
                    RangeCheck.illegalState("autoInvalidateRemovedNode called on unattached node")
                }
                NodeKindUtils.autoInvalidate(node, -1, 2)
                node.runDetachLifecycle()
                node.markAsDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return parent!!
        }

        @JvmStatic
        fun updateModifierNode(previous: ModifierPart, next: ModifierPart, node: ChainNode) {
            if (previous is NodeFactoryElement && next is NodeFactoryElement) {
                next.update(node)
                if (node.isAttached) {
                    NodeKindUtils.autoInvalidateUpdated(node)
                } else {
                    node.pendingUpdateInvalidation = true
                }
            } else {
                if (node !is LegacyModifierNode) {
                    throw IllegalStateException("Unknown Modifier.Node type")
                }
                if (node.isAttached) {
                    node.unInitialize()
                }
                node.element = next
                node.kindSet = NodeKindUtils.calculateElementKind(next)
                if (node.isAttached) {
                    node.initialize(false)
                }
                if (node.isAttached) {
                    NodeKindUtils.autoInvalidateUpdated(node)
                } else {
                    node.pendingUpdateInvalidation = true
                }
            }
        }
    }
}
