/*
 * Wraps either a Unit lambda or a Runnable so both are run through one execute call.
 */
package executor

import app.map.poi.Logger2

class TaskRunner {
    private val task: Runnable?
    private val job: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.job = job
        this.task = null
    }

    constructor(job: Runnable) {
        this.task = job
        this.job = null
    }

    /**
     * Runs the set source; a warning is logged if neither or both exist.
     */
    fun execute() {
        if (task == null && job != null) {
            job?.invoke()
        } else if (task != null && job == null) {
            task!!.run()
        } else Logger2.warn("you must set job or task.")
    }

}
