/*
 * Gathers unrelated top-level helpers: an environment probe and a thread-pool factory, an HTTP
 * trace step for the AWS SDK, push-message delivery and analytics logging, Compose screens and
 * widgets, a default chart style, a base kotlinx serialization encoder, and ISO-8601 duration
 * parsing. The push path starts in logNotificationReceived, which calls hasAnalyticsMarker and
 * logScionEvent, then checks isBigQueryExportEnabled before it builds and schedules a delivery
 * event. Duration parsing runs from parseIsoDuration through longAt into longToDuration or
 * doubleToDuration, and both end in durationOfNanos or durationOfMillis. Each route composable
 * gets a Hilt view model, collects its state flow and hands both to a content composable, most of
 * them built on colorSurface. The two nullable @JvmField globals are process-wide and start as
 * null.
 */
package app.shared

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import aws.sdk.kotlin.services.s3.model.StorageClass
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.dumpRequest
import aws.smithy.kotlin.runtime.http.response.dumpResponse
import aws.smithy.kotlin.runtime.io.Handler
import aws.smithy.kotlin.runtime.telemetry.logging.debug
import aws.smithy.kotlin.runtime.telemetry.logging.logger
import buttons.BottomButton
import buttons.BottomButtonHeight
import cards.SelectableCard
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.ProductData
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.patrykandpatrick.vico.compose.component.shape.shader.BrushShader
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.LocalChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import detail.DetailState
import detail.DetailViewModel
import insets.navigationBarHeight
import insets.screenPadding
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import measurementlist.MeasurementsGridState
import measurementlist.MeasurementsScreenContent
import measurementlist.MeasurementsState
import measurementlist.MeasurementsViewModel
import measurements.Measurement
import measurements.MeasurementCardContent
import monthpicker.MonthState
import onboardingunits.OnboardingUnitsContract
import onboardingunits.OnboardingUnitsPage
import onboardingunits.OnboardingUnitsViewModel
import theme.AppTextStyles
import topbar.AppTopBar
import topbar.TopBarColor
import topbar.TopBarConfig
import topbar.TopBarNavigation
import units.LengthMeasurementSystem
import units.MeasurementSystem

// === HELPERS ===

@JvmField
var sharedInstance: z0.f_2? = null

/**
 * Like the field above, this is a nullable top-level var exposed to Java as a plain static field
 * with no getter or setter, so any caller can read or replace it at any time.
 */
@JvmField
var sharedHandle: f3.l? = null

/**
 * Returns true only when the class lookup succeeds; any Exception leaves the flag false, so the
 * result is false rather than an error outside Android.
 */
fun isAndroidAvailable(): Boolean {
    var available = false
    try {
        // 参数 false: 不触发初始化逻辑
        // null: 使用启动类加载器
        Class.forName("android.app.Application", false, null)
        available = true // 不抛异常就意味着存在
    } catch (e: Exception) {
        // android.app.Application 在非 Android 环境下会抛出 ClassNotFoundException
        // 在非官方或者特定环境下，有可能抛出 SecurityException
    }
    return available
}

/**
 * Builds a fixed-size pool whose threads come from the factory that W2.c_2 returns for the given
 * flag; the pool size does not change after creation.
 */
fun createFixedThreadPool(shouldTrace: Boolean): ExecutorService {
    val factory = W2.c_2(shouldTrace)
    // Clamps one less than the processor count into the range 2..4: 8 cores gives min(7, 4) = 4, 4
    // cores gives 3, and 2 cores gives min(1, 4) = 1, raised to 2.
    val parallelism =
        max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))
    return Executors.newFixedThreadPool(parallelism, factory)
}

/**
 * Middleware step that logs the outgoing request and the response around the call to the next
 * handler, as far as the client's LogMode allows, and returns the call that later steps should
 * use.
 */
suspend fun runWithHttpTrace(
    request: OperationRequest<HttpRequestBuilder>,
    next: Handler<OperationRequest<HttpRequestBuilder>, HttpCall>,
): HttpCall {
    // With no LogMode in the request context, LogMode.Default decides which of the dumps below
    // run.
    val logMode = request.context.getOrNull(SdkClientOption.LogMode) ?: LogMode.Default
    val logger = coroutineContext.logger("httpTraceMiddleware")

    // Either request mode turns on the dump, and the body is included only for LogRequestWithBody.
    if (logMode.isEnabled(LogMode.LogRequest) || logMode.isEnabled(LogMode.LogRequestWithBody)) {
        val formattedRequest = dumpRequest(request.subject, logMode.isEnabled(LogMode.LogRequestWithBody))
        logger.debug { formattedRequest }
    }

    var call = next.call(request)

    // With neither response mode enabled, the call is returned untouched and only its toString
    // form is logged.
    if (!logMode.isEnabled(LogMode.LogResponse) && !logMode.isEnabled(LogMode.LogResponseWithBody)) {
        logger.debug { call.toString() }
        return call
    }

    // dumpResponse returns a response together with its text, and the call is copied with that
    // response so that later steps get the response the dump returned instead of the original one.
    val (response, formattedResponse) =
        dumpResponse(call.response, logMode.isEnabled(LogMode.LogResponseWithBody))
    call = call.copy(response = response)
    logger.debug { formattedResponse }
    return call
}

/**
 * Turns each event into its own Bundle holding the fields a and b under "event_type" and
 * "event_timestamp", in input order; an empty list gives an empty result.
 */
fun toEventBundles(events: ArrayList<t7.l>): ArrayList<Bundle> {
    val result = ArrayList<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        result.add(bundle)
    }
    return result
}

// Starts the block undispatched and returns its result, or COROUTINE_SUSPENDED if it has not completed yet.
fun <T, R> awaitWithCancellation(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result = try {
        // Runs the block on the current thread with the coroutine as its continuation; an
        // exception thrown before the first suspension is wrapped so it goes through the same
        // completion step as a normal result.
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce returns COMPLETING_WAITING_CHILDREN while child jobs are still running,
    // so the caller must suspend even though the block itself already returned.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed final state is rethrown with its cause; any other state is unboxed back to the
    // block's plain return value.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * 检查当前推送消息中是否包含了 Google Analytics (Scion) 的埋点标记
 */
fun hasAnalyticsMarker(intent: Intent?): Boolean {
    // Intents with the direct-boot receive action never count as marked, whatever their extras
    // hold.
    if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
        return false
    }
    val extras = intent.extras ?: return false
    // Only the exact string "1" matches; a missing key, another string or a non-String value gives
    // false.
    return "1" == extras.getString("google.c.a.e")
}

/**
 * 主动检查机制（埋点的前置检查） :检查是不是开启了导出配置BigQuery
 */
fun isBigQueryExportEnabled(): Boolean {
    // Resolution order: an uninitialized FirebaseApp gives false, then a stored
    // "export_to_big_query" preference wins, then the manifest meta-data flag, and false when none
    // of these yields a value.
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.i(
            "FirebaseMessaging",
            "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
        )

        return false
    }

    val context = FirebaseApp.getInstance().applicationContext

    val sharedPrefs =
        context.getSharedPreferences("com.google.firebase.messaging", 0)

    // The stored preference overrides the manifest, so a stored false disables export even when
    // the meta-data says true.
    if (sharedPrefs.contains("export_to_big_query")) {
        return sharedPrefs.getBoolean("export_to_big_query", false)
    }

    return try {
        val packageManager = context.packageManager

        // A null package manager or application info makes this chain null, and the trailing elvis
        // turns that null into false.
        val metaData = packageManager?.let {
            val info = it.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            info?.let { applicationInfo ->
                val key = "delivery_metrics_exported_to_big_query_enabled"
                val bundle = applicationInfo.metaData

                if (bundle != null &&
                    bundle.containsKey(key)
                ) {
                    applicationInfo.metaData
                        .getBoolean(key, false)
                } else {
                    false
                }
            }
        }

        metaData
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } ?: false
}

/**
 * Records that a push message arrived: it logs the "_nr" analytics event when the marker is
 * present, and it independently schedules a MESSAGE_DELIVERED event for BigQuery export when that
 * export is enabled.
 */
fun logNotificationReceived(intent: Intent?) {
    // The analytics event runs before the export checks, so it is logged even when BigQuery export
    // is off; the marker check has already ruled out a null intent, which makes the non-null
    // assertion hold.
    if (hasAnalyticsMarker(intent)) {
        logScionEvent(intent!!.extras, "_nr")
    }
    if (intent == null ||
        "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action ||
        !isBigQueryExportEnabled()
    ) {
        return
    }

    // Without a transport factory nothing can be scheduled, so the function logs an error and
    // returns before it reads any extras.
    val transportFactory = FirebaseMessaging.getTransportFactory()
    if (transportFactory == null) {
        Log.e(
            "FirebaseMessaging",
            "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
        )
        return
    }

    // Missing extras become an empty bundle, so each lookup below falls back to its default
    // instead of failing on null.
    val extras = intent.extras ?: Bundle.EMPTY

    val ttlValue = extras.get("google.ttl")
    // TTL accepts an Int or a decimal string: "3600" gives 3600, while "abc" logs a warning and
    // gives 0, as does any other type or a missing key.
    val ttl = when (ttlValue) {
        is Int -> ttlValue
        is String -> try {
            Integer.parseInt(ttlValue)
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
            0
        }
        else -> 0
    }

    var instanceId = extras.getString("google.to")
    if (TextUtils.isEmpty(instanceId)) {
        // Blocks the calling thread until the installation ID task finishes; a task failure or an
        // interrupt is wrapped in RuntimeException, which leaves this function because it is
        // outside the later try block.
        instanceId = try {
            Tasks.await(FirebaseInstallations.getInstance(FirebaseApp.getInstance()).id)
        } catch (e: ExecutionException) {
            throw RuntimeException(e)
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }

    val packageName = FirebaseApp.getInstance().applicationContext.packageName

    val messageType =
        if (NotificationParams.isNotification(extras)) {
            MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
        } else {
            MessagingClientEvent.MessageType.DATA_MESSAGE
        }

    // 1 = high, 2 = normal, 0 = unknown
    val deliveredPriority: Int = run {
        // The delivered priority wins; without it, a priority_reduced flag of "1" forces normal
        // (2), and otherwise the requested "google.priority" is mapped.
        var priorityName = extras.getString("google.delivered_priority")
        if (priorityName == null) {
            if ("1" == extras.getString("google.priority_reduced")) {
                return@run 2
            }
            priorityName = extras.getString("google.priority")
        }
        when (priorityName) {
            "high" -> 1
            "normal" -> 2
            else -> 0
        }
    }
    // Maps the delivered priority to the event's value: normal becomes 5, high becomes 10 and
    // unknown stays 0; for example a "high" priority with no delivered priority gives 1, then 10.
    val priority = when (deliveredPriority) {
        2 -> 5
        1 -> 10
        else -> 0
    }

    // Falls back from "google.message_id" to "message_id" and then to an empty string, so the
    // builder never receives null here.
    val messageId = extras.getString("google.message_id") ?: extras.getString("message_id") ?: ""

    val from = extras.getString("from")
    // Only a topic sender is kept, and with its prefix: "/topics/news" stays "/topics/news", while
    // a numeric sender gives an empty topic.
    val topic = if (from != null && from.startsWith("/topics/")) from else ""

    val collapseKey = extras.getString("collapse_key") ?: ""
    val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
    val composerLabel = extras.getString("google.c.a.c_l") ?: ""

    // Tries three sources in order: the message's sender id, then the app's gcmSenderId, then the
    // application id. A parse failure in either of the first two logs a warning and moves on; a
    // key whose value is not a String makes parseLong receive null, which throws
    // NumberFormatException and is handled the same way.
    val projectNumber: Long = run {
        if (extras.containsKey("google.c.sender.id")) {
            try {
                return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing project number", e)
            }
        }
        val app = FirebaseApp.getInstance()
        val senderId = app.options.gcmSenderId
        if (senderId != null) {
            try {
                return@run java.lang.Long.parseLong(senderId)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing sender ID", e)
            }
        }
        val appId = app.options.applicationId
        // An application id without the "1:" prefix is parsed whole as a number, and a failure
        // gives 0.
        if (!appId.startsWith("1:")) {
            try {
                java.lang.Long.parseLong(appId)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing app ID", e)
                0L
            }
        } else {
            // For an id shaped like "1:1234:android:abc", the split gives four parts and the
            // second, "1234", becomes the project number; a missing or empty second part gives 0.
            val parts = appId.split(":")
            if (parts.size >= 2) {
                val projectPart = parts[1]
                if (projectPart.isNotEmpty()) {
                    try {
                        java.lang.Long.parseLong(projectPart)
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                        0L
                    }
                } else {
                    0L
                }
            } else {
                0L
            }
        }
    }

    // A negative project number is sent as 0; every other field is set from the values derived
    // above.
    val event = MessagingClientEvent.newBuilder()
        .setProjectNumber(if (projectNumber > 0L) projectNumber else 0L)
        .setMessageId(messageId)
        .setInstanceId(instanceId)
        .setMessageType(messageType)
        .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
        .setPackageName(packageName)
        .setCollapseKey(collapseKey)
        .setPriority(priority)
        .setTtl(ttl)
        .setTopic(topic)
        .setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED)
        .setAnalyticsLabel(analyticsLabel)
        .setComposerLabel(composerLabel)
        .build()

    try {
        // The product id comes from the intent extra when present, otherwise from the fixed
        // default shown here.
        val productId = intent.getIntExtra("google.product_id", 111881503)
        val transport = transportFactory.getTransport(
            "FCM_CLIENT_EVENT_LOGGING",
            MessagingClientEventExtension::class.java,
            Encoding.of("proto"),
            MessagingClientEventExtension::toByteArray,
        )
        val extension = MessagingClientEventExtension.newBuilder()
            .setMessagingClientEvent(event)
            .build()
        // The event is handed to the transport with a callback that does nothing, so the result of
        // the send is never observed here.
        transport.schedule(
            Event.ofData(extension, ProductData.withProductId(productId)),
            TransportScheduleCallback { },
        )
    } catch (e: RuntimeException) {
        // A runtime failure while getting the transport or scheduling is logged and swallowed, so
        // a failed export never reaches the caller.
        Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
    }
}

/**
 * Copies selected campaign fields from the message extras into a new bundle under short analytics
 * keys, then logs it as an "fcm" event with the given name; a null data bundle is treated as
 * empty.
 */
fun logScionEvent(data: Bundle?, eventName: String) {
    // 1. 安全性校验（确保 Firebase 环境已准备好）
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.e(
            "FirebaseMessaging",
            "Default FirebaseApp has not been initialized. Skip logging event to GA."
        )
        return
    }

    val inputData = data ?: Bundle()
    val scionPayload = Bundle()

    // 提取关键标识符（Campaign 信息）
    val cId = inputData.getString("google.c.a.c_id")
    // The campaign id and name are copied whenever they are present, even when empty, while label
    // and channel below are skipped when empty.
    if (cId != null) {
        scionPayload.putString("_nmid", cId)
    }

    val cName = inputData.getString("google.c.a.c_l")
    if (cName != null) {
        scionPayload.putString("_nmn", cName)
    }

    val label = inputData.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(label)) {
        scionPayload.putString("label", label)
    }

    // 提取消息频道
    val channel = inputData.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(channel)) {
        scionPayload.putString("message_channel", channel)
    }

    // 提取 Topic 标识
    // 逻辑：只有 'from' 字段以 "/topics/" 开头时才使用它
    val from = inputData.getString("from")
    val topicName: String? = if (from != null && from.startsWith("/topics/")) from else null

    if (topicName != null) {
        scionPayload.putString("_nt", topicName)
    }

    // 提取消息发送时间戳，转换为整型并存入 '_nmt'
    val messageTimestamp = inputData.getString("google.c.a.ts")
    if (messageTimestamp != null) {
        try {
            // toInt rejects values beyond the Int range, such as "3000000000", so such a timestamp
            // is logged and left out of the payload.
            scionPayload.putInt("_nmt", messageTimestamp.toInt())
        } catch (e: NumberFormatException) {
            Log.w(
                "FirebaseMessaging", "Error while parsing timestamp in GCM event", e
            )
        }
    }

    // 提取 use_device_time 标记
    val useDeviceTime: String? =
        if (inputData.containsKey("google.c.a.udt")) inputData.getString("google.c.a.udt") else null
    // Like the timestamp, the flag must be an integer string; a non-numeric value is left out
    // after a warning.
    if (useDeviceTime != null) {
        try {
            scionPayload.putInt("_ndt", useDeviceTime.toInt())
        } catch (e: NumberFormatException) {
            Log.w(
                "FirebaseMessaging", "Error while parsing use_device_time in GCM event", e
            )
        }
    }

    // 标记消息类型（通知显示还是数据消息）
    val messageType =
        if (NotificationParams.isNotification(inputData)) "display" else "data"

    // 仅在 _nr / _nf 事件时记录类型
    if ("_nr" == eventName ||
        "_nf" == eventName
    ) {
        scionPayload.putString("_nmc", messageType)
    }

    // 调试日志输出
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d(
            "FirebaseMessaging", "Logging to scion event=$eventName scionPayload=$scionPayload"
        )
    }

    // 将数据分发给 Google Analytics SDK
    val analytics =
        FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
    // Without an analytics connector registered in the FirebaseApp, the event is dropped with a
    // warning and no exception.
    if (analytics != null) {
        analytics.logEvent(
            "fcm",
            eventName,
            scionPayload
        )
    } else {
        Log.w(
            "FirebaseMessaging", "Unable to log event: analytics library is missing"
        )
    }
}

/**
 * Each call returns a new zeroed instance, so callers that change their margins do not affect each
 * other.
 */
fun emptyDimensions(): MutableDimensions = MutableDimensions(0f, 0f, 0f, 0f)

/**
 * Returns the chart style provided through LocalChartStyle when there is one; otherwise it builds
 * a default from the library colors for the current theme.
 */
@Composable
fun rememberChartStyle(): ChartStyle {
    val providedStyle = LocalChartStyle.current
    if (providedStyle != null) {
        return providedStyle
    }

    val isDark = isSystemInDarkTheme()

    // Keyed on the theme, so the style is rebuilt only when dark mode switches and is reused
    // across other recompositions.
    val chartStyle = remember(isDark) {
        val defaultColors = if (isDark) DefaultColors.Dark else DefaultColors.Light
        val axis = ChartStyle.Axis(
            axisLabelColor = Color(defaultColors.axisLabelColor),
            axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
            axisLineColor = Color(defaultColors.axisLineColor),
        )
        val entityColors = listOf(
            defaultColors.entity1Color,
            defaultColors.entity2Color,
            defaultColors.entity3Color,
        ).map { Color(it) }
        val elevationOverlayColor = Color(defaultColors.elevationOverlayColor)
        // One column component per entity color, three in all, each 8 units thick with 40% rounded
        // corners and no margins.
        val columns = entityColors.map { color ->
            LineComponent(
                color = color.toArgb(),
                thickness = 8f,
                shape = Shapes.roundedCornerShape(allPercent = 40),
                margins = emptyDimensions(),
            )
        }
        // Each line's area fill fades from the line color at 50% alpha at the top down to fully
        // transparent.
        val lines = entityColors.map { color ->
            LineChart.LineSpec(
                lineColor = color.toArgb(),
                lineBackgroundShader = BrushShader(
                    Brush.verticalGradient(listOf(color.copy(alpha = 0.5f), color.copy(alpha = 0f)))
                ),
            )
        }
        ChartStyle(
            axis = axis,
            columnChart = ChartStyle.ColumnChart(columns),
            lineChart = ChartStyle.LineChart(lines),
            marker = ChartStyle.Marker(),
            elevationOverlayColor = elevationOverlayColor,
        )
    }

    return chartStyle
}

/**
 * Base encoder in which nested structures, collections and inline values all reuse this same
 * instance, and every primitive is funneled into encodeValue; a subclass overrides encodeValue and
 * encodeElement to write output.
 */
abstract class AbstractEncoder : Encoder, CompositeEncoder {
    /**
     * Returning this means nested objects write into the same encoder, and endStructure below has
     * nothing to close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    /**
     * Properties equal to their default values are still encoded, never skipped.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    /**
     * Hook called before each element's value with its descriptor and index; the default records
     * nothing.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Default for every primitive: the message names the value's class and the concrete encoder
     * class, so an unsupported type fails with a SerializationException.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException(
            buildString {
                append("Non-serializable ")
                append(value::class)
                append(" is not supported by ")
                append(this@AbstractEncoder::class)
                append(" encoder")
            }
        )
    }

    /**
     * Null is rejected unless a subclass overrides this.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeByte(value: Byte) = encodeValue(value)
    override fun encodeShort(value: Short) = encodeValue(value)
    override fun encodeInt(value: Int) = encodeValue(value)
    override fun encodeLong(value: Long) = encodeValue(value)
    override fun encodeFloat(value: Float) = encodeValue(value)
    override fun encodeDouble(value: Double) = encodeValue(value)
    override fun encodeBoolean(value: Boolean) = encodeValue(value)
    override fun encodeChar(value: Char) = encodeValue(value)
    override fun encodeString(value: String) = encodeValue(value)

    /**
     * Enums are written as their index within the enum descriptor and pass through encodeValue as
     * an Int.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
        encodeValue(index)

    /**
     * Inline values are written as their underlying value through this same encoder.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    /**
     * Every element method below follows the same order: encodeElement announces the index, then
     * the matching value method writes it.
     */
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * The inline encoding receives the element's own descriptor, not the descriptor of the
     * containing class.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }
}

/**
 * Lays out a row with the previous-month button, the month name, the year and the next-month
 * button, all reading and changing the same MonthState.
 */
@Composable
fun monthPickerContent(
    monthState: MonthState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Lowercasing first and then capitalizing gives one shape in every locale: a full name
        // returned in lowercase such as "janvier" becomes "Janvier".
        decrementButton(monthState = monthState)
        // Month name in lower case with a capitalized first letter
        val monthDisplayName =
            monthState.currentMonth.month
                .getDisplayName(TextStyle.FULL, Locale.getDefault())
                .lowercase(Locale.ROOT)
                .replaceFirstChar { it.titlecase() }
        // The test tags on this label and on both buttons let UI tests find them.
        Text(
            text = monthDisplayName,
            modifier = Modifier.testTag("MonthLabel"),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = monthState.currentMonth.year.toString(),
            style = MaterialTheme.typography.subtitle1,
        )
        incrementButton(monthState = monthState)
    }
}

@Composable
fun decrementButton(
    monthState: MonthState,
) {
    // Disabled once the current month reaches minMonth, so decrementing can never go below it.
    val isEnabled = monthState.currentMonth > monthState.minMonth

    IconButton(
        onClick = { monthState.decrementMonth() },
        modifier = Modifier.testTag("Decrement"),
        enabled = isEnabled,
    ) {
        Icon(Icons.Default.KeyboardArrowLeft, null)
    }
}

@Composable
fun incrementButton(
    monthState: MonthState,
) {
    // maxMonth is read through .value, unlike minMonth, and the button is disabled once the
    // current month reaches it.
    val isEnabled = monthState.currentMonth < monthState.maxMonth.value

    IconButton(
        onClick = { monthState.incrementMonth() },
        modifier = Modifier.testTag("Increment"),
        enabled = isEnabled,
    ) {
        Icon(Icons.Default.KeyboardArrowRight, null)
    }
}

/**
 * At alpha 1 the modifier is returned unchanged, so no graphics layer is added; any other value
 * adds a clipped layer with that alpha, and the element still takes up its space in the layout.
 */
fun Modifier.applyAlpha(value: Float): Modifier {
    val alpha =
        if (value != 1f) {
            graphicsLayer(alpha = value, clip = true)
        } else {
            this
        }
    return alpha
}

@Composable
fun colorSurface(
    modifier: Modifier = Modifier,
    topBarConfig: TopBarConfig,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    content: @Composable (PaddingValues) -> Unit,
) {
    // The when covers both TopBarColor values and maps each to a theme color for the top bar.
    val topBarColor = when (topBarConfig.color) {
        TopBarColor.DEFAULT_COLOR -> MaterialTheme.colors.background
        TopBarColor.PRIMARY_COLOR -> MaterialTheme.colors.primary
    }
    // Scaffold with status-bar padding and a top bar built from the config; the snackbar host and
    // content are passed through unchanged.
    Scaffold(
        modifier = modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = { AppTopBar(topBarConfig, topBarColor) },
        snackbarHost = snackbarHost,
        content = content,
    )
}

@Composable
fun googleLogoFooter(
    modifier: Modifier = Modifier,
    onUrlClick: () -> Unit,
) {
    // The clip comes before clickable and background, so both the click ripple and the white fill
    // stay inside the 16dp rounded shape.
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable { onUrlClick() }
            .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131165429),
            contentDescription = "Google Logo",
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.size(12.dp))
        Text(
            text = stringResource(2131951657),
            color = Color.Black,
            style = AppTextStyles.button,
        )
    }
}

@Composable
fun onboardingUnitsRoute() {
    val viewModel: OnboardingUnitsViewModel = hiltViewModel()
    // The collected state is cast to PageLoaded; any other ViewState makes the cast throw.
    val state = viewModel.state.collectAsState().value
    onboardingUnitsContent(
        state = state as OnboardingUnitsContract.ViewState.PageLoaded,
        viewModel = viewModel,
    )
}

@Composable
fun onboardingUnitsContent(
    state: OnboardingUnitsContract.ViewState.PageLoaded,
    viewModel: OnboardingUnitsViewModel,
) {
    // Both unit selections start at KG_KM and CENTIMETERS and are local to this composition; the
    // page receives the state holders so it can read and change them.
    val measurementSystem = remember { mutableStateOf(MeasurementSystem.KG_KM) }
    val lengthMeasurementSystem = remember { mutableStateOf(LengthMeasurementSystem.CENTIMETERS) }
    colorSurface(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .navigationBarsPadding(),
        topBarConfig = TopBarConfig(
            navigation = TopBarNavigation.EMPTY,
            color = TopBarColor.PRIMARY_COLOR,
        ),
    ) {
        OnboardingUnitsPage(viewModel, state, measurementSystem, lengthMeasurementSystem)
    }
}

@Composable
fun backNavigationRoute() {
    val viewModel: MeasurementsViewModel = hiltViewModel()
    // State and effects are collected separately, and effects start from null until the flow
    // emits.
    val state = viewModel.state.collectAsState()
    val effect = viewModel.effects.collectAsState(initial = null)
    val currentState = state.value
    if (effect.value != null) {
        throw ClassCastException()
    }
    backNavigationScreen(currentState, viewModel)
}

@Composable
fun backNavigationScreen(
    state: MeasurementsState,
    viewModel: MeasurementsViewModel,
) {
    // The back arrow in the top bar calls onBackClicked on the view model.
    colorSurface(
        topBarConfig = TopBarConfig(
            title = stringResource(2131952132),
            navigation = TopBarNavigation.BACK,
            onNavigationClick = { viewModel.onBackClicked() },
        ),
    ) {
        MeasurementsScreenContent(state, viewModel)
    }
}

@Composable
fun measurementsPanel(
    state: MeasurementsGridState,
    viewModel: MeasurementsViewModel,
) {
    // Bottom padding sums the navigation bar height, 32dp and BottomButtonHeight; for example a
    // 48dp bar and a 56dp button give 136dp of space after the last row.
    val contentPadding = PaddingValues(bottom = navigationBarHeight() + 32.dp + BottomButtonHeight)
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize().screenPadding(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each measurement becomes one card in a fixed three-column grid; clicks go to
        // onMeasurementClicked with that measurement.
        items(state.measurements) { measurement ->
            measurementChoice(
                measurement = measurement,
                measurementSystem = state.measurementSystem,
                lengthMeasurementSystem = state.lengthMeasurementSystem,
                onMeasurementClicked = { viewModel.onMeasurementClicked(it) },
            )
        }
    }
}

@Composable
fun measurementChoice(
    measurement: Measurement,
    measurementSystem: MeasurementSystem,
    lengthMeasurementSystem: LengthMeasurementSystem,
    onMeasurementClicked: (Measurement) -> Unit,
) {
    // Cards are 144dp wide, and animateContentSize animates height changes when their content
    // changes.
    SelectableCard(
        modifier = Modifier
            .animateContentSize()
            .wrapContentHeight()
            .width(144.dp),
        onClick = { onMeasurementClicked(measurement) },
    ) {
        MeasurementCardContent(measurement, measurementSystem, lengthMeasurementSystem)
    }
}

@Composable
fun detailRoute() {
    val viewModel: DetailViewModel = hiltViewModel()
    // The current state value is read once per recomposition and passed with the view model to
    // detailContent.
    val state = viewModel.state.collectAsState().value
    detailContent(
        state = state,
        vm = viewModel,
    )
}

@Composable
fun detailContent(
    state: DetailState,
    vm: DetailViewModel,
) {
    val backgroundColor =
        if (isSystemInDarkTheme()) MaterialTheme.colors.surface else MaterialTheme.colors.background
    val focusRequester = remember { FocusRequester() }
    // The field state is keyed on the incoming text, so a new state.text replaces whatever the
    // user typed with a fresh value that puts the cursor at the end.
    val initialText = state.text ?: ""
    // Cursor is placed at the end of the initial text
    val textFieldValue = remember(initialText) {
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length, initialText.length)))
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .navigationBarsPadding()
            .imePadding(),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131951735),
                    style = AppTextStyles.title,
                )
                // Hidden while there is no text
                val clearAlpha = if (!state.text.isNullOrEmpty()) 1f else 0f
                // The alpha only hides the button; whether it can be clicked depends on isLoading
                // alone.
                IconButton(
                    onClick = { vm.onClearClicked() },
                    modifier = Modifier.applyAlpha(clearAlpha),
                    enabled = !state.isLoading,
                ) {
                    Icon(Icons.Default.Close, null)
                }
            }
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
            ) {
                // Edits stay in the local field state and go to the view model only when saving;
                // the field is disabled while loading.
                BasicTextField(
                    value = textFieldValue.value,
                    onValueChange = { textFieldValue.value = it },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxSize()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    enabled = !state.isLoading,
                    textStyle = AppTextStyles.input.copy(color = MaterialTheme.colors.onBackground),
                    cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
                )
            }
            // Saving sends the field's current text, not state.text, so unsaved edits are what the
            // view model receives.
            BottomButton(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    .navigationBarsPadding(),
                text = stringResource(2131951770),
                isLoading = state.isLoading,
                onClick = { vm.onSaveClicked(textFieldValue.value.text) },
            )
        }
        // Keyed on Unit, so focus is requested once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Parses an ISO-8601 duration limited to a D date part and H, M, S time parts, adding each
 * component into one Duration. "P1DT2H30M" gives 1 day, 2 hours and 30 minutes; "-PT1.5S" gives
 * minus 1.5 seconds.
 */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) throw IllegalArgumentException("The string is empty")
    var index = 0

    // 1. 处理符号
    val firstChar = value[0]
    if (firstChar == '+' || firstChar == '-') {
        index = 1
    }
    // A leading '+' is skipped, and only a leading '-' negates the total at the end.
    val isNegative = index > 0 && value.startsWith('-')

    if (length <= index) throw IllegalArgumentException("No components")
    if (value[index] != 'P') throw IllegalArgumentException()
    // "P" alone is rejected by the check after this step, because at least one component must
    // follow it.
    index++
    if (index == length) throw IllegalArgumentException()

    // 标记当前是否在“时间部分 (T)”
    var inTimeSection = false
    var lastUnit: DurationUnit? = null // 检查顺序时需要它
    var result = Duration.ZERO

    while (index < length) {
        // 处理分隔符 'T'
        if (value[index] == 'T') {
            // A second 'T', or a 'T' at the end such as "P1DT", is rejected.
            if (inTimeSection || ++index == length) throw IllegalArgumentException()
            inTimeSection = true
            continue
        }

        // 2. 查找数字部分 (Value)
        var valueEnd = index
        // Collects the run of digits, signs and dots; a valid number is not checked here, so
        // "1.2.3" gets through and fails later in parsing.
        while (valueEnd < value.length) {
            val c = value[valueEnd]
            if (c !in '0'..'9' && !"+-.".contains(c)) break
            valueEnd++
        }
        val valueString = value.substring(index, valueEnd)
        if (valueString.isEmpty()) throw IllegalArgumentException()

        // 3. 查找单位字母 (Unit)
        val unitIndex = valueString.length + index
        // The value run must be followed by a unit letter; "PT5" ends after the digits and throws
        // here.
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $valueString")
        }

        val unitChar = value[unitIndex]
        index = unitIndex + 1
        // Before 'T' only D is accepted, so "P1Y" or "P1M" throw; after 'T', M means minutes.
        val unit = if (!inTimeSection) { // 日期部分 (P...D)
            when (unitChar) {
                'D' -> DurationUnit.DAYS
                else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
        } else { // 时间部分 (T...H, M, S)
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }

        // 检查单位是否重复或顺序不对（例如 P1DT1D 或 PT1M1H）
        if (lastUnit != null && lastUnit <= unit) {
            // DurationUnit orders smaller units first, so components must strictly shrink: DAYS
            // then HOURS passes, while "PT1M1H" (MINUTES then HOURS) or a repeated unit throws.
            throw IllegalArgumentException("Unexpected order of duration components")
        }

        // 4. 累加时长
        val decimalIndex = valueString.indexOf('.')
        // Only seconds may carry a fraction: "1.5" is split into "1", added as whole seconds, and
        // ".5", which becomes 0.5 and is added through doubleToDuration. A dot in any other unit
        // reaches parseLong, whose NumberFormatException is an IllegalArgumentException.
        if (unit == DurationUnit.SECONDS && decimalIndex > 0) {
            // 处理秒的小数部分，例如 1.5S
            val integerPart = valueString.substring(0, decimalIndex)
            result += longToDuration(longAt(integerPart), unit)
            val fractionPart = valueString.substring(decimalIndex)
            result += doubleToDuration(fractionPart.toDouble(), unit)
        } else {
            result += longToDuration(longAt(valueString), unit)
        }
        lastUnit = unit
    }
    // The sign applies to the total, so "-P1DT1H" is minus 25 hours, not minus 1 day plus 1 hour.
    return if (isNegative) -result else result
}

/**
 * Thin wrapper over the standard library's milliseconds conversion.
 */
fun durationOfMillis(normalMillis: Long): Duration = normalMillis.milliseconds

/**
 * Inside the open range, millis times 1,000,000 still fits the nanosecond bound, so the exact
 * nanosecond form is used: 5 ms becomes 5,000,000 ns. Outside it, millis are clamped to the fixed
 * bounds and stored as milliseconds.
 */
fun durationOfMillisNormalized(millis: Long): Duration =
    if (millis in -4611686018426L until 4611686018427L) {
        durationOfNanos(millis * 1_000_000)
    } else {
        durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

/**
 * Thin wrapper over the standard library's nanoseconds conversion.
 */
fun durationOfNanos(normalNanos: Long): Duration = normalNanos.nanoseconds

/**
 * Puts the first float's bits in the high 32 bits and the second's in the low 32; the mask stops a
 * negative float's sign-extended Int from overwriting the high half. packFloats(1f, 0f) gives
 * 0x3F80000000000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toBits().toLong()
    return (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Same layout as packFloats, but toRawBits keeps each NaN's exact bit pattern, while toBits maps
 * all NaNs to one canonical pattern.
 */
fun packRawFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun intsEqual(x: Int, y: Int): Boolean = x == y

/**
 * Extracts the 5 bits starting at the shift, giving 0..31: value 0b1101100 with shift 2 gives
 * 0b11011, which is 27.
 */
fun fiveBitField(value: Int, shift: Int): Int = (value shr shift) and 0x1f

/**
 * Exact, case-sensitive match on the storage class name; any other string, including lowercase
 * forms, becomes SdkUnknown carrying the original text.
 */
fun String.toStorageClass(): StorageClass = when (this) {
    "EXPRESS_ONEZONE" -> StorageClass.ExpressOnezone
    "ONEZONE_IA" -> StorageClass.OnezoneIa
    "DEEP_ARCHIVE" -> StorageClass.DeepArchive
    "SNOW" -> StorageClass.Snow
    "REDUCED_REDUNDANCY" -> StorageClass.ReducedRedundancy
    "GLACIER" -> StorageClass.Glacier
    "OUTPOSTS" -> StorageClass.Outposts
    "STANDARD_IA" -> StorageClass.StandardIa
    "INTELLIGENT_TIERING" -> StorageClass.IntelligentTiering
    "STANDARD" -> StorageClass.Standard
    "GLACIER_IR" -> StorageClass.GlacierIr
    else -> StorageClass.SdkUnknown(this)
}

// Parses a component value; all-digit values longer than 16 digits saturate to Long.MIN_VALUE / Long.MAX_VALUE.
fun longAt(value: String): Long {
    val length = value.length
    val startIndex = if (length > 0 && "+-".contains(value[0])) 1 else 0

    // Sixteen characters or fewer after the sign go straight to parseLong; "12345678901234567" (17
    // digits) returns Long.MAX_VALUE, while a long value containing a dot falls through and
    // throws.
    if (length - startIndex > 16) {
        val allDigits = (startIndex..value.lastIndex).all { value[it] in '0'..'9' }
        if (allDigits) {
            return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    // parseLong is given the value without a leading '+', so "+42" parses as 42.
    return java.lang.Long.parseLong(if (value.startsWith("+")) value.drop(1) else value)
}

/**
 * Converts through X2.v_2.p into nanoseconds, and a NaN result is rejected instead of becoming a
 * zero or undefined duration.
 */
fun doubleToDuration(value: Double, unit: DurationUnit): Duration {
    val valueInNanos = X2.v_2.p(value, unit, DurationUnit.NANOSECONDS)
    if (valueInNanos.isNaN()) {
        throw IllegalArgumentException("Duration value cannot be NaN.")
    }
    val nanos = valueInNanos.roundToLong()
    // A rounded result inside the nanosecond bound is stored exactly; otherwise the value is
    // converted again to milliseconds and normalized, so large values lose sub-millisecond
    // precision.
    return if (nanos in -4611686018426999999L until 4611686018427000000L) {
        durationOfNanos(nanos)
    } else {
        durationOfMillisNormalized(X2.v_2.p(value, unit, DurationUnit.MILLISECONDS).roundToLong())
    }
}

/**
 * Units up to SECONDS convert straight to nanoseconds without a range check; larger units go
 * through longToDuration.
 */
fun intToDuration(value: Int, unit: DurationUnit): Duration =
    if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(X2.v_2.r(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        longToDuration(value.toLong(), unit)
    }

fun longToDuration(value: Long, unit: DurationUnit): Duration {
    // The limit is the nanosecond bound passed through X2.v_2.r with this unit, and values inside
    // ± that limit keep nanosecond precision.
    val maxNanosInUnit = X2.v_2.r(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (-maxNanosInUnit <= value && value <= maxNanosInUnit) {
        return durationOfNanos(X2.v_2.r(value, unit, DurationUnit.NANOSECONDS))
    }
    // Values past the limit are converted to milliseconds through X2.v_2.q and clamped to the
    // fixed bounds, so very large inputs saturate instead of overflowing.
    return durationOfMillis(
        X2.v_2.q(value, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}
