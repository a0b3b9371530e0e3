/*
 * Meta-annotation for annotation types only; Kotlin's RequiresOptIn at ERROR level makes each
 * annotation it marks an opt-in marker whose unaccepted use fails compilation.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;


@Documented
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS)
@kotlin.SinceKotlin(version = "1.3")
@kotlin.annotation.MustBeDocumented
@kotlin.RequiresOptIn(level = kotlin.RequiresOptIn.Level.ERROR)
public @interface ExperimentalMarker {
}
