package com.didi.sdk.the_one_executors

import executor.CallableRunner
import executor.TaskRunner
import java.util.concurrent.Callable

/**
 * As a const, this value is inlined into every caller, so changing it takes effect only once they
 * are recompiled.
 */
const val TAG = "TheOneExecutors"

/**
 * 如果值小于0，则返回默认值
 */
fun Long.safeNumLargeThan0(default: Long): Long = selectLong({ it < 0 }, default)

/**
 * 如果值小于0，则返回默认值
 */
fun Int.safeNumLargeThan0(default: Int): Int = selectInt({ it < 0 }, default)

/**
 * 将一个Runnable转为Job
 */
fun Runnable.toJob() = TaskRunner(this)

/**
 * 将一个无返回值(Unit)的函数转为Job
 */
fun (() -> Unit).toJob() = TaskRunner(this)

/**
 * 将一个函数转为Call
 */
fun <T> (() -> T).toCall() = CallableRunner(this)

/**
 * 将一个Callable转为Call
 */
fun <T> Callable<T>.toCall() = CallableRunner(this)

/**
 * 通用的根据条件选择值
 * @receiver 属性或方法产生的值
 * @param default : 不符合条件时返回的值
 * @param pre : 判断是否为不满足条件符
 */
fun Long.selectLong(pre: (n: Long) -> Boolean, default: Long): Long = if (pre(this)) default else this

/**
 * 通用的根据条件选择值
 * @receiver 属性或方法产生的值
 * @param default : 不符合条件时返回的值
 * @param pre : 判断是否为不满足条件符
 */
fun Int.selectInt(pre: (n: Int) -> Boolean, default: Int): Int = if (pre(this)) default else this

/**
 * IO耗时任务
 */
const val TYPE_IO = 2

/**
 * CPU 耗时任务
 */
const val TYPE_CPU = 1

/**
 * 后台任务
 */
const val TYPE_BACKUP = 3

/**
 * The trace session codes 1 to 3 reuse the numbers of TYPE_CPU, TYPE_IO and TYPE_BACKUP, so a bare
 * 2 cannot tell the two sets apart; keep them in separate fields.
 */
const val TRACE_SESSION_ADD = 1

const val TRACE_SESSION_START = 2

const val TRACE_SESSION_END = 3
