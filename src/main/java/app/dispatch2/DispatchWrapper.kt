/*
 * Holds an integer kind plus two untyped slots, target and source, and offers many unrelated
 * operations that each cast those slots to whatever types the matching constructor stored. Each
 * constructor fixes kind and fills the slots. Each method then reads them with unchecked casts, so
 * calling a method on an instance built by a different constructor fails with ClassCastException
 * or NullPointerException. Most operations are stateless forwarders to the stored collaborators.
 * The exceptions are applyCommands, which replaces target with each new TextFieldState, and the
 * view-bound checks, which overwrite one shared flags object in source on every call. A static
 * companion walks a layout tree recursively to dispatch global-position callbacks.
 */
package app.dispatch2

import anchors.VerticalAnchor
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.E0_2
import androidx.recyclerview.widget.c0_2
import androidx.room.C_2
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import calls.Call
import calls.CallAdapter
import calls.ExecutorCallbackCall
import channel.Buffer
import channel.ReadChannel
import channel.SourceChannel
import collection.NodeVector
import com.google.android.gms.internal.firebase_auth_api.zzadv
import com.google.android.gms.internal.measurement.zzdw
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.internal.RecaptchaActivity
import com.google.gson.reflect.TypeToken
import common.ComponentHost
import common.CustomTabsBuilder
import compat.ContextHelper
import concurrent.CompletableResult
import constraints.ParsedArray
import constraints.ParsedContainer
import constraints.ParsedNumber
import constraints.ParsedObject
import constraints.ParsedString
import construction.ObjectFactory
import construction.TypedFactory
import creators.ConstructorInvoker
import deserialization.AnnotationLoader
import deserialization.CallableKind
import deserialization.ClassProtoContainer
import deserialization.ConstantLoader
import deserialization.ProtoContainer
import descriptors.AnnotationData
import editing.EditBuffer
import editing.EditCommand
import editing.TextFieldState
import feed.FeedEntry
import feed.FeedGroup
import feed.FeedItem
import feedentries.FeedEntryModel
import feedgroups.FeedGroupModel
import feeditems.FeedItemModel
import images.AvatarRenderer
import insets.OnApplyInsetsListener
import insets.WindowInsetsData
import items.ItemRepository
import layout.DelegatingNode
import layout.LayoutNode
import layout.LayoutState
import layout.NodeUtils
import layout.PositionAwareNode
import messaging.RpcClient
import messaging.RpcExecutors
import messaging.RpcResults
import metadata.AnnotationProto
import metadata.AnnotationValueProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import modifier.ModifierNode
import modules.ModuleInfo
import naming.NameResolver
import projects.ProjectRepository
import protobuf.ProtoMessage
import protocol.SerializerProtocol
import ranges.RangeFactory
import reflection.AccessHelper
import resolution.MissingClasses
import results.Results
import runtime.EventInterceptor
import runtime.InstanceFactory
import runtime.LinkedInstanceFactory
import runtime.MeasurementRuntime
import runtime.QueueInstanceFactory
import saveable.SaveScope
import saveable.StateSaver
import settings.SettingsProvider
import settings.options.SettingsOption
import settings.options.SettingsOptionItem
import settings.sections.SettingsHeader
import settings.sections.SettingsSection
import sheet.BottomSheetInsetsListener
import solver.GoalRow
import solver.Variable
import stats.StatsRepository
import stats.impl.StatsRepositoryImpl
import streams.MappedStream
import streams.Stream
import support.DbQueries
import support.RelativePadding
import taskdata.TaskDraft
import tasks.TaskRepository
import text.SelectionRange
import text.StyledText
import types.TypeRef
import ui.IndexedLambda
import users.UserManager
import viewutil.ViewLayout
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor

/**
 * Shared holder whose behaviour depends on [kind]; [target] and [source] hold the two
 * collaborators of that kind.
 */
class DispatchWrapper : ConstantLoader, AnnotationLoader, EventInterceptor, OnCompleteListener<Uri>, ReadChannel,
    OnApplyInsetsListener, StateSaver, Continuation<Bundle, Task<*>>, CallAdapter {

    /**
     * Set only by constructors; toString is the only shown member that branches on it, while every
     * other method trusts the slot types without checking kind.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the constructor used; applyCommands is the only shown method that
     * reassigns it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second collaborator slot; its type is fixed by the constructor, and no shown method other
     * than the constructors assigns it.
     */
    @JvmField
    var source: Any? = null

    /**
     * Stores all three values as given with no type checks, so the caller must supply slot types
     * matching the methods it will later call.
     */
    constructor(kind: Int, target: Any?, source: Any?) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    /**
     * Only kind is set; both slots stay null and the flag argument is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The service goes into source and the interceptor into target, the reverse of the parameter
     * order; interceptEvent depends on this placement.
     */
    constructor(service: AppMeasurementDynamiteService?, interceptor: zzdw?) {
        kind = 6
        source = service
        target = interceptor
    }

    /**
     * The repository constructors share one layout: repository in target, user manager in source.
     * The suspend fetch/save methods read user credentials from source before calling the
     * repository.
     */
    constructor(repository: ItemRepository, userManager: UserManager) {
        kind = 20
        target = repository
        source = userManager
    }

    /**
     * Used by fetchSince, which needs both the user id and the auth token.
     */
    constructor(repository: ProjectRepository, userManager: UserManager) {
        kind = 9
        target = repository
        source = userManager
    }

    /**
     * Used by saveTask.
     */
    constructor(repository: TaskRepository, userManager: UserManager) {
        kind = 1
        target = repository
        source = userManager
    }

    /**
     * Used by observeStats, which further requires the repository to be a StatsRepositoryImpl.
     */
    constructor(repository: StatsRepository, userManager: UserManager) {
        kind = 15
        target = repository
        source = userManager
    }

    /**
     * buildFeed renders avatars with the context in target and maps feed items through the host in
     * source.
     */
    constructor(context: Context, itemMapper: ComponentHost?) {
        kind = 3
        target = context
        source = itemMapper
    }

    /**
     * One AnnotationDeserializer is built here and shared by every annotation loader; the protocol
     * in target only supplies the extension keys that select which annotation lists to read.
     */
    constructor(module: ModuleInfo, notFoundClasses: MissingClasses, protocol: SerializerProtocol) {
        kind = 2
        target = protocol
        source = AnnotationDeserializer(module, notFoundClasses)
    }

    /**
     * buildSettings reads the current user from target and option values from the provider in
     * source.
     */
    constructor(userManager: UserManager, settingsProvider: SettingsProvider?) {
        kind = 25
        target = userManager
        source = settingsProvider
    }

    /**
     * Each instance gets its own empty ConcurrentHashMap in source, next to the function in
     * target.
     */
    constructor(compute: Function1<*, *>?) {
        kind = 7
        target = compute
        source = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Captures whichever thread runs the constructor, not the thread that later uses the instance.
     */
    constructor(target: Any?) {
        kind = 4
        this.target = target
        source = Thread.currentThread()
    }

    /**
     * Kind 11 gets two empty insertion-ordered maps; any other kind gets a NodeVector backed by a
     * 16-slot array in target and leaves source null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                target = LinkedHashMap<Any?, Any?>()
                source = LinkedHashMap<Any?, Any?>()
            }
            else -> target = NodeVector(arrayOfNulls<LayoutNode>(16))
        }
    }

    /**
     * The insertion adapter wraps the same database; getDependentWorkIds reads only target.
     */
    constructor(database: WorkDatabase_Impl?) {
        kind = 0
        target = database
        source = InsertionAdapter(database, 0)
    }

    /**
     * Only source is filled; target stays null.
     */
    constructor(row: GoalRow?) {
        kind = 22
        source = row
    }

    /**
     * get() checks the creator map in target, and uses the access helper in source to open private
     * constructors; toString prints the map for kind 12.
     */
    constructor(instanceCreators: Map<*, *>?) {
        kind = 12
        source = AccessHelper.instance
        target = instanceCreators
    }

    /**
     * The index is turned into a name once and stored in source, where linkTo later uses it as the
     * key; for example -1 becomes "end" and 1 becomes "right".
     */
    constructor(index: Int, parent: ParsedObject?) {
        kind = 21
        target = parent
        source = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                // Any index outside -2..1, for example 3, logs an error and falls back to "start"
                // instead of throwing.
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }

    /**
     * The flags object in source is reused by findOneViewWithinBoundFlags and isViewWithinBounds;
     * every call overwrites its fields, so it only reflects the latest check.
     */
    constructor(callback: c0_2?) {
        kind = 14
        target = callback
        val boundFlags = E0_2()
        boundFlags.a = 0
        source = boundFlags
    }

    /**
     * The key written into the parent object is the anchor name fixed at construction (source),
     * while this anchor's own name goes inside the value; for example, source "start" with anchor
     * index -1 and margin 8 stores start → [id, "end", 8, goneMargin].
     */
    fun linkTo(anchor: VerticalAnchor, margin: Float, goneMargin: Float) {
        // Indices match the constructor's mapping; any other index falls through to the error branch.
        val anchorName = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        // Element order is fixed: anchor id as a string, anchor name, margin, gone margin; readers
        // depend on these positions.
        val element: ParsedContainer = ParsedArray(CharArray(0))
        element.add(ParsedString.from(anchor.id.toString()))
        element.add(ParsedString.from(anchorName))
        element.add(ParsedNumber(margin))
        element.add(ParsedNumber(goneMargin))
        (target as ParsedObject).put(source as String, element)
    }

    /**
     * Every annotation loader below turns protos into AnnotationData through this single call to
     * the shared deserializer.
     */
    fun loadAnnotation(proto: AnnotationProto, nameResolver: NameResolver): AnnotationData {
        return (source as AnnotationDeserializer).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Builds one group model per input group, in input order. Each group holds entry models, and
     * each entry holds item models mapped through source.
     */
    suspend fun buildFeed(groups: List<*>, enabled: Boolean): ArrayList<FeedGroupModel> {
        val result = ArrayList<FeedGroupModel>()
        for (group in groups as Iterable<FeedGroup>) {
            // True only when the group has two or more entries, for example 2 entries gives true
            // and 1 gives false; the same flag goes to every entry model and to the group model.
            val hasSeveralEntries = group.entries.size > 1
            val entryModels = ArrayList<FeedEntryModel>()
            for (entry in group.entries as Iterable<FeedEntry>) {
                val itemModels = ArrayList<FeedItemModel>()
                for (item in entry.items as Iterable<FeedItem>) {
                    // The mapper returns an untyped value, and the cast fails if it yields
                    // anything other than a FeedItemModel.
                    itemModels.add((source as ComponentHost).mapItem(item, enabled) as FeedItemModel)
                }
                val profile = entry.profile
                // An avatar is rendered for every entry, even when entries share a profile;
                // nothing here caches it.
                val avatar: Bitmap = AvatarRenderer.render(profile, target as Context)
                val appearance = profile.appearance
                val color = appearance.style.color
                val imageSmallResId = appearance.style.imageSmallResId
                // The position check is against the number of groups; with 3 groups, position 2
                // gives true and position 3 gives false. The enabled flag is passed to two
                // parameters.
                entryModels.add(
                    FeedEntryModel(
                        entry.id, profile.id, profile.name, entry.subtitle, avatar, color, imageSmallResId,
                        hasSeveralEntries, group.position < groups.size, itemModels, enabled, enabled
                    )
                )
            }
            // The group model receives the same position check and enabled flags as its entries,
            // plus a fixed false.
            result.add(
                FeedGroupModel(
                    group.id, group.title, entryModels, hasSeveralEntries, group.position < groups.size,
                    enabled, enabled, false
                )
            )
        }
        return result
    }

    /**
     * Recomputes the sheet's padding and margins from the insets and returns the insets
     * unconsumed, so later listeners still see them.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Padding is derived from the stored initial padding, not the current view padding, so
        // repeated inset passes do not add the insets more than once.
        val initialPadding = source as RelativePadding
        val start = initialPadding.start
        val listener = target as BottomSheetInsetsListener
        val impl = insets.impl
        val systemBarInsets = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val behavior = listener.behavior as BottomSheetBehavior<*>
        // The behavior always records the system-bar top inset, whatever its padding flags say.
        behavior.w = systemBarInsets.top
        val isRtl = ViewLayout.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomInsets = behavior.o
        // When enabled, bottom padding is the system window bottom inset plus the initial bottom;
        // for example 48 + 8 gives 56, and 48 is also kept in behavior.v.
        if (paddingBottomInsets) {
            behavior.v = insets.systemWindowInsetBottom()
            paddingBottom = behavior.v + initialPadding.bottom
        }
        val end = initialPadding.end
        val left = systemBarInsets.left
        // In RTL the stored end padding sits on the left; for example start 8, end 16, left inset
        // 24 gives 40 in RTL and 32 in LTR.
        if (behavior.p) {
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemBarInsets.right
        if (behavior.q) {
            paddingRight = (if (!isRtl) end else start) + right
        }
        // Each margin is written only when its flag is set and the value differs, and the layout
        // params are reassigned only if something changed, because setting them asks for a new
        // layout.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginsChanged = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginsChanged = true
        }
        if (behavior.u && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top
            marginsChanged = true
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is left as it is; only left, right and bottom come from the insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = listener.shouldHandleGestureInsets
        // The gesture-inset bottom is stored on the behavior only when the listener asks for
        // gesture handling.
        if (handleGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.Q() runs when either the bottom padding or the gesture inset was updated above.
        if (paddingBottomInsets || handleGestureInsets) {
            behavior.Q()
        }
        return insets
    }

    /**
     * Returns whatever sits in target; a value that is not a Type fails the cast here.
     */
    override fun responseType(): Type {
        return target as Type
    }

    @Suppress("UNCHECKED_CAST")
    override fun save(scope: SaveScope, value: Any?): Any? {
        return (target as (SaveScope, Any?) -> Any?).invoke(scope, value)
    }

    override fun loadExtensionReceiverParameterAnnotations(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: CallableKind
    ): List<AnnotationData> {
        // Function protos pass directly. Property protos pass only with the property, getter or
        // setter kinds. Any other message type or kind throws IllegalStateException.
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            when (kind) {
                CallableKind.PROPERTY, CallableKind.PROPERTY_GETTER, CallableKind.PROPERTY_SETTER -> {}
                else -> throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kind"
                )
            }
        }
        // The list being mapped is empty, so after validation the result is always an empty list.
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Cancellation and the read-state properties below all forward to the channel in source.
     */
    override fun cancel(cause: Throwable?): Boolean {
        return (source as SourceChannel).cancel(cause)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<AnnotationData> {
        // A missing extension reads as null and becomes an empty list; the result list is presized
        // to the annotation count.
        val extension = (target as SerializerProtocol).classAnnotation
        val annotations = (container.classProto.getExtension(extension) as List<AnnotationProto>?) ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { loadAnnotation(it, container.nameResolver) }
    }

    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        // The value comes from a_2.B with the protocol's compile-time extension. A null value
        // gives null without touching the deserializer; otherwise it is resolved against
        // expectedType.
        val value = a_2.B(proto, (target as SerializerProtocol).compileTimeValue) as AnnotationValueProto?
        return if (value == null) null else (source as AnnotationDeserializer).resolveValue(
            expectedType,
            value,
            container.nameResolver
        )
    }

    /**
     * With no executor in source the original call is returned as it is; otherwise it is wrapped
     * so that callbacks run on that executor.
     */
    override fun adapt(call: Call): Any {
        val executor = source as Executor?
        return if (executor != null) ExecutorCallbackCall(executor, call) else call
    }

    /**
     * Applies the commands in list order to the buffer in source, then snapshots the buffer as a
     * new state that replaces target. If a command throws, commands applied before it stay
     * applied, and the error message lists the whole batch.
     */
    fun applyCommands(commands: List<*>): TextFieldState {
        var failedCommand: EditCommand? = null
        try {
            val size = commands.size
            failedCommand = null
            for (i in 0 until size) {
                // Holds the most recently assigned command, so the error report can mark it when
                // applyTo throws.
                failedCommand = commands[i] as EditCommand
                failedCommand.applyTo(source as EditBuffer)
            }
        } catch (e: Exception) {
            // The message records buffer length, composition and selection at the moment of
            // failure, then one line per command; the original exception is kept as the cause.
            val builder = StringBuilder()
            val length = (source as EditBuffer).text.length()
            val composition = (source as EditBuffer).composition().toString()
            val buffer = source as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                        ", selection=" + SelectionRange.asString(
                    RangeFactory.create(buffer.selectionStart, buffer.selectionEnd)
                ) + "):"
            )
            builder.append('\n')
            @Suppress("UNCHECKED_CAST")
            commands.joinTo(builder, "\n", transform = IndexedLambda(28, failedCommand, this) as (Any?) -> CharSequence)
            throw RuntimeException(builder.toString(), e)
        }
        // Success path: the new text and selection are read from the buffer after all commands
        // ran.
        val buffer = source as EditBuffer
        val text = StyledText(6, buffer.text.toString(), null)
        val current = source as EditBuffer
        val selection = RangeFactory.create(current.selectionStart, current.selectionEnd)
        val newSelection = SelectionRange(selection)
        var keptSelection: SelectionRange? = null
        // Direction comes from the previous state in target; for example, buffer selection 2..5
        // with a previously reversed selection yields 5..2, otherwise it stays 2..5.
        if (!SelectionRange.isReversed((target as TextFieldState).selection)) {
            keptSelection = newSelection
        }
        // A reversed previous selection flips the new one to max..min.
        val finalSelection = keptSelection?.packedValue
            ?: RangeFactory.create(SelectionRange.max(selection), SelectionRange.min(selection))
        val composition = (source as EditBuffer).composition()
        val state = TextFieldState(text, finalSelection, composition)
        // Storing the result makes it the previous state that the next batch compares selection
        // direction against.
        target = state
        return state
    }

    override val availableForRead: Int
        get() = (source as SourceChannel).availableForRead

    override val closedCause: Throwable?
        get() = (source as SourceChannel).closedCause

    /**
     * No annotations are read for backing fields; the result is always empty.
     */
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationData> {
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Delegate fields likewise always yield an empty list.
     */
    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationData> {
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    override val isClosedForRead: Boolean
        get() = (source as SourceChannel).isClosedForRead

    override val isClosedForWrite: Boolean
        get() = (source as SourceChannel).isClosedForWrite

    @Suppress("UNCHECKED_CAST")
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationData> {
        // The extension is read from the parameter proto itself; the callable proto, kind and
        // index do not affect the result.
        val annotations = (proto.getExtension((target as SerializerProtocol).parameterAnnotation)
                as List<AnnotationProto>?) ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadCallableAnnotations(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: CallableKind
    ): List<AnnotationData> {
        // The extension key depends on the proto type, and for properties on the callable kind.
        // Unknown messages and unsupported kinds throw instead of returning empty.
        val protocol = target as SerializerProtocol
        val list: List<AnnotationProto>? = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?
            is PropertyProto -> when (kind) {
                CallableKind.PROPERTY -> proto.getExtension(protocol.propertyAnnotation) as List<AnnotationProto>?
                CallableKind.PROPERTY_GETTER -> proto.getExtension(protocol.propertyGetterAnnotation) as List<AnnotationProto>?
                CallableKind.PROPERTY_SETTER -> proto.getExtension(protocol.propertySetterAnnotation) as List<AnnotationProto>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        // A present proto without the extension gives null, which becomes an empty result.
        val annotations = list ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationData> {
        // Enum entry annotations come from the protocol's enum-entry extension; absent means
        // empty.
        val annotations = (proto.getExtension((target as SerializerProtocol).enumEntryAnnotation)
                as List<AnnotationProto>?) ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<AnnotationData> {
        // Type annotations take the resolver directly, since no container is involved; the result
        // is presized.
        val annotations = (proto.getExtension((target as SerializerProtocol).typeAnnotation)
                as List<AnnotationProto>?) ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { loadAnnotation(it, nameResolver) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadTypeParameterAnnotations(
        proto: TypeParameterProto,
        nameResolver: NameResolver
    ): ArrayList<AnnotationData> {
        // Same pattern as type annotations, using the type-parameter extension key.
        val annotations = (proto.getExtension((target as SerializerProtocol).typeParameterAnnotation)
                as List<AnnotationProto>?) ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { loadAnnotation(it, nameResolver) }
    }

    /**
     * A failed task only logs and returns. On success the URI is opened in a Custom Tab when any
     * Custom Tabs service is installed, otherwise in a plain VIEW intent. If no activity handles
     * VIEW at all, the fallback call runs instead.
     */
    override fun onComplete(task: Task<Uri>) {
        if (!task.isSuccessful) {
            Log.e("RecaptchaActivity", "Could not build the verification URI", task.exception)
            return
        }
        RecaptchaActivity.c
        val intent = Intent("android.intent.action.VIEW")
        val activity = target as RecaptchaActivity
        val info = activity.packageManager.resolveActivity(intent, 0)
        // The application id in source is used both as the browser extra and by the fallback call.
        val applicationId = source as String?
        if (info != null) {
            val services = activity.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            if (services != null && !services.isEmpty()) {
                val customTabsIntent = CustomTabsBuilder(5).build().intent as Intent
                // Both launch paths add NO_HISTORY and NEW_TASK, so the opened page is not kept in
                // the back stack.
                customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabsIntent.data = task.result
                ContextHelper.startActivity(activity, customTabsIntent, null)
            } else {
                val viewIntent = Intent("android.intent.action.VIEW", task.result)
                viewIntent.putExtra("com.android.browser.application_id", applicationId)
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(viewIntent)
            }
        } else {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
            zzadv.zzb(activity, applicationId)
        }
    }

    /**
     * Always null; no default values are loaded.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        return null
    }

    /**
     * Scans children from fromIndex toward toIndex, excluding toIndex. The first child meeting the
     * preferred flags is returned at once. Otherwise the last child meeting the acceptable flags
     * wins. For example, 5 to 0 visits 5, 4, 3, 2, 1. A zero flag argument skips that test, and if
     * both are zero the result is null.
     */
    fun findOneViewWithinBoundFlags(
        fromIndex: Int,
        toIndex: Int,
        preferredBoundFlags: Int,
        acceptableBoundFlags: Int
    ): View? {
        val callback = target as c0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        // Equal indices give step -1, but the loop body never runs and the result is null.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child: View = when (callback.a) {
                0 -> callback.b.u(index)
                else -> callback.b.u(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            // Parent and child bounds are written into the shared flags object before each test,
            // so a() sees the current child.
            val boundFlags = source as E0_2
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            // The acceptable test runs even after a failed preferred test on the same child; a
            // later match overwrites an earlier one.
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags
                if (boundFlags.a()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    /**
     * Returns a flat list: the MAIN header, its options, the ADDITIONAL header, then its options.
     * Options appear in enum declaration order, not in the order listed in the conditions.
     */
    suspend fun buildSettings(): Serializable {
        val user = (target as UserManager).currentUser()
        val items = ArrayList<Any>()
        items.add(SettingsHeader(SettingsSection.MAIN))
        val mainOptions = ArrayList<SettingsOptionItem>()
        for (option in SettingsOption.entries) {
            if (option != SettingsOption.LANGUAGE && option != SettingsOption.MEASUREMENT_SYSTEM) {
                continue
            }
            // currentValues() is called again for every option rather than once per build.
            mainOptions.add(SettingsOptionItem(option, user, (source as SettingsProvider).currentValues()))
        }
        items.addAll(mainOptions)
        items.add(SettingsHeader(SettingsSection.ADDITIONAL))
        val additionalOptions = ArrayList<SettingsOptionItem>()
        for (option in SettingsOption.entries) {
            // Only these five options enter the additional section; all other entries are skipped.
            if (option != SettingsOption.SHARE && option != SettingsOption.RATE_APP
                && option != SettingsOption.REPORT_PROBLEM && option != SettingsOption.DELETE_ACCOUNT
                && option != SettingsOption.ABOUT_APP
            ) {
                continue
            }
            additionalOptions.add(SettingsOptionItem(option, user, (source as SettingsProvider).currentValues()))
        }
        items.addAll(additionalOptions)
        return items
    }

    /**
     * A -1 result is the end-of-stream signal; at that point target is completed with a snapshot
     * of the channel's progress, and the -1 is still returned to the caller.
     */
    override suspend fun read(sink: Buffer, byteCount: Long): Long {
        val result = (source as SourceChannel).read(sink, byteCount)
        if (result == -1L) {
            (target as CompletableResult).complete(Results.of((source as SourceChannel).progress.snapshot()))
        }
        return result
    }

    /**
     * Resolution order: a registered creator for the type or raw type makes it throw; then a
     * no-arg constructor; then a default collection or map factory; finally a ComponentHost for
     * the raw type.
     */
    fun get(typeToken: TypeToken<*>): ObjectFactory {
        val type = typeToken.type
        val rawType: Class<*> = typeToken.rawType
        val instanceCreators = target as Map<*, *>
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        var factory: ObjectFactory? = null
        var constructorFactory: ConstructorInvoker? = null
        try {
            // Classes without a no-arg constructor throw NoSuchMethodException, which is swallowed
            // so the collection and map defaults get a chance.
            val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
            if (!declaredConstructor.isAccessible) {
                (source as AccessHelper).makeAccessible(declaredConstructor)
            }
            constructorFactory = ConstructorInvoker(declaredConstructor, 11)
        } catch (e: NoSuchMethodException) {
        }
        if (constructorFactory != null) {
            return constructorFactory
        }
        // Specific interfaces are tested before general ones, so a TreeSet matches SortedSet
        // before Set and a ConcurrentSkipListMap matches ConcurrentNavigableMap before
        // ConcurrentMap.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            factory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                InstanceFactory(25)
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                TypedFactory(0, type)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                LinkedInstanceFactory(26)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueInstanceFactory(26)
            } else {
                InstanceFactory(26)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            factory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                LinkedInstanceFactory(27)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QueueInstanceFactory(24)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                InstanceFactory(24)
            } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                    TypeToken.get(type.actualTypeArguments[0]).rawType
                )
            ) {
                LinkedInstanceFactory(25)
            } else {
                QueueInstanceFactory(25)
            }
        }
        if (factory != null) {
            return factory
        }
        // Reached for interfaces and abstract types outside the collection and map families, or
        // for any class without a no-arg constructor.
        return ComponentHost(rawType, type)
    }

    fun getDependentWorkIds(id: String?): ArrayList<String> {
        // Binds the id to the single placeholder and returns the work_spec_id of every dependency
        // row whose prerequisite_id matches, in cursor order.
        val statement = C_2.b(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        statement.f(1, id)
        val database: RoomDatabase = target as WorkDatabase_Impl
        // The check runs before the query is issued.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DbQueries.query(database, statement, false)
        val result = try {
            val workIds = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                workIds.add(cursor.getString(0))
            }
            workIds
        } finally {
            // The cursor is closed and the statement handled in finally, so both happen even if
            // reading a row throws.
            cursor.close()
            statement.d()
        }
        return result
    }

    /**
     * Passes the task through unchanged unless it succeeded with a bundle holding
     * "google.messenger". In that case the bundle in source is sent and the send task's
     * continuation result is returned.
     */
    override fun then(task: Task<Bundle>): Task<*> {
        val client = target as RpcClient
        var result: Task<*> = task
        if (task.isSuccessful) {
            val bundle: Bundle? = task.result
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(source as Bundle).onSuccessTask(RpcExecutors.direct, RpcResults.continuation)
            }
        }
        return result
    }

    /**
     * Kind 12 prints the creator map; kind 22 prints a bracketed list of nine strengths followed
     * by the variable; every other kind uses the default.
     */
    override fun toString(): String {
        when (kind) {
            12 -> return (target as Map<*, *>).toString()
            22 -> {
                val variable = target as Variable?
                var text = "[ "
                if (variable != null) {
                    // Exactly nine strength slots are read, giving a result such as "[ s0 s1 ...
                    // s8 ] var".
                    for (i in 0 until 9) {
                        text = StringBuilder(text).append((target as Variable).strengths[i]).append(" ").toString()
                    }
                }
                return StringBuilder(text).append("] ").append(target as Variable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Only RemoteException is caught; it is logged through the service's runtime when that runtime
     * exists, and dropped silently otherwise. Other exceptions propagate.
     */
    override fun interceptEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (target as zzdw).zza(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val runtime = (source as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.errors.log("Event interceptor threw exception", e)
            }
        }
    }

    /**
     * Credentials are read from source at call time, so a user switch between calls is picked up.
     */
    suspend fun saveTask(entry: TaskDraft, force: Boolean): Any? {
        val userId = (source as UserManager).userId()
        val token = (source as UserManager).authToken()
        return (target as TaskRepository).save(userId, token, entry, force)
    }

    /**
     * Item lookup needs only the user id; no token is requested.
     */
    suspend fun fetchItem(key: String): Any? {
        val userId = (source as UserManager).userId()
        return (target as ItemRepository).find(userId, key)
    }

    /**
     * Both the user id and auth token are passed to the repository along with the date.
     */
    suspend fun fetchSince(date: Date): Any? {
        val userId = (source as UserManager).userId()
        val token = (source as UserManager).authToken()
        return (target as ProjectRepository).fetchSince(userId, token, date)
    }

    /**
     * The cast requires the concrete StatsRepositoryImpl, and the raw stream is wrapped in a
     * MappedStream before return.
     */
    suspend fun observeStats(): Any {
        val userId = (source as UserManager).userId()
        val repository = target as StatsRepository
        val stream = (repository as StatsRepositoryImpl).observe(userId) as Stream
        return MappedStream(stream, 5)
    }

    /**
     * Same bound setup as the scan method, but tested once against a fixed flag value and
     * returning the boolean directly.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val callback = target as c0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        val boundFlags = source as E0_2
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    companion object {

        /**
         * Bit 2 of the mask zeroes the margin, and the gone margin is always 0; for example mask 3
         * gives margin 0, while mask 1 keeps the given margin.
         */
        @JvmStatic
        fun linkToWithDefaults(scope: DispatchWrapper, anchor: VerticalAnchor, margin: Float, mask: Int) {
            scope.linkTo(anchor, if ((mask and 2) != 0) 0f else margin, 0f)
        }

        /**
         * Dispatches position callbacks for one node only when its layout is idle, nothing is
         * pending, and it is active and placed. Then it clears the node's flag and recurses into
         * every child, whether or not this node dispatched.
         */
        @JvmStatic
        fun dispatchHierarchy(layoutNode: LayoutNode) {
            val delegate = layoutNode.layoutDelegate
            var index = 0
            if (delegate.layoutState == LayoutState.Idle && !delegate.layoutPending && !delegate.measurePending &&
                !layoutNode.isDeactivated && layoutNode.isPlaced()
            ) {
                val head = layoutNode.nodes.head as ModifierNode
                // 0x100 marks nodes that want global position callbacks.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    // Walks the modifier chain from head through child links and stops early once
                    // no later node carries the bit.
                    var node: ModifierNode? = head
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            // Depth-first over delegation: the first matching delegate becomes the
                            // next node directly; further matches go onto a stack created only
                            // when needed.
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onGloballyPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegated: ModifierNode? = current.delegate
                                    var count = 0
                                    while (delegated != null) {
                                        if ((delegated.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegated
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegated)
                                            }
                                        }
                                        delegated = delegated.child
                                    }
                                    // With exactly one matching delegate the loop continues on it
                                    // without using the stack; otherwise the next pending node is
                                    // popped, and a null result ends this subtree.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack) as ModifierNode?
                            }
                        }
                        if ((node.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        node = node.child
                    }
                }
            }
            // Cleared even when the guard above skipped dispatch, so a skipped node is not retried
            // by this pass.
            layoutNode.needsOnPositionedDispatch = false
            val children = layoutNode.children()
            val size = children.size
            // Children are visited in order, and recursion depth equals the depth of the layout
            // tree.
            if (size > 0) {
                val content = children.content
                do {
                    dispatchHierarchy(content[index] as LayoutNode)
                } while (++index < size)
            }
        }
    }
}
