/*
 * Renders one dropdown item's text by index. Each index maps to a string resource, which is
 * fetched through ResourceUtils.getString and passed to I2_2.b. Index 5 and the fallback case also
 * pass ColorTokens.emphasis as the third argument and a different final value. The companion holds
 * one shared instance for each index from 0 to 6.
 */
package app.workout.ui

import E.x0_2
import Q4.ResourceUtils
import S.I2_2
import a0.m_2
import a0.q_2
import jd.ColorTokens

/**
 * index is not range-checked: any value outside 0 to 5, negatives included, falls to the else
 * branch and draws the same text as 6.
 */
class DropdownMenuItemContent(val index: Int) : (x0_2, m_2, Int) -> Unit {
  override fun invoke(scope: x0_2, composer: m_2, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x11) == 16 && (composer as q_2).y()) {
      composer.L()
    } else {
      when (index) {
        0 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952238), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
          )
        }

        1 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952242), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
          )
        }

        2 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952240), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
          )
        }

        3 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952244), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
          )
        }

        4 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952239), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
          )
        }

        // Only this case and else set the third argument to ColorTokens.emphasis, and both pass
        // 131066 rather than 131070 as the last argument.
        5 -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952243), null, ColorTokens.emphasis, 0L, null, 0L, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131066
          )
        }

        else -> {
          I2_2.b(
            ResourceUtils.getString(composer, 2131952241), null, ColorTokens.emphasis, 0L, null, 0L, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131066
          )
        }
      }
    }
  }

  /**
   * Instances hold nothing but index, so these seven are shared; firstItem through seventhItem map
   * to indices 0 through 6 in order.
   */
  companion object {
    val firstItem = DropdownMenuItemContent(0)

    val secondItem = DropdownMenuItemContent(1)

    val thirdItem = DropdownMenuItemContent(2)

    val fourthItem = DropdownMenuItemContent(3)

    val fifthItem = DropdownMenuItemContent(4)

    val sixthItem = DropdownMenuItemContent(5)

    val seventhItem = DropdownMenuItemContent(6)
  }
}
