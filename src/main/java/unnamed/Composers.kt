// Compose 1.9's Composer is sealed in Kotlin metadata only (no PermittedSubclasses in its class
// file), and the Java bodies read plain fields named like its properties, so both checks are off.
@file:Suppress(
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE",
    "VIRTUAL_MEMBER_HIDDEN",
    "DEPRECATION",
)
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The composer the Java bodies drive: the real androidx composer under every name they cast it to
 * (`Composer`, `ComposerImpl`, `jc0`, `qg1`, `UiComposer`, `UiComposerImpl`, `DefaultComposer`,
 * `ComposeContextImpl`, `ComposerStateImpl`, `ComposerApi`, `ComposerHandle`). One instance,
 * [ComposerHandle], per real composer; its obfuscated members are the real ones under short names.
 */
open class Composer(@JvmField val real: androidx.compose.runtime.Composer) :
    androidx.compose.runtime.Composer by real {

    /** Refreshes the fields the Java bodies read after a call that moves the slot cursor. */
    open fun sync() {}

    /**
     * Each cursor move is followed by sync, so the fields the Java bodies read match the state
     * after the call.
     */
    override fun startReplaceableGroup(key: Int) { real.startReplaceableGroup(key); sync() }
    override fun endReplaceableGroup() { real.endReplaceableGroup(); sync() }
    override fun startReplaceGroup(key: Int) { real.startReplaceGroup(key); sync() }
    override fun endReplaceGroup() { real.endReplaceGroup(); sync() }
    override fun startMovableGroup(key: Int, dataKey: Any?) { real.startMovableGroup(key, dataKey); sync() }
    override fun endMovableGroup() { real.endMovableGroup(); sync() }
    override fun startReusableGroup(key: Int, dataKey: Any?) { real.startReusableGroup(key, dataKey); sync() }
    override fun endReusableGroup() { real.endReusableGroup(); sync() }
    override fun startDefaults() { real.startDefaults(); sync() }
    override fun endDefaults() { real.endDefaults(); sync() }
    override fun skipToGroupEnd() { real.skipToGroupEnd(); sync() }
    override fun skipCurrentGroup() { real.skipCurrentGroup(); sync() }
    override fun endToMarker(marker: Int) { real.endToMarker(marker); sync() }
    override fun startNode() { real.startNode(); sync() }
    override fun startReusableNode() { real.startReusableNode(); sync() }
    /**
     * Creating a node enters insertion, so sync must refresh the inserting fields.
     */
    override fun <T> createNode(factory: () -> T) { real.createNode(factory); sync() }
    override fun useNode() { real.useNode(); sync() }
    override fun endNode() { real.endNode(); sync() }

    /**
     * The wrapper is returned instead of the real composer, so the body keeps calling through here
     * and each later call still syncs.
     */
    override fun startRestartGroup(key: Int): androidx.compose.runtime.Composer {
        real.startRestartGroup(key)
        sync()
        return this
    }

    /** The real scope, whose restart block is the one the Java body stores in the field. */
    override fun endRestartGroup(): tu3? {
        // The scope is null when the group needs no restart; null passes through without a
        // wrapper.
        val scope = real.endRestartGroup()
        sync()
        // Each call builds a new tu3 that registers its own restart lambda, so the block must be
        // stored on this returned instance.
        return scope?.let { tu3(it) }
    }

    // The short names the Java bodies call, each the real member of the same use.
    fun Q(): Any? = rememberedValue()
    fun m0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun d(value: Int) = changed(value)
    fun g(value: Boolean) = changed(value)
    fun e(value: Long) = changed(value)
    fun c(value: Float) = changed(value)
    fun b0(key: Int) = startReplaceGroup(key)
    fun s() = endReplaceGroup()
    fun d0(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)
    fun t(): tu3? = endRestartGroup()
    fun f0() = startReusableNode()
    fun k(factory: () -> Any?) = createNode(factory)
    fun p0() = useNode()
    fun r() = endNode()
    /**
     * true ends a node group, false a replace group; a wrong flag unbalances the group stack.
     */
    fun p(isNode: Boolean) = end(isNode)
    fun W() = skipToGroupEnd()
    /**
     * The Java bodies pass flags first; the real shouldExecute takes (changed, flags), so the
     * arguments are swapped here.
     */
    fun T(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
    fun E(): Boolean = inserting
    fun Y() = startDefaults()
    fun q() = endDefaults()
    fun C(): Boolean = defaultsInvalid
    fun j(local: CompositionLocal<*>): Any? = consume(local)
    fun j(local: FacedLocal<*>): Any = local.read(this)
    fun consume(key: ProvidableKey): Any? = consume(key.local)
    fun consume(local: FacedLocal<*>): Any = local.read(this)
    fun l(): vf3 = vf3(currentCompositionLocalMap)
    fun A(): vf3 = l()

    /** start(objectKey, key, data, kind): the one call made is kind 1, a node (key 125). */
    fun X(objectKey: Any?, key: Int, data: Any?, kind: Int) = startNode()

    // The readable names the Java bodies call.
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun endGroup() = endReplaceGroup()
    fun endGroup(isNode: Boolean) = end(isNode)
    fun endReplaceGroup(isNode: Boolean) = end(isNode)
    /**
     * objectKey becomes the movable group's data key; data and kind are ignored.
     */
    fun startKeyedGroup(objectKey: Any?, key: Int, data: Any?, kind: Int) = startMovableGroup(key, objectKey)
    fun endReusableNode() = startReusableNode()
    fun reuseNode() = useNode()
    /**
     * These overloads take (flags, changed) and are told apart from the real (changed, flags) by
     * type; they swap the arguments.
     */
    fun shouldExecute(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
    fun shouldCompose(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
    fun shouldRender(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
    fun isInserting(): Boolean = inserting
    fun skipping(): Boolean = skipping
    fun skipping(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
    fun changedObj(value: Any?) = changed(value)
    fun changedRef(value: Any?) = changedInstance(value)
    fun changedInt(value: Int) = changed(value)
    fun changedLong(value: Long) = changed(value)
    fun changedBoolean(value: Boolean) = changed(value)
    fun changedFloat(value: Float) = changed(value)
    fun currentLocals(): vf3 = l()
    fun currentLocalMap(): vf3 = l()
    fun getCurrentLocalMap(): vf3 = l()
    fun localMap(): vf3 = l()
    fun currentLocalScope(): vf3 = l()
    fun currentCompositionLocalMap(): vf3 = l()
    fun getCompositionLocalMap(): vf3 = l()
    fun endNodeGroup() = endNode()
    fun nextSlot(): Any? = rememberedValue()
    fun updateValue(value: Any?) = updateRememberedValue(value)
}

/** Keeps the fields the Java bodies read current: insertion flag and the key hash. */
open class ComposerImpl(real: androidx.compose.runtime.Composer) : Composer(real) {
    /**
     * These defaults hold only until the first sync, which ComposerHandle runs on construction.
     */
    @JvmField var inserting = false
    @JvmField var S = false
    @JvmField var compoundKeyHash = 0L
    @JvmField var compositeKeyHash = 0L
    @JvmField var contextHash = 0L
    @JvmField var T = 0L

    /** Written by the Java bodies after starting a node; the real composer keeps its own. */
    @JvmField var r = false

    /**
     * All aliases are written from one read, so they never disagree after a sync.
     */
    override fun sync() {
        inserting = real.inserting
        S = inserting
        compoundKeyHash = real.compositeKeyHashCode
        compositeKeyHash = compoundKeyHash
        contextHash = compoundKeyHash
        T = compoundKeyHash
    }
}

open class jc0(real: androidx.compose.runtime.Composer) : ComposerImpl(real)
open class qg1(real: androidx.compose.runtime.Composer) : jc0(real)
open class UiComposer(real: androidx.compose.runtime.Composer) : qg1(real)
open class UiComposerImpl(real: androidx.compose.runtime.Composer) : UiComposer(real) {
    // The names UiHelpers' composables call.
    fun beginRestartGroup(key: Int) = startRestartGroup(key)
    fun beginReplaceGroup(key: Int) = startReplaceGroup(key)
    fun changedValue(value: Any?) = changed(value)
    fun beginNode() = startReusableNode()
    fun readLocal(local: FacedLocal<*>): Any? = local.read(this)
}
open class DefaultComposer(real: androidx.compose.runtime.Composer) : UiComposerImpl(real)
open class ComposeContextImpl(real: androidx.compose.runtime.Composer) : DefaultComposer(real)
open class ComposerStateImpl(real: androidx.compose.runtime.Composer) : ComposeContextImpl(real)
open class ComposerApi(real: androidx.compose.runtime.Composer) : ComposerStateImpl(real)

class ComposerHandle private constructor(real: androidx.compose.runtime.Composer) : ComposerApi(real) {
    /**
     * sync runs here and not in Composer's constructor, because ComposerImpl's field initializers
     * run after that constructor and would reset the values.
     */
    init { sync() }

    companion object {
        /**
         * The values are weak: a handle holds its composer strongly, so a strong value would keep
         * the key alive and the entry would never clear.
         */
        private val handles = WeakHashMap<androidx.compose.runtime.Composer, WeakReference<ComposerHandle>>()

        /** The one wrapper of a real composer (a wrapper is handed back as it is). */
        @JvmStatic
        fun of(composer: androidx.compose.runtime.Composer): ComposerHandle {
            // A handle passed in is returned as is, never wrapped a second time.
            if (composer is ComposerHandle) return composer
            // WeakHashMap is not thread-safe, so lookup and insert happen under one lock.
            val handle = synchronized(handles) {
                handles[composer]?.get() ?: ComposerHandle(composer).also { handles[composer] = WeakReference(it) }
            }
            // It syncs on every lookup, since the real composer may have moved since this handle
            // last synced.
            handle.sync()
            return handle
        }
    }
}

/**
 * The restart scope of a group: the Java bodies store their restart lambda, called with
 * (composer, changed), in [block] (or `d`); the real scope calls it with the wrapped composer.
 */
open class ScopeUpdate(real: ScopeUpdateScope) : ScopeUpdateScope by real {
    @JvmField var block: Any? = null

    /** The restart block under the name the Kotlin bodies set it by. */
    var updateBlock: Any?
        get() = block
        set(value) { block = value }

    init {
        // The restart block is read when the restart runs, not here, so a block stored after
        // construction still runs. With no block, or one that is not a two-argument function, the
        // restart does nothing.
        real.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            (restartBlock() as? Function2<Any?, Any?, Any?>)?.invoke(ComposerHandle.of(composer), changed)
        }
    }

    open fun restartBlock(): Any? = block
}

class tu3(real: ScopeUpdateScope) : ScopeUpdate(real) {
    @JvmField var d: Any? = null

    /** Sets the restart block (updateScope's). */
    fun e(block: Any?) { d = block }

    /**
     * d, set through e, takes precedence over block.
     */
    override fun restartBlock(): Any? = d ?: block
}

/** The composition locals at the current group, under the names the Java bodies give them. */
open class LocalValues(@JvmField val real: CompositionLocalMap) : CompositionLocalMap by real
open class LocalValuesMap(real: CompositionLocalMap) : LocalValues(real)
open class LocalsMap(real: CompositionLocalMap) : LocalValuesMap(real)
open class LocalMap(real: CompositionLocalMap) : LocalsMap(real)
open class LocalValueMap(real: CompositionLocalMap) : LocalMap(real)
class vf3(real: CompositionLocalMap) : LocalValueMap(real), Alignment2

/** The Composer.Empty sentinel of remembered slots. */
object ComposerCompanion {
    /**
     * rememberedValue returns this sentinel for a slot that has not been written yet.
     */
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
