/*
 * Constants for task stealing and a fixed buffer size. The buffer holds 128 slots (1 shl 7), and
 * MASK is 127, the low seven bits set.
 */
package lj0

internal typealias StealingMode = Int

/**
 * Equals 3, the bitwise union of STEAL_BLOCKING_ONLY (1) and STEAL_CPU_ONLY (2).
 */
internal const val STEAL_ANY: StealingMode = 3

internal const val BUFFER_CAPACITY_BASE = 7

internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE

internal const val MASK = BUFFER_CAPACITY - 1 // Non-negative

internal const val TASK_STOLEN = -1L

internal const val NOTHING_TO_STEAL = -2L

internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

internal const val STEAL_CPU_ONLY: StealingMode = 2

/**
 * Gives STEAL_BLOCKING_ONLY when b.fiftytwoxqxll() is 1 and STEAL_CPU_ONLY for any other value.
 */
internal inline val fiftytwogybzltxi_2.maskForStealingMode: Int
    get() = if (b.fiftytwoxqxll() == 1) STEAL_BLOCKING_ONLY else STEAL_CPU_ONLY
