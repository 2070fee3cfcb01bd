/*
 * Receives DJXSdk's start result from SdkInitCallback and ignores it.
 */
package com.lorvitra.youliulanqithree

import kotlin.jvm.functions.Function1

class SdkStartCallback : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
    }

}
