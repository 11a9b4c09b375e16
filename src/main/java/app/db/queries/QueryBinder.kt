/*
 * Calls one of many small actions chosen by kind, each using a fixed owner object and the call's
 * input. Both are cast to the types the kind expects, and a mismatch throws ClassCastException.
 * The actions bind note keys to statements, copy option fields into builders, apply scroll deltas,
 * handle pointer and zoom input, add optional query parameters to storage requests, register list
 * items, decide which headers get signed, and match records by id.
 */
package app.db.queries

import app.auth.RoleCredentialsRequest
import app.compose.ComposableLambdaHolder
import app.db.driver.SqlStatement
import app.exercises.ItemsState
import app.geometry.OffsetPacking
import app.gestures.DragHandler
import app.http.QueryParametersBuilder
import app.items.ListItemTypeLambda
import app.lazylist.ListScope
import app.lists.IndexedKeyLambda
import app.offset.PointerOffset
import app.options.PrimaryOptions
import app.options.PrimaryOptionsBuilder
import app.options.SecondaryOptions
import app.options.SecondaryOptionsBuilder
import app.pointer.PointerChange
import app.pointer.PointerChanges
import app.positions.PackedOffset
import app.progress.ProgressItem
import app.rows.ItemContentLambda
import app.scroll.ScrollOffsetState
import app.signing.SignedHeaders
import app.signing.SigningConfig
import app.stats.ProgressState
import app.storage.BucketConfigRequest
import app.storage.BucketRequest
import app.storage.ListObjectsRequest
import app.storage.MultipartUploadRequest
import app.storage.ObjectRequest
import app.storage.StorageRequest
import app.storage.UploadPartRequest
import app.util.ZoomState
import workout.WorkoutExercise
import workout.WorkoutRecord
import java.util.Locale
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject

class QueryBinder(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 bind the owning NoteQuery's key, either a uuid or a user id, as
            // parameter 0.
            0 -> {
                val driver = input as SqlStatement
                driver.bindString(0, (owner as NoteQuery).key)
                return Unit
            }
            1 -> {
                val driver = input as SqlStatement
                driver.bindString(0, (owner as NoteQuery).key)
                return Unit
            }
            2 -> {
                val binder = input as PrimaryOptionsBuilder
                val state = owner as PrimaryOptions
                // Copies all five fields from the options into the builder; kind 3 does the same
                // for four fields.
                binder.first = state.first
                binder.second = state.second
                binder.third = state.third
                binder.fourth = state.fourth
                binder.fifth = state.fifth
                return Unit
            }
            3 -> {
                val binder = input as SecondaryOptionsBuilder
                val state = owner as SecondaryOptions
                binder.first = state.first
                binder.second = state.second
                binder.third = state.third
                binder.fourth = state.fourth
                return Unit
            }
            // Clamps the offset to its bounds and shifts every item by the part that could not be consumed.
            4 -> {
                // Example: with offset 10, maxOffset 30 and a delta of 25, newX is 35, which
                // clamps to 30. That makes delta 20 and the offset 30, and each item moves left by
                // the leftover 5. If maxOffset is negative, the range runs from it up to 0.
                val binder = input as Float
                val state = owner as ScrollOffsetState
                val offset = state.offset
                val newX = offset.floatValue + binder
                val clamped = newX.coerceIn(state.maxOffset.floatValue.let { lim -> if (lim > 0f) 0f..lim else lim..0f })
                val delta = clamped - offset.floatValue
                state.updateOffset(offset.floatValue + delta)
                val overflow = binder - delta
                if (overflow != 0f) {
                    for (holder in state.items) {
                        val contour = holder.position.value ?: continue
                        val packed = contour.packed
                        // The packed value keeps x's float bits in the high 32 bits and y's in the
                        // low 32 bits, so only x is shifted on repacking.
                        val x = Float.fromBits((packed shr 32).toInt())
                        val y = Float.fromBits((packed and 0xFFFF_FFFFL).toInt())
                        holder.position.value = PackedOffset(OffsetPacking.pack(x - overflow, y))
                    }
                }
                // The full input is returned when nothing was clamped; otherwise only the part
                // applied to the offset.
                return if (newX == clamped) binder else delta
            }
            5 -> {
                val binder = input as PointerChange
                val change = PointerChanges.positionChange(binder, false)
                val offset = PointerOffset(change)
                (owner as DragHandler).invoke(binder, offset)
                // The position change is read again after the handler runs, and the change is
                // consumed only if it is still non-zero.
                if (!PointerOffset.packedEquals(PointerChanges.positionChange(binder, false), 0L)) {
                    binder.consume()
                }
                return Unit
            }
            6 -> {
                val binder = input as PointerChange
                val state = owner as ZoomState
                val previous = state.flingJob
                // Stops any running fling before the new touch is tracked, so the fling and the
                // touch never move the zoom at once.
                if (previous != null) previous.cancel(null)
                val active = true
                state.isInteracting.value = active
                // Records this pointer position at its uptime so the velocity tracker can later
                // compute a fling velocity.
                state.velocityTracker.addPosition(binder.uptimeMillis, binder.position)
                return Unit
            }
            7 -> {
                input as StorageRequest
                owner as StorageRequest
                return null
            }
            8 -> {
                val binder = input as ProgressItem
                val state = owner as ProgressState
                // Concatenates the string forms of both item values and the enabled flag: "a", "b"
                // and true give "abtrue".
                return "" + binder.primary + binder.secondary + state.enabled
            }
            9 -> {
                val binder = input as QueryParametersBuilder
                val valueSet = owner as MultipartUploadRequest
                // The upload id is added only when present; add takes the value first and the
                // parameter name second.
                valueSet.uploadId?.let { binder.add(it, "uploadId") }
                return Unit
            }
            10 -> {
                val binder = input as QueryParametersBuilder
                val valueSet = owner as UploadPartRequest
                valueSet.uploadId?.let { binder.add(it, "uploadId") }
                return Unit
            }
            11 -> {
                input as QueryParametersBuilder
                owner as BucketRequest
                return Unit
            }
            12 -> {
                input as QueryParametersBuilder
                owner as BucketConfigRequest
                return Unit
            }
            13 -> {
                input as QueryParametersBuilder
                owner as ObjectRequest
                return Unit
            }
            14 -> {
                val binder = input as QueryParametersBuilder
                val valueSet = owner as ListObjectsRequest
                // Each listing parameter is added only when non-null, in this order; maxKeys 100
                // becomes "100" under "max-keys".
                valueSet.continuationToken?.let { binder.add(it, "continuation-token") }
                valueSet.delimiter?.let { binder.add(it, "delimiter") }
                valueSet.maxKeys?.let { binder.add(it.toString(), "max-keys") }
                valueSet.prefix?.let { binder.add(it, "prefix") }
                return Unit
            }
            15 -> {
                val binder = input as ListScope
                val state = owner as ItemsState
                // The key for each index comes from a kind-28 DispatchLambda, which returns the
                // KeyedItem's key.
                val keyOf = DispatchLambda(28)
                // Registers one list item per entry of state.items, with lambdas for the key, the
                // item type and the composable content.
                binder.items(
                    state.items.size,
                    IndexedKeyLambda(11, keyOf, state.items),
                    ListItemTypeLambda(state.items, 17),
                    ComposableLambdaHolder(ItemContentLambda(state.items, 2), -632812321, true),
                )
                return Unit
            }
            16 -> {
                val binder = input as QueryParametersBuilder
                val holder = owner as RoleCredentialsRequest
                // Adds the account id and role name only when set.
                holder.accountId?.let { binder.add(it, "account_id") }
                holder.roleName?.let { binder.add(it, "role_name") }
                return Unit
            }
            // A header is signed only if it is not ignored and the config accepts it.
            17 -> {
                val binder = input as Map.Entry<*, *>
                val name = binder.key as String
                // The name is lowercased with the root locale only for the ignored-set check, so
                // the device locale cannot change the match; shouldSignHeader still gets the
                // original name.
                val lowercase = name.lowercase(Locale.ROOT)
                return if (lowercase in SignedHeaders.ignored || !(owner as SigningConfig).shouldSignHeader(name)) false else true
            }
            18 -> {
                val holder = input as WorkoutRecord
                val match = owner as WorkoutRecord
                // Two records match when their ids are equal, whatever their other fields.
                return holder.id == match.id
            }
            else -> {
                val exercise = input as B4WorkoutExerciseObject
                val target = owner as WorkoutExercise
                // An exercise object matches when its objectId equals the target exercise's id.
                return (exercise.objectId == target.id)
            }
        }
    }
}
