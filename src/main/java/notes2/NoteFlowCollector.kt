/*
 * Wraps one untyped source in a Flow whose collect behavior is fixed by the integer mode given at
 * construction. Every mode except 3 casts source to the type that mode expects, so a mismatched
 * source and mode throws ClassCastException only when collected.
 */
package notes2

import app.flow.TransformCollector
import app.lambdas.ArrayFactory
import app.transform.CombineTransform
import dc.c_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow over [source]; [mode] selects how it is collected: wrapped upstream flows,
 * a combination of flows, a sequence, a single value or a flow builder block.
 */
class NoteFlowCollector(
  private val source: Any?,
  private val mode: Int,
) : Flow<Any?> {

  /**
   * The block becomes the source under mode 4, so it runs again inside flow { } for each
   * collector.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 4)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (mode) {
      0 -> (source as Flow<Any?>).collect(TransformCollector(collector, 2))
      1 -> {
        val flows = source as Array<Flow<Any?>>
        // Suspends until the combining call finishes, or returns at once if that call completes
        // without suspending.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
          c_2.a(ArrayFactory(flows, 13), CombineTransform(3, null, 3), collector, continuation, flows)
        }
      }
      2 -> {
        for (item in source as Iterable<Any?>) {
          collector.emit(item)
        }
      }
      3 -> collector.emit(source)
      4 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
      // Modes 0, 5, 6 and 7, and any unlisted value, all forward upstream items through a
      // TransformCollector and differ only in its integer argument.
      5 -> (source as Flow<Any?>).collect(TransformCollector(collector, 14))
      6 -> (source as Flow<Any?>).collect(TransformCollector(collector, 21))
      7 -> (source as Flow<Any?>).collect(TransformCollector(collector, 22))
      else -> (source as Flow<Any?>).collect(TransformCollector(collector, 24))
    }
  }
}
