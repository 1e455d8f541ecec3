/*
 * Hands out one shared ThreadPoolProxy over a fixed pool of three threads, built on the first
 * request. synchronized stops two callers from creating two pools.
 */
package com.sollevio.hininhao.mode.base;

import java.util.concurrent.Executors;

/**
 * 线程池工厂，全局共用一个线程池
 */
public class ThreadPoolFactory {
    private static ThreadPoolProxy mThreadPoolProxy;

    public static synchronized ThreadPoolProxy createThreadPoolProxy() {
        if (mThreadPoolProxy == null) {
            mThreadPoolProxy = new ThreadPoolProxy(Executors.newFixedThreadPool(3));
        }
        return mThreadPoolProxy;
    }
}
