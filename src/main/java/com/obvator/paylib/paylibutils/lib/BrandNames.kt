/*
 * Rebuilds the brand name from a character array on every access, and also offers an uppercase
 * form.
 */
package com.obvator.paylib.paylibutils.lib

object BrandNames {
    val brandName: String
        get() {
            val hiddenNameCodes = charArrayOf('n', 'o', 'v', 'a')
            return String(hiddenNameCodes)
        }
    val brandNameUpperCase: String
        get() = brandName.uppercase()
}
