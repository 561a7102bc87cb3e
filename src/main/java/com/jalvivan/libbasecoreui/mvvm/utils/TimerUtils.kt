/*
 * Runs named one-second timers as coroutine flows, either counting down to zero or counting up.
 * Each timer's job is kept by name in a shared map, so a new timer, stop or cancel under that name
 * reaches the running job. Pausing works by calling saveTimer with the remaining value and then
 * stopTimer; resume later restarts the countdown from that value.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object TimerUtils {

    /**
     * 保存每个计时事件对应的任务
     */
    private val mTimeList = HashMap<String, Job>()

    /**
     * 保存暂停的值
     */
    private val mStopTimeList = HashMap<String, Long>()

    /**
     * 协程实现倒计时
     */
    fun countDownCoroutines(timeEventName: String, total: Long, onTick: (Long) -> Unit, onFinish: () -> Unit = {}, scope: CoroutineScope = GlobalScope) {
        // A countdown still running under this name is replaced, not left running unreachable.
        mTimeList[timeEventName]?.cancel()
        mTimeList[timeEventName] = flow {
            // Each value is followed by a one-second wait, so a total of 3 ticks 3, 2, 1, 0 and
            // finishes about four seconds after the start. A negative total emits nothing and
            // finishes at once.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
                .flowOn(Dispatchers.Default)
                // A countdown stopped or cancelled before zero does not finish.
                .onCompletion { if (it == null) onFinish() }
                .onEach { onTick(it) }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
    }

    /**
     * Uses the same job map as countdowns. onTick runs one second after each value, so 0 arrives
     * after one second.
     */
    fun countTime(timeEventName: String, onTick: (Int) -> Unit, scope: CoroutineScope = GlobalScope) {
        mTimeList[timeEventName]?.cancel()
        mTimeList[timeEventName] = flow {
            var index = 0
            while (true) {
                emit(index)
                // Stops at Int.MAX_VALUE instead of overflowing.
                if (index == Int.MAX_VALUE) break
                index++
            }
        }.flowOn(Dispatchers.Default).onEach {
            delay(1000)
            onTick(it)
        }.flowOn(Dispatchers.Main).launchIn(scope)
    }


    /**
     * 恢复倒计时
     */
    fun resume(timeEventName: String, onTick: (Long) -> Unit, onFinish: () -> Unit = {}, scope: CoroutineScope = GlobalScope) {

        // Does nothing unless saveTimer stored a value. That value is kept, so another resume
        // restarts from it.
        mStopTimeList[timeEventName]?.let { countDownCoroutines(timeEventName, it, onTick, onFinish, scope) }
    }

    /**
     * 保存当前倒计时剩余时间
     */
    fun saveTimer(timeEventName: String, time: Long) {
        mStopTimeList[timeEventName] = time
    }

    /**
     * 停止倒计时
     */
    fun stopTimer(timeEventName: String) {
        mTimeList[timeEventName]?.cancel()
    }

    /**
     * 取消倒计时
     */
    fun cancel(timeEventName: String) {
        mTimeList[timeEventName]?.cancel()
        // Unlike stopTimer, this also drops the saved value, so a later resume does nothing.
        mStopTimeList.remove(timeEventName)
    }
}
