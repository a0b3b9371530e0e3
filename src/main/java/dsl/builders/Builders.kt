package dsl.builders

import kotlin.SinceKotlin

/**
 * Entry point of the builder DSL; takes the [builder] block applied to a [BuilderScope].
 */
@SinceKotlin("1.3")
@kotlin.internal.b_2
@kotlin.internal.f_2
@TopLevelBuilder
private inline fun buildTopLevel(builder: BuilderScope.() -> Unit) {
}
