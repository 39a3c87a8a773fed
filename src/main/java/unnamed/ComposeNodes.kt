/*
 * Gives hand-built layout nodes the ComposeUiNode constructor and property setters. UiNodes wraps
 * the real constructor, four setters and a no-op attach hook once, and the objects below hand out
 * those same instances under many names. NodeSteps drives the runtime's Updater on the composer's
 * current node, so its calls belong after a node is created or reused and before it is ended.
 * Setters go through set, which compares the unwrapped value with the last one; node actions run
 * through apply on every composition, or through init once when the node is created. Updater and
 * NodeUpdater are static fronts for NodeSteps and also hand out a few icons and animation helpers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Updater as RealUpdater

/**
 * The layout node's constructor under the names the Java bodies declare it with (where they
 * declare it as NodeFactory, that name belongs to the first commit's selection-node factory).
 */
open class NodeConstructor internal constructor(private val real: () -> Any) : () -> Any by real

/** Sets one property of a layout node the Java bodies build by hand. */
open class NodeSetter internal constructor(internal val real: (androidx.compose.ui.node.ComposeUiNode, Any?) -> Unit)
/** DiagnoseContent's name for a node setter. */
open class DefaultContent internal constructor(real: (androidx.compose.ui.node.ComposeUiNode, Any?) -> Unit) : ValueSetter(real)
/**
 * The concrete type UiNodes.setter builds, so each of the four setters is an lg whose lambda casts
 * the value and calls the matching ComposeUiNode setter.
 */
class lg internal constructor(real: (androidx.compose.ui.node.ComposeUiNode, Any?) -> Unit) : DefaultContent(real)

/** A step run on a layout node the Java bodies build by hand. */
open class NodeAction internal constructor(internal val real: (androidx.compose.ui.node.ComposeUiNode) -> Unit)
/**
 * From InitBlock down to j9, each class only adds a name and passes the same node lambda up to its
 * parent unchanged.
 */
open class InitBlock internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : BlockSetter(real)
open class NodeInit internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : InitBlock(real)
open class NodeInitializer internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeInit(real)
open class NodeHook internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeInitializer(real)
open class NodeApply internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeHook(real)
open class KeyHashApplier internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeApply(real)
/**
 * The concrete type of UiNodes.attach, the one node action this file creates.
 */
class j9 internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : KeyHashApplier(real)

/** ComposeUiNode's constructor and setters, once; the objects below hand them out under their names. */
internal object UiNodes {
    /**
     * NodeConstructor delegates invoke to ComposeUiNode.Constructor, so each call on the wrapper
     * creates a new layout node rather than reusing one.
     */
    val constructor = NodeConstructor(androidx.compose.ui.node.ComposeUiNode.Constructor)
    /**
     * The same instance as constructor, read as a plain field where Java cannot call the property
     * getter.
     */
    @JvmField val nodeConstructor = constructor

    /**
     * The cast is unchecked because V is erased. A value of the wrong type is not caught here; it
     * fails with ClassCastException only when the real setter runs on the node during apply.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V> setter(real: androidx.compose.ui.node.ComposeUiNode.(V) -> Unit) =
        lg { node, value -> node.real(value as V) }

    /**
     * SetMeasurePolicy expects the library's MeasurePolicy. NodeSteps.unwrap supplies it when the
     * Java body passes the program's MeasurePolicy wrapper, and it does the same for modifiers and
     * locals.
     */
    val setMeasurePolicy = setter(androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    val setModifier = setter(androidx.compose.ui.node.ComposeUiNode.SetModifier)
    val setKeyHash = setter(androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
    val setLocals = setter(androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

    /**
     * The hook the Java bodies run between the key hash and the modifier; Compose 1.9 has no step
     * there, so it does nothing.
     */
    val attach = j9 { }
}

/**
 * Companion, instance and companion each point back at this object, so Java code that reaches it
 * through any of those paths reads the same fields.
 */
object ComposeUiNodeCompanion {
    @JvmField val Companion = this
    @JvmField val instance = this
    @JvmField val companion = this
    @JvmField val nodeFactory = UiNodes.constructor
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val setModifier = UiNodes.setModifier
    @JvmField val setKeyHash = UiNodes.setKeyHash
    @JvmField val setLocalMap = UiNodes.setLocals
    @JvmField val attach = UiNodes.attach
    @JvmField val constructor = UiNodes.constructor
    /**
     * Despite its name this is the no-op attach hook, not setKeyHash, so applying it leaves the
     * node's key hash untouched.
     */
    @JvmField val keyHashApplier = UiNodes.attach
}

/**
 * Every member here except UPDATE returns one of the five instances UiNodes holds. For example,
 * setHash, setCompositeHash, compositeKeyHashSetter and SET_KEY_HASH are the same lg, so comparing
 * aliases by reference holds.
 */
object ComposeUiNode {
    @JvmField val constructor = UiNodes.constructor
    @JvmField val constructorFactory = UiNodes.constructor
    @JvmField val nodeFactory = UiNodes.constructor
    @JvmField val factory = UiNodes.constructor
    @JvmField val CONSTRUCTOR = UiNodes.constructor
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val SET_MEASURE_POLICY = UiNodes.setMeasurePolicy
    @JvmField val setModifier = UiNodes.setModifier
    @JvmField val SET_MODIFIER = UiNodes.setModifier
    @JvmField val modifierSetter = UiNodes.setModifier
    @JvmField val setLocals = UiNodes.setLocals
    @JvmField val setLocalMap = UiNodes.setLocals
    @JvmField val SET_LOCALS = UiNodes.setLocals
    @JvmField val setKeyHash = UiNodes.setKeyHash
    @JvmField val setHash = UiNodes.setKeyHash
    @JvmField val setCompositeHash = UiNodes.setKeyHash
    @JvmField val setCompositeKeyHash = UiNodes.setKeyHash
    @JvmField val compositeKeyHashSetter = UiNodes.setKeyHash
    @JvmField val SET_KEY_HASH = UiNodes.setKeyHash
    /**
     * init, initNode, initializer and applyKeyHash, like INITIALIZE and APPLY_ON_ATTACH below, are
     * all the no-op attach hook, so running any of them changes nothing on the node.
     */
    @JvmField val init = UiNodes.attach
    @JvmField val initNode = UiNodes.attach
    @JvmField val initializer = UiNodes.attach
    @JvmField val applyKeyHash = UiNodes.attach
    @JvmField val SET_DENSITY = UiNodes.setMeasurePolicy
    @JvmField val SET_COMPOSITE_KEY_HASH = UiNodes.setKeyHash
    @JvmField val INITIALIZE = UiNodes.attach
    @JvmField val APPLY_ON_ATTACH = UiNodes.attach
    @JvmField val UPDATE = nodeUpdate
    /**
     * These functions return the same instances as the fields of the same names; nothing is
     * created per call.
     */
    @JvmStatic fun constructorFactory() = UiNodes.constructor
    @JvmStatic fun initializer() = UiNodes.attach
    @JvmStatic fun modifierSetter() = UiNodes.setModifier
    @JvmStatic fun compositeKeyHashSetter() = UiNodes.setKeyHash
}

/**
 * Holds the same shared instances again; setInit, attachHook and applyKeyHash are all the no-op
 * attach hook.
 */
object UiNodeSetters {
    @JvmField val constructor = UiNodes.constructor
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val setModifier = UiNodes.setModifier
    @JvmField val setLocalMap = UiNodes.setLocals
    @JvmField val setLocalValues = UiNodes.setLocals
    @JvmField val setKeyHash = UiNodes.setKeyHash
    @JvmField val setCompositeKeyHash = UiNodes.setKeyHash
    @JvmField val setInit = UiNodes.attach
    @JvmField val attachHook = UiNodes.attach
    @JvmField val applyKeyHash = UiNodes.attach
}

/**
 * Where a name is both a field and a function, as with factory, setModifier and setKeyHash, both
 * return the identical object.
 */
object NodeSetters {
    @JvmField val constructor = UiNodes.constructor
    @JvmField val CONSTRUCTOR = UiNodes.constructor
    @JvmField val factory = UiNodes.constructor
    @JvmStatic fun factory() = UiNodes.constructor
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val SET_MEASURE_POLICY = UiNodes.setMeasurePolicy
    @JvmField val setModifier = UiNodes.setModifier
    @JvmStatic fun setModifier() = UiNodes.setModifier
    @JvmField val SET_MODIFIER = UiNodes.setModifier
    @JvmField val setLocalMap = UiNodes.setLocals
    @JvmField val setLocalValues = UiNodes.setLocals
    @JvmField val setLocals = UiNodes.setLocals
    @JvmField val SET_LOCALS = UiNodes.setLocals
    @JvmField val setKeyHash = UiNodes.setKeyHash
    @JvmStatic fun setKeyHash() = UiNodes.setKeyHash
    @JvmField val setCompositeKeyHash = UiNodes.setKeyHash
    @JvmField val SET_KEY_HASH = UiNodes.setKeyHash
    @JvmField val setInit = UiNodes.attach
    @JvmField val attachHook = UiNodes.attach
    @JvmField val applyKeyHash = UiNodes.attach
    @JvmField val keyHashUpdater = UiNodes.attach
    @JvmField val KEY_HASH_UPDATE = UiNodes.attach
    @JvmStatic fun applyReset() = UiNodes.attach
}

/**
 * One-letter aliases for the shared instances: b is the constructor, d sets the modifier, e the
 * locals, f the measure policy, g the key hash, and h is the no-op attach hook.
 */
object ac0 {
    @JvmField val b = UiNodes.constructor
    @JvmStatic fun b() = UiNodes.constructor
    @JvmField val d = UiNodes.setModifier
    @JvmField val e = UiNodes.setLocals
    @JvmField val f = UiNodes.setMeasurePolicy
    @JvmField val g = UiNodes.setKeyHash
    @JvmField val h = UiNodes.attach
}

/** The runtime's Updater for the nodes the Java bodies build by hand. */
internal object NodeSteps {
    /**
     * Sets [value] on the current node when inserting or when it differs from the last one; the
     * node gets the real locals, measure policy and modifier, not the wrappers the Java body holds.
     */
    fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) =
        RealUpdater<androidx.compose.ui.node.ComposeUiNode>(composer).set(unwrap(value)) { setter.real(this, it) }

    /** Runs [action] on the current node on every composition. */
    fun apply(composer: androidx.compose.runtime.Composer, action: NodeAction) =
        RealUpdater<androidx.compose.ui.node.ComposeUiNode>(composer).reconcile { action.real(this) }

    /** Runs [action] on the current node when it is created. */
    fun init(composer: androidx.compose.runtime.Composer, action: NodeAction) =
        RealUpdater<androidx.compose.ui.node.ComposeUiNode>(composer).init { action.real(this) }

    /**
     * Only these three wrapper types are unwrapped; null and any other value reach the setter as
     * they are. Because Updater.set compares the unwrapped value with the one it last stored, a
     * fresh wrapper around the same real modifier counts as unchanged and does not re-run the
     * setter.
     */
    private fun unwrap(value: Any?): Any? = when (value) {
        is LocalValues -> value.real
        is MeasurePolicy -> value.real
        is Modifier -> value.real
        else -> value
    }
}

/**
 * Static front for NodeSteps: set goes through the value comparison, while apply and its aliases
 * below run their action on every composition.
 */
object Updater {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) = NodeSteps.set(composer, setter, value)
    @JvmStatic fun apply(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    /**
     * update, runBlock and updateKey all reconcile like apply, so the action runs on every
     * composition, not only when a value changed.
     */
    @JvmStatic fun update(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    /** The next-episode button's icon. */
    @JvmStatic fun nextIcon() = nextIcon
    @JvmStatic fun runBlock(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    /**
     * init and initBlock run the action only when the node is first created; recompositions skip
     * it.
     */
    @JvmStatic fun init(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    @JvmStatic fun initBlock(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    @JvmStatic fun updateKey(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    /** The player controls' episodes and skip-next icons. */
    @JvmStatic fun episodesIcon() = PlayerIcons.episodes
    @JvmStatic fun skipNextIcon() = PlayerIcons.skipNext

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** TextRange(start, end), packed (start in the high half). */
    @JvmStatic fun range0(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** The TextRange of a packed range. */
    fun textRange(packed: Long) = androidx.compose.ui.text.TextRange((packed shr 32).toInt(), packed.toInt())

    /** animate(initialValue, targetValue, animationSpec, block): a float animation, each frame handed to [block]. */
    suspend fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float = 0f, animationSpec: androidx.compose.animation.core.AnimationSpec<Float>, block: (Float, Float) -> Unit) =
        androidx.compose.animation.core.animate(initialValue, targetValue, initialVelocity, animationSpec, block)
}

/**
 * A second static front for NodeSteps with the same split: initialize, invokeUpdater and init run
 * once when the node is created, and apply, applyHook and applyHashChange run on every
 * composition.
 */
object NodeUpdater {
    @JvmStatic fun initialize(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    /**
     * Despite its name this runs through NodeSteps.init, so the action fires only at node
     * creation, not on every update.
     */
    @JvmStatic fun invokeUpdater(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    /** The skip-intro button's icon. */
    @JvmStatic fun skipIcon() = skipIcon
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) = NodeSteps.set(composer, setter, value)
    @JvmStatic fun apply(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    @JvmStatic fun applyHook(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    /**
     * applyHashChange runs its action on every composition whether or not the key hash changed,
     * since reconcile does not compare values.
     */
    @JvmStatic fun applyHashChange(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.apply(composer, action)
    @JvmStatic fun init(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    /** One frame of an animation (animation-core's doAnimationFrameWithScale). */
    @JvmStatic fun startAnimation(scope: AnimationFrameScope, frameTimeNanos: Long, durationScale: Float, source: AnimationSource, state: AnimationStateHolder, block: ComposableBlock) =
        animationFrame(scope, frameTimeNanos, durationScale, source, state, block)
}
