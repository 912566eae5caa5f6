@file:JvmName("RAUtils")

package sdk.pendo.io.utilities

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment

@SuppressLint("RestrictedApi")
fun Fragment.isPendoVisible() =
    (isVisible && isMenuVisible && !isDetached && !isRemoving)

// Drops the text condition and everything after it from the predicate.
fun toRAPredicate(predicate: String): String {
    var result = predicate

    // For example, //Button[text="OK"]/a becomes //Button. Without a text condition the predicate
    // is returned as is.
    val i = predicate.indexOf("[text=\"")
    if (i != -1) {
        result = predicate.substring(0, i)
    }

    return result
}
