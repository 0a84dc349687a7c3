/*
 * Names a Callable subtype, adding no members, for result-returning tasks.
 */
package executor

import java.util.concurrent.Callable

interface CallableTask<T> : Callable<T>
