package app.locale2

import java.util.Locale

class CaseConverter {

    /**
     * Example: "fooBar__baz" becomes "foo-Bar--baz", then "FOO-BAR-BAZ". Locale.US keeps
     * uppercasing locale-independent.
     */
    fun toConstantCase(string: String): String {
        // 1. replace lower-case-upper-case patterns for camel-case and snake-case
        // NonFiction -> Non-Fiction
        val updated = string
            .replace(Regex("(?<=[a-z])(?=[A-Z])"), "-")
            .replace("_", "-")
        // 2. replace sequences of dashes
        return updated.replace("-{2,}".toRegex(), "-")
            .uppercase(Locale.US)
    }
}
