/*
 * Gathers unrelated static helpers in one companion object. They cover presigning an HTTP request
 * with SigV4 query parameters, resolving retry settings, and reading and writing a tagged binary
 * key-value format. Others adapt API-level differences for suppressed exceptions and layout
 * suppression, and build reflective annotation proxies. A further group holds Compose screens, a
 * calendar, scaffold wrappers and navigation-graph helpers, plus the wiring of a work-manager
 * database with its ordered migrations. Helpers mostly stand alone. The suppressLayoutAvailable
 * flag and the reflectionCache field are the only state that persists across calls, and
 * toByteArray/writeKeyValue and readValue must agree on the same type tags.
 */
package app.support2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.work.impl.WorkDatabase
import annotations.AnnotationInvocationHandler
import attributes.Attributes
import attributes.EmptyAttributes
import authoption.AuthOption
import awssettings.AwsSettings
import binaryclass.KotlinJvmBinaryClass
import bringintoview.BringIntoViewKeys
import bringintoview.BringIntoViewParent
import bringintoview.DefaultBringIntoViewParent
import calendar.CalendarState
import calendar.DayState
import calendar.WeekState
import calendarstate.MonthState
import chartshape.ChartShape
import clientconfig.OperationConfig
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.Preferences
import components.AppScreen
import components.EndpointRequest
import composenav.ScreenDestinationBuilder
import composenav.ScreenNavigator
import composite.CalendarMonth
import composite.CalendarPager
import composite.applyEndpoint
import config.ConfigurationException
import credentials.CredentialsProvider
import dashed.DashedShape
import dashed.FitStrategy
import datastore.PreferencesDelegate
import destinations.DestinationSpec
import dialognav.PopupDestination
import dialognav.PopupNavigator
import encoder.ValueEncoder
import encoding.Encodable
import encoding.PercentEncoding
import endpoint.EndpointAttributes
import finders.ClassFinders
import handlers.Handler
import header.HeaderAction
import holder.SharedHolder
import http.DeferredHeaders
import http.EmptyBody
import httprequest.BuiltRequest
import httprequest.RequestBuilder
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.concurrent.ExecutorService
import kinds.ClassKind
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import metadataversion.JvmMetadataVersion
import names.ClassId
import names.FqName
import names.Name
import navigation.BackStackEntry
import navigation.Destination
import navigation.GraphBuilder
import opener.OpenHelperFactories
import partsource.JvmPackagePartSource
import partsource.KotlinJvmBinarySourceElement
import presign.PresignEndpointResolver
import profile.ConfigSection
import protocontainer.ClassContainer
import protocontainer.PackageContainer
import protocontainer.ProtoContainer
import recordsupport.RecordMethods
import retry.RetryMode
import runtime.LazyProfile
import runtime.PlatformProvider
import screen.ReportProblemForm
import screen.ScreenBody
import screen.ScreenConstraintContent
import screen.ScreenEvent
import screen.ScreenState
import screen.ScreenViewModel
import sdkinfo.PlatformVersion
import serializer.ValueSerializer
import settings.resolveSetting
import shared.CircleIconButton
import shared.createHttpRequest
import shared.describeProfileKey
import shared.registerSegmentEncoder
import signing.HashSpecification
import signing.SignatureType
import signing.SignedBodyHeader
import signing.Signer
import signing.SigningAttributes
import signing.SigningConfig
import signing.SigningConfigBuilder
import signingblock.SigningConfigBlock
import startup.Feature
import strategy.AdaptiveRetryStrategy
import strategy.StandardRetryStrategy
import taskexecutor.WorkTaskExecutor
import throwablecompat.ThrowableMethods
import toolbar.AppToolbar
import toolbar.ColorType
import toolbar.ToolbarConfig
import toolbar.ToolbarNavigation
import toolbar.ToolbarStyle
import trackers.Trackers
import transition.ViewGroupUtilsApi29
import url.DecodedSegments
import url.EncodedSegments
import url.QueryParametersBuilder
import url.Url
import url.UrlPath
import url.UserInfo
import work.Configuration
import work.Data
import work.DataLog
import work.Logger

abstract class SupportUtils : Feature {

    companion object {
        // Cleared once the hidden suppressLayout method turns out to be missing below API 29.
        @JvmField
        var suppressLayoutAvailable = true

        @JvmField
        var sharedHolder: SharedHolder? = null

        /**
         * Starts null and is filled on the first recordMethods call, after which that cached
         * result is returned.
         */
        @JvmField
        var reflectionCache: RecordMethods? = null

        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            // Once the preference flag is true, the whole method is a no-op, so the manifest is
            // read at most until something sets that flag.
            if (Preferences.get(context).getBoolean("proxy_notification_initialized", false)) return
            // Read the manifest metadata; delegation is enabled unless it says otherwise
            val isProxyEnabled = try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                    val metaData = applicationInfo?.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
            // On API 29 and above, the runnable is executed synchronously on the calling thread
            // with a fresh completion source. Below API 29, an already-completed task with a null
            // result is produced instead.
            if (Build.VERSION.SDK_INT >= 29) {
                val initTaskCompletionSource = TaskCompletionSource<Void>()
                androidx.fragment.app.f_2(context, isProxyEnabled, initTaskCompletionSource).run()
                initTaskCompletionSource.task
            } else {
                Tasks.forResult<Void?>(null)
            }
        }

        @JvmStatic
        fun Random.doRandom(range: IntRange): Int {
            // An empty range such as 5..4 is rejected before any bound arithmetic runs.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            return if (range.last < Int.MAX_VALUE) {
                nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                nextInt(range.first - 1, range.last) + 1
            } else {
                nextInt()
            }
        }

        @JvmStatic
        fun newNamedScope(
            name: String,
            userScopeFactory: Handler? = null
        ): PreferencesDelegate {
            // The SupervisorJob keeps one failing child coroutine from cancelling the rest of the
            // scope. Dispatchers.IO suits the blocking storage work the delegate is given. A new
            // scope is created on every call.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferencesDelegate(name, userScopeFactory, { emptyList() }, scope)
        }

        @JvmStatic
        suspend fun signRequest(
            request: RequestBuilder,
            config: OperationConfig,
            credentialsProvider: CredentialsProvider,
            endpointResolver: PresignEndpointResolver,
            signer: Signer,
            configureSigning: SigningConfigBlock
        ): Any {
            // The same empty body is set before signing and reused in the returned request, so the
            // signature and the final request agree that there is no payload.
            val emptyBody = EmptyBody.INSTANCE
            request.body = emptyBody

            val credentials = credentialsProvider.resolve(config.attributes)
            // request.build() is called here only to give the resolver a snapshot; the builder
            // itself is changed afterwards by applyEndpoint.
            val endpointRequest = EndpointRequest(config, request.build(), credentials)
            val endpoint = endpointResolver.resolveEndpoint(endpointRequest)
            applyEndpoint(request, config, endpoint)

            // Only an auth option whose schemeId equals "aws.auth#sigv4" is used. Without one,
            // options is empty, so region and service stay null unless configureSigning sets them.
            val scheme = EndpointAttributes.authOptions(endpoint).firstOrNull {
                (it as AuthOption).schemeId == "aws.auth#sigv4"
            } as AuthOption?
            val options: Attributes = scheme?.attributes ?: EmptyAttributes.INSTANCE

            val signerParams = SigningConfigBuilder()
            signerParams.region = options.getOrNull(SigningAttributes.REGION) as String?
            signerParams.service = options.getOrNull(SigningAttributes.SERVICE) as String?
            signerParams.credentials = credentials
            signerParams.signedBodyHeader = SignedBodyHeader.X_AMZ_CONTENT_SHA256
            signerParams.signatureType = SignatureType.HTTP_REQUEST_VIA_QUERY_PARAMS
            // An unsigned payload hash together with query-parameter signing is the usual
            // presigned-URL setup: the body is not part of the signature.
            signerParams.hashSpecification = HashSpecification.UNSIGNED
            configureSigning.invoke(signerParams)
            val signingConfig = SigningConfig(signerParams)

            val signedRequest = signer.sign(request.build(), signingConfig).output as BuiltRequest
            val method = signedRequest.method()

            // The two registerSegmentEncoder calls attach path percent-encoding to the segment
            // list. The list is then cleared and refilled with the signed request's segments, so
            // only those segments reach the final URL.
            val segments = ArrayList<Any?>()
            val pathEncoding = PercentEncoding.PATH
            registerSegmentEncoder(segments, DecodedSegments.INSTANCE, pathEncoding::encodableFromDecoded)
            registerSegmentEncoder(segments, EncodedSegments.INSTANCE, pathEncoding::encodableFromEncoded)
            val parameters = QueryParametersBuilder()
            val emptyUserInfo = Encodable.EMPTY

            // Scheme, host and port come from the resolved endpoint; path and query from the signed request
            val endpointUrl = endpoint.uri
            val signedPath = signedRequest.url.path
            segments.clear()
            segments.addAll(signedPath.segments)
            parameters.appendAll(signedRequest.url.parameters)
            // The URL takes scheme, host and port from the resolved endpoint and path, trailing
            // slash and query (including the signature parameters) from the signed request. User
            // info is always empty and the fragment is null.
            val url = Url(
                endpointUrl.scheme,
                endpointUrl.host,
                endpointUrl.port,
                UrlPath(segments.toList(), signedPath.trailingSlash),
                parameters.build(),
                UserInfo(emptyUserInfo, emptyUserInfo),
                null
            )
            return createHttpRequest(method, url, signedRequest.headers(), emptyBody, DeferredHeaders.EMPTY)
        }

        @JvmStatic
        fun readAll(reader: Reader): String {
            val result = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                result.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return result.toString()
        }

        @JvmStatic
        suspend fun resolveRetryConfig(platform: PlatformProvider, profile: LazyProfile): Any {
            val maxAttemptsProperty = resolveSetting(AwsSettings.MAX_ATTEMPTS, platform)
                ?: (profile.get() as ConfigSection).getOrNull("max_attempts", null)?.let {
                    it.toIntOrNull()
                        ?: throw ConfigurationException(
                            "Failed to parse config property ${describeProfileKey("max_attempts", null)} as an integer"
                        )
                }

            val mode = resolveSetting(AwsSettings.RETRY_MODE, platform)
                ?: (profile.get() as ConfigSection).getOrNull("retry_mode", null)?.let { modeString ->
                    RetryMode.values().firstOrNull { modeName ->
                        modeName.name.equals(modeString, ignoreCase = true)
                    } ?: throw ConfigurationException(
                        "retry_mode $modeString is not supported, should be one of: " +
                            RetryMode.values().joinToString(", ") { it.name.lowercase() }
                    )
                }
                ?: RetryMode.STANDARD

            val configBuilder = when (mode) {
                // LEGACY has no strategy of its own and is built with the same factory as
                // STANDARD.
                RetryMode.STANDARD, RetryMode.LEGACY -> StandardRetryStrategy.FACTORY
                RetryMode.ADAPTIVE -> AdaptiveRetryStrategy.FACTORY
            }

            return configBuilder.create {
                if (maxAttemptsProperty != null) maxAttempts = maxAttemptsProperty
            }
        }

        @JvmStatic
        suspend fun DelegatableNode.runIfEnabled(bounds: Rect?) {
            if (node.isAttached) {
                val layoutCoordinates = requireLayoutCoordinates()
                val parent = if (!node.isAttached) {
                    null
                } else {
                    (findNearestAncestor(BringIntoViewKeys.TRAVERSE_KEY) as BringIntoViewParent?)
                        ?: DefaultBringIntoViewParent(this)
                }
                parent?.bringChildIntoView(layoutCoordinates) {
                    bounds ?: layoutCoordinates.size.toSize().toRect()
                }
            }
        }

        @JvmStatic
        fun Throwable.stackTraceToString(): String {
            val result = StringWriter()
            val printWriter = PrintWriter(result)
            printStackTrace(printWriter)
            printWriter.flush()
            return result.toString()
        }

        @JvmStatic
        fun suppressLayout(group: ViewGroup, suppress: Boolean) {
            // On API 29 and above, the call is made directly. Below that, it is tried once; a
            // NoSuchMethodError clears the shared flag, and from then on the call is skipped for
            // the rest of the process without raising.
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupUtilsApi29.suppressLayout(group, suppress)
            } else if (suppressLayoutAvailable) {
                try {
                    ViewGroupUtilsApi29.suppressLayout(group, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                }
            }
        }

        @JvmStatic
        fun toByteArray(data: Data): ByteArray {
            return try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { output ->
                    // Header magic and format version
                    output.writeShort(-21521)
                    output.writeShort(1)
                    val values = data.values
                    // The count comes from the map size, so a reader knows how many entries to
                    // read before any key is seen.
                    output.writeInt(values.size)
                    for ((key, value) in values) {
                        writeKeyValue(output, key as String, value)
                    }
                    output.flush()
                    if (output.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    stream.toByteArray()
                }
            } catch (e: IOException) {
                Logger.get().error(DataLog.TAG, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeKeyValue(
            output: DataOutputStream,
            key: String,
            value: Any?
        ) {
            when (value) {
                null -> output.writeByte(0)
                is Boolean -> {
                    output.writeByte(1)
                    output.writeBoolean(value)
                }
                is Byte -> {
                    output.writeByte(2)
                    output.writeByte(value.toInt())
                }
                is Int -> {
                    output.writeByte(3)
                    output.writeInt(value)
                }
                is Long -> {
                    output.writeByte(4)
                    output.writeLong(value)
                }
                is Float -> {
                    output.writeByte(5)
                    output.writeFloat(value)
                }
                is Double -> {
                    output.writeByte(6)
                    output.writeDouble(value)
                }
                is String -> {
                    output.writeByte(7)
                    output.writeUTF(value)
                }
                is Array<*> -> {
                    val arrayClass = value::class
                    val type = when (arrayClass) {
                        Array<Boolean>::class -> 8
                        Array<Byte>::class -> 9
                        Array<Int>::class -> 10
                        Array<Long>::class -> 11
                        Array<Float>::class -> 12
                        Array<Double>::class -> 13
                        Array<String>::class -> 14
                        else -> throw IllegalArgumentException("Unsupported value type ${arrayClass.simpleName}")
                    }
                    output.writeByte(type)
                    output.writeInt(value.size)
                    // Null elements in numeric or boolean arrays are written as 0 or false and
                    // cannot be told apart from real zeros when read back. Only string arrays keep
                    // nulls, through the sentinel.
                    value.forEach { arrayValue ->
                        when (type) {
                            8 -> output.writeBoolean((arrayValue as? Boolean) ?: false)
                            9 -> output.writeByte((arrayValue as? Byte)?.toInt() ?: 0)
                            10 -> output.writeInt((arrayValue as? Int) ?: 0)
                            11 -> output.writeLong((arrayValue as? Long) ?: 0L)
                            12 -> output.writeFloat((arrayValue as? Float) ?: 0f)
                            13 -> output.writeDouble((arrayValue as? Double) ?: 0.0)
                            // A null string is written as this sentinel
                            14 -> output.writeUTF(
                                (arrayValue as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                            )
                        }
                    }
                }
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            output.writeUTF(key)
        }

        @JvmStatic
        @Composable
        fun ScreenContent(
            state: ScreenState,
            event: ScreenEvent?,
            viewModel: ScreenViewModel
        ) {
            val scaffoldState = rememberScaffoldState()
            AppScreen(
                modifier = Modifier.background(MaterialTheme.colors.primary, RectangleShape),
                toolbar = ToolbarConfig(
                    navigation = ToolbarNavigation.EMPTY,
                    colorType = ColorType.PRIMARY_COLOR
                ),
                scaffoldState = scaffoldState
            ) {
                ScreenBody(state, viewModel, event, scaffoldState)
            }
        }

        @JvmStatic
        @Composable
        fun ScreenRoute() {
            // uiState is collected without an initial value, while events starts as null. The
            // content therefore sees no event until the view model emits one, and each emission
            // recomposes it.
            val viewModel = hiltViewModel<ScreenViewModel>()
            ScreenContent(
                viewModel.uiState.collectAsState().value,
                viewModel.events.collectAsState(initial = null).value,
                viewModel
            )
        }

        @JvmStatic
        @Composable
        fun ScreenLayout(state: ScreenState, viewModel: ScreenViewModel) {
            val context = LocalContext.current
            val launcher = rememberLauncherForActivityResult(androidx.fragment.app.a0_2(4)) { result ->
                viewModel.onLauncherResult(result)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary, RectangleShape)
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    ScreenConstraintContent(context, state, launcher, viewModel)
                }
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White
                    )
                }
                if (state.showControls) {
                    CircleIconButton({ viewModel.onCloseClicked() }, Modifier.align(Alignment.TopEnd), false, null) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    CircleIconButton({ viewModel.onBackClicked() }, Modifier.align(Alignment.TopStart), false, null) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun CalendarLayout(
            calendarState: CalendarState,
            modifier: Modifier,
            firstDayOfWeek: DayOfWeek,
            today: LocalDate,
            isExpanded: Boolean,
            isScrollable: Boolean,
            showAdjacentDays: Boolean,
            dayContent: @Composable (DayState) -> Unit,
            monthHeader: @Composable ColumnScope.(MonthState) -> Unit,
            weekContent: @Composable (WeekState) -> Unit,
            daysOfWeekHeader: @Composable (List<DayOfWeek>) -> Unit
        ) {
            // The starting month is remembered once, so the pager keeps its initial page even as
            // currentMonth changes later.
            val initialMonth = remember { calendarState.monthState.currentMonth }
            // Rotate the week so that it starts on firstDayOfWeek
            val daysOfWeek = remember(firstDayOfWeek) {
                val weekDays = DayOfWeek.values()
                val shift = 7 - firstDayOfWeek.ordinal
                weekDays.takeLast(shift) + weekDays.dropLast(shift)
            }
            Column(modifier = modifier) {
                monthHeader(calendarState.monthState)
                // Scrollable mode uses a pager that starts at the remembered month. Otherwise a
                // single month is shown, always the current month of the state.
                if (isScrollable) {
                    CalendarPager(
                        initialMonth,
                        isExpanded,
                        calendarState.selectionState,
                        calendarState.monthState,
                        daysOfWeek,
                        today,
                        showAdjacentDays,
                        dayContent,
                        weekContent,
                        daysOfWeekHeader
                    )
                } else {
                    CalendarMonth(
                        isExpanded,
                        calendarState.selectionState,
                        calendarState.monthState.currentMonth,
                        daysOfWeek,
                        today,
                        Modifier.fillMaxWidth(1.0f),
                        showAdjacentDays,
                        dayContent,
                        weekContent,
                        daysOfWeekHeader
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun DashedLines(
            strokeWidth: Float,
            color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            dashLength: Float = 10.0f,
            positions: FloatArray,
            modifier: Modifier
        ) {
            Canvas(modifier = modifier) {
                val effect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength))
                for (position in positions) {
                    drawLine(
                        color = color,
                        start = Offset(0f, position),
                        end = Offset(size.width, position),
                        strokeWidth = strokeWidth,
                        pathEffect = effect
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun DaysOfWeekHeader(daysOfWeek: List<DayOfWeek>) {
            // Each day gets weight 1, so the columns share the row width equally. Names use the
            // short style of the default locale at composition time.
            Row {
                for (dayOfWeek in daysOfWeek) {
                    val displayName = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    Text(
                        text = displayName,
                        modifier = Modifier
                            .weight(1.0f)
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun AppScaffold(
            modifier: Modifier = Modifier,
            style: ToolbarStyle = ToolbarStyle(),
            scaffoldState: ScaffoldState = rememberScaffoldState(),
            headerAction: HeaderAction? = null,
            onHeaderAction: (HeaderAction) -> Unit = {},
            snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
            content: @Composable (PaddingValues) -> Unit
        ) {
            val toolbarColor = when (style.colorType) {
                ColorType.DEFAULT_COLOR -> MaterialTheme.colors.surface
                ColorType.PRIMARY_COLOR -> MaterialTheme.colors.primary
            }
            Scaffold(
                modifier = modifier.statusBarsPadding(),
                scaffoldState = scaffoldState,
                topBar = { AppToolbar(style, toolbarColor, headerAction, onHeaderAction) },
                snackbarHost = snackbarHost,
                content = content
            )
        }

        @JvmStatic
        @Composable
        fun Calendar(
            modifier: Modifier,
            firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek,
            today: LocalDate = LocalDate.now(),
            isExpanded: Boolean,
            isScrollable: Boolean = true,
            showAdjacentDays: Boolean = true,
            calendarState: CalendarState,
            dayContent: @Composable (DayState) -> Unit,
            monthHeader: @Composable ColumnScope.(MonthState) -> Unit,
            weekContent: @Composable (WeekState) -> Unit,
            daysOfWeekHeader: @Composable (List<DayOfWeek>) -> Unit = { DaysOfWeekHeader(it) }
        ) {
            CalendarLayout(
                calendarState,
                modifier,
                firstDayOfWeek,
                today,
                isExpanded,
                isScrollable,
                showAdjacentDays,
                dayContent,
                monthHeader,
                weekContent,
                daysOfWeekHeader
            )
        }

        @JvmStatic
        @Composable
        fun ReportProblemDialog(
            onReportProblem: (TextFieldValue, TextFieldValue) -> Unit,
            onDismiss: () -> Unit
        ) {
            // Both fields start empty and are remembered outside the Dialog. Their text is kept
            // across recompositions but starts empty again once this composable leaves the
            // composition.
            val title = remember { mutableStateOf(TextFieldValue("")) }
            val description = remember { mutableStateOf(TextFieldValue("")) }
            Dialog(onDismissRequest = { onDismiss() }) {
                ReportProblemForm(title, description, onDismiss, onReportProblem)
            }
        }

        @JvmStatic
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun Throwable.addSuppressedCompat(exception: Throwable) {
            if (this !== exception) {
                val sdkVersion = PlatformVersion.sdkInt
                if (sdkVersion == null || sdkVersion >= 19) {
                    (this as java.lang.Throwable).addSuppressed(exception)
                } else {
                    val addSuppressed: Method? = ThrowableMethods.addSuppressed
                    addSuppressed?.invoke(this, exception)
                }
            }
        }

        @JvmStatic
        fun GraphBuilder.dialogDestination(
            destination: DestinationSpec,
            content: @Composable (BackStackEntry) -> Unit
        ) {
            val route = destination.route
            val arguments = destination.arguments
            val navigator = navigatorProvider.getNavigator(PopupNavigator::class)
            val popupDestination: Destination = PopupDestination(navigator, content)
            popupDestination.setRoute(route)
            for (argument in arguments) {
                popupDestination.addArgument(argument.name, argument.argument)
            }
            destinations.add(popupDestination)
        }

        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String =
            "Random range is empty: [$from, $until)."

        @JvmStatic
        fun Modifier.clip(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

        @JvmStatic
        fun Modifier.clipToBounds(): Modifier = graphicsLayer(clip = true)

        @JvmStatic
        fun GraphBuilder.screenDestination(
            destination: DestinationSpec,
            content: @Composable AnimatedContentScope.(BackStackEntry) -> Unit
        ) {
            val route = destination.route
            val arguments = destination.arguments
            val enterTransition = destination.enterTransition
            val exitTransition = destination.exitTransition
            val popEnterTransition = destination.popEnterTransition
            val popExitTransition = destination.popExitTransition
            val navigator = navigatorProvider.getNavigator(ScreenNavigator::class)
            val builder = ScreenDestinationBuilder(navigator, route, content)
            for (argument in arguments) {
                builder.arguments[argument.name] = argument.argument
            }
            builder.enterTransition = enterTransition
            builder.exitTransition = exitTransition
            builder.popEnterTransition = popEnterTransition
            builder.popExitTransition = popExitTransition
            destinations.add(builder.build())
        }

        @JvmStatic
        fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val sourceInTargets = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
            if (sourceInTargets > 0L) {
                return value * sourceInTargets
            }
            return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        }

        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        @JvmStatic
        fun convertDurationUnitOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        @JvmStatic
        fun createAnnotationInstance(
            annotationClass: Class<*>,
            values: Map<String, Any>,
            methods: List<Method>
        ): Any {
            val hashCode = lazy {
                // Follows the annotation hash rule: the sum over members of (127 × name hash) xor
                // value hash, with arrays hashed by content. A single member "a" with value 1
                // gives (127 × 97) xor 1 = 12319 xor 1 = 12318.
                values.entries.sumOf { (key, value) ->
                    val valueHash = if (value is Array<*>) value.contentDeepHashCode() else value.hashCode()
                    (127 * key.hashCode()) xor valueHash
                }
            }
            val toString = lazy {
                // Produces text such as "@pkg.Foo(a=1, b=x)" in the map's iteration order.
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (key, value) ->
                        "$key=$value"
                    }
                }
            }
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                AnnotationInvocationHandler(annotationClass, values, toString, hashCode, methods)
            )
        }

        @JvmStatic
        fun createWorkManager(context: Context, configuration: Configuration): WorkManagerImpl {
            val executor: ExecutorService = configuration.executor
            val taskExecutor = WorkTaskExecutor(executor)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialTaskExecutor
            val useTestDatabase = context.resources.getBoolean(2130968584)
            val clock = configuration.clock
            val builder: androidx.room.v_2
            if (useTestDatabase) {
                builder = androidx.room.v_2(applicationContext, WorkDatabase::class.java, null)
                builder.j = true
            } else {
                builder = androidx.room.i_2.a(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.i = OpenHelperFactories(applicationContext, 11)
            }
            builder.g = serialExecutor
            builder.d.add(CleanupCallback(clock))
            builder.a(Migrations.MIGRATION_1_2)
            builder.a(RescheduleMigration(applicationContext, 2, 3))
            builder.a(Migrations.MIGRATION_3_4)
            builder.a(Migrations.MIGRATION_4_5)
            builder.a(RescheduleMigration(applicationContext, 5, 6))
            builder.a(Migrations.MIGRATION_6_7)
            builder.a(Migrations.MIGRATION_7_8)
            builder.a(Migrations.MIGRATION_8_9)
            builder.a(RescheduleMigration(applicationContext))
            builder.a(RescheduleMigration(applicationContext, 10, 11))
            builder.a(Migrations.MIGRATION_11_12)
            builder.a(Migrations.MIGRATION_12_13)
            builder.a(Migrations.LATE_MIGRATION_FIRST)
            builder.a(Migrations.LATE_MIGRATION_SECOND)
            builder.a(RescheduleMigration(applicationContext, 21, 22))
            builder.l = false
            builder.m = true
            val database = builder.b() as WorkDatabase
            val trackers = Trackers(context.applicationContext, taskExecutor)
            val processor = Processor(context.applicationContext, configuration, taskExecutor, database)
            val schedulers = SchedulerFactory.DEFAULT.create(context, configuration, taskExecutor, database, trackers, processor)
            return WorkManagerImpl(
                context.applicationContext,
                configuration,
                taskExecutor,
                database,
                schedulers,
                processor,
                trackers
            )
        }

        @JvmStatic
        fun dashedShape(shape: ChartShape, dashLength: Float, gapLength: Float): DashedShape =
            DashedShape(shape, dashLength, gapLength, FitStrategy.Resize)

        @JvmStatic
        fun encodeNullableSerializableValue(encoder: ValueEncoder, serializer: ValueSerializer, value: Any?) {
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readValue(input: DataInputStream, type: Byte): Serializable? {
            return when (type.toInt()) {
                0 -> null
                1 -> input.readBoolean()
                2 -> input.readByte()
                3 -> input.readInt()
                4 -> input.readLong()
                5 -> input.readFloat()
                6 -> input.readDouble()
                7 -> input.readUTF()
                8 -> Array(input.readInt()) { input.readBoolean() }
                9 -> Array(input.readInt()) { input.readByte() }
                10 -> Array(input.readInt()) { input.readInt() }
                11 -> Array(input.readInt()) { input.readLong() }
                12 -> Array(input.readInt()) { input.readFloat() }
                13 -> Array(input.readInt()) { input.readDouble() }
                14 -> Array<String?>(input.readInt()) {
                    val value = input.readUTF()
                    // The sentinel stands for a null element
                    if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
                }
                else -> throw IllegalStateException("Unsupported type $type")
            }
        }

        @JvmStatic
        fun specialCaseContainerClass(
            container: ProtoContainer,
            property: Boolean,
            field: Boolean,
            isConst: Boolean?,
            isMovedFromInterfaceCompanion: Boolean,
            classFinder: Handler,
            jvmMetadataVersion: JvmMetadataVersion
        ): KotlinJvmBinaryClass? {
            val source = container.source
            if (property) {
                // Callers must supply isConst whenever property is true; null here throws
                // IllegalStateException.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                if (container is ClassContainer && container.kind == ClassKind.INTERFACE) {
                    return ClassFinders.findKotlinClass(
                        classFinder,
                        container.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                        jvmMetadataVersion
                    )
                }
                if (isConst && container is PackageContainer) {
                    val facadeClassName = (source as? JvmPackagePartSource)?.facadeClassName
                    if (facadeClassName != null) {
                        // The internal name uses slashes, so "a/b/FooKt" becomes FqName a.b.FooKt
                        // and then ClassId(a.b, FooKt).
                        val fqName = FqName(facadeClassName.internalName.replace('/', '.'))
                        return ClassFinders.findKotlinClass(
                            classFinder,
                            ClassId(fqName.parent(), fqName.shortName()),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            if (field && container is ClassContainer && container.kind == ClassKind.COMPANION_OBJECT) {
                val outerClass = container.outerClass
                if (outerClass != null) {
                    val outerKind = outerClass.kind
                    if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS ||
                        isMovedFromInterfaceCompanion &&
                        (outerKind == ClassKind.INTERFACE || outerKind == ClassKind.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.source as? KotlinJvmBinarySourceElement)?.binaryClass
                    }
                }
            }
            // A binary class already known on the source is preferred; a lookup by classId happens
            // only when it is null.
            if (container is PackageContainer && source is JvmPackagePartSource) {
                return source.knownJvmBinaryClass
                    ?: ClassFinders.findKotlinClass(classFinder, source.classId, jvmMetadataVersion)
            }
            return null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun suppressedExceptions(exception: Exception): List<Throwable> {
            val sdkVersion = PlatformVersion.sdkInt
            return if (sdkVersion != null && sdkVersion < 19) {
                val getSuppressed: Method? = ThrowableMethods.getSuppressed
                if (getSuppressed != null) {
                    val suppressed = getSuppressed.invoke(exception)
                    if (suppressed != null) {
                        return (suppressed as Array<Throwable>).asList()
                    }
                }
                emptyList()
            } else {
                (exception as java.lang.Throwable).suppressed.asList()
            }
        }

        @JvmStatic
        fun recordMethods(): RecordMethods {
            var methods = reflectionCache
            if (methods == null) {
                methods = try {
                    RecordMethods(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents")
                    )
                } catch (e: NoSuchMethodException) {
                    RecordMethods(null, null, null, null)
                }
                reflectionCache = methods
            }
            return methods
        }
    }
}
