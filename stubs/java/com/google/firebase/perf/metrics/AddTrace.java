// Stand-in for Firebase Performance's method annotation (com.google.firebase.perf.metrics.
// AddTrace), which no package registry serves. Without the Firebase build plugin it only marks
// the method; the code starts and stops its own traces as well.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
