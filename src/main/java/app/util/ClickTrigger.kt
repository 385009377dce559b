package app.util

import android.view.View
import app.ResourceIds

/**
 * 触发器
 *
 * @return 可触发回调逻辑：true可以 false阻止
 */
fun View.tryTrigger(): Boolean {
    return this.checkAndRecordTime()
}

/**
 * 设置点击事件
 *
 * @param delay 延时间隔：默认间隔500ms
 * @param block 可触发扩展的点击事件
 */
fun <T : View> T.clickWithTrigger(delay: Long = 500, block: T.() -> Unit) {
    //设置触发间隔
    this.setTriggerDelay(delay)
    //设置点击事件
    setOnClickListener {
        //检查是否重复点击
        if (this.tryTrigger()) {
            block()
        }
    }
}

//---------------------- 触发器实际逻辑 ----------------------//
/**
 * 检查并记录有效的触发间隔
 *
 * @return 有效间隔：true有效 false 无效
 */
private fun <T : View> T.checkAndRecordTime(): Boolean {
    val currentTriggerTime = System.currentTimeMillis()
    val lastTriggerTime = getPropertyTriggerLastTime()
    val triggerDelay = getPropertyTriggerDelay()
    //检查是否重复点击
    val isClickManyTimes =
        (currentTriggerTime - lastTriggerTime < triggerDelay)
    //记录本次点击时间
    this.setPropertyTriggerCurrentTime(currentTriggerTime)
    return !isClickManyTimes
}

//---------------------- 获取 触发器属性 ----------------------//
/**
 * 获取 【触发间隔】
 *
 * @return 触发间隔：默认间隔 <= 0 ，则不启用触发器
 */
private fun <T : View> T.getPropertyTriggerDelay(): Long {
    // The tag must hold a Long; any other type stored under this key makes the cast throw.
    return if (this.getTag(ResourceIds.triggerDelayKey) != null) this.getTag(ResourceIds.triggerDelayKey) as Long else -1
}

/**
 * 获取 【上次点击时间】
 *
 * @return 上次点击时间：默认为 0
 */
private fun <T : View> T.getPropertyTriggerLastTime(): Long {
    return if (this.getTag(ResourceIds.triggerLastTimeKey) != null) this.getTag(ResourceIds.triggerLastTimeKey) as Long else 0
}

//---------------------- 设置 触发器属性 ----------------------//
/**
 * 设置触发间隔
 *
 * @param delay 触发间隔：默认间隔 <= 0 ，则不启用触发器
 */
private fun <T : View> T.setTriggerDelay(delay: Long) {
    this.setTag(ResourceIds.triggerDelayKey, delay)
}

/**
 * 设置上次点击时间
 *
 * @param currentTime 本次点击时间
 */
private fun <T : View> T.setPropertyTriggerCurrentTime(currentTime: Long) {
    this.setTag(ResourceIds.triggerLastTimeKey, currentTime)
}
