// Stand-in for JNA's Native (com.sun.jna.Native): nothing native is loaded here, so there is nothing to release.
package com.sun.jna

object Native {
    @JvmStatic
    fun a() {
    }
}
