/*
 * Runs a block once and returns how long it took, either in nanoseconds from the monotonic clock
 * or in milliseconds from the wall clock. From Java, these functions are reached through the
 * Stopwatch class.
 */
@file:JvmName("Stopwatch")

package app.timing

fun measureNanos(block: () -> Unit): Long {
    val start = System.nanoTime()
    block()
    val end = System.nanoTime()
    return end - start
}

fun measureMillis(block: () -> Unit): Long {
    val start = System.currentTimeMillis()
    block()
    val end = System.currentTimeMillis()
    return end - start
}
