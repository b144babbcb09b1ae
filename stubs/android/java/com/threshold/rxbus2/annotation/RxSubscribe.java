/*
 * A small replacement for the RxBus 2 library (com.threshold.rxbus2), written for this project:
 * only what the app uses. Marks a public one-parameter method that RxBus.register hands events to.
 */
package com.threshold.rxbus2.annotation;

import com.threshold.rxbus2.util.EventThread;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxSubscribe {
    /** The thread the annotated method is called on. */
    EventThread observeOnThread() default EventThread.MAIN;
}
