/*
 * Adapts many one-argument callbacks for Compose screens, charts and views behind a single
 * function object whose integer kind picks the branch to run. Each branch casts its argument, its
 * stored source and its stored extra to the types that branch expects, so a kind must be paired
 * with matching values or the cast fails at runtime. Most branches fill a lazy list or grid from a
 * state object's collection, passing key, content-type and item lambdas built over that same
 * collection. Other branches draw arcs and divider lines, resolve a segmented selection, reset and
 * recompute chart bounds, build a RecyclerView, forward sign-in or item actions, and place or
 * launch zoom work.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import signin.SignInViewModel
import app.auth.model.SignInMethod
import app.catalog.CatalogState
import app.catalog.CatalogViewModel
import app.content.ContentTypeFn
import app.decorations.RecordItemDecoration
import app.diary2.DiaryViewModel
import app.diary.measurements.ListItemContentLambda
import app.diary.measurements.MeasurementsUiState
import app.diary.measurements.MeasurementsViewModel
import app.entries.KeyedItem
import app.exercise.WorkoutExerciseViewModel
import app.importing.CalendarViewState
import app.importing.ImportViewModel
import app.itemlist.ItemListViewModel
import app.items.ListItemKeyFn
import app.items.ListItemKeyLambda
import app.items.ListItemTypeLambda
import app.keys.IndexedKeyLambda
import app.layout.LayoutAnchor
import app.layout.LayoutResult
import app.navigation2.ComposeNavigator
import app.ui.lambda.NavRouteLambda
import app.net.CancellableRequest
import app.progress.ProgressState
import app.records.WorkoutRecordsViewModel
import Zg.WorkoutRecordTouchCallback
import Zg.WorkoutRecordsAdapter
import app.rows.RowKeyLambda
import app.scope.SliderScope
import app.segments.SegmentIndicatorDefaults
import app.segments.SegmentedControlState
import app.segments.SegmentedControls
import app.selectors.KeySelector
import app.slider.SliderBlock
import app.ticker.TickRunnable
import app.timer.TimerController
import app.ui.ComposeLambda
import app.ui.DispatchFunction1
import app.workout.WorkoutLoaded
import app.workout.WorkoutViewModel
import chart.config.ChartState
import chart.entry.ChartEntryModel
import chart.values.ChartEmpty
import chart.values.ChartEntryExtra
import chart.values.ChartEntryHolder
import chart.values.ChartEntryHolder2
import chart.values.ChartModelResult
import com.google.firebase.auth.AuthResult
import exercises.CategoryRepository
import home.feed.FeedState
import home.feed.FeedViewModel
import home.navigation.HomeViewModel
import home.navigation.PageLoaded
import home.pinned.HomePinnedNotesViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notes.ui.NotesViewModel
import okhttp3.Response
import workout.WorkoutExercise
import workout.records.WorkoutRecord
import workout2.ComposableLazyItem
import workout2.HomeWorkoutHistoryViewState
import workout2.LambdaDispatcher
import zoom.ComposeBlock
import zoom.ZoomState
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/** Holds several one-argument lambda bodies; [kind] selects the one that runs. */
class ListBuilderLambda(
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit except the RecyclerView branch, the chart branch and the category
     * lookup, which return a value; any kind outside 0 to 28, negative ones included, falls to the
     * final zoom branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Measurement history rows: key, type and content lambdas all read the same
                // measurements list, so the count passed to items must come from that list.
                val scope = p1 as LazyListScope
                val state = source as HomeMeasurementHistoryItemViewState
                val items = state.measurements
                // The key lambda maps an index into items, so keys stay stable when rows move
                // rather than following position.
                val keyLambda = ListItemKeyLambda(1, DispatchFunction1(2), items)
                val typeLambda = ListItemTypeLambda<Any?>(items, 1)
                val composableLambda = ComposableLambdaImpl(LazyItemLambda(items, state, extra as Function1<*, *>, 0), -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            // Same list layout as the history branch, but the content lambda receives the
            // measurements view model so each row can send events to it.
            1 -> {
                val scope = p1 as LazyListScope
                val items = (source as MeasurementsUiState).measurements
                val keyLambda = ListItemKeyLambda(7, DispatchFunction1(3), items)
                val typeLambda = ListItemKeyLambda(8, DispatchFunction1(4), items)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as MeasurementsViewModel, 0), -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            2 -> {
                // Draws a pie: source holds sweep angles in degrees and extra holds one Color per
                // slice, so extra must be at least as long as source.
                val scope = p1 as DrawScope
                val list1 = source as ArrayList<*>
                val size = list1.size
                // Compose measures angles clockwise from the three o'clock position, so -90 starts
                // the first slice at twelve o'clock.
                var startAngle = -90.0f
                for (i in 0..<size) {
                    val colorAt = (extra as ArrayList<*>)[i] as Color
                    val sweep = (list1[i] as Number).toFloat()
                    scope.drawArc(
                        color = colorAt,
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = true,
                    )
                    // Each slice begins where the previous one ended; for sweeps 90 and 270 the
                    // arcs run from -90 to 0 and from 0 to 270, closing the circle.
                    startAngle += sweep
                }
                return Unit
            }

            3 -> {
                val scope = p1 as DrawScope
                val data = source as SegmentedControlState
                // Splits the canvas into equal buckets, one per segment reported by the control; a
                // 300 px canvas with width 3 gives buckets of 100 px.
                val bucketWidth = scope.size.width / data.width()
                // The divider is inset from top and bottom by the indicator stroke plus the gap so
                // it does not touch the selection indicator.
                val padding = SegmentIndicatorDefaults.StrokeWidth + SegmentIndicatorDefaults.Gap
                (extra as ArrayList<*>).forEachIndexed { i, item ->
                    val value = item as State<*>
                    // Index 0 gives x = 0, so the first divider sits on the left edge and the
                    // others at 100 and 200 in the example above.
                    val x = bucketWidth * i
                    // Each divider's alpha is read from its own animated state, so dividers can
                    // fade independently.
                    val alpha = (value.value as Number).toFloat()
                    with(scope) {
                        drawLine(
                            color = Color.LightGray,
                            start = Offset(x, padding.toPx()),
                            end = Offset(x, size.height - padding.toPx()),
                            alpha = alpha,
                        )
                    }
                }
                return Unit
            }

            4 -> {
                val bounds = p1 as LayoutResult
                val control = source as SegmentedControlState
                // Turns the layout result and anchor into a selection and stores it on the control
                // before the change check below reads current and previous.
                val selection = SegmentedControls.resolveSelection(extra as LayoutAnchor, control, bounds)
                control.selection.value = selection
                // The change callback fires only when the resolved segment differs from the
                // previous one, so repeated layouts of the same selection stay silent.
                if (control.current != control.previous) {
                    (control.onChange.value as (Any?) -> Any?).invoke(control.current)
                }
                return Unit
            }

            5 -> {
                val scope = p1 as LazyListScope
                val items = source as List<*>
                // Generic item list backed by an item list view model; keys come from the edge key
                // dispatcher applied to each element.
                val edgeKey = DispatchFunction1(15)
                val typed = ListItemKeyLambda(14, edgeKey, items)
                val contentType = ListItemTypeLambda<Any?>(items, 2)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as ItemListViewModel, 1), -632812321, true)
                scope.items(items.size, typed, contentType, composableLambda)
                return Unit
            }

            6 -> {
                val scope = p1 as LazyListScope
                // The list is read from the MutableState at the moment this builder runs, so
                // changes to that state take effect on the next run of the builder.
                val items = (source as MutableState<*>).value as List<*>
                val keyLambda = ListItemKeyLambda(16, DispatchFunction1(16), items)
                val typeLambda = ListItemKeyLambda(17, DispatchFunction1(17), items)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as MutableState<*>, 2), -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            7 -> {
                // Catalog grid: each section gets a full header item followed by its own items, so
                // sections appear in their list order.
                val scope = p1 as LazyGridScope
                val sections = (source as CatalogState).sections
                for (section in sections) {
                    // The header has no key and no content type; its second argument is the grid
                    // span lambda, which sets how many columns the header takes.
                    scope.item(
                        null,
                        DispatchFunction1(18),
                        null,
                        ComposableLambdaImpl(ComposeLambda(section, 6), -859599416, true),
                    )
                    val items = section.items
                    val keyLambda = ListItemKeyLambda(18, DispatchFunction1(19), items)
                    val typeLambda = ListItemTypeLambda<Any?>(items, 6)
                    val spans = ListItemContentLambda(items, extra as CatalogViewModel, 3)
                    // Section items pass null for span, so each takes the grid's default single
                    // cell.
                    scope.items(items.size, keyLambda, null, typeLambda, ComposableLambdaImpl(spans, 699646206, true))
                }
                return Unit
            }

            8 -> {
                val scope = p1 as LazyListScope
                // Loaded workout items, with key and content type both computed per index from the
                // same list.
                val items = (source as WorkoutLoaded).items
                val keyLambda = ListItemKeyLambda(19, DispatchFunction1(24), items)
                val rowKey = ListItemKeyLambda(20, DispatchFunction1(23), items)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as WorkoutViewModel, 4), -632812321, true)
                scope.items(items.size, keyLambda, rowKey, composableLambda)
                return Unit
            }

            9 -> {
                // Stores the edited text field value first, then navigates to a route built from
                // its text, so the field keeps the text that was navigated to.
                val annotated = p1 as TextFieldValue
                (extra as MutableState<TextFieldValue>).value = annotated
                val navigationEvent = NavRouteLambda(annotated.text)
                (source as ComposeNavigator).navigateTo(navigationEvent)
                return Unit
            }

            10 -> {
                val scope = p1 as LazyListScope
                val items = source as List<*>
                val keyLambda = ListItemKeyLambda(21, DispatchFunction1(27), items)
                val typeLambda = ListItemTypeLambda<Any?>(items, 7)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as ComposeNavigator, 5), -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            11 -> {
                val scope = p1 as LazyListScope
                val items = (source as WorkoutExercise).sets
                val keyLambda = ListItemKeyLambda(23, DispatchFunction1(29), items)
                val typeLambda = ListItemTypeLambda<Any?>(items, 9)
                val composableLambda = ComposableLambdaImpl(ListItemContentLambda(items, extra as WorkoutExerciseViewModel, 7), -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            12 -> {
                val authResult = p1 as AuthResult
                // Requires a signed-in user in the result, since the uid is read with a non-null
                // assertion; the display name may be null and is passed through as is.
                val userId = authResult.user!!.uid
                val userName = authResult.user?.displayName
                (source as SignInViewModel).signInWithProvider(userId, userName, extra as SignInMethod)
                return Unit
            }

            13 -> {
                // Cancels the request only when a throwable arrived; the response body is closed
                // in both cases, and a null body is skipped.
                if (p1 as Throwable? != null) {
                    (source as CancellableRequest).cancel()
                }
                (extra as Response).body?.close()
                return Unit
            }

            14 -> {
                val scope = p1 as LazyListScope
                // Calendar import records are keyed by position, since null is passed as the key
                // lambda.
                val items1 = (source as CalendarViewState).records
                val typ = ListItemTypeLambda<Any?>(items1, 10)
                val comp = ComposableLambdaImpl(ListItemContentLambda(items1, extra as ImportViewModel, 8), -632812321, true)
                scope.items(items1.size, null, typ, comp)
                return Unit
            }

            15 -> {
                val scope = p1 as LazyListScope
                val page = source as PageLoaded
                val items = page.items
                // Home page items keyed through the indexed key lambda; the page itself also goes
                // to the item content lambda along with the view model.
                val typedKey = IndexedKeyLambda(14, ListItemKeyFn(22), items)
                val typ = ListItemTypeLambda<Any?>(items, 11)
                val content = ComposableLambdaImpl(LazyItemLambda(items, extra as HomeViewModel, page, 2), -1091073711, true)
                scope.items(items.size, typedKey, typ, content)
                // A footer item built from the page is added after all page items, so it always
                // renders last.
                val footer = ComposableLambdaImpl(ComposeLambda(page, 10), 1448894814, true)
                scope.item(content = footer)
                return Unit
            }

            16 -> {
                val scope = p1 as LazyListScope
                val state = source as FeedState
                val items = state.items
                // Feed rows keyed through a key selector wrapped in the indexed key lambda.
                val rowKey = KeySelector(24)
                val keyLambda = IndexedKeyLambda(21, rowKey, items)
                val typ = ListItemTypeLambda<Any?>(items, 12)
                val comp = ComposableLambdaImpl(ListItemContentLambda(items, extra as FeedViewModel, 9), -632812321, true)
                scope.items(items.size, keyLambda, typ, comp)
                return Unit
            }

            17 -> {
                // Builds the records RecyclerView from the given context and returns it, so the
                // caller receives a fully configured view.
                val ctx = p1 as Context
                val recycler = RecyclerView(ctx, null)
                val touchCallback = WorkoutRecordTouchCallback(source as WorkoutRecordsViewModel, recycler)
                val itemTouchHelper = ItemTouchHelper(touchCallback)
                // Top and bottom padding come from dimension resources converted to whole pixels.
                val size = ctx.resources.getDimensionPixelSize(R.dimen.recyclerview_padding_top)
                val size2 = ctx.resources.getDimensionPixelSize(R.dimen.recyclerview_padding_bottom)
                recycler.layoutManager = LinearLayoutManager(ctx)
                recycler.adapter = extra as WorkoutRecordsAdapter
                // With clipToPadding off, rows scroll through the padded area instead of being cut
                // off at its edge.
                recycler.clipToPadding = false
                recycler.isNestedScrollingEnabled = true
                recycler.setPadding(0, size, 0, size2)
                // The touch helper is attached after the layout manager and adapter are set, so
                // swipes and drags act on a list that already has its rows.
                itemTouchHelper.attachToRecyclerView(recycler)
                // A new decoration is added each time this runs, so each built RecyclerView gets
                // exactly one.
                recycler.addItemDecoration(RecordItemDecoration())
                return recycler
            }

            18 -> {
                val controller = source as TimerController
                val timer = extra as TickRunnable
                // Removes any pending posts of this tick runnable from the controller's handler,
                // which stops further ticks until it is posted again.
                controller.handler.removeCallbacks(timer)
                return Unit
            }

            19 -> {
                // Forwards the given string together with the item's id to a two-argument
                // callback, id first.
                val reason = p1 as String
                val currentItem = extra as KeyedItem
                val uuid = currentItem.id
                (source as Function2<Any, Any, Unit>).invoke(uuid, reason)
                return Unit
            }

            20 -> {
                val scope = p1 as LazyListScope
                // Workout history rows keyed by the row key lambda; the row content receives the
                // click callback from extra.
                val history = source as HomeWorkoutHistoryViewState
                val items = history.workouts
                val historyType = ListItemTypeLambda<Any?>(items, 13)
                val typedKey = RowKeyLambda(1, KeySelector(29), items)
                val historyContent = ComposableLambdaImpl(ComposableLazyItem(0, extra as Function1<*, *>, items), -632812321, true)
                scope.items(items.size, typedKey, historyType, historyContent)
                return Unit
            }

            21 -> {
                // Same forwarding as the keyed item branch, but with a workout record's id.
                val action = p1 as String
                val entry = extra as WorkoutRecord
                val recordId = entry.id
                (source as Function2<Any, Any, Unit>).invoke(recordId, action)
                return Unit
            }

            22 -> {
                val scope = p1 as LazyListScope
                // Pinned notes list; note content receives the callback from extra.
                val notes = (source as HomePinnedNotesViewState).notes
                val noteKey = RowKeyLambda(2, LambdaDispatcher(4), notes)
                val noteType = ListItemTypeLambda<Any?>(notes, 14)
                val noteContent = ComposableLambdaImpl(ComposableLazyItem(1, extra as Function1<*, *>, notes), -632812321, true)
                scope.items(notes.size, noteKey, noteType, noteContent)
                return Unit
            }

            23 -> {
                // Starts a coroutine in the slider scope that applies the new slider position to
                // the progress state.
                val updated = p1 as Float
                val sliderScope = source as SliderScope
                val progressValue = extra as ProgressState
                sliderScope.launch(block = SliderBlock(progressValue, updated, null))
                return Unit
            }

            24 -> {
                val scope = p1 as LazyListScope
                // Diary list; content types come from the content type function over the same
                // items.
                val items = (source as DiaryViewModel.DiaryState).items
                val itemKey = LambdaDispatcher(6)
                val keyLambda = RowKeyLambda(3, itemKey, items)
                val typeLambda = ContentTypeFn(2, items)
                val contentLambda = ListItemContentLambda(items, extra as DiaryViewModel, 10)
                val composableLambda = ComposableLambdaImpl(contentLambda, -632812321, true)
                scope.items(items.size, keyLambda, typeLambda, composableLambda)
                return Unit
            }

            25 -> {
                val scope = p1 as LazyListScope
                // Notes page list whose rows send events to the notes view model.
                val items = (source as NotesViewModel.PageLoaded).notes
                val rowKey = RowKeyLambda(4, LambdaDispatcher(7), items)
                val typeLambda = ListItemTypeLambda<Any?>(items, 15)
                val renderer = ListItemContentLambda(items, extra as NotesViewModel, 11)
                scope.items(items.size, rowKey, typeLambda, ComposableLambdaImpl(renderer, -632812321, true))
                return Unit
            }

            26 -> {
                val model = p1 as ChartEntryModel?
                val builders = source as ChartEntryHolder
                // Clears bounds and entry model on every holder first, so bounds from the previous
                // model never carry over, even when the new model is null.
                for (holder in builders.chartValues.values) {
                    holder.minX = null
                    holder.maxX = null
                    holder.maxY = null
                    holder.xStep = null
                    holder.minY = null
                    holder.entryModel = ChartEntryExtra()
                }
                // A null model returns the empty chart result after the reset above.
                return if (model != null) {
                    val chart = extra as ChartState
                    // The override's kind decides each bound; without an override the model's own values apply.
                    val minX = chart.valuesOverride?.let { position ->
                        when (position.kind) {
                            0 -> null
                            else -> -1f
                        }
                    } ?: model.minX
                    // The override lambda yields null for every kind, so maxX always ends up as
                    // the model's maxX.
                    val maxX = chart.valuesOverride?.let { position ->
                        when (position.kind) {
                            else -> null
                        }
                    } ?: model.maxX
                    // Kind 0 leaves 10% headroom: with maxY 50 the headroom is 55 - 50 = 5, so
                    // minY 20 becomes 15; the result is rounded and never below 0.
                    val minY = chart.valuesOverride?.let { position ->
                        when (position.kind) {
                            // Without an override, minY is the model's minY capped at 0, so an
                            // all-positive chart starts at 0.
                            0 -> {
                                val headroom = abs((model.maxY * 1.1f).roundToInt() - model.maxY)
                                (model.minY - headroom).roundToInt().toFloat().coerceAtLeast(0f)
                            }
                            else -> 0f
                        }
                    } ?: min(model.minY, 0f)
                    // Kind 0 raises maxY by 10% and rounds it, giving 55 for 50; any other
                    // override kind fixes maxY at 8.
                    val maxY = chart.valuesOverride?.let { position ->
                        when (position.kind) {
                            0 -> (model.maxY * 1.1f).roundToInt().toFloat()
                            else -> 8f
                        }
                    } ?: run {
                        // When the model's minY and maxY are both 0, maxY becomes 1 so the range
                        // is not empty; otherwise negative maxima are raised to 0.
                        if (model.minY == 0f && model.maxY == 0f) 1f
                        else model.maxY.coerceAtLeast(0f)
                    }
                    val size = model.xStep
                    val entryMap = builders.chartValues
                    // The holder under the null key carries the main bounds and is created and
                    // stored on first use.
                    var builder = entryMap[null]
                    if (builder == null) {
                        builder = ChartEntryHolder2()
                        entryMap.put(null, builder)
                    }
                    builder.tryUpdate(minX, maxX, minY, maxY, size, model)
                    // Other holders take only the x range of the main holder, with y bounds and
                    // step left null, so all series share one x axis.
                    val ranges = builders.valuesFor(null)
                    for ((key, holder) in entryMap) {
                        if (key != null) {
                            holder.tryUpdate(ranges.minX, ranges.maxX, null, null, null, holder.entryModel)
                        }
                    }
                    ChartModelResult(builders)
                } else {
                    ChartEmpty
                }
            }

            27 -> {
                // Maps each id to its category in order, so the result has one entry per id at the
                // same index; every element must be a String.
                val ids1 = source as List<*>
                val results = ArrayList<Any?>(ids1.size)
                for (value in ids1) {
                    val entry = (extra as CategoryRepository).findCategory(value as String)
                    results.add(entry)
                }
                return results
            }

            28 -> {
                val scope = p1 as Placeable.PlacementScope
                val holder = extra as ZoomState
                // Places the content so its size ends at the anchor: an anchorX of 120.6 rounds to
                // 121, and with a width of 40 the left edge is 81.
                val offsetX = holder.anchorX().roundToInt() - (holder.contentSize.value as IntSize).width
                val offsetY = holder.anchorY().roundToInt() - (holder.contentSize.value as IntSize).height
                // The vertical offset is rounded and added only to y, shifting the content up or
                // down without changing x.
                val translationY = (holder.verticalOffset.value as Number).toFloat().roundToInt()
                with(scope) {
                    (source as Placeable).placeWithLayer(offsetX, offsetY + translationY)
                }
                return Unit
            }

            else -> {
                // Launches a coroutine that applies the given offset to the zoom state; this
                // branch also receives every unknown kind.
                val holderValue = p1 as Offset
                val holderState = extra as ZoomState
                (source as CoroutineScope).launch(block = ComposeBlock(holderState, holderValue, null))
                return Unit
            }
        }
    }
}
