/*
 * Builds a billing-period label from year, month and day counts, keeping only the non-zero parts,
 * largest unit first, with values below 10 padded by a leading 0 and parts joined by commas.
 */
package vn.zennorex.app.app_new.utils.extension

data class BillingPeriodFormat(
    val days: Int = 0,
    val months: Int = 0,
    val years: Int = 0
) {
    /**
     * Format thông tin hiển thị gói cước
     * */
    val string: String
        get() {
            var string = ""
            if (years != 0) string = formatNumber(string, years, "năm")
            if (months != 0) string = formatNumber(string, months, "tháng")
            if (days != 0) string = formatNumber(string, days, "ngày")
            return string
        }

    private fun format(string: String): String {
        var result = string
        if (string.isNotEmpty())
            result += ", "
        return result
    }

    private fun formatNumber(string: String, numberSource: Int, unitString: String): String {
        var result = string
        if (numberSource < 10)
            // Example: years=1, days=15 gives " 01 năm,  15 ngày". Each part begins with a space,
            // so the label starts with one and has two spaces after each comma.
            result = format(result) + " 0" + numberSource + " " + unitString
        else
            result = format(result) + " " + numberSource + " " + unitString
        return result
    }
}
