/*
 * Wraps either a lambda or a Callable so callers get the result through one execute call,
 * whichever form was supplied.
 */
package executor

import app.map.poi.Logger2

import java.util.concurrent.Callable

class CallableRunner<T> {
    private val callable: Callable<T>?
    private val job: (() -> T)?

    
    constructor(job: () -> T) {
        this.job = job
        this.callable = null
    }

    constructor(callable: Callable<T>) {
        this.callable = callable
        this.job = null
    }

    /**
     * Runs whichever source was set; if neither or both are present it logs a warning and returns
     * null.
     */
    fun execute(): T? {
        return if (callable == null && job != null) {
            job?.invoke()
        } else if (callable != null && job == null) {
            callable!!.call()
        } else {
            Logger2.warn("you must set job or task on Call.")
            null
        }
    }

}
