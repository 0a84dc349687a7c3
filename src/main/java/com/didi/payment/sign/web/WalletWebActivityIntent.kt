/*
 * Builds the launch intent for the wallet web page under ACTION, with webUrl read from and written
 * to the EXTRA_URL extra that WalletWebActivity reads.
 */
package com.didi.payment.sign.web

import android.content.Intent

/**
 * 打开钱包网页（WalletWebActivity）的 Intent
 */
class WalletWebActivityIntent : Intent(ACTION) {

    var webUrl: String?
        get() = getStringExtra(EXTRA_URL)
        set(value) {
            putExtra(EXTRA_URL, value)
        }

    companion object {
        const val ACTION = "com.didi.payment.sign.web.WALLET_WEB"
        const val EXTRA_URL = "web_url"
    }
}
