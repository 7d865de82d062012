package com.velvovio.helperutils

/**
 * Joins the items of [mList] into one comma separated string.
 */
fun arrayToCommaSeparatedString(list: ArrayList<String>, mList: ArrayList<String>): String {
    // For example, ["a","b","c"] gives "a,b,c" and an empty list gives "".
    var s: String = ""
    // traverse through the list
    mList.forEach { i ->
        //if string is empty store i or concatenate or append in s
        if (s == "") {
            // The comma is skipped while s is still empty, so leading empty items add nothing:
            // ["", "b"] gives "b".
            s = i
        } else {
            //concatenate the index values and make it comma separated and store in s
            s += ",$i"
        }
    }
    return s
}

/**
 * Keeps only the digits of this string.
 */
fun String.toNumericString() = filter { it.isDigit() }
