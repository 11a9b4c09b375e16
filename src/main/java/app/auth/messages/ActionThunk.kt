/*
 * Holds a single callable that runs one of many unrelated actions, picked by an integer kind, on a
 * target object passed in untyped. Most branches cast the target to one type and either return a
 * value (a log message, a size, a snapshot) or run a side effect and return Unit. The largest
 * branch decodes an image. It reads the bounds and EXIF orientation from a peeked buffered source,
 * picks a bitmap config and sample size, decodes once, then redraws the bitmap to undo any flip or
 * rotation. Other branches canonicalise an IPv6 address, enqueue work inside a database
 * transaction, and reset and reschedule jobs.
 */
package app.auth.messages

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.background.WorkerHolder
import app.containercreds.ContainerCredentials
import app.contract.ImageAndVideo
import app.contract.ImageOnly
import app.contract.MediaFilter
import app.exif.ExifReader
import app.holders.LazyHolder
import app.imaging.CapturingSource
import app.imaging.DecodeRequest
import app.imaging.DecodeResult
import app.imaging.DrawingDefaults
import app.imaging.ExifInfo
import app.imaging.ExifStreamAdapter
import app.imaging.MimeTypes
import app.imaging.OrientationPolicy
import app.imaging.PixelSize
import app.imds.ExponentialBackoff
import app.imds.ImdsException
import app.imds.RetryDecorator
import app.jobs.JobSchedulerProvider
import app.jobs.JobSchedulerUtils
import app.launcher.PickerLauncher
import app.measuring.resolveDimension
import app.nav.NavHolder
import app.nav.NavViewModel
import app.network.Ipv4Address
import app.network.Ipv6Address
import app.network.ZeroRun
import app.picker.PickRequestBuilder
import app.platform.SdkVersion
import app.pooling.PooledTransaction
import app.profiles.ProfileProvider
import app.providers.ProviderHolder
import app.refresh.RefreshTask
import app.remoteconfig.DisabledState
import app.remoteconfig.RemoteConfigViewModel
import app.retryconfig.RetryConfigHolder
import app.roles.RoleConfig
import app.sizing.RoundingStrategy
import app.sizing.Size
import app.support2.WorkContinuation
import app.support2.WorkEnvironment
import app.support2.WorkScheduling
import app.tasks.TaskHolder
import app.time.TimeFormat
import app.trial.StartTrialIntent
import app.trial.TrialViewModel
import app.workout4.DefaultWorkoutSetConfig
import app.workout4.ExerciseEditViewModel
import app.workprocess.ContinuationProcessor
import app.workqueue.WorkEnqueuer
import diary.details.DiaryDetailsViewModel
import diary.details.RefreshIntent
import exercise.editor.ExerciseFormViewModel
import exercise.editor.SaveExercise
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import okio.buffer

/**
 * Each invocation branches on kind and casts target to the type that branch expects, so a target
 * of the wrong type throws ClassCastException. Any kind outside 0 to 28 falls to the last branch,
 * which expects a RoleConfig.
 */
class ActionThunk(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target.let { self -> when (kind) {
            0 -> "applying clock skew $self to client"
            1 -> (self as DecodeRequest)
                .let { input ->
                    val opts = BitmapFactory.Options()
                    // The exception recorded by this wrapper is checked after each decoder read,
                    // so a failure in the underlying source is rethrown rather than lost inside
                    // BitmapFactory.
                    val capturing = CapturingSource(input.src.openSource())
                    // Buffering the source lets the bounds pass and the EXIF pass read through
                    // peek(), which does not consume bytes, so the final decode still starts at
                    // the first byte.
                    val src = capturing.buffer()

                    // A bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
                    // without allocating pixels; the sampling maths below relies on these values.
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(src.peek().inputStream(), null, opts)
                    capturing.exception?.let { throw it }
                    opts.inJustDecodeBounds = false

                    val transparency = DrawingDefaults.paint

                    val shouldFixOrientation =
                        when (input.policy) {
                            OrientationPolicy.RESPECT_ALL -> true

                            OrientationPolicy.IGNORE -> false

                            // Orientation is read only for MIME types in the supported set; an
                            // unknown (null) MIME type skips it.
                            OrientationPolicy.RESPECT_PERFORMANCE ->
                                opts.outMimeType?.let { it in MimeTypes.supported } ?: false
                        }

                    val orientationInfo: ExifInfo =
                        if (shouldFixOrientation) {
                            val exif = ExifReader(ExifStreamAdapter(src.peek().inputStream()))
                            // A missing or malformed orientation tag counts as "normal" (1)
                            val flipAttribute = exif.getExifAttribute("Orientation")
                            val flipOrientation = if (flipAttribute != null) {
                                try {
                                    flipAttribute.getIntValue(exif.byteOrder)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                            // Orientations that mirror the image (flip horizontal, flip vertical,
                            // transpose, transverse) set the flip flag; the rotation below is
                            // applied after the mirror.
                            val flip = when (flipOrientation) {
                                ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
                                ExifInterface.ORIENTATION_TRANSVERSE,
                                ExifInterface.ORIENTATION_FLIP_VERTICAL,
                                ExifInterface.ORIENTATION_TRANSPOSE,-> true
                                else -> false
                            }
                            val rotationAttribute = exif.getExifAttribute("Orientation")
                            val rotationOrientation = if (rotationAttribute != null) {
                                try {
                                    rotationAttribute.getIntValue(exif.byteOrder)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                            // The flip vertical orientation is handled as a mirror plus 180,
                            // transpose as a mirror plus 270, and transverse as a mirror plus 90.
                            val rotation = when (rotationOrientation) {
                                ExifInterface.ORIENTATION_ROTATE_180,
                                ExifInterface.ORIENTATION_FLIP_VERTICAL,-> 180
                                ExifInterface.ORIENTATION_TRANSPOSE,
                                ExifInterface.ORIENTATION_ROTATE_270,-> 270
                                ExifInterface.ORIENTATION_ROTATE_90,
                                ExifInterface.ORIENTATION_TRANSVERSE,-> 90
                                else -> 0
                            }
                            ExifInfo(rotation = rotation, isFlipped = flip)
                        } else {
                            ExifInfo.NONE
                        }

                    capturing.exception?.let { throw it }

                    opts.inMutable = false
                    // A preferred colour space is set only when one was requested, so otherwise
                    // the decoder default is kept.
                    input.options.colorSpace?.let { opts.inPreferredColorSpace = it }
                    opts.inPremultiplied = input.options.premultiplied

                    var config = input.options.config
                    val isFlipped = orientationInfo.isFlipped
                    val isRotated = orientationInfo.rotation > 0
                    val baseConfig = config

                    // Orientation correction draws into a new bitmap through a Canvas, and a
                    // hardware bitmap cannot back a Canvas, so a missing or HARDWARE config
                    // becomes ARGB_8888.
                    if ((isFlipped || isRotated) && (baseConfig == null || baseConfig === Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888
                    }


                    // RGB_565 is chosen only for JPEG, which has no alpha channel, and only when
                    // ARGB_8888 would otherwise be used.
                    if (input.options.allowRgb565 && config === Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }

                    // A source decoded as RGBA_F16 keeps that depth unless a hardware bitmap was
                    // requested.
                    opts.inPreferredConfig =
                        if (opts.outConfig == Bitmap.Config.RGBA_F16 && config !== Bitmap.Config.HARDWARE) {
                            Bitmap.Config.RGBA_F16
                        } else {
                            config
                        }

                    val srcSize = input.src.size
                    val dstSize = input.options.size

                    // For a pixel source at original size, there is no subsampling, and the
                    // decoder rescales by the display density divided by the source density.
                    if (srcSize is PixelSize && dstSize == Size.ORIGINAL) {
                        opts.inSampleSize = 1
                        opts.inScaled = true
                        opts.inDensity = srcSize.density
                        opts.inTargetDensity = input.options.context.resources.displayMetrics.densityDpi
                    } else if (opts.outWidth > 0 && opts.outHeight > 0) {
                        val rot = orientationInfo.rotation

                        // For a 90 or 270 degree rotation, width and height are swapped so the
                        // target size is compared against the image as it will be displayed.
                        val outWidth = if (rot == 90 || rot == 270) opts.outHeight else opts.outWidth
                        val outHeight = if (rot == 90 || rot == 270) opts.outWidth else opts.outHeight

                        val precision = input.options.precision

                        val dstWidth = if (dstSize == Size.ORIGINAL) outWidth else resolveDimension(dstSize.width, precision)
                        val dstHeight = if (dstSize == Size.ORIGINAL) outHeight else resolveDimension(dstSize.height, precision)

                        // Integer ratios rounded down to a power of two give the sample size. For
                        // a 4000x3000 image and a 1000x1000 target, the ratios 4 and 3 become 4
                        // and 2. EXACT takes 2 and INEXACT takes 4. A ratio of 0 (target larger
                        // than the image) ends up as 1 through coerceAtLeast.
                        val widthRatio = outWidth / dstWidth
                        val heightRatio = outHeight / dstHeight

                        val widthRatioInt = Integer.highestOneBit(widthRatio)
                        val heightRatioInt = Integer.highestOneBit(heightRatio)

                        val sampleSize = when (precision) {
                            RoundingStrategy.EXACT -> min(widthRatioInt, heightRatioInt)
                            RoundingStrategy.INEXACT -> max(widthRatioInt, heightRatioInt)
                        }.coerceAtLeast(1)

                        opts.inSampleSize = sampleSize

                        // After sampling, the remaining scale is set through density. With sample
                        // 2 the image is 2000x1500 and the multipliers are 0.5 and 0.667; EXACT
                        // takes 0.667, giving 1333x1000. With sample 4 the image is 1000x750 and
                        // the multipliers are 1.0 and 1.333; INEXACT takes 1.0, so no scaling is
                        // done.
                        val widthRatioDouble = outWidth.toDouble() / sampleSize
                        val heightRatioDouble = outHeight.toDouble() / sampleSize
                        val widthMultiplier = (dstWidth / widthRatioDouble)
                        val heightMultiplier = (dstHeight / heightRatioDouble)
                        val densityMultiplier = when (precision) {
                            RoundingStrategy.EXACT -> max(widthMultiplier, heightMultiplier)
                            RoundingStrategy.INEXACT -> min(widthMultiplier, heightMultiplier)
                        }
                        // When upscaling is not allowed, any multiplier above 1 is clamped to 1,
                        // which then counts as no scaling.
                        val densityMultiplierOrClamped =
                            if (input.options.onlyNoUpscale && densityMultiplier > 1.0) 1.0 else densityMultiplier

                        val isNoOpScale = densityMultiplierOrClamped == 1.0
                        opts.inScaled = !isNoOpScale

                        // BitmapFactory scales by inTargetDensity divided by inDensity. Keeping
                        // one side at Int.MAX_VALUE makes that ratio match the multiplier closely
                        // while the other side stays within Int range.
                        if (!isNoOpScale) {
                            if (densityMultiplierOrClamped > 1) {
                                opts.inDensity = (Int.MAX_VALUE / densityMultiplierOrClamped).roundToInt()
                                opts.inTargetDensity = Int.MAX_VALUE

                            } else {
                                opts.inDensity = Int.MAX_VALUE
                                opts.inTargetDensity = (Int.MAX_VALUE * densityMultiplierOrClamped).roundToInt()
                            }
                        }
                    } else {
                        // When the bounds pass produced no usable dimensions, the image is decoded
                        // as is, with no sampling or scaling.
                        opts.inSampleSize = 1
                        opts.inScaled = false
                    }
                    // This is the only read that consumes the buffered source, and use closes it
                    // afterwards.
                    var bitmap = src.use {
                        BitmapFactory.decodeStream(it.inputStream(), null, opts)
                    }

                    capturing.exception?.let { throw it }

                    // error throws IllegalStateException, so callers never get a null bitmap.
                    if (bitmap==null) {
                        error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    }

                    // Stamping the display density on the bitmap keeps the BitmapDrawable from
                    // rescaling it a second time.
                    bitmap.density = input.options.context.resources.displayMetrics.densityDpi
                    if (isFlipped || isRotated) {
                        val matrix = Matrix()
                        val cx = bitmap.width / 2.0f
                        val cy = bitmap.height / 2.0f

                        // The mirror is added before the rotation, and both pivot on the centre.
                        // The bitmap is mirrored first and then rotated.
                        if (isFlipped) {
                            matrix.postScale(-1f, 1f, cx, cy)
                        }

                        if (isRotated) {
                            matrix.postRotate(orientationInfo.rotation.toFloat(), cx, cy)
                        }


                        // Mapping the original bounds through the matrix shows where the result
                        // lands. For a 400x300 bitmap turned 90 degrees about (200,150), the
                        // bounds come out at left 50 and top -50, so translating by (-50, 50)
                        // moves the result to the origin.
                        val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

                        matrix.mapRect(bounds)

                        if (bounds.left != 0f || bounds.top != 0f) {
                            matrix.postTranslate(-bounds.left, -bounds.top)
                        }

                        // A 90 or 270 degree turn needs a target bitmap with width and height
                        // swapped; a missing config on the source falls back to ARGB_8888.
                        val rotated = if (orientationInfo.rotation == 90 || orientationInfo.rotation == 270) {
                            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }

                        Canvas(rotated).drawBitmap(bitmap, matrix, transparency)
                        // The source bitmap is recycled once it has been drawn, and only the
                        // rotated copy is returned.
                        bitmap.recycle()
                        bitmap = rotated
                    }

                    DecodeResult(
                        drawable = BitmapDrawable(input.options.context.resources, bitmap),
                        isSampled = opts.inSampleSize > 1 || opts.inScaled,
                    )
                }

            2 -> (self as List<*>).size
            3 -> {
                (self as TaskHolder).task.cancel()
                Unit
            }
            4 -> {
                (self as TrialViewModel).handleIntent(StartTrialIntent)
                Unit
            }
            5 -> {
                (self as (String) -> Unit).invoke(".")
                Unit
            }
            6 -> (self as PooledTransaction).pool.store.snapshot()
            7 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Queries the photo picker limit wherever the system picker is available
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersion.extensionLevel() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersion.extensionLevel() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                // The request is passed to the launcher with the media type and input values
                // assigned last, ImageOnly and MediaFilter.
                val request = PickRequestBuilder()
                request.mediaType = ImageAndVideo
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersion.extensionLevel() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                request.mediaType = ImageOnly
                request.input = MediaFilter
                (self as PickerLauncher).launch(request)
                Unit
            }

            8 -> (self as NavHolder).backStack.size
            9 -> {
                (self as NavViewModel).navigator.clear()
                Unit
            }
            10 -> (self as ImdsException).let { "Non retryable IMDS error: statusCode=${it.statusCode}; ${it.message}" }
            11 -> self
            12 -> {
                (self as WorkerHolder).worker.start()
                Unit
            }
            13 -> "resolved endpoint: $self"
            14 -> (self as RemoteConfigViewModel).let { vm ->
                if (vm.primaryConfig.remoteConfigManager.readBooleanSetting("disable_app")) {
                    vm.state.value = DisabledState
                } else {
                    vm.viewModelScope.launch {
                        vm.state.value = vm.versionCheck()
                    }
                }
                Unit
            }

            15 -> (self as WorkContinuation).let { workContinuation ->
                check(!WorkContinuation.hasCycles(workContinuation, HashSet())) { "WorkContinuation has cycles ($workContinuation)" }
                val environment = workContinuation.environment
                val database = environment.database
                val config = environment.configuration
                // Enqueueing and processing share one transaction, so either both are committed
                // or, if either throws, the transaction ends without being marked successful.
                database.beginTransaction()
                val needsScheduling: Boolean
                try {
                    WorkEnqueuer.enqueueWork(database, config, workContinuation)
                    needsScheduling = ContinuationProcessor.processContinuation(workContinuation)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after the transaction has ended, and only when processing
                // reported that something needs scheduling.
                if (needsScheduling) {
                    WorkScheduling.schedule(config, environment.database, environment.taskExecutor)
                }
                Unit
            }

            16 -> (self as WorkEnvironment).let { environment ->
                // Cancel all pending jobs, reset the scheduled state, then schedule again.
                val context = environment.context
                // On Android 14 and later, all jobs are also cancelled through the provider's
                // scheduler, before the per-job cancellation below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulerProvider.get(context).cancelAll()
                }
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val runningJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler)
                // Each pending job id returned for this context is cancelled; a null or empty list
                // skips the loop.
                if (runningJobs != null && runningJobs.isNotEmpty()) {
                    for (jobInfo in runningJobs) {
                        JobSchedulerUtils.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                val workDatabase = environment.database
                val workSpecDao = workDatabase.h()
                val roomDatabase: RoomDatabase = workSpecDao.database
                // The reset statement is acquired and released in pairs so the shared compiled
                // statement can be reused. The update runs in its own transaction, and its effect
                // is kept only if it finishes without throwing.
                roomDatabase.assertNotSuspendingTransaction()
                val statement: SharedSQLiteStatement = workSpecDao.resetStatement
                val compiled = statement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        compiled.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Rescheduling runs last, after the reset update, so jobs are scheduled again from
                // the updated database rather than from the cancelled jobs.
                WorkScheduling.schedule(environment.configuration, workDatabase, environment.taskExecutor)
                Unit
            }

            17 -> "failed to resolve region from $self"
            18 -> (self as Ipv6Address).let { ipv6 ->
                val canonical = StringBuilder().apply {
                    // An IPv4-mapped address starts with the mapped prefix
                    val ipv4 = run {
                        // The address bytes are compared to the mapped prefix byte by byte from
                        // the start. On the first mismatch the block yields null; otherwise the
                        // remaining bytes become the embedded IPv4 address.
                        val prefix = Ipv6Address.MAPPED_PREFIX

                        var byteIndex = 0
                        var prefixIndex = 0
                        while (prefixIndex < prefix.size) {
                            val prefixByte = prefix[prefixIndex]
                            val ipByte = ipv6.data[byteIndex++]

                            if (ipByte != prefixByte) {
                                return@run null
                            }

                            prefixIndex++
                        }

                        Ipv4Address(ipv6.data.sliceArray(prefix.size until ipv6.data.size))
                    }

                    // Loopback and unspecified addresses are checked first and get their fixed
                    // short forms; mapped addresses print the IPv4 part in dotted form after
                    // "::ffff:".
                    if (ipv6.equals(Ipv6Address.LOOPBACK)) {
                        append("::1")
                    } else if (ipv6.equals(Ipv6Address.UNSPECIFIED)) {
                        append("::")
                    } else if (ipv4 != null) {
                        append("::ffff:")
                        append(ipv4)
                    } else {
                        // Search for the longest run of zeros.
                        var longestRun = ZeroRun()
                        var currentRun = ZeroRun()
                        // Runs of zero hextets are tracked by index. longestRun shares the same
                        // object as currentRun, so it keeps growing while that run continues. A
                        // new ZeroRun is started at each non-zero hextet, and the strict
                        // comparison keeps the earlier run on a tie.
                        ipv6.hextets.value.forEachIndexed { i, hextet ->
                            if (hextet == 0.toUShort()) {
                                if (currentRun.length == 0) {
                                    currentRun.start = i
                                }
                                currentRun.length++
                                if (currentRun.length > longestRun.length) {
                                    longestRun = currentRun
                                }
                            } else {
                                currentRun = ZeroRun()
                            }
                        }

                        // Write the non-compressable range segments, then this, then subsequent segments
                        if (longestRun.length > 1) {
                            ipv6.appendHextets(this, 0 until longestRun.start)
                            append("::")
                            ipv6.appendHextets(this, longestRun.start + longestRun.length until ipv6.hextets.value.size)
                        } else {
                            ipv6.appendHextets(this, 0..(ipv6.hextets.value.size - 1))
                        }
                    }
                }.toString()

                // A scope id, when present, is appended after a percent sign.
                if (ipv6.scopeId != null) {
                    "$canonical%${ipv6.scopeId}"
                } else canonical
            }

            19 -> {
                (self as DiaryDetailsViewModel)
                    .handleIntent(RefreshIntent)
                Unit
            }

            20 -> (self as ProviderHolder).delegate.current()
            21 -> (self as LazyHolder).lazyValue.value.data
            22 -> {
                (self as ExerciseEditViewModel)
                    .onEvent(DefaultWorkoutSetConfig)
                Unit
            }

            23 -> {
                (self as ExerciseFormViewModel).onAction(SaveExercise)
                Unit
            }
            24 -> (self as RefreshTask).let { "Asynchronous refresh for ${it.name} failed." }
            25 -> (self as Context)
                .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/")))

            26 -> (self as RetryConfigHolder).let { holder ->
                val delegate = ExponentialBackoff()
                delegate.environment = holder.environment
                delegate.baseDelay = holder.delay
                RetryDecorator(delegate)
            }

            // The safe call means a missing expiration appears in the message as null.
            27 -> (self as ContainerCredentials).let { "obtained credentials from container metadata service; expiration=${it.expiration?.format(TimeFormat.ISO_8601)}" }
            28 -> (self as ProfileProvider).let { "Loading credentials from profile `${it.resolve().name}`" }
            else -> (self as RoleConfig).let { "Assuming role `${it.roleArn}`" }
        } }
}
