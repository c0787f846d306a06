/*
 * A stateless helper that reads the property again on every call.
 */
package vn.zennorex.app.app_new.network

/**
 * The address every HTTP client of the app starts from. When the system property
 * zennorex.api.base is set (for example http://127.0.0.1:8080/, the stand-in backend in
 * stubs/server), it replaces the scheme, host and port of the given address and the address's
 * path is kept; unset, the address is returned as given.
 */
object ApiHost {
    @JvmStatic
    fun base(default: String): String {
        // Trailing slashes are trimmed so the kept path does not double them.
        val host = System.getProperty("zennorex.api.base").orEmpty().trimEnd('/')
        if (host.isEmpty()) return default
        val rest = default.substringAfter("://")
        // For example, a rest of "host/v1/" keeps "/v1/", and a rest without a slash gets "/".
        return host + if (rest.contains('/')) rest.substring(rest.indexOf('/')) else "/"
    }
}
