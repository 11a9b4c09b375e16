/*
 * Runs one of thirty small actions on a stored receiver, chosen by an integer selector that is
 * fixed at construction, so each instance runs the same branch on every call. Each branch casts
 * the receiver to the type it expects, so a receiver of the wrong type fails with a
 * ClassCastException at that cast. A branch either returns a newly built or looked-up value, or
 * makes its changes and returns Unit or true. Any selector not matched by 0 through 28, including
 * negatives, falls to the last branch, which treats the receiver as a Density.
 */
package app.nav.generated

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import app.animation.DecayAnimation
import app.collections.EmptyValues
import app.coroutines.Jobs
import app.draw.Node
import app.draw.Rect
import app.fling.FlingDecay
import app.focus.Slot
import app.focus.TransformViewsBySelection
import app.geometry.Offset
import app.input.ComposeState
import app.input.InputMethodHolder
import app.layout.NodeState
import app.layout.Slots
import app.lazylayout.ObserverDispatcher
import app.material.AnchoredOffset
import app.material.SwipeableState
import app.menu.FeatureList
import app.menu.StateBox
import app.modifier.ModifierNode
import app.modifierlocal.ModifierLocalKey
import app.modifierlocal.ModifierLocalManager
import app.motion.MotionDefaults
import app.navigation.GraphInflater
import app.navigation.NavControllerBuilder
import app.node.CompatNode
import app.node.Holder
import app.node.LayoutNode
import app.node.MeasurePassDelegate
import app.node.NodeUtils
import app.node.Tracker
import app.node.UsageState
import app.platform.ButcherKnife
import app.platform.ClearableHolder
import app.platform.LazyHolder
import app.platform.PlatformToolbar
import app.platform.ScopeHolder
import app.runtime.ValueState
import app.saveable.ComposeEffect
import app.selection.HandleDefaults
import app.selection.SelectionHandle
import app.selection.SelectionState
import app.session.Session
import app.session.SessionTask
import app.sqlite.Config
import app.sqlite.Handler
import app.sqlite.OpenHelper
import app.textfield.ColorLocal
import app.textfield.OffsetState
import app.unit.Density
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class SwitchingSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Nothing is cached between calls, so branches that build an object (0, 5, 15, 20, 21, 24, 25,
     * 26) return a new instance on each call.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Builds a navigation controller for the fragment. Lifecycle and view model store
                // are set before navigators are added, saved state is restored before any graph is
                // set, and a graph id from saved state takes precedence over one in the fragment
                // arguments.
                val fragment = target as NavHostFragment
                // A null context means the fragment is not attached, so the branch throws instead
                // of building a controller.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavControllerBuilder(context)
                navController.setLifecycleOwner(fragment)
                val viewModelStore = fragment.viewModelStore
                navController.setViewModelStore(viewModelStore)
                val requireContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                // Both navigators use the child fragment manager, so the destinations they manage
                // live inside this fragment.
                val fragmentNavigator = FragmentNavigatorImpl(requireContext, childFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(fragmentNavigator)
                val requireContext2 = fragment.requireContext()
                val childFragmentManager2 = fragment.childFragmentManager
                val id = fragment.id
                // Without an id of its own the fragment uses the default container view id
                val containerId = if (id == 0 || id == -1) 2131296619 else id
                navigatorProvider.addNavigator(DialogNavigatorImpl(requireContext2, childFragmentManager2, containerId))
                // Consuming the restored bundle removes it from the registry, so it is applied at
                // most once; the provider registered below writes fresh state under the same key
                // on the next save.
                val navState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navController.restoreState(navState)
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", SaveAndSelectContinuation(navController, 0))
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // Restored state overwrites the fragment's graph id, which keeps the argument
                    // path below from being used after recreation.
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SaveAndSelectContinuation(fragment, 1))
                val graphId = fragment.graphId
                val navInflater = navController.navInflater
                // If neither saved state nor arguments supply a nonzero graph id, no graph is set
                // and the controller is returned without one.
                if (graphId != 0) {
                    navController.setGraph((navInflater.value as GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    // Missing arguments or a missing key both yield 0, which skips setting a
                    // graph.
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.setGraph((navInflater.value as GraphInflater).inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                navController
            }

            1 -> {
                // Density is read from the node at call time and a new decay animation replaces
                // the fling behavior's current one, so running this again after a density change
                // picks up the new value.
                val localDensity = ButcherKnife.localDensity
                val node = target as ColorLocal
                val density = NodeUtils.currentValueOf(node, localDensity) as Density
                val flingDecay = FlingDecay(density)
                val decayAnimation = DecayAnimation(flingDecay)
                node.flingBehavior.decayAnimation = decayAnimation
                Unit
            }

            2 -> (target as Slot).value

            3 -> (target as TransformViewsBySelection).computeValue()

            4 -> {
                val node = (target as androidx.compose.foundation.lazy.layout.a_2).j
                // When the field is null there is nothing to invalidate and the branch just
                // returns Unit.
                if (node != null) {
                    NodeUtils.invalidateMeasurement(node)
                }
                Unit
            }

            5 -> ObserverDispatcher(target as ComposeEffect, EmptyValues)

            // Returns the third element; a list with fewer than three entries throws
            // IndexOutOfBoundsException, and a non-Int element fails the cast.
            6 -> (target as List<*>)[2] as Int

            7 -> {
                val state = (target as Slots).getState()
                val root = state.root
                val childCount = (root.getChildren() as VectorList).vector.size
                // A mismatch between the state's current index and the root's child count flags
                // every tracked node for forced recomposition; for example, an index of 3 with 5
                // children flags all of them, while equal values do nothing.
                if (state.currentIndex != childCount) {
                    val iterator = state.nodeStates.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as NodeState).forceRecompose = true
                    }
                    // If a measure is already pending, no second remeasure request is made.
                    if (!root.layoutDelegate.measurePending) {
                        LayoutNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }

            8 -> {
                val manager = target as ModifierLocalManager
                // The invalidated flag is reset before both queues are drained.
                manager.invalidated = false
                // A hash set collects the consumers, so one reached by several removals or
                // insertions is updated only once.
                val set = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                // Removed nodes and removed keys are parallel lists: index i pairs a node with its
                // key, so both must have the same size.
                val removedCount = removedNodes.size
                val removedKeys = manager.removedKeys
                if (removedCount > 0) {
                    val content = removedNodes.content
                    for (i in 0 until removedCount) {
                        val layoutNode = content[i] as LayoutNode
                        val key = removedKeys.content[i] as ModifierLocalKey
                        // For a removal, the search starts at the head modifier node of the layout
                        // node, and only if that head is still attached.
                        val head = layoutNode.nodes.head as ModifierNode
                        if (head.isAttached) {
                            ModifierLocalManager.invalidateConsumers(head, key, set)
                        }
                    }
                }
                // Both lists are cleared together, even when empty, so they stay parallel for the
                // next round.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = manager.insertedNodes
                val insertedCount = insertedNodes.size
                val insertedKeys = manager.insertedKeys
                if (insertedCount > 0) {
                    val content = insertedNodes.content
                    for (i in 0 until insertedCount) {
                        val node: ModifierNode = content[i] as CompatNode
                        val key = insertedKeys.content[i] as ModifierLocalKey
                        if (node.isAttached) {
                            ModifierLocalManager.invalidateConsumers(node, key, set)
                        }
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers are updated only after both queues are drained, so each one updates
                // once against the final set of providers.
                for (node in set) {
                    node.updateLocals()
                }
                Unit
            }

            9 -> {
                val layoutDelegate = (target as LayoutNode).layoutDelegate
                // Child delegates are marked dirty on the measure pass and, when one exists, on
                // the lookahead pass as well.
                layoutDelegate.measurePassDelegate.childDelegatesDirty = true
                val lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate
                if (lookaheadPassDelegate != null) {
                    lookaheadPassDelegate.childDelegatesDirty = true
                }
                Unit
            }

            10 -> {
                val delegate = target as MeasurePassDelegate
                val layoutDelegate = delegate.layoutDelegate
                // Lays out the node's children and records which children changed placement since
                // the last pass.
                layoutDelegate.childrenAccessingCount = 0
                val mutableVector = layoutDelegate.layoutNode.getChildrenVector()
                val size = mutableVector.size
                if (size > 0) {
                    val content = mutableVector.content
                    for (i in 0 until size) {
                        val child = (content[i] as LayoutNode).layoutDelegate.measurePassDelegate
                        // Each child's old order is saved and its order is set to Int.MAX_VALUE;
                        // placeChildren below overwrites this for each child it places, so
                        // MAX_VALUE afterwards means the child was not placed in this pass.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        child.placedByParent = false
                        // Only the InLayoutBlock usage is reset to NotUsed; other usage states are
                        // left as they are.
                        if (child.measuredByParent == UsageState.InLayoutBlock) {
                            child.measuredByParent = UsageState.NotUsed
                        }
                    }
                }
                val currentDelegate = delegate.layoutDelegate
                val mutableVector2 = currentDelegate.layoutNode.getChildrenVector()
                val size2 = mutableVector2.size
                if (size2 > 0) {
                    val content = mutableVector2.content
                    for (i in 0 until size2) {
                        (content[i] as LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines.usedDuringParentLayout = false
                    }
                }
                // Placing children assigns a new place order to each child that is placed.
                delegate.getInnerCoordinator().getMeasureResult().placeChildren()
                val layoutNode = currentDelegate.layoutNode
                val mutableVector3 = layoutNode.getChildrenVector()
                val size3 = mutableVector3.size
                if (size3 > 0) {
                    val content = mutableVector3.content
                    for (i in 0 until size3) {
                        val child = content[i] as LayoutNode
                        // A change in order invalidates z-order and layers; for example, a child
                        // at order 2 that is not placed now has MAX_VALUE, which differs from 2,
                        // so its whole subtree is also marked as not placed.
                        if (child.layoutDelegate.measurePassDelegate.previousPlaceOrder != child.getPlaceOrder()) {
                            layoutNode.invalidateZOrder()
                            layoutNode.invalidateLayers()
                            if (child.getPlaceOrder() == Int.MAX_VALUE) {
                                child.layoutDelegate.measurePassDelegate.markSubtreeAsNotPlaced()
                            }
                        }
                    }
                }
                val mutableVector4 = layoutNode.getChildrenVector()
                val size4 = mutableVector4.size
                if (size4 > 0) {
                    val content = mutableVector4.content
                    for (i in 0 until size4) {
                        val alignmentLines = (content[i] as LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines
                        // The usage from this pass is copied into the previous value so the next
                        // pass can compare against it.
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                    }
                }
                Unit
            }

            11 -> {
                val tracker = target as Tracker
                // Measures the outer coordinator with the constraints pending on the tracker.
                tracker.getOuterCoordinator().performMeasure(tracker.pendingConstraints)
                Unit
            }

            12 -> {
                val wrappedBy = (target as Holder).wrappedBy
                if (wrappedBy != null) {
                    // Only a wrapping coordinator has a layer to invalidate; with none, nothing
                    // changes.
                    wrappedBy.invalidateLayer()
                }
                Unit
            }

            13 -> {
                (target as StateBox).status.value = FeatureList
                Unit
            }

            14 -> (target as SwipeableState).getTargetValue()

            15 -> AnchoredOffset(target as OffsetState, 0.0f)

            16 -> {
                // Cancels the job in the holder's coroutine context without giving a cause.
                Jobs.cancel((target as ScopeHolder).coroutineContext, null)
                Unit
            }

            17 -> {
                (target as ClearableHolder).content = null
                Unit
            }

            18 -> (target as LazyHolder).lazyValue.value as PlatformToolbar

            19 -> ((target as InputMethodHolder).view as View).context.getSystemService("input_method") as InputMethodManager

            // Passing false makes this a non-full-editor connection bound to the state's view.
            20 -> BaseInputConnection((target as ComposeState).view, false)

            21 -> {
                val config = target as Config
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set and the flag is on; the
                // file name is then resolved to an absolute path under that directory, while a
                // null name is passed through as null, which SQLiteOpenHelper treats as an
                // in-memory database.
                if (config.name != null && config.useNoBackupDirectory) {
                    val context = config.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val name = config.name
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    helper = OpenHelper(config.context, absolutePath, Handler(), config.callback, config.allowDataLossOnRecovery)
                } else {
                    helper = OpenHelper(config.context, config.name, Handler(), config.callback, config.allowDataLossOnRecovery)
                }
                // The write-ahead logging setting is applied to the helper before it is returned,
                // so it holds from the first open.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            22 -> {
                val node = target as Node
                // Clearing the cached outline makes it be rebuilt; semantics, draw and measurement
                // are all invalidated, and the branch returns true.
                node.cachedOutline = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateDraw(node)
                NodeUtils.invalidateMeasurement(node)
                true
            }

            23 -> {
                val node = target as Rect
                node.cachedOutline = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateDraw(node)
                NodeUtils.invalidateMeasurement(node)
                true
            }

            24 -> {
                val spec = MotionDefaults.spec
                // Returns a new Offset holding the same packed value as the state's current
                // offset.
                val packedValue = ((target as ValueState).value as Offset).packedValue
                Offset(packedValue)
            }

            25 -> SessionTask(target as Session, 0)

            26 -> SelectionHandle(target as SelectionState)

            27 -> SelectionHandle.getDensity(target as SelectionHandle).toPx(HandleDefaults.size)

            28 -> {
                (target as Function0<*>).invoke()
                true
            }

            else -> (target as Density).toPx(androidx.compose.material.a_2.b)
        }
    }
}
