/*
 * Wraps an ExecutorService. executor passes each task straight to it, so tasks run on the pool's
 * threads and not on the caller's.
 */
package com.sollevio.hininhao.mode.base;

import java.util.concurrent.ExecutorService;

/**
 * 线程池包装：把任务交给线程池执行
 */
public class ThreadPoolProxy {
    private final ExecutorService mExecutor;

    public ThreadPoolProxy(ExecutorService executor) {
        mExecutor = executor;
    }

    public void executor(Runnable task) {
        mExecutor.execute(task);
    }
}
