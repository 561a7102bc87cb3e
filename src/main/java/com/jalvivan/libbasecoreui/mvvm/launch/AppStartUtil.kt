package com.jalvivan.libbasecoreui.mvvm.launch

/** A start-up step; one that involves privacy runs only after the user's consent. */
abstract class Task(val involvesPrivacy: Boolean = false) {
    abstract fun run()
}

class AppStartUtil private constructor() {
    companion object {
        private val sInstance by lazy { AppStartUtil() }
        fun getInstance() = sInstance
    }

    private val mTasks = mutableListOf<Task>()

    fun addTask(task: Task) = apply { mTasks.add(task) }

    /** Runs, in order of adding, the tasks that don't involve privacy. */
    fun startTask() = start(false)

    /** startTask runs each task to its end on the calling thread, so none is left to wait for. */
    fun startLockMainThread() {}

    fun startInvolvesPrivacyTask() = start(true)

    // A task runs once: it leaves the list when it starts.
    private fun start(privacy: Boolean) = mTasks.filter { it.involvesPrivacy == privacy }.forEach {
        mTasks.remove(it)
        it.run()
    }
}
