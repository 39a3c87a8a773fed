@file:JvmName("CommonUtils")
@file:JvmMultifileClass

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

// CommonUtils' Kotlin stdlib and coroutine members: Intrinsics.areEqual, listOf, copyInto and
// ViewModel.viewModelScope.

fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

/**
 * Structural equality: two nulls compare equal, and a null never equals a non-null value.
 */
fun areEqual(first: Any?, second: Any?): Boolean = first == second

/**
 * asList returns a view backed by the array, so later writes to the array show up in the list.
 */
fun listOf(elements: Array<Any?>): List<Any?> = elements.asList()

/** copyInto with defaults: bit 2 of mask leaves the destination offset 0, the start is 0. */
fun copyInto(destinationOffset: Int, endIndex: Int, mask: Int, source: Array<Any?>, destination: Array<Any?>): Array<Any?> =
    source.copyInto(destination, if (mask and 2 != 0) 0 else destinationOffset, 0, endIndex)

/**
 * Throws IndexOutOfBoundsException when the range or the destination offset falls outside the
 * arrays.
 */
fun copyRange(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<Any?>, destination: Array<Any?>): Array<Any?> =
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
