/*
 * Extension functions hand a Runnable, Callable or Kotlin lambda to one of the executors or to the
 * main handler fetched from Schedulers.SchedulerProvider. Each call fetches its target fresh from
 * the provider, so these functions keep no state of their own. Most nullable Runnable and Callable
 * variants return null on a null receiver, which lets callers tell a skipped call from a scheduled
 * one. Lambdas are wrapped in a Runnable first, and two handler helpers remove an earlier post
 * before posting again.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Returns the executor's Future, whose get() rethrows any exception the task threw. A null
 * receiver returns null without touching the executor.
 */
fun Runnable?.submitBackgroundRunnable(): Future<*>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.ioExecutor().submit(this)
}

fun <T> Callable<T>?.submitBackgroundCallable(): Future<T>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.ioExecutor().submit(this)
}

/**
 * Runnable(this) wraps the lambda through the SAM constructor, so the Future completes with null
 * once the lambda returns.
 */
fun (() -> Unit).submitBackgroundAction(): Future<*> {
  return Schedulers.SchedulerProvider.ioExecutor().submit(Runnable(this))
}

/**
 * execute gives no Future, so Unit versus null only tells whether the task was handed over. An
 * exception thrown by the task is not captured for the caller.
 */
fun Runnable?.executeIoRunnable(): Unit? {
  if (this == null) return null
  Schedulers.SchedulerProvider.ioExecutor().execute(this)
  return Unit
}

fun (() -> Unit).executeIoAction() {
  Schedulers.SchedulerProvider.ioExecutor().execute { this() }
}

fun Runnable?.submitSingleRunnable(): Future<*>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.singleExecutor().submit(this)
}

fun <T> Callable<T>?.submitSingleCallable(): Future<T>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.singleExecutor().submit(this)
}

fun (() -> Unit).submitSingleAction(): Future<*> {
  return Schedulers.SchedulerProvider.singleExecutor().submit(Runnable(this))
}

fun Runnable?.executeSerialRunnable(): Unit? {
  if (this == null) return null
  Schedulers.SchedulerProvider.singleExecutor().execute(this)
  return Unit
}

fun (() -> Unit).executeSingleAction() {
  Schedulers.SchedulerProvider.singleExecutor().execute { this() }
}

fun Runnable?.submitCpuRunnable(): Future<*>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.cpuExecutor().submit(this)
}

fun <T> Callable<T>?.submitCpuCallable(): Future<T>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.cpuExecutor().submit(this)
}

fun (() -> Unit).submitCpuAction(): Future<*> {
  return Schedulers.SchedulerProvider.cpuExecutor().submit(Runnable(this))
}

fun Runnable?.executeCpuRunnable(): Unit? {
  if (this == null) return null
  Schedulers.SchedulerProvider.cpuExecutor().execute(this)
  return Unit
}

fun (() -> Unit).executeCpuAction() {
  Schedulers.SchedulerProvider.cpuExecutor().execute { this() }
}

@JvmOverloads
fun Runnable?.postMainRunnableDelayed(delay: Long? = 0L): Boolean? {
  if (this == null) return null
  // A null delay is treated as 0 ms. The result is the handler's own postDelayed answer.
  return Schedulers.SchedulerProvider.mainHandler().postDelayed(this, delay ?: 0L)
}

@JvmOverloads
fun Runnable?.repostMainRunnable(delay: Long? = 0L): Boolean? {
  if (this == null) return null
  with(Schedulers.SchedulerProvider) {
    // Removing first keeps at most one pending copy. Calling this with 500 ms at t=0 and again at
    // t=300 runs the task once, at about t=800.
    mainHandler().removeCallbacks(this@repostMainRunnable)
    return mainHandler().postDelayed(this@repostMainRunnable, delay ?: 0L)
  }
}

@JvmOverloads
fun Runnable?.cancelMainRunnable(): Unit? {
  if (this == null) return null
  with(Schedulers.SchedulerProvider) {
    mainHandler().removeCallbacks(this@cancelMainRunnable)
  }
  return Unit
}

@JvmOverloads
fun (() -> Unit).postMainActionDelayed(delay: Long? = 0L): Boolean? {
  // The action itself is used as the token so that an earlier post of it is removed first
  Schedulers.SchedulerProvider.mainHandler().removeCallbacksAndMessages(this)
  // The posted Runnable is a new wrapper on every call, so removeCallbacks could never find it
  // later. The lambda passed as token is what the line above and removeMainAction match on.
  return Schedulers.SchedulerProvider.mainHandler().postDelayed({ this() }, this, delay ?: 0L)
}

@JvmOverloads
fun (() -> Unit).postMainActionWithDelay(delay: Long? = 0L): Boolean {
  // Nothing is removed first, so two calls with the same lambda leave two pending runs. Both can
  // still be removed by removeMainAction.
  return Schedulers.SchedulerProvider.mainHandler().postDelayed({ this() }, this, delay ?: 0L)
}

@JvmOverloads
fun (() -> Unit).removeMainAction() {
  // Matching is by token, so only posts made with this same lambda instance are removed. A
  // different lambda object with the same body does not match.
  Schedulers.SchedulerProvider.mainHandler().removeCallbacksAndMessages(this)
}

fun Runnable?.scheduleRunnable(delayInMillis: Long): ScheduledFuture<*>? {
  if (this == null) return null
  return Schedulers.SchedulerProvider.scheduledExecutor().schedule(
      this,
      delayInMillis,
      TimeUnit.MILLISECONDS
  )
}

fun <V> Callable<V>?.scheduleCallable(delayInMillis: Long): ScheduledFuture<V> {
  return Schedulers.SchedulerProvider.scheduledExecutor()
      .schedule(
          this,
          delayInMillis,
          TimeUnit.MILLISECONDS
      )
}

/**
 * A non-null lambda is wrapped in a Runnable, and the returned future can cancel it before it
 * runs.
 */
fun (() -> Unit)?.scheduleDelayedAction(delayInMillis: Long): ScheduledFuture<*> {
  return Schedulers.SchedulerProvider.scheduledExecutor()
      .schedule(
          this?.let { action -> Runnable { action() } },
          delayInMillis,
          TimeUnit.MILLISECONDS
      )
}

fun Runnable?.scheduleFixedRateRunnable(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*>? {
  if (this == null) return null
  // Fixed rate times each start from the initial delay. With initial 100 and period 1000, runs
  // start near 100, 1100 and 2100 ms. A run that overruns its period delays the next run rather
  // than overlapping it.
  return Schedulers.SchedulerProvider.scheduledExecutor().scheduleAtFixedRate(
      this,
      initialDelayInMillis,
      periodInMillis,
      TimeUnit.MILLISECONDS
  )
}

fun (() -> Unit)?.scheduleFixedRateAction(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*> {
  return Schedulers.SchedulerProvider.scheduledExecutor().scheduleAtFixedRate(
      this?.let { action -> Runnable { action() } },
      initialDelayInMillis,
      periodInMillis,
      TimeUnit.MILLISECONDS
  )
}

fun Runnable?.scheduleFixedDelayRunnable(initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*>? {
  if (this == null) return null
  // Fixed delay counts from the end of each run. A run started at 100 that takes 300 ms, with
  // delay 1000, is followed by a run starting near 1400.
  return Schedulers.SchedulerProvider.scheduledExecutor().scheduleWithFixedDelay(
      this,
      initialDelayInMillis,
      delayInMillis,
      TimeUnit.MILLISECONDS
  )
}

fun (() -> Unit)?.scheduleFixedDelayAction(initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*> {
  return Schedulers.SchedulerProvider.scheduledExecutor().scheduleWithFixedDelay(
      this?.let { action -> Runnable { action() } },
      initialDelayInMillis,
      delayInMillis,
      TimeUnit.MILLISECONDS
  )
}
