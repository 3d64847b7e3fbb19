// Stand-in for AndroidEventBus (not served): marks a method that receives events posted under its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks AndroidEventBus's mode attribute, which chooses the delivery thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Events posted under this tag (posts without a tag use {@link EventBus#DEFAULT_TAG}). */
    String tag() default EventBus.DEFAULT_TAG;
}
