/*
 * Builds an exercise options dropdown from one callable class that runs in one of two modes,
 * chosen by which public constructor built it. Mode 1 lays out an icon and the menu, and hands a
 * new mode-0 instance, built from the same callbacks and expandedState, to the menu as its
 * content. Mode 0 emits the items: the first three always, the fourth only when not switched, the
 * fifth when hasExtraOption is set, then the sixth or the seventh by isSwitched. That gives four
 * to six items per pass. Each item's click object is read back from the composer and rebuilt only
 * when a captured input reports a change or the read yields the empty marker.
 */
package app.workout.ui

import E.w_2
import Na.J_2
import S.I0
import S.W_2
import a0.Y_2
import a0.m_2
import a0.q_2
import diary.details.StringHelper
import app.common.A_2
import shared.StateResetAction

/**
 * mode 0 draws the item list and mode 1 draws the icon plus menu; mode is set only through the two
 * public constructors.
 */
class DropdownMenuContent private constructor(
  private val mode: Int,
  private val scope: (Any?, Any?) -> Unit,
  private val state: MenuState,
  private val onDismiss: (Any?) -> Unit,
  private val onFirstAction: () -> Unit,
  private val onSecondAction: () -> Unit,
  private val onThirdAction: (Any?) -> Unit,
  private val onFourthAction: () -> Unit,
  private val expandedState: Y_2<Boolean>
) : (Any, m_2, Int) -> Unit {
  /**
   * Mode-0 constructor; AnimatedMenuBody uses it for the menu content, so the items get the very
   * callbacks and expandedState of the mode-1 instance.
   */
  constructor(
    scope: (Any?, Any?) -> Unit,
    state: MenuState,
    onDismiss: (Any?) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: (Any?) -> Unit,
    onFourthAction: () -> Unit,
    expandedState: Y_2<Boolean>
  ) : this(
    mode = 0,
    scope = scope,
    state = state,
    onDismiss = onDismiss,
    onFirstAction = onFirstAction,
    onSecondAction = onSecondAction,
    onThirdAction = onThirdAction,
    onFourthAction = onFourthAction,
    expandedState = expandedState
  )

  /**
   * Mode-1 constructor, told apart from the mode-0 one only by expandedState coming first, so
   * reordering the arguments selects the other mode.
   */
  constructor(
    expandedState: Y_2<Boolean>,
    scope: (Any?, Any?) -> Unit,
    state: MenuState,
    onDismiss: (Any?) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: (Any?) -> Unit,
    onFourthAction: () -> Unit
  ) : this(
    mode = 1,
    scope = scope,
    state = state,
    onDismiss = onDismiss,
    onFirstAction = onFirstAction,
    onSecondAction = onSecondAction,
    onThirdAction = onThirdAction,
    onFourthAction = onFourthAction,
    expandedState = expandedState
  )

  /**
   * The receiver is cast by mode but never read by either body, so a receiver of the wrong type
   * throws ClassCastException before anything is drawn.
   */
  override fun invoke(receiver: Any, composer: m_2, changed: Int) {
    if (mode == 0) {
      receiver as w_2
      DropdownMenuBody(composer, changed)
    } else {
      receiver as x.p_2
      AnimatedMenuBody(composer)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun DropdownMenuBody(composer: m_2, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16 && (composer as q_2).y()) {
      composer.L()
      return
    }
    val composerImpl = composer as q_2
    // A read-back value identical to empty means no click object is stored yet, so one is built
    // and passed to b0.
    val empty = a0.l.a

    // Each R call here is paired with a q(false) before the next item starts; keep the pairs
    // together when adding or removing items.
    composerImpl.R(-1176572999)
    // Kotlin's or on Booleans does not short-circuit, so both f(scope) and h(state) run even when
    // the first already reports a change.
    val firstChanged = composerImpl.f(scope) or composerImpl.h(state)
    var firstClick = composerImpl.H()
    if (firstChanged || firstClick === empty) {
      // The first two items capture the same scope, state and expandedState and differ only by
      // this index, 0 here and 1 below.
      firstClick = TwoArgMenuClick(scope, state, expandedState, 0)
      composerImpl.b0(firstClick)
    }
    composerImpl.q(false)
    A_2.d(firstClick as () -> Unit, null, false, null, ExerciseMenuItemType.firstItem, composerImpl, 196608)

    composerImpl.R(-1176558343)
    val secondChanged = composerImpl.f(scope) or composerImpl.h(state)
    var secondClick = composerImpl.H()
    if (secondChanged || secondClick === empty) {
      secondClick = TwoArgMenuClick(scope, state, expandedState, 1)
      composerImpl.b0(secondClick)
    }
    composerImpl.q(false)
    A_2.d(secondClick as () -> Unit, null, false, null, ExerciseMenuItemType.secondItem, composerImpl, 196608)

    composerImpl.R(-1176527972)
    // Unlike the first two items, this one captures onDismiss instead of scope, so a change in
    // onDismiss or state rebuilds it.
    val thirdChanged = composerImpl.f(onDismiss) or composerImpl.h(state)
    var thirdClick = composerImpl.H()
    if (thirdChanged || thirdClick === empty) {
      thirdClick = OneArgMenuClick(onDismiss, state, expandedState, 0)
      composerImpl.b0(thirdClick)
    }
    composerImpl.q(false)
    A_2.d(thirdClick as () -> Unit, null, false, null, ExerciseMenuItemType.thirdItem, composerImpl, 196608)

    // This outer group is opened and closed whether or not the fourth item is shown, so the group
    // count is the same in both states.
    composerImpl.R(-1176515772)
    // Shown only when not switched; the click captures onFirstAction and expandedState, but only
    // onFirstAction is checked for changes.
    if (!state.isSwitched) {
      composerImpl.R(-1176512046)
      val fourthChanged = composerImpl.f(onFirstAction)
      var fourthClick = composerImpl.H()
      if (fourthChanged || fourthClick === empty) {
        fourthClick = NoArgMenuClick(onFirstAction, expandedState, 0)
        composerImpl.b0(fourthClick)
      }
      composerImpl.q(false)
      A_2.d(fourthClick as () -> Unit, null, false, null, ExerciseMenuItemType.fourthItem, composerImpl, 196608)
    }
    composerImpl.q(false)

    composerImpl.R(-1176498524)
    // Shown whenever hasExtraOption is true, whatever isSwitched holds.
    if (state.hasExtraOption) {
      composerImpl.R(-1176494608)
      val fifthChanged = composerImpl.f(onSecondAction)
      var fifthClick = composerImpl.H()
      if (fifthChanged || fifthClick === empty) {
        fifthClick = NoArgMenuClick(onSecondAction, expandedState, 1)
        composerImpl.b0(fifthClick)
      }
      composerImpl.q(false)
      A_2.d(fifthClick as () -> Unit, null, false, null, ExerciseMenuItemType.fifthItem, composerImpl, 196608)
    }
    composerImpl.q(false)

    // Only one of the sixth and seventh items is emitted. Each branch opens its own group with a
    // distinct key ahead of the item's group and closes both at the end.
    if (state.isSwitched) {
      composerImpl.R(-2111148605)
      composerImpl.R(-1176477552)
      val sixthChanged = composerImpl.f(onThirdAction) or composerImpl.h(state)
      var sixthClick = composerImpl.H()
      if (sixthChanged || sixthClick === empty) {
        // Shares OneArgMenuClick with the third item, which uses index 0, but captures
        // onThirdAction in place of onDismiss.
        sixthClick = OneArgMenuClick(onThirdAction, state, expandedState, 1)
        composerImpl.b0(sixthClick)
      }
      composerImpl.q(false)
      A_2.d(sixthClick as () -> Unit, null, false, null, ExerciseMenuItemType.sixthItem, composerImpl, 196608)
      composerImpl.q(false)
    } else {
      composerImpl.R(-2110485453)
      composerImpl.R(-1176456151)
      val seventhChanged = composerImpl.f(onFourthAction)
      var seventhClick = composerImpl.H()
      if (seventhChanged || seventhClick === empty) {
        seventhClick = NoArgMenuClick(onFourthAction, expandedState, 2)
        composerImpl.b0(seventhClick)
      }
      composerImpl.q(false)
      A_2.d(seventhClick as () -> Unit, null, false, null, ExerciseMenuItemType.seventhItem, composerImpl, 196608)
      composerImpl.q(false)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun AnimatedMenuBody(composer: m_2) {
    val modifier = androidx.compose.foundation.layout.c_2.o(m0.m_2.a, 16)
    val measurePolicy = E.q_2.e(m0.b_2.a, false)
    val composerImpl = composer as q_2
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.m()
    val materialized = m0.a_2.d(composer, modifier)
    val nodeFactory = L0.j_2.b
    // Emit the layout node that hosts the icon and the menu
    composerImpl.V()
    // The O flag picks between creating the node with nodeFactory and the e0 path, and the same
    // flag below forces the key hash to be applied.
    if (composerImpl.O) {
      composerImpl.l(nodeFactory)
    } else {
      composerImpl.e0()
    }
    a0.d_2.T(L0.j_2.g, composer, measurePolicy)
    a0.d_2.T(L0.j_2.f, composer, localMap)
    val setKeyHash = L0.j_2.j
    // The key hash is written when O is set or when the H() read differs from compositeKeyHash.
    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
      StringHelper.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
    }
    a0.d_2.T(L0.j_2.d, composer, materialized)

    val icon = J_2.I(composer, 2131165425)
    I0.a(icon, "Exercise options", null, t0.v_2.b(0.6f, (composerImpl.k(S.Y_2.a) as W_2).c()), composer, 48, 4)

    // expanded is read once, so A_2.c gets the value current at this pass.
    val expanded = expandedState.value
    composerImpl.R(1687343844)
    var dismiss = composerImpl.H()
    // Built only when the read yields the empty marker, with no change check, since it captures
    // only expandedState.
    if (dismiss === a0.l.a) {
      dismiss = StateResetAction(expandedState, 1)
      composerImpl.b0(dismiss)
    }
    composerImpl.q(false)
    A_2.c(
      expanded,
      dismiss as () -> Unit,
      null,
      0L,
      null,
      null,
      i0.c_2.c(
        679430938,
        composer,
        DropdownMenuContent(
          scope, state, onDismiss, onFirstAction, onSecondAction, onThirdAction, onFourthAction, expandedState
        )
      ),
      composer,
      1572912
    )
    // q(true) ends the block begun at V(); the icon and dropdown calls must stay between the two.
    composerImpl.q(true)
  }
}
