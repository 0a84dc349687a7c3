/*
 * Maps the Logger2 call surface onto the three-argument tag, message and throwable methods
 * inherited from SlaveLogger, and each override is a single delegating call with no state of its
 * own. Methods ending in Default supply the literal tag "default", and those ending in Tagged pass
 * the caller's tag through. Every overload without a Throwable parameter sends null as the
 * throwable, and the overloads that take one forward it unchanged. Tag and message values, null
 * included, reach the superclass as given.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * A logger that does not require a tag: calls without one are forwarded to
 * [SlaveLogger] with the tag "default".
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), Logger2 {
    /**
     * Goes to the inherited three-argument d rather than debugMessage. The short d overloads
     * further down use debugMessage instead, so the two debug entry points reach different
     * superclass methods.
     */
    override fun debugTagged(tag: String?, msg: String?) {
        super.d(tag, msg, null)
    }

    override fun assertLogDefault(msg: String?) {
        super.assertLog("default", msg, null)
    }

    override fun debugDefault(msg: String?) {
        super.d("default", msg, null)
    }

    override fun verboseDetailTagged(tag: String?, msg: String?) {
        super.verboseDetail(tag, msg, null)
    }

    override fun infoMessageDefault(msg: String?, tr: Throwable?) {
        super.infoMessage("default", msg, tr)
    }

    /**
     * The one-argument short form treats its only argument as the message and logs it through
     * debugMessage under "default". Switching it to super.d would change which inherited method
     * handles plain d calls.
     */
    override fun d(msg: String?) {
        super.debugMessage("default", msg, null)
    }

    /**
     * Like d(msg), this routes to the Message family, here errorMessage, and not to errorLog or
     * errorDetail.
     */
    override fun e(msg: String?) {
        super.errorMessage("default", msg, null)
    }

    override fun warnLogDefault(msg: String?) {
        super.warnLog("default", msg, null)
    }

    override fun verboseDetailDefault(msg: String?, tr: Throwable?) {
        super.verboseDetail("default", msg, tr)
    }

    override fun warnDetailDefault(msg: String?, tr: Throwable?) {
        super.warnDetail("default", msg, tr)
    }

    /**
     * Tagged variants never take a Throwable, so a tagged call always reaches the superclass with
     * a null throwable.
     */
    override fun errorDetailTagged(tag: String?, msg: String?) {
        super.errorDetail(tag, msg, null)
    }

    override fun assertMessageDefault(msg: String?) {
        super.assertMessage("default", msg, null)
    }

    override fun errorDetailDefault(msg: String?) {
        super.errorDetail("default", msg, null)
    }

    override fun warnLogTagged(tag: String?, msg: String?) {
        super.warnLog(tag, msg, null)
    }

    override fun infoLogTagged(tag: String?, msg: String?) {
        super.infoLog(tag, msg, null)
    }

    override fun errorLogTagged(tag: String?, msg: String?) {
        super.errorLog(tag, msg, null)
    }

    override fun debugMessageDefault(msg: String?, tr: Throwable?) {
        super.debugMessage("default", msg, tr)
    }

    override fun warnMessageDefault(msg: String?) {
        super.warnMessage("default", msg, null)
    }

    override fun infoLogDefault(msg: String?) {
        super.infoLog("default", msg, null)
    }

    override fun errorLogDefault(msg: String?) {
        super.errorLog("default", msg, null)
    }

    /**
     * The one-argument Default overloads match their two-argument partners called with a null
     * throwable. For example, warnDetailDefault("x") produces the same super.warnDetail("default",
     * "x", null) call as warnDetailDefault("x", null).
     */
    override fun warnDetailDefault(msg: String?) {
        super.warnDetail("default", msg, null)
    }

    override fun infoMessageDefault(msg: String?) {
        super.infoMessage("default", msg, null)
    }

    override fun verboseDetailDefault(msg: String?) {
        super.verboseDetail("default", msg, null)
    }

    override fun assertMessageTagged(tag: String?, msg: String?) {
        super.assertMessage(tag, msg, null)
    }

    override fun assertDetailDefault(msg: String?) {
        super.assertDetail("default", msg, null)
    }

    override fun verboseMessageDefault(msg: String?, tr: Throwable?) {
        super.verboseMessage("default", msg, tr)
    }

    override fun assertDetailDefault(msg: String?, tr: Throwable?) {
        super.assertDetail("default", msg, tr)
    }

    override fun infoDetailDefault(msg: String?) {
        super.infoDetail("default", msg, null)
    }

    override fun debugLogDefault(msg: String?) {
        super.debugLog("default", msg, null)
    }

    override fun verboseLogDefault(msg: String?) {
        super.verboseLog("default", msg, null)
    }

    override fun errorMessageDefault(msg: String?, tr: Throwable?) {
        super.errorMessage("default", msg, tr)
    }

    override fun warnDetailTagged(tag: String?, msg: String?) {
        super.warnDetail(tag, msg, null)
    }

    override fun errorDetailDefault(msg: String?, tr: Throwable?) {
        super.errorDetail("default", msg, tr)
    }

    override fun errorLogDefault(msg: String?, tr: Throwable?) {
        super.errorLog("default", msg, tr)
    }

    override fun infoDetailTagged(tag: String?, msg: String?) {
        super.infoDetail(tag, msg, null)
    }

    override fun debugLogTagged(tag: String?, msg: String?) {
        super.debugLog(tag, msg, null)
    }

    /**
     * Two-argument Default overloads pass the caller's Throwable through unchanged as the third
     * argument, with the tag still fixed to "default".
     */
    override fun verboseLogDefault(msg: String?, tr: Throwable?) {
        super.verboseLog("default", msg, tr)
    }

    override fun debugLogDefault(msg: String?, tr: Throwable?) {
        super.debugLog("default", msg, tr)
    }

    override fun infoLogDefault(msg: String?, tr: Throwable?) {
        super.infoLog("default", msg, tr)
    }

    override fun warnMessageDefault(msg: String?, tr: Throwable?) {
        super.warnMessage("default", msg, tr)
    }

    override fun verboseLogTagged(tag: String?, msg: String?) {
        super.verboseLog(tag, msg, null)
    }

    override fun assertDetailTagged(tag: String?, msg: String?) {
        super.assertDetail(tag, msg, null)
    }

    override fun verboseMessageDefault(msg: String?) {
        super.verboseMessage("default", msg, null)
    }

    override fun warnLogDefault(msg: String?, tr: Throwable?) {
        super.warnLog("default", msg, tr)
    }

    override fun assertMessageDefault(msg: String?, tr: Throwable?) {
        super.assertMessage("default", msg, tr)
    }

    /**
     * Uses the caller's tag and sends it through infoMessage. Because i also has a (String?,
     * Throwable?) overload, a call such as i("m", null) is ambiguous in Kotlin, so the null must
     * be typed to choose an overload.
     */
    override fun i(tag: String?, msg: String?) {
        super.infoMessage(tag, msg, null)
    }

    override fun assertLogTagged(tag: String?, msg: String?) {
        super.assertLog(tag, msg, null)
    }

    override fun assertLogDefault(msg: String?, tr: Throwable?) {
        super.assertLog("default", msg, tr)
    }

    /**
     * The short v and w forms take a caller tag and go to verboseMessage and warnMessage.
     */
    override fun v(tag: String?, msg: String?) {
        super.verboseMessage(tag, msg, null)
    }

    override fun w(tag: String?, msg: String?) {
        super.warnMessage(tag, msg, null)
    }

    /**
     * Like debugDefault(msg), this goes to the inherited d and not to debugMessage, so it passes
     * the Throwable on through that path.
     */
    override fun debugDefault(msg: String?, tr: Throwable?) {
        super.d("default", msg, tr)
    }

    override fun d(tag: String?, msg: String?) {
        super.debugMessage(tag, msg, null)
    }

    override fun e(tag: String?, msg: String?) {
        super.errorMessage(tag, msg, null)
    }

    /**
     * Unlike i(tag, msg), the first argument here is the message. For example, i("boot", ex) logs
     * "boot" with tag "default" and throwable ex through infoDetail, not infoMessage.
     */
    override fun i(msg: String?, tr: Throwable?) {
        super.infoDetail("default", msg, tr)
    }
}
