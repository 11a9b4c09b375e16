/*
 * Packs several callbacks into one function class: three untyped slots and a switch code decide
 * how the single argument is read. Code 0 handles a diary tap by launching DelayedStateCoroutine
 * in the scope from p0. Code 1 fills a lazy list with picker actions and photo rows. Codes 2, 3
 * and any other value set up a client builder's region, options, engine and setting. Each code
 * needs matching types in its slots, or the casts throw ClassCastException.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import attributes.Attributes
import client.ClientConfigBuilder
import diary.Diary
import engine.ClientEngine
import environment.EnvironmentBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photos.PhotoItem
import photos.PhotoPickerActions
import app.workout.details.PhotoPickerViewState
import app.workout.details.WorkoutDetailsViewModel
import picker.PhotoPickerLauncher
import providers.GlobalRegionConfig
import providers.RegionConfig
import providers.ServiceRegionConfig
import settings.ClientAttributes
import settings.ClientSetting

// Several small lambdas share this class; [switch] selects which one runs.
class SwitchLambda(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val switch: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (switch) {
            0 -> {
                val diary = it as Diary
                val onDone = this.p1 as (Diary) -> Unit
                val visibleState = this.p2 as MutableState<Boolean>
                (this.p0 as CoroutineScope).launch {
                    DelayedStateCoroutine(onDone, diary, visibleState)
                }
            }
            1 -> {
                val scope = it as LazyListScope
                val state = this.p0 as PhotoPickerViewState
                // The picker action row is added only while the limit is positive; with a limit of
                // 0, the list holds just the photo rows.
                if (state.limit > 0) {
                    val launcher = this.p1 as PhotoPickerLauncher
                    scope.item {
                        PhotoPickerActions(state, launcher)
                    }
                }
                val photos = state.photos
                val viewModel = this.p2 as WorkoutDetailsViewModel
                // Rows are keyed by photo.key so they keep their state when the list changes; the
                // keys must be unique within the list.
                scope.items(photos, key = { photo -> photo.key }) { photo ->
                    PhotoItem(photo, viewModel)
                }
            }
            2 -> {
                val builder = it as EnvironmentBuilder
                val config = this.p0 as RegionConfig
                builder.region = config.region
                builder.options.update(config.options)
                builder.engine = this.p1 as ClientEngine
                // The setting is read from the attributes under ClientAttributes.SETTING and must
                // be a ClientSetting.
                builder.setting = (this.p2 as Attributes).get(ClientAttributes.SETTING) as ClientSetting
            }
            3 -> {
                val builder = it as ClientConfigBuilder
                val config = this.p0 as GlobalRegionConfig
                // Unlike the other builder cases, a null region here falls back to a fixed global
                // region name, and credentials are copied as well.
                builder.region = config.region ?: "aws-global"
                builder.credentials = config.credentials
                builder.options.update(config.options)
                builder.engine = this.p1 as ClientEngine
                builder.setting = (this.p2 as Attributes).get(ClientAttributes.SETTING) as ClientSetting
            }
            else -> {
                val builder = it as ClientConfigBuilder
                val config = this.p0 as ServiceRegionConfig
                builder.region = config.region
                builder.options.update(config.options)
                builder.engine = this.p1 as ClientEngine
                builder.setting = (this.p2 as Attributes).get(ClientAttributes.SETTING) as ClientSetting
            }
        }
    }
}
