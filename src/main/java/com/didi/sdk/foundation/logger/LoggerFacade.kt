/*
 * Wraps a Logger2 and forwards each logging, init and flush call unchanged to the delegate given
 * at construction, so callers depend on one facade while the delegate decides what is actually
 * written. The delegate is a val, so a facade keeps the same target for its whole life; to send
 * logs elsewhere, build a new LoggerFacade around another Logger2. The facade keeps no config of
 * its own: init passes the LogConfig straight through, and only initWithCheck validates it first.
 * A shared instance backed by a DefaultTagLogger is created lazily through a holder object and
 * reached via instance.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * The default argument means LoggerFacade() wraps a fresh DefaultTagLogger. The constructor stays
 * public, so separate facades with their own delegates can exist next to the shared instance, and
 * they share no state with it.
 */
class LoggerFacade(val delegate: Logger2 = DefaultTagLogger()) : Logger2 {
    /**
     * Like every override below, this passes its arguments through unchanged, nulls included, and
     * adds nothing of its own; any filtering, formatting or output happens in the delegate.
     */
    override fun logWithTagAndThrowableA(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableA(tag, msg, e)
    }

    /**
     * Forwards the config with no validation, so a config whose context is null reaches the
     * delegate as is, unlike initWithCheck.
     */
    override fun init(config: LogConfig) {
        delegate.init(config)
    }

    override fun logL(tag: String?, msg: String?) {
        delegate.logL(tag, msg)
    }

    /**
     * 当没有定义context时抛出异常
     */
    fun initWithCheck(config: LogConfig) {
        // This throws a NullPointerException carrying this message before init runs, so this path
        // never hands the delegate a config without a context.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        init(config)
    }

    override fun logN(msg: String?) {
        delegate.logN(msg)
    }

    override fun logS(msg: String?) {
        delegate.logS(msg)
    }

    override fun logWithTagAndThrowableB(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableB(tag, msg, e)
    }

    override fun logWithTagB(tag: String?, msg: String?) {
        delegate.logWithTagB(tag, msg)
    }

    override fun logWithThrowableC(msg: String?, e: Throwable?) {
        delegate.logWithThrowableC(msg, e)
    }

    override fun debug(msg: String?) {
        delegate.debug(msg)
    }

    /**
     * Forwarded like the rest; whether anything buffered gets written out depends entirely on the
     * delegate.
     */
    override fun flush() {
        delegate.flush()
    }

    override fun logF(msg: String?) {
        delegate.logF(msg)
    }

    override fun logWithThrowableArtcwj(msg: String?, e: Throwable?) {
        delegate.logWithThrowableArtcwj(msg, e)
    }

    override fun logWithThrowableAwqkkj(msg: String?, e: Throwable?) {
        delegate.logWithThrowableAwqkkj(msg, e)
    }

    override fun logAywvomw(tag: String?, msg: String?) {
        delegate.logAywvomw(tag, msg)
    }

    override fun logWithTagAndThrowableAziaezuc(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableAziaezuc(tag, msg, e)
    }

    override fun logWithTagAndThrowableBkkzfcq(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableBkkzfcq(tag, msg, e)
    }

    override fun logBpsjx(msg: String?) {
        delegate.logBpsjx(msg)
    }

    override fun logWithTagAndThrowableCfknkh(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableCfknkh(tag, msg, e)
    }

    override fun logWithTagAndThrowableCwrzus(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableCwrzus(tag, msg, e)
    }

    override fun logDkfob(msg: String?) {
        delegate.logDkfob(msg)
    }

    override fun logDlkzkdld(tag: String?, msg: String?) {
        delegate.logDlkzkdld(tag, msg)
    }

    override fun logEtrwcr(tag: String?, msg: String?) {
        delegate.logEtrwcr(tag, msg)
    }

    override fun logWithTagAndThrowableT(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableT(tag, msg, e)
    }

    override fun logGybzltxi(tag: String?, msg: String?) {
        delegate.logGybzltxi(tag, msg)
    }

    override fun logWithThrowableGyiiwnwj(msg: String?, e: Throwable?) {
        delegate.logWithThrowableGyiiwnwj(msg, e)
    }

    override fun logHidrz(msg: String?) {
        delegate.logHidrz(msg)
    }

    override fun logWithTagAndThrowableIapzgqsqw(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableIapzgqsqw(tag, msg, e)
    }

    override fun logIilsen(msg: String?) {
        delegate.logIilsen(msg)
    }

    override fun logIznocae(msg: String?) {
        delegate.logIznocae(msg)
    }

    override fun logJjlamdmtx(msg: String?) {
        delegate.logJjlamdmtx(msg)
    }

    override fun logWithTagAndThrowableJmdzepif(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableJmdzepif(tag, msg, e)
    }

    override fun logKsbmct(msg: String?) {
        delegate.logKsbmct(msg)
    }

    override fun logManga(msg: String?) {
        delegate.logManga(msg)
    }

    override fun logMeytsuzi(tag: String?, msg: String?) {
        delegate.logMeytsuzi(tag, msg)
    }

    override fun logWithTagAndThrowableNbezax(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableNbezax(tag, msg, e)
    }

    override fun logNxqef(msg: String?) {
        delegate.logNxqef(msg)
    }

    override fun logWithTagAndThrowableNzzaz(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableNzzaz(tag, msg, e)
    }

    /**
     * Methods with opaque names are forwarded exactly like the named levels; what each one means
     * is defined only by the delegate, so keep the argument order when changing any of them.
     */
    override fun logWithThrowableObiqtif(msg: String?, e: Throwable?) {
        delegate.logWithThrowableObiqtif(msg, e)
    }

    override fun logWithTagAndThrowableOtlprwo(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableOtlprwo(tag, msg, e)
    }

    override fun logWithThrowablePbdbuyee(msg: String?, e: Throwable?) {
        delegate.logWithThrowablePbdbuyee(msg, e)
    }

    override fun logPidaz(msg: String?) {
        delegate.logPidaz(msg)
    }

    override fun logPmshgaj(msg: String?) {
        delegate.logPmshgaj(msg)
    }

    override fun logPsizx(msg: String?) {
        delegate.logPsizx(msg)
    }

    override fun logWithThrowableRcwbejww(msg: String?, e: Throwable?) {
        delegate.logWithThrowableRcwbejww(msg, e)
    }

    override fun logRfpho(tag: String?, msg: String?) {
        delegate.logRfpho(tag, msg)
    }

    override fun logWithTagAndThrowableRlvfgrgx(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableRlvfgrgx(tag, msg, e)
    }

    override fun logWithThrowableSohtsoz(msg: String?, e: Throwable?) {
        delegate.logWithThrowableSohtsoz(msg, e)
    }

    override fun logWithThrowableUenzqaso(msg: String?, e: Throwable?) {
        delegate.logWithThrowableUenzqaso(msg, e)
    }

    override fun logVflkwfogm(tag: String?, msg: String?) {
        delegate.logVflkwfogm(tag, msg)
    }

    override fun logWithTagAndThrowableVtnxfl(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableVtnxfl(tag, msg, e)
    }

    override fun logVwhmzfo(tag: String?, msg: String?) {
        delegate.logVwhmzfo(tag, msg)
    }

    override fun logWithThrowableWcdhzfi(msg: String?, e: Throwable?) {
        delegate.logWithThrowableWcdhzfi(msg, e)
    }

    override fun logWithTagAndThrowableWrjfe(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableWrjfe(tag, msg, e)
    }

    override fun logWithThrowableXapblzw(msg: String?, e: Throwable?) {
        delegate.logWithThrowableXapblzw(msg, e)
    }

    override fun logWithThrowableXqxll(msg: String?, e: Throwable?) {
        delegate.logWithThrowableXqxll(msg, e)
    }

    override fun logWithThrowableYldwpov(msg: String?, e: Throwable?) {
        delegate.logWithThrowableYldwpov(msg, e)
    }

    override fun logYqtcegbai(tag: String?, msg: String?) {
        delegate.logYqtcegbai(tag, msg)
    }

    override fun logWithTagAndThrowableYsqhyzuks(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableYsqhyzuks(tag, msg, e)
    }

    override fun logZpuughks(tag: String?, msg: String?) {
        delegate.logZpuughks(tag, msg)
    }

    override fun logZumuyt(msg: String?) {
        delegate.logZumuyt(msg)
    }

    override fun logWithThrowableZvrflrb(msg: String?, e: Throwable?) {
        delegate.logWithThrowableZvrflrb(msg, e)
    }

    override fun logWithTagAndThrowableG(tag: String?, msg: String?, e: Throwable?) {
        delegate.logWithTagAndThrowableG(tag, msg, e)
    }

    override fun logWithThrowableH(msg: String?, e: Throwable?) {
        delegate.logWithThrowableH(msg, e)
    }

    /**
     * This overload and info(tag, msg) differ only in the second parameter type, so a Kotlin call
     * such as info("x", null) is ambiguous and will not compile. Pass a typed null, for example
     * null as Throwable?, to pick this one.
     */
    override fun info(msg: String?, e: Throwable?) {
        delegate.info(msg, e)
    }

    override fun logP0(tag: String?, msg: String?) {
        delegate.logP0(tag, msg)
    }

    override fun logWithThrowableQ(msg: String?, e: Throwable?) {
        delegate.logWithThrowableQ(msg, e)
    }

    override fun verbose(tag: String?, msg: String?) {
        delegate.verbose(tag, msg)
    }

    override fun warn(tag: String?, msg: String?) {
        delegate.warn(tag, msg)
    }

    override fun logWithThrowableX(msg: String?, e: Throwable?) {
        delegate.logWithThrowableX(msg, e)
    }

    /**
     * Three debug overloads take one, two or three arguments. debug("a", "b") resolves here by
     * arity, so "a" is passed on as the tag, not as the message as in debug(msg).
     */
    override fun debug(tag: String?, msg: String?) {
        delegate.debug(tag, msg)
    }

    override fun error(msg: String?) {
        delegate.error(msg)
    }

    override fun info(tag: String?, msg: String?) {
        delegate.info(tag, msg)
    }

    override fun debug(tag: String?, msg: String?, e: Throwable?) {
        delegate.debug(tag, msg, e)
    }

    /**
     * error(msg) and error(tag, msg) are separate overloads, so with two strings the first one is
     * forwarded as the tag.
     */
    override fun error(tag: String?, msg: String?) {
        delegate.error(tag, msg)
    }

    /**
     * Kotlin initializes this nested object on first access, and JVM class initialization runs
     * only once. As a result, defaultInstance is built on the first read of instance, and only one
     * is made even when threads race.
     */
    private object SingletonHolder {
        val defaultInstance = LoggerFacade()
    }

    companion object {
        @JvmStatic
        val instance: LoggerFacade
            get() = SingletonHolder.defaultInstance
    }
}
