/*
 * Six constants naming the threads that work can be switched onto.
 */
package com.kingja.rxbus2;

/**
 * 描述: 可切换到不同的线程
 */
public enum ThreadMode {
    SINGLE,
    COMPUTATION,
    IO,
    TRAMPOLINE,
    NEW_THREAD,

    /**
     * 切换到主线程
     */
    MAIN
}
