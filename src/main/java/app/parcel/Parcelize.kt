/*
 * A repeatable marker annotation for classes and properties, kept only in source code.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class Parcelize
