/*
 * Emits every id held by a SnapshotIds to a SendEmitter one at a time, suspending after each emit.
 * It walks three sources in order: the extraIds array, then each set bit i of lowBits as base + i,
 * then each set bit i of highBits as base + 64 + i. create stores the emitter in receiver and
 * invoke runs the first step. Between steps, state, index, idWords and length record which source
 * and position to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * As a restricted suspend lambda, its body may suspend only through members of its SendEmitter
 * receiver, such as emit.
 */
class BitmaskEmitLambda(val owner: SnapshotIds, completion: Continuation<Any?>?) : RestrictedSuspendLambda(2, completion), Function2<SendEmitter, Continuation<Any?>, Any?> {
    var receiver: Any? = null
    /**
     * 0 before the first step, then 1, 2 or 3 for the source that was emitting when the body last
     * suspended.
     */
    var state = 0
    /**
     * Holds the array only while the array is being walked. It is cleared for the bit phases,
     * which read their words from owner.
     */
    var idWords: LongArray? = null
    var length = 0
    /**
     * Position of the last emitted item: the array index in state 1 and the bit number in states 2
     * and 3. A resume continues at index + 1.
     */
    var index = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = BitmaskEmitLambda(owner, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(p1: SendEmitter, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BitmaskEmitLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(r: Result<Any?>): Any?
    { val result = r.value
        // The bit words and base are read again from owner on each resume, so changes made between
        // emits affect the rest of the walk.
        val highBits = owner.highBits
        val base = owner.base
        val lowBits = owner.lowBits
        val suspended = COROUTINE_SUSPENDED

        val emitter: SendEmitter
        var words: LongArray? = null
        var count = 0
        var i: Int
        // 1: ids from the array, 2: set bits of the low word, 3: set bits of the high word
        var phase: Int

        when (this.state) {
            0 -> {
                ResultUtils.throwIfFailed(result)
                emitter = this.receiver as SendEmitter
                words = owner.extraIds
                // A null extraIds leaves count at 0, so the array phase emits nothing.
                if (words != null) count = words.size
                i = 0
                phase = 1
            }
            1 -> {
                count = this.length
                i = this.index
                words = this.idWords
                emitter = this.receiver as SendEmitter
                ResultUtils.throwIfFailed(result)
                i += 1
                phase = 1
            }
            2 -> {
                i = this.index
                emitter = this.receiver as SendEmitter
                ResultUtils.throwIfFailed(result)
                i += 1
                phase = 2
            }
            3 -> {
                i = this.index
                emitter = this.receiver as SendEmitter
                ResultUtils.throwIfFailed(result)
                i += 1
                phase = 3
            }
            else -> {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (phase == 1) {
            if (i < count) {
                val id = words!![i]
                this.receiver = emitter
                this.idWords = words
                this.index = i
                this.length = count
                this.state = 1
                emitter.emit(this, id)
                // The step reports suspension right after emit and continues from the saved fields
                // when resumed.
                return suspended
            }
            // An empty low word jumps to the high word, and two empty words end the walk. For
            // example, lowBits 0 with highBits 0b101 emits base + 64 and then base + 66.
            if (lowBits == 0L) {
                if (highBits == 0L) return Unit
                phase = 3
            } else {
                phase = 2
            }
            i = 0
        }

        if (phase == 2) {
            while (i < 64) {
                if ((lowBits and (1L shl i)) != 0L) {
                    // For example, lowBits 0b1010 with base 100 emits 101 and then 103.
                    val id = base + i
                    this.receiver = emitter
                    this.idWords = null
                    this.index = i
                    this.state = 2
                    emitter.emit(this, id)
                    return suspended
                }
                i++
            }
            if (highBits == 0L) return Unit
            i = 0
        }

        while (i < 64) {
            if (((1L shl i) and highBits) != 0L) {
                val id = base + i + 64L
                this.receiver = emitter
                this.idWords = null
                this.index = i
                this.state = 3
                emitter.emit(this, id)
                return suspended
            }
            i++
        }
        return Unit
    }
}
