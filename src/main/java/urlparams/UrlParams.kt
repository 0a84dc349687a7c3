/*
 * Parses only the text after the first "?": each "&"-separated pair is URL-decoded as UTF-8, and
 * the keys and values are collected into two separate strings.
 */
package urlparams

import android.text.TextUtils
import java.net.URLDecoder

/**
 * Splits the query of [url] into its decoded keys (index 0) and values (index 1),
 * each list starting with "&" and every entry followed by "&".
 */
fun splitUrlParams(url: String): Array<String> {
    val res = arrayOf("", "")
    // An empty URL returns two empty strings, not the lone "&" strings returned when the URL has
    // no query.
    if (TextUtils.isEmpty(url)) {
        return res
    }

    val sbUrlParams = StringBuilder("&")
    val sbPathParams = StringBuilder("&")
    val iQueryStart = url.indexOf("?")
    if (iQueryStart < 0 || url.length <= iQueryStart + 1) {
        res[0] = sbUrlParams.toString()
        res[1] = sbPathParams.toString()
        return res
    }

    val query = url.substring(iQueryStart + 1)

    val urlParam = query.split("&")
    for (param in urlParam) {
        val iSplit = param.indexOf("=")
        // Pairs without "=" or with nothing after it are skipped; e.g. "?x=1&y=%20b&z" gives
        // "&x&y&" and "&1& b&".
        if (iSplit < 0 || param.length <= iSplit + 1) {
            continue
        }
        var key: String? = null
        var value: String? = null
        // A failed decode leaves the part null, so it is left out.
        try {
            key = URLDecoder.decode(param.substring(0, iSplit), "UTF-8")
        } catch (error: Throwable) {}
        if (!TextUtils.isEmpty(key)) {
            sbUrlParams.append(key)
            sbUrlParams.append("&")
        }

        try {
            value = URLDecoder.decode(param.substring(iSplit + 1), "UTF-8")
        } catch (error: Throwable) {}
        if (!TextUtils.isEmpty(value)) {
            sbPathParams.append(value).append("&")
        }
    }
    res[0] = sbUrlParams.toString()
    res[1] = sbPathParams.toString()
    return res
}
