/*
 * Names a Runnable subtype, adding no members, for tasks without a result.
 */
package executor

interface RunnableTask : Runnable
