/*
 * Bundles many small, unrelated roles into one class: each constructor sets an integer kind and
 * fills the two untyped slots first and second with the objects that role needs. Most methods cast
 * those slots to the types of one role, so a method works only on an instance built by the
 * matching constructor; on any other it fails with a ClassCastException or a null assertion. The
 * roles include a lock-guarded map capped at 100 entries that keeps recently used entries last, a
 * synchronized registry wrapper, a slot reuse policy, a signed chunk reader, an extension-field
 * writer, rollout parsing, type-erasure helpers and repository wrappers. Some roles chain:
 * loadForCurrentUser forwards to another instance's loadCalendar.
 */
package app.dispatch2

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.util.SparseIntArray

import androidx.datastore.preferences.protobuf.l0_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl

import auth.AuthAttributes

import billing.SubscriptionController

import cache.CacheKey
import cache.CachedValue

import calendar.CalendarSource

import calendarmodel.CalendarData

import callbacks.Callback

import catalog.CatalogRepository

import catalogdata.CatalogRepositoryImpl
import catalogdata.MappedFlow

import categories.CategoryFlow
import categories.CategoryRepository

import chunked.ChunkReader

import classids.ClassIds

import classifiers.ClassLike
import classifiers.TypeParam

import coded.CodedWriter

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

import common.AuthOptions
import common.Utils

import coroutines.ScopeRunner

import credentials.Credentials

import deserialization.ClassEntry
import deserialization.ClassEntryFinder

import endpoint.EndpointDefaults

import enhancement.FunctionBuilder
import enhancement.FunctionInfo
import enhancement.TypeInfo

import entries.EntryOwner

import erasure.ErasureAttributes
import erasure.ErasureOptions

import errors.ConfigParseException

import failures.UnexpectedCaseError

import finders.Finders

import flows.FlowHelpers

import functions.ErasureFunction

import io.ReadChannel
import io.SinkBuffer

import itemlayout.ItemContentFactory

import items.IndexedItem

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.datetime.LocalDateTime

import layout.LayoutResult
import layout.SlotIdSet
import layout.SlotReusePolicy

import layoutnode.LayoutSource

import lazies.Lazies

import locks.Lock
import locks.Locks

import lookup.ClassLookup

import mapping.FlowMapper

import metadata.MetadataVersion

import names.ClassIdentifier

import network.ApiRequest

import org.json.JSONException
import org.json.JSONObject

import proto.ExtensionInfo
import proto.ExtensionMessage
import proto.ExtensionSet
import proto.ProtoFieldType
import proto.ProtoMessage

import providers.DefaultTypeProvider

import query.Program
import query.Query

import registry.MapRegistry
import registry.StartStopToken

import remote.ServiceCallback

import remoteconfig.ConfigCache
import remoteconfig.ConfigSnapshot

import reports.ReportRepository

import resolution.DescriptorPart
import resolution.DescriptorResolver

import results.OperationResult

import rollouts.RolloutBuilder
import rollouts.RolloutSet

import runtime.EqualityPolicies
import runtime.States
import runtime.ValueHolder

import scheduling.IoScheduler

import signing.Signer
import signing.SigningConfig

import spans.SpanMapping

import sqlite.Bindings

import storage.ContextCallbacks
import storage.LockedStorage
import storage.Memoized

import streams.ChannelSource

import typesystem.BaseType
import typesystem.ErasureKey
import typesystem.RangeType
import typesystem.ResolvedType
import typesystem.StarArgument
import typesystem.Substitutor
import typesystem.TypeArgument
import typesystem.TypeOps
import typesystem.TypeRef
import typesystem.TypeVariance

import users.UserManager

import util.Helpers

class MultiDelegate : SlotReusePolicy, Query, OnSuccessListener<Any?>, ClassEntryFinder, ReadChannel {
    /**
     * Role tag set by every constructor; among the shown methods, only observe branches on it (15
     * versus anything else).
     */
    @JvmField
    var kind: Int = 0

    /**
     * First role-specific slot; its type depends on the constructor, such as a lock, iterator,
     * registry, query string or repository.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role-specific slot, paired with first; it may stay null, for example after the
     * extension iterator runs out or when the two-argument (kind, flag) constructor is used.
     */
    @JvmField
    var second: Any? = null

    /**
     * Generic constructor that stores both slots exactly as given, with no casting or checks.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 9: first holds the item list that add appends to.
     */
    constructor(owner: EntryOwner?, items: ArrayList<Any?>?) {
        kind = 9
        first = items
        second = owner
    }

    constructor(userManager: UserManager, subscriptionController: SubscriptionController) {
        kind = 22
        first = userManager
        second = subscriptionController
    }

    /**
     * Kind 3: second is expected to be another MultiDelegate whose first slot holds a
     * CalendarSource, because loadForCurrentUser calls loadCalendar on it.
     */
    constructor(userManager: UserManager, calendarLoader: MultiDelegate?) {
        kind = 3
        first = userManager
        second = calendarLoader
    }

    /**
     * Kind 15: observe takes its catalog branch only for this kind, and that branch casts the
     * repository to CatalogRepositoryImpl.
     */
    constructor(repository: CatalogRepository, userManager: UserManager) {
        kind = 15
        first = repository
        second = userManager
    }

    constructor(repository: ReportRepository, userManager: UserManager) {
        kind = 11
        first = repository
        second = userManager
    }

    /**
     * Kind 23 stores the user manager in first and the repository in second, the reverse of kinds
     * 11 and 15; observe's else branch depends on this order.
     */
    constructor(repository: CategoryRepository, userManager: UserManager) {
        kind = 23
        first = userManager
        second = repository
    }

    /**
     * Builds default slot contents from the kind alone. Any kind not listed below gets a lock and
     * an empty LinkedHashMap, which is the layout that get and put expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            // Kind 14: first is the SparseIntArray that clearCache empties.
            14 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            17 -> {
                val mapping = SpanMapping.DEFAULT
                first = SparseIntArray()
                second = mapping
            }
            // Kind 18: first maps each named operation to a one-element list that holds the noAuth
            // scheme option, so every listed operation resolves to the same no-auth choice; second
            // holds one endpoint defaults entry.
            18 -> {
                val attributes = AuthAttributes.EMPTY
                first = mapOf(
                    "AssociateSoftwareToken" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ChangePassword" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "CompleteWebAuthnRegistration" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ConfirmDevice" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ConfirmForgotPassword" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ConfirmSignUp" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "DeleteUser" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "DeleteUserAttributes" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "DeleteWebAuthnCredential" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ForgetDevice" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ForgotPassword" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "GetDevice" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "GetUser" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "GetUserAttributeVerificationCode" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "GetUserAuthFactors" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "GlobalSignOut" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "InitiateAuth" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ListDevices" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ListWebAuthnCredentials" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "ResendConfirmationCode" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "RespondToAuthChallenge" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "RevokeToken" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "SetUserMFAPreference" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "SetUserSettings" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "SignUp" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "StartWebAuthnRegistration" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "UpdateAuthEventFeedback" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "UpdateDeviceStatus" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "UpdateUserAttributes" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "VerifySoftwareToken" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes)),
                    "VerifyUserAttribute" to Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", attributes))
                )
                second = Utils.listOfOne(EndpointDefaults.create(null, null, null, 31))
            }
            19 -> {
                first = ArrayList<Any?>()
                second = LinkedHashSet<Any?>()
            }
            // Kind 26: same layout as kind 18, but with a single operation.
            26 -> {
                val options = Utils.listOfOne(AuthOptions.create("smithy.api#noAuth", AuthAttributes.EMPTY))
                first = mapOf("GetRoleCredentials" to options)
                second = Utils.listOfOne(EndpointDefaults.create(null, null, null, 31))
            }
            else -> {
                first = Locks.create()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 6: first lazily builds the default type that defaultTypeFor returns, and second is the
     * erasure function memoized over labelled locked storage, which erasedUpperBound looks up.
     */
    constructor(options: ErasureOptions?) {
        kind = 6
        val storage = LockedStorage("Type parameter upper bound erasure results")
        first = Lazies.create(DefaultTypeProvider(this, 10))
        second = storage.memoize(ErasureFunction(this, 10))
    }

    /**
     * Kind 29: wraps the source channel in a ChunkReader with the signer, config, previous
     * signature and credentials. The ReadChannel members read buffered chunk data from second and
     * channel state from first.
     */
    constructor(
        source: ReadChannel?,
        signer: Signer,
        config: SigningConfig?,
        previousSignature: ByteArray?,
        credentials: Credentials?
    ) {
        kind = 29
        first = source
        second = ChunkReader(ChannelSource(source), signer, config, previousSignature, credentials)
    }

    /**
     * Kind 7: first is the SQL that querySql returns, and second is the bind argument array that
     * bindTo passes on, which may be null.
     */
    constructor(query: String, bindArgs: Array<out Any?>?) {
        kind = 7
        first = query
        second = bindArgs
    }

    constructor(owner: LayoutSource?, value: LayoutResult?) {
        kind = 5
        first = owner
        second = States.create(value, EqualityPolicies.DEFAULT)
    }

    /**
     * Kind 0: first is the work database that tagsForWorkSpecId queries; second is an insert
     * adapter bound to the same database.
     */
    constructor(database: WorkDatabase_Impl?) {
        kind = 0
        first = database
        second = InsertAdapter(database, 6)
        SharedStatement(database, 20)
    }

    constructor(query: String) : this(query, null)

    /**
     * Kind 12: second is a fresh object used only as the monitor that tokenFor, contains, remove
     * and removeAll synchronize on, so registry access through this instance is serialized.
     */
    constructor(registry: MapRegistry?) {
        kind = 12
        first = registry
        second = Any()
    }

    /**
     * Kind 2: second is the per-content-type counter map that retainSlots clears and refills on
     * every call.
     */
    constructor(factory: ItemContentFactory?) {
        kind = 2
        first = factory
        second = LinkedHashMap<Any?, Int>()
    }

    /**
     * Kind 24: first is the internal class name that prefixes every signature, and second is the
     * registry whose map function() fills.
     */
    constructor(registry: MapRegistry?, className: String) {
        kind = 24
        second = registry
        first = className
    }

    /**
     * Kind 28: first keeps the iterator over the extension fields, and second is primed with the
     * first entry. If there are no extensions, second stays null and writeUntil returns at once.
     */
    constructor(message: ExtensionMessage) {
        kind = 28
        val extensions = message.extensions
        val iterator = (extensions.fields.entries as l0_2).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Reads the token under the monitor from the kind 12 constructor; on any other kind, second
     * may be null and the !! throws.
     */
    fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return synchronized(second!!) {
            (first as MapRegistry).tokenFor(id)
        }
    }

    // Writes the pending extension fields whose numbers are below the given end.
    fun writeUntil(end: Int, output: CodedWriter) {
        // Each pass writes the pending entry and then advances the iterator, so calls with rising
        // end values carry on where the last one stopped. Entries are taken in iterator order, and
        // the loop stops at the first entry numbered at or above end, which stays pending in
        // second.
        while (true) {
            val next = second as Map.Entry<*, *>?
            if (next == null || (next.key as ExtensionInfo).number >= end) {
                return
            }
            val descriptor = (second as Map.Entry<*, *>).key as ExtensionInfo
            val value = (second as Map.Entry<*, *>).value
            val type = descriptor.fieldType
            val repeated = descriptor.isRepeated
            val number = descriptor.number
            // A repeated field writes one tag and one value per list element, so a three-element
            // list yields three tag/value pairs with the same number.
            if (repeated) {
                for (element in value as List<*>) {
                    if (type == ProtoFieldType.GROUP) {
                        val group = element as ProtoMessage
                        // Groups are framed by a start-group tag (wire type 3) and an end-group
                        // tag (wire type 4) around the message body, not by a length prefix.
                        output.writeTag(number, 3)
                        group.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    ExtensionSet.writeValue(output, type, element)
                }
            } else if (type == ProtoFieldType.GROUP) {
                val group = value as ProtoMessage
                output.writeTag(number, 3)
                group.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                ExtensionSet.writeValue(output, type, value)
            }
            val iterator = first as Iterator<*>
            if (iterator.hasNext()) {
                second = iterator.next() as Map.Entry<*, *>
                continue
            }
            // Clearing second marks the end; later calls return at once for any end value.
            second = null
        }
    }

    /**
     * runCatching turns any exception thrown by the sync into a failed Result instead of letting
     * it propagate.
     */
    suspend fun syncRange(userId: String, start: LocalDateTime, end: LocalDateTime): Result<Unit> =
        runCatching<Unit> {
            (first as CalendarSource).sync(userId, start, end)
        }

    // Keeps at most 7 reusable slots per content type.
    override fun retainSlots(slotIds: SlotIdSet) {
        // Counts restart from zero on each call, so the limit applies within one slot set. For
        // example, if nine slots share one content type, the first seven in iteration order are
        // kept and the last two are removed from slotIds.
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (first as ItemContentFactory).contentTypeOf(slotId)
            val count = counts[contentType] ?: 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            counts.put(contentType, count + 1)
        }
    }

    /**
     * Two slots are compatible when the factory reports equal content types for them; their ids
     * themselves may differ.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as ItemContentFactory
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    /**
     * Cancels the underlying source channel, not the ChunkReader in second.
     */
    override fun cancel(cause: Throwable?): Boolean {
        return (first as ReadChannel).cancel(cause)
    }

    fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(second!!) {
            (first as MapRegistry).map.containsKey(id)
        }
    }

    /**
     * Passes the stored bind arguments to the program; a query built with the single-string
     * constructor passes null here.
     */
    override fun bindTo(program: Program) {
        Bindings.bindAll(program, second as Array<Any?>?)
    }

    /**
     * Sets the item's index before adding it, so the index equals its position in the list, such
     * as 0 for the first item and 2 for the third.
     */
    fun add(item: IndexedItem) {
        val items = first as ArrayList<Any?>
        item.index = items.size
        items.add(item)
    }

    /**
     * The block fills the builder first; afterwards the parameter and return info are read from
     * it. The key is built as internal name, dot, function name, the parameter descriptors mapped
     * by DescriptorPart, and the return type in parentheses form. A return type longer than one
     * character is wrapped, for example java/lang/String becomes Ljava/lang/String; while V stays
     * V. The key maps to the return and parameter TypeInfo plus the builder flag, and a repeated
     * signature overwrites the earlier one.
     */
    fun function(name: String, qualifier: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (second as MapRegistry).map
        val builder = FunctionBuilder(this, name, qualifier)
        block(builder)
        val parameters = builder.parameters
        val parameterTypes = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            parameterTypes.add(parameter.first as String)
        }
        val returnType = builder.returnInfo.first as String
        val functionName = builder.functionName
        val jvmDescriptor = StringBuilder().append(functionName).append('(')
            .append(parameterTypes.joinToString("", transform = DescriptorPart.INSTANCE))
            .append(')').append(if (returnType.length > 1) "L$returnType;" else returnType).toString()
        val internalName = first as String
        val signature = "$internalName.$jvmDescriptor"
        val returnInfo = builder.returnInfo.second as TypeInfo
        val parameterInfos = ArrayList<TypeInfo>(parameters.size)
        for (parameter in parameters) {
            parameterInfos.add(parameter.second as TypeInfo)
        }
        signatures.put(signature, FunctionInfo(returnInfo, parameterInfos, builder.flag))
    }

    /**
     * Counts bytes still in the reader's chunk buffer plus those the source channel can give; for
     * example, 10 buffered and 32 in the channel gives 42.
     */
    override val availableForRead: Int
        get() {
            val buffered = (second as ChunkReader).chunk.buffer.size.toInt()
            return (first as ReadChannel).availableForRead + buffered
        }

    override val closedCause: Throwable?
        get() = (first as ReadChannel).closedCause

    // Moves a found entry to the end so the map keeps recently used entries last.
    suspend fun get(key: Any?): Any? {
        // The lock is released in finally, so a failing lookup cannot leave it held. Removing and
        // re-putting is needed because put on an existing key does not change LinkedHashMap order.
        val lock = first as Lock
        lock.acquire()
        try {
            val entries = second as LinkedHashMap<Any?, Any?>
            if (entries.containsKey(key)) {
                val value = entries.remove(key)!!
                entries.put(key, value)
            }
            return (second as LinkedHashMap<Any?, Any?>).get(key)
        } finally {
            lock.release(null)
        }
    }

    /**
     * Turns each rollout object in the snapshot metadata into one RolloutSet entry; any
     * JSONException, such as a missing rolloutId or variantId, is rethrown as a
     * ConfigParseException and no set is returned.
     */
    @Throws(ConfigParseException::class)
    fun rolloutsState(snapshot: ConfigSnapshot): RolloutSet {
        val metadata = snapshot.rolloutsMetadata
        val templateVersion = snapshot.templateVersion
        val rollouts = HashSet<Any?>()
        var index = 0
        while (index < metadata.length()) {
            try {
                val rollout: JSONObject = metadata.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // Only the first affected key is used. optString gives an empty string when the
                // array is empty, so that rollout is still built with an empty parameter key.
                val parameterKey = affectedKeys.optString(0, "")
                // The value comes from the cache in first; if there is no snapshot or no such key,
                // the cache in second is tried, and if that also fails the value becomes an empty
                // string.
                val active = (first as ConfigCache).current()
                var fallback: String? = null
                var parameterValue: String?
                if (active != null) {
                    parameterValue = try {
                        active.values.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    val defaults = (second as ConfigCache).current()
                    if (defaults != null) {
                        try {
                            fallback = defaults.values.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = fallback ?: ""
                }
                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                // Sets bit 1 in the builder's flags after templateVersion is assigned.
                builder.setFlags = builder.setFlags or 1
                rollouts.add(builder.build())
                index++
            } catch (e: JSONException) {
                throw ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutSet(rollouts)
    }

    /**
     * Reports closed only when all three hold: the chunk buffer is empty, the reader is finished
     * and the source is closed for read. Bytes left in the buffer keep the channel readable after
     * the source has closed.
     */
    override val isClosedForRead: Boolean
        get() {
            val reader = second as ChunkReader
            return reader.chunk.buffer.size == 0L && reader.finished && (first as ReadChannel).isClosedForRead
        }

    override val isClosedForWrite: Boolean
        get() = (first as ReadChannel).isClosedForWrite

    /**
     * A default type on the attributes wins when Helpers.normalize returns non-null; otherwise the
     * lazy default from the kind 6 constructor is used, built on first access.
     */
    fun defaultTypeFor(attributes: ErasureAttributes): ResolvedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val normalized = Helpers.normalize(defaultType)
            if (normalized != null) {
                return normalized
            }
        }
        return (first as Lazy<*>).value as ResolvedType
    }

    /**
     * Looks up the erasure result for the parameter and attribute pair through the memoized
     * function in second.
     */
    fun erasedUpperBound(typeParameter: TypeParam, typeAttr: ErasureAttributes): TypeRef {
        val key = ErasureKey(typeParameter, typeAttr)
        return (second as Memoized).invoke(key) as TypeRef
    }

    fun currentValue(): LayoutResult {
        return (second as ValueHolder).value as LayoutResult
    }

    override fun querySql(): String {
        return first as String
    }

    /**
     * runScoped runs the detail lookup, and its result is cast to CalendarData inside runCatching,
     * so a failed lookup or a bad cast becomes a failed Result.
     */
    suspend fun loadCalendar(userId: String): Result<CalendarData> = runCatching {
        ScopeRunner.runScoped {
            (first as CalendarSource).details(userId)
        } as CalendarData
    }

    /**
     * Completes the task source with the result and then notifies through the stored context; the
     * cast fails if the result is not an OperationResult.
     */
    override fun onSuccess(result: Any?) {
        (first as TaskCompletionSource<Any?>).setResult(result as OperationResult)
        ContextCallbacks.onTaskResult(second as Context)
    }

    /**
     * Binds the id to the single placeholder and returns one entry per distinct tag, possibly
     * none; values read from the cursor may be null.
     */
    fun tagsForWorkSpecId(id: String): ArrayList<String?> {
        val query = RoomSQLiteQuery.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.bindString(1, id)
        val database: RoomDatabase = first as WorkDatabase_Impl
        // Room requires this check before running a blocking query on the database.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = Helpers.query(database, query, false)
        val tags: ArrayList<String?>
        try {
            tags = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query released even when reading fails, so neither
            // leaks.
            cursor.close()
            query.release()
        }
        return tags
    }

    fun clearCache() {
        (first as SparseIntArray).clear()
    }

    /**
     * Kind 15 reads from the catalog API through CatalogRepositoryImpl and maps the result. Every
     * other kind builds an API request through the category repository's service, moves it to the
     * IO scheduler and wraps it in CategoryFlow and FlowMapper.
     */
    suspend fun observe(categoryUuid: String): Any? {
        when (kind) {
            15 -> {
                (second as UserManager).userId()
                val repository = first as CatalogRepository
                val source = FlowHelpers.wrap((repository as CatalogRepositoryImpl).api.observe(categoryUuid))
                return MappedFlow(source, 3)
            }
            else -> {
                (first as UserManager).userId()
                val repository = second as CategoryRepository
                val service = repository.service
                val callback = ServiceCallback(service, 4)
                val client = service.client
                val flow = Utils.toFlow(ApiRequest(client, categoryUuid, Callback(callback, 24), 2))
                val dispatched = Utils.onDispatcher(flow, IoScheduler.instance)
                return FlowMapper(CategoryFlow(dispatched, repository, 1), 10)
            }
        }
    }

    /**
     * A negative limit throws before any data is read. When the reader cannot fill a chunk, -1
     * signals end of stream; otherwise up to limit bytes are copied from the chunk into the sink.
     */
    override suspend fun read(sink: SinkBuffer, limit: Long): Long {
        if (limit < 0L) {
            throw IllegalArgumentException("Invalid limit ($limit) must be >= 0L")
        }
        if (!(second as ChunkReader).fill()) {
            return -1L
        }
        return (second as ChunkReader).chunk.read(sink, limit)
    }

    /**
     * Returns null when the lookup finds no class for the id at the current metadata version;
     * otherwise the resolver reads the entry from the found class.
     */
    override fun findClassEntry(classId: ClassIdentifier): ClassEntry? {
        val resolver = second as DescriptorResolver
        resolver.components().configuration
        val version = MetadataVersion.CURRENT
        val kotlinClass = Finders.find(first as ClassLookup, classId, version) ?: return null
        ClassIds.of(kotlinClass.type).equals(classId)
        return resolver.readClassEntry(kotlinClass)
    }

    /**
     * The user id and token are fetched one after the other from the user manager, then passed
     * with the date and entries to the report repository.
     */
    suspend fun submitEntries(date: Date, entries: List<*>): Any? {
        val userId = (second as UserManager).userId()
        val token = (second as UserManager).token()
        return (first as ReportRepository).submit(userId, token, date, entries)
    }

    /**
     * The subscription sync finishes before the session refresh starts; if the sync throws, the
     * session is not refreshed.
     */
    suspend fun refreshAccount() {
        (second as SubscriptionController).sync()
        (first as UserManager).session.refresh()
    }

    /**
     * The user id is read first and then passed to the nested delegate, so a failing userId call
     * throws here instead of becoming a failed Result.
     */
    suspend fun loadForCurrentUser(): Result<CalendarData> {
        val userId = (first as UserManager).userId()
        return (second as MultiDelegate).loadCalendar(userId)
    }

    // Stores the value as most recently used, dropping the oldest entry once 100 are held.
    suspend fun put(key: CacheKey?, value: CachedValue?) {
        // Eviction happens only for a new key when the map holds exactly 100 entries; it removes
        // the first key, which is the least recently touched one since get and put move used keys
        // to the end. Updating an existing key never evicts.
        val lock = first as Lock
        lock.acquire()
        try {
            val containsKey = (second as LinkedHashMap<Any?, Any?>).containsKey(key)
            val entries = second as LinkedHashMap<Any?, Any?>
            if (!containsKey) {
                if (entries.size == 100) {
                    val keys = entries.keys
                    entries.remove(keys.first())
                }
            }
            entries.put(key, value)
            // put on an existing key keeps its old position, so the entry is removed and re-added
            // to move it last.
            if (entries.containsKey(key)) {
                val moved = entries.remove(key)!!
                entries.put(key, moved)
            }
        } finally {
            lock.release(null)
        }
    }

    /**
     * Same monitor as tokenFor, so removals cannot interleave with lookups through this instance.
     */
    fun remove(id: WorkGenerationalId): StartStopToken? {
        return synchronized(second!!) {
            (first as MapRegistry).remove(id)
        }
    }

    fun removeAll(workSpecId: String): List<*> {
        return synchronized(second!!) {
            (first as MapRegistry).removeAll(workSpecId)
        }
    }

    // Only the first bound is looked at.
    fun erasedBounds(substitutor: Substitutor, bounds: List<*>, attributes: ErasureAttributes): Set<Any?> = buildSet<Any?> {
        // With an empty bounds list, the result is an empty set.
        val iterator = bounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next() as TypeRef
            val classifier = bound.constructorOf().classifier()
            // For a class bound, each type parameter keeps the bound's argument at its index only
            // if an argument exists, the parameter has not been visited, and the substitutor maps
            // the argument's type. Otherwise the parameter gets a star projection.
            if (classifier is ClassLike) {
                val visited = attributes.visitedParameters
                val unwrapped = bound.unwrapped()
                val replaced: ResolvedType
                // A range type has its lower and upper ends rewritten separately and then
                // rejoined. Any other unwrapped form must be a BaseType, and anything else throws
                // UnexpectedCaseError.
                if (unwrapped is RangeType) {
                    var lower = unwrapped.lower
                    if (lower.constructorOf().parameters.isNotEmpty() && lower.constructorOf().classifier() != null) {
                        val parameters = lower.constructorOf().parameters
                        val arguments = ArrayList<Any?>(parameters.size)
                        for (parameter in parameters) {
                            var argument = bound.arguments().getOrNull(parameter.index) as TypeArgument?
                            val excluded = visited != null && visited.contains(parameter)
                            if (argument == null || excluded || substitutor.substitution().get(argument.type()) == null) {
                                argument = StarArgument(parameter)
                            }
                            arguments.add(argument)
                        }
                        lower = TypeOps.replaceArguments(lower, arguments, null, 2)
                    }
                    var upper = unwrapped.upper
                    if (upper.constructorOf().parameters.isNotEmpty() && upper.constructorOf().classifier() != null) {
                        val parameters = upper.constructorOf().parameters
                        val arguments = ArrayList<Any?>(parameters.size)
                        for (parameter in parameters) {
                            var argument = bound.arguments().getOrNull(parameter.index) as TypeArgument?
                            val excluded = visited != null && visited.contains(parameter)
                            if (argument == null || excluded || substitutor.substitution().get(argument.type()) == null) {
                                argument = StarArgument(parameter)
                            }
                            arguments.add(argument)
                        }
                        upper = TypeOps.replaceArguments(upper, arguments, null, 2)
                    }
                    replaced = TypeOps.rangeOf(lower, upper)
                } else {
                    if (unwrapped !is BaseType) {
                        throw UnexpectedCaseError(0)
                    }
                    if (unwrapped.constructorOf().parameters.isNotEmpty() && unwrapped.constructorOf().classifier() != null) {
                        val parameters = unwrapped.constructorOf().parameters
                        val arguments = ArrayList<Any?>(parameters.size)
                        for (parameter in parameters) {
                            var argument = bound.arguments().getOrNull(parameter.index) as TypeArgument?
                            val excluded = visited != null && visited.contains(parameter)
                            if (argument == null || excluded || substitutor.substitution().get(argument.type()) == null) {
                                argument = StarArgument(parameter)
                            }
                            arguments.add(argument)
                        }
                        replaced = TypeOps.replaceArguments(unwrapped, arguments, null, 2)
                    } else {
                        replaced = unwrapped
                    }
                }
                // The rewritten type keeps the attributes of the unwrapped bound and is
                // substituted in out position.
                add(substitutor.substitute(TypeOps.withAttributesOf(replaced, unwrapped), TypeVariance.OUT_VARIANCE))
            } else if (classifier is TypeParam) {
                val visited = attributes.visitedParameters
                if (visited != null && visited.contains(classifier)) {
                    add(defaultTypeFor(attributes))
                } else {
                    addAll(erasedBounds(substitutor, classifier.upperBounds, attributes))
                }
            }
        }
    }

    companion object {
        // Counts the groups needed when items are packed spanCount to a group.
        @JvmStatic
        fun spanGroupCount(itemCount: Int, spanCount: Int): Int {
            // position counts items in the current group and groups counts completed groups. For 5
            // items with spanCount 2, the fifth item leaves position at 1, so the result is 2.
            var position = 0
            var groups = 0
            for (i in 0 until itemCount) {
                if (++position == spanCount) {
                    groups++
                    position = 0
                } else if (position > spanCount) {
                    groups++
                    position = 1
                }
            }
            // With spanCount of at least 1, position is always below spanCount after the loop, so
            // this adds one only when spanCount is zero or less.
            return if (position + 1 > spanCount) groups + 1 else groups
        }
    }
}
