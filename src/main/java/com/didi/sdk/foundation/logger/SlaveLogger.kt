/*
 * Every method funnels into write, which takes a priority, falls back to DEFAULT_LOG_TAG for a
 * null tag and appends any throwable's stack trace before calling Log.println. write does not
 * depend on config, so output works before init. Names showing no level log at INFO; methods
 * without a tag use the default tag.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * 写入系统日志的 Logger2 实现。每个方法按名字里的级别（verbose/debug/info/warn/error/assert）输出，
 * 名字里看不出级别的按 info；不带 tag 的方法使用默认 tag。init 之前也可以输出。
 */
open class SlaveLogger : Logger2 {

    /** init 传入的配置；未初始化时为 null */
    var config: LogConfig? = null
        /**
         * Only init sets it; a second init replaces the first.
         */
        private set

    override fun init(config: LogConfig) {
        this.config = config
    }

    /** 系统日志不缓冲，没有待写内容 */
    override fun flush() {
    }

    /**
     * Joins message and trace in one entry: msg "a" with a throwable gives "a", a newline, then
     * the trace. A null msg without a throwable logs an empty string, since Log.println rejects a
     * null message.
     */
    protected fun write(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val text = if (tr == null) msg ?: "" else (msg ?: "") + '\n' + Log.getStackTraceString(tr)
        // A null tag falls back to DEFAULT_LOG_TAG.
        Log.println(priority, tag ?: DEFAULT_LOG_TAG, text)
    }

    /**
     * ASSERT is the highest Android log priority, above ERROR.
     */
    open fun assertDetail(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ASSERT, tag, msg, tr)
    }

    /**
     * Same output as assertDetail; the variants differ only in name.
     */
    open fun assertLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ASSERT, tag, msg, tr)
    }

    /**
     * Also ASSERT; a null tr adds no trace line.
     */
    open fun assertMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ASSERT, tag, msg, tr)
    }

    /**
     * DEBUG with trace; a null tag and msg "x" log "x" under the default tag.
     */
    open fun d(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.DEBUG, tag, msg, tr)
    }

    /**
     * Same as d with a throwable.
     */
    open fun debugLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.DEBUG, tag, msg, tr)
    }

    /**
     * DEBUG too; a null msg with a throwable logs an empty line, then the trace.
     */
    open fun debugMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.DEBUG, tag, msg, tr)
    }

    /**
     * ERROR priority, with the trace in the same entry as the message.
     */
    open fun errorDetail(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ERROR, tag, msg, tr)
    }

    /**
     * Same as errorDetail.
     */
    open fun errorLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ERROR, tag, msg, tr)
    }

    /**
     * Same ERROR output under the caller's tag or the default.
     */
    open fun errorMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.ERROR, tag, msg, tr)
    }

    /**
     * INFO, the level that most names showing no level also use.
     */
    open fun infoDetail(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.INFO, tag, msg, tr)
    }

    /**
     * Same as infoDetail.
     */
    open fun infoLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.INFO, tag, msg, tr)
    }

    /**
     * INFO with an optional trace.
     */
    open fun infoMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.INFO, tag, msg, tr)
    }

    /**
     * VERBOSE, the lowest priority written here.
     */
    open fun verboseDetail(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, tag, msg, tr)
    }

    /**
     * Same as verboseDetail.
     */
    open fun verboseLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, tag, msg, tr)
    }

    /**
     * VERBOSE with an optional trace.
     */
    open fun verboseMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, tag, msg, tr)
    }

    /**
     * WARN, between INFO and ERROR.
     */
    open fun warnDetail(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.WARN, tag, msg, tr)
    }

    /**
     * Same as warnDetail.
     */
    open fun warnLog(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.WARN, tag, msg, tr)
    }

    /**
     * WARN with an optional trace.
     */
    open fun warnMessage(tag: String?, msg: String?, tr: Throwable?) {
        write(Log.WARN, tag, msg, tr)
    }

    /**
     * The name shows no level, so INFO; tag and throwable pass through.
     */
    override fun logWithTagAndThrowableA(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * INFO, caller's tag, no trace.
     */
    override fun logL(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * INFO under the default tag; there is no tag parameter.
     */
    override fun logN(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logS(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableB(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logWithTagB(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * INFO, default tag, message followed by the trace when e is non-null.
     */
    override fun logWithThrowableC(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * DEBUG under the default tag, unlike the INFO of names showing no level.
     */
    override fun debug(msg: String?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logF(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableArtcwj(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableAwqkkj(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logAywvomw(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * INFO with the caller's tag and the trace of e.
     */
    override fun logWithTagAndThrowableAziaezuc(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableBkkzfcq(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * INFO under the default tag, no trace.
     */
    override fun logBpsjx(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableCfknkh(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableCwrzus(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logDkfob(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logL.
     */
    override fun logDlkzkdld(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logL.
     */
    override fun logEtrwcr(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableT(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * INFO under the given tag, or the default when it is null.
     */
    override fun logGybzltxi(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableGyiiwnwj(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logHidrz(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * INFO, caller's tag, trace appended when e is non-null.
     */
    override fun logWithTagAndThrowableIapzgqsqw(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logIilsen(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logIznocae(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logJjlamdmtx(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableJmdzepif(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logKsbmct(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logManga(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logL.
     */
    override fun logMeytsuzi(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableNbezax(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logNxqef(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableNzzaz(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableObiqtif(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableOtlprwo(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowablePbdbuyee(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logN.
     */
    override fun logPidaz(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logPmshgaj(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logPsizx(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableRcwbejww(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logRfpho(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableRlvfgrgx(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableSohtsoz(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableUenzqaso(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logVflkwfogm(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableVtnxfl(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logVwhmzfo(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableWcdhzfi(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableWrjfe(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableXapblzw(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableXqxll(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableYldwpov(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logYqtcegbai(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableYsqhyzuks(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logZpuughks(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logN.
     */
    override fun logZumuyt(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableZvrflrb(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logWithTagAndThrowableA.
     */
    override fun logWithTagAndThrowableG(tag: String?, msg: String?, e: Throwable?) {
        write(Log.INFO, tag, msg, e)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableH(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * INFO under the default tag; the first argument is the message, not a tag.
     */
    override fun info(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * Same as logL.
     */
    override fun logP0(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableQ(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * VERBOSE under the caller's tag, no trace.
     */
    override fun verbose(tag: String?, msg: String?) {
        write(Log.VERBOSE, tag, msg, null)
    }

    /**
     * WARN under the caller's tag, no trace.
     */
    override fun warn(tag: String?, msg: String?) {
        write(Log.WARN, tag, msg, null)
    }

    /**
     * Same as logWithThrowableC.
     */
    override fun logWithThrowableX(msg: String?, e: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * DEBUG with a tag; the one-argument debug uses the default tag.
     */
    override fun debug(tag: String?, msg: String?) {
        write(Log.DEBUG, tag, msg, null)
    }

    /**
     * ERROR under the default tag.
     */
    override fun error(msg: String?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * A literal null second argument matches both info overloads in Kotlin, so the call is
     * ambiguous unless the null is typed.
     */
    override fun info(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * DEBUG with tag and trace, same as d(tag, msg, tr).
     */
    override fun debug(tag: String?, msg: String?, e: Throwable?) {
        write(Log.DEBUG, tag, msg, e)
    }

    /**
     * ERROR under the caller's tag.
     */
    override fun error(tag: String?, msg: String?) {
        write(Log.ERROR, tag, msg, null)
    }

    /**
     * Same as debug(tag, msg).
     */
    open fun debugTagged(tag: String?, msg: String?) {
        write(Log.DEBUG, tag, msg, null)
    }

    /**
     * ASSERT under the default tag.
     */
    open fun assertLogDefault(msg: String?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as debug(msg).
     */
    open fun debugDefault(msg: String?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as verbose(tag, msg).
     */
    open fun verboseDetailTagged(tag: String?, msg: String?) {
        write(Log.VERBOSE, tag, msg, null)
    }

    /**
     * Same as info(msg, e).
     */
    open fun infoMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * DEBUG, default tag; d(tag, msg) takes a tag.
     */
    open fun d(msg: String?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * ERROR, default tag; e(tag, msg) takes a tag.
     */
    open fun e(msg: String?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * WARN under the default tag.
     */
    open fun warnLogDefault(msg: String?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * VERBOSE, default tag, trace when tr is non-null.
     */
    open fun verboseDetailDefault(msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * WARN, default tag, optional trace.
     */
    open fun warnDetailDefault(msg: String?, tr: Throwable?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as error(tag, msg).
     */
    open fun errorDetailTagged(tag: String?, msg: String?) {
        write(Log.ERROR, tag, msg, null)
    }

    /**
     * Same as assertLogDefault.
     */
    open fun assertMessageDefault(msg: String?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as error(msg).
     */
    open fun errorDetailDefault(msg: String?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as warn(tag, msg).
     */
    open fun warnLogTagged(tag: String?, msg: String?) {
        write(Log.WARN, tag, msg, null)
    }

    /**
     * Same as info(tag, msg).
     */
    open fun infoLogTagged(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as error(tag, msg).
     */
    open fun errorLogTagged(tag: String?, msg: String?) {
        write(Log.ERROR, tag, msg, null)
    }

    /**
     * DEBUG, default tag, optional trace.
     */
    open fun debugMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as warnLogDefault.
     */
    open fun warnMessageDefault(msg: String?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * INFO under the default tag, like logN.
     */
    open fun infoLogDefault(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as error(msg).
     */
    open fun errorLogDefault(msg: String?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * One-argument overload: WARN without a trace.
     */
    open fun warnDetailDefault(msg: String?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as logN.
     */
    open fun infoMessageDefault(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * VERBOSE, default tag, no trace.
     */
    open fun verboseDetailDefault(msg: String?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * ASSERT under the caller's tag.
     */
    open fun assertMessageTagged(tag: String?, msg: String?) {
        write(Log.ASSERT, tag, msg, null)
    }

    /**
     * Same as assertLogDefault.
     */
    open fun assertDetailDefault(msg: String?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as verboseDetailDefault with a throwable.
     */
    open fun verboseMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * ASSERT, default tag, optional trace.
     */
    open fun assertDetailDefault(msg: String?, tr: Throwable?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as logN.
     */
    open fun infoDetailDefault(msg: String?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as debug(msg).
     */
    open fun debugLogDefault(msg: String?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as verboseDetailDefault(msg).
     */
    open fun verboseLogDefault(msg: String?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * ERROR, default tag, optional trace.
     */
    open fun errorMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as warn(tag, msg).
     */
    open fun warnDetailTagged(tag: String?, msg: String?) {
        write(Log.WARN, tag, msg, null)
    }

    /**
     * Same as errorMessageDefault.
     */
    open fun errorDetailDefault(msg: String?, tr: Throwable?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as errorMessageDefault.
     */
    open fun errorLogDefault(msg: String?, tr: Throwable?) {
        write(Log.ERROR, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as info(tag, msg).
     */
    open fun infoDetailTagged(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as debug(tag, msg).
     */
    open fun debugLogTagged(tag: String?, msg: String?) {
        write(Log.DEBUG, tag, msg, null)
    }

    /**
     * Same as verboseDetailDefault with a throwable.
     */
    open fun verboseLogDefault(msg: String?, tr: Throwable?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as debugMessageDefault.
     */
    open fun debugLogDefault(msg: String?, tr: Throwable?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as info(msg, e).
     */
    open fun infoLogDefault(msg: String?, tr: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as warnDetailDefault with a throwable.
     */
    open fun warnMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as verbose(tag, msg).
     */
    open fun verboseLogTagged(tag: String?, msg: String?) {
        write(Log.VERBOSE, tag, msg, null)
    }

    /**
     * Same as assertMessageTagged.
     */
    open fun assertDetailTagged(tag: String?, msg: String?) {
        write(Log.ASSERT, tag, msg, null)
    }

    /**
     * Same as verboseDetailDefault(msg).
     */
    open fun verboseMessageDefault(msg: String?) {
        write(Log.VERBOSE, DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * Same as warnDetailDefault with a throwable.
     */
    open fun warnLogDefault(msg: String?, tr: Throwable?) {
        write(Log.WARN, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as assertDetailDefault with a throwable.
     */
    open fun assertMessageDefault(msg: String?, tr: Throwable?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * A literal null second argument also matches i(msg, tr) in Kotlin, so the call is ambiguous
     * unless the null is typed.
     */
    open fun i(tag: String?, msg: String?) {
        write(Log.INFO, tag, msg, null)
    }

    /**
     * Same as assertMessageTagged.
     */
    open fun assertLogTagged(tag: String?, msg: String?) {
        write(Log.ASSERT, tag, msg, null)
    }

    /**
     * Same as assertDetailDefault with a throwable.
     */
    open fun assertLogDefault(msg: String?, tr: Throwable?) {
        write(Log.ASSERT, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as verbose(tag, msg).
     */
    open fun v(tag: String?, msg: String?) {
        write(Log.VERBOSE, tag, msg, null)
    }

    /**
     * Same as warn(tag, msg).
     */
    open fun w(tag: String?, msg: String?) {
        write(Log.WARN, tag, msg, null)
    }

    /**
     * Same as debugMessageDefault.
     */
    open fun debugDefault(msg: String?, tr: Throwable?) {
        write(Log.DEBUG, DEFAULT_LOG_TAG, msg, tr)
    }

    /**
     * Same as debug(tag, msg).
     */
    open fun d(tag: String?, msg: String?) {
        write(Log.DEBUG, tag, msg, null)
    }

    /**
     * Same as error(tag, msg).
     */
    open fun e(tag: String?, msg: String?) {
        write(Log.ERROR, tag, msg, null)
    }

    /**
     * INFO, default tag; unlike i(tag, msg), the first argument is the message.
     */
    open fun i(msg: String?, tr: Throwable?) {
        write(Log.INFO, DEFAULT_LOG_TAG, msg, tr)
    }
}
