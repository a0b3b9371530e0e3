package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.c1_2;
import kotlin.g1_2;

import o3.c_2;
import o3.e_2;
import o3.f_2;

/**
 * Meta-annotation: it can only be placed on other annotation types, and is kept in class files but
 * not read at runtime.
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
@e_2(o3.a_2.BINARY)
@Retention(RetentionPolicy.CLASS)
@f_2(allowedTargets = o3.b_2.ANNOTATION_CLASS)
@g1_2(version = "1.3")
@c_2
@c1_2(level = c1_2.a_2.ERROR)
public @interface ExperimentalMarker {
}
