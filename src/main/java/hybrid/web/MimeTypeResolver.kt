package hybrid.web

import java.net.URLConnection

/**
 * Guesses a url's MIME type from the file name at the end of its path; query and fragment are
 * ignored. Unknown extensions give null.
 */
object MimeTypeResolver {

    fun resolve(url: String): String? {
        val path = url.substringBefore('#').substringBefore('?')
        return URLConnection.guessContentTypeFromName(path.substringAfterLast('/'))
    }
}
