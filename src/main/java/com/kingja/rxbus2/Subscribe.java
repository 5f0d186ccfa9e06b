package com.kingja.rxbus2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述:
 * 标记接收事件的方法。The method takes exactly one parameter, the event type it receives;
 * RxBus.register finds these methods at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * The thread the method is called on. Main by default, so subscribers may touch views.
     */
    ThreadMode threadMode() default ThreadMode.MAIN;
}
