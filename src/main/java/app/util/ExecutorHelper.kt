/*
 * Wraps one executor chosen by a type code; an unknown type leaves no executor, so execute then
 * drops every command without error.
 */
package app.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 线程池类
 * @param type Int 线程池类型：0 固定线程池，1 缓存线程池，2 单线程池
 * @param threadCount Int 线程数
 */
class ExecutorHelper(type:Int,threadCount:Int) {
    private var executor: ExecutorService? = null

    init {
        val executor = Executors.newScheduledThreadPool(threadCount)
        this.executor = when (type) {
            // threadCount is used only by the fixed pool; the cached and single-thread pools
            // ignore it.
            0 -> Executors.newFixedThreadPool(threadCount)
            1 -> Executors.newCachedThreadPool()
            2 -> Executors.newSingleThreadExecutor()
            else -> null
        }
    }
    fun execute(command: Runnable) {
        this.executor?.execute(command)
    }
}
