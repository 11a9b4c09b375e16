/*
 * Adapts values from an upstream flow before they reach another collector. The integer mode, fixed
 * at construction, picks one of several conversions: pass-through with nulls or empties dropped,
 * sorting, mapping to other model types, taking the first of a pair, or building a two-dimension
 * size. Every branch calls the downstream collector's emit at most once per incoming value, so a
 * value that fails its branch's check is dropped silently. A value of an unexpected type makes a
 * cast throw, and the exception reaches whoever is collecting the flow.
 */
package app.flow

import calendar.CalendarViewModel
import diary.Diary
import app.exercise.ui.AppUiHelpers
import kotlinx.coroutines.flow.FlowCollector
import model.BodyMeasurement
import model.Category
import model.CycleNote
import note.Note
import app.parcel.ParcelFieldReader
import period.Period
import swipe.SwipeDismissCallbacks
import transform.Transform

/**
 * Collector that converts each value according to [mode] before passing it on to [downstream].
 */
class TransformCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Runs on every upstream value, in the caller's coroutine, so downstream emission suspends
     * this call until it completes.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0, 11, 23 and 25 behave the same: a null list is dropped and any other list is
            // passed on unchanged.
            0 -> {
                (value as List<*>?)?.let { downstream.emit(it) }
            }

            1 -> {
                // Truncates toward an Int, so a Double 3.7 becomes 3.
                downstream.emit((value as Number).toInt())
            }

            2 -> {
                // The list cast is unchecked, so a wrong element type only fails inside the map
                // call.
                val it = (value as List<Period>).map(AppUiHelpers::toPeriodModel)
                downstream.emit(it)
            }

            3 -> {
                val it = value as b2.b0_2<*>
                // The when has no else branch, so it must cover every subtype of b2.b0_2; a
                // subtype added there without a matching branch stops it compiling.
                val data = when (it) {
                    is b2.T -> {
                        // Rethrows the held throwable, which ends collection unless the flow's
                        // collector catches it.
                        throw it.b
                    }

                    is b2.d_2 -> {
                        it.b
                    }

                    is b2.Q_2, is b2.c0_2 -> {
                        kotlin.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
                downstream.emit(data)
            }

            4 -> {
                // sortedWith returns a new sorted list and leaves the incoming list unchanged; the
                // sort is stable.
                val it = (value as List<*>).sortedWith(CalendarViewModel(Transform(9), 4))
                downstream.emit(it)
            }

            5 -> {
                // Modes 5 and 6 are identical. first throws NoSuchElementException when no diary
                // is personal, and an empty list also throws.
                val it = (value as List<Diary>).first { it.isPersonal }
                downstream.emit(it)
            }

            6 -> {
                val it = (value as List<Diary>).first { it.isPersonal }
                downstream.emit(it)
            }

            7 -> {
                val it = (value as List<*>).sortedWith(Transform(10))
                downstream.emit(it)
            }

            8 -> {
                // Non-pinned notes are removed before sorting, so an empty result is still
                // emitted.
                val it =
                    (value as List<Note>).filter({ it.isPinned }).sortedWith(Transform(11))
                downstream.emit(it)
            }

            9 -> {
                val it = (value as List<*>).sortedWith(Transform(12))
                downstream.emit(it)
            }

            10 -> {
                // Unlike mode 0, any non-null value is passed on here, not only lists.
                value?.let { downstream.emit(it) }
            }

            11 -> {
                (value as List<*>?)?.let { downstream.emit(it) }
            }

            12 -> {
                // Filters out empty lists; a null value fails the cast and throws instead of being
                // skipped.
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            13 -> {
                val it = (value as List<Category>).map(ParcelFieldReader::toProtoInfo)
                downstream.emit(it)
            }

            14 -> {
                val it = ParcelFieldReader.toProtoInfo(value as Category)
                downstream.emit(it)
            }

            15 -> {
                val it = (value as List<BodyMeasurement>).map(SwipeDismissCallbacks::toEventModel)
                downstream.emit(it)
            }

            16 -> {
                // Modes 16 and 21 both pass on only the first component; it may be null.
                val it = (value as Pair<*, *>).first
                downstream.emit(it)
            }

            17 -> {
                val it = (value as List<*>).sortedWith(CalendarViewModel(Transform(15), 5))
                downstream.emit(it)
            }

            18 -> {
                val it = (value as List<*>).sortedWith(CalendarViewModel(Transform(16), 6))
                downstream.emit(it)
            }

            19 -> {
                val it =
                    (value as List<CycleNote>).map(J3.e_2::c0)
                downstream.emit(it)
            }

            20 -> {
                // A second component that is null or not a Boolean makes the check throw.
                val it = (value as Pair<*, *>)
                // The whole pair is passed on when its flag is set
                if (it.second as Boolean) {
                    downstream.emit(value)
                }
            }

            21 -> {
                val it = (value as Pair<*, *>).first
                downstream.emit(it)
            }

            22 -> {
                val it = (value as List<*>).sortedWith(CalendarViewModel(Transform(19), 7))
                downstream.emit(it)
            }

            23 -> {
                (value as List<*>?)?.let { downstream.emit(it) }
            }

            24 -> {
                val it = (value as List<*>).sortedWith(CalendarViewModel(Transform(21), 8))
                downstream.emit(it)
            }

            25 -> {
                (value as List<*>?)?.let { downstream.emit(it) }
            }

            26 -> {
                val packed = (value as s0.f_2).a
                // Stays null unless a branch below sets it, in which case nothing is emitted.
                var size: K5.g_2? = null
                // Packed value of an unspecified size
                if (packed == 9205357640488583168L) {
                    size = K5.g_2.c
                } else if (s0.f_2.d(packed) >= 0.5 && s0.f_2.b(packed) >= 0.5) {
                    val width = s0.f_2.d(packed)
                    // Width and height are both at least 0.5 here; for example, 0.3 by 10.0 emits
                    // nothing. Each dimension is wrapped separately, and an infinite or NaN side
                    // falls back to K5.b_2.b.
                    val widthDimension: Q5.a_2 =
                        if (!width.isInfinite() && !width.isNaN()) {
                            K5.a_2(Ia.a_2.G(s0.f_2.d(packed)))
                        } else {
                            K5.b_2.b
                        }
                    val height = s0.f_2.b(packed)
                    val heightDimension: Q5.a_2 =
                        if (!height.isInfinite() && !height.isNaN()) {
                            K5.a_2(Ia.a_2.G(s0.f_2.b(packed)))
                        } else {
                            K5.b_2.b
                        }
                    size = K5.g_2(widthDimension, heightDimension)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }

            else -> {
                // Any other mode number, including negatives or values above 26, falls into this
                // branch and expects an h1.a_2.
                val constraints = (value as h1.a_2).a
                var size: K5.g_2? = null
                // When h1.a_2.k holds, nothing is emitted; otherwise both dimensions are built and
                // a size is always emitted.
                if (!h1.a_2.k(constraints)) {
                    // Width uses h1.a_2.h only when h1.a_2.d is true, and height pairs h1.a_2.c
                    // with h1.a_2.g the same way; otherwise each side uses K5.b_2.b.
                    val widthDimension: Q5.a_2 =
                        if (h1.a_2.d(constraints)) {
                            K5.a_2(h1.a_2.h(constraints))
                        } else {
                            K5.b_2.b
                        }
                    val heightDimension: Q5.a_2 =
                        if (h1.a_2.c(constraints)) {
                            K5.a_2(h1.a_2.g(constraints))
                        } else {
                            K5.b_2.b
                        }
                    size = K5.g_2(widthDimension, heightDimension)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
        }
    }
}
