/*
 * Exposes DataApplication.prefs as a top-level property that is resolved lazily on its first read.
 */
@file:JvmName("DataApplicationKt")

package com.data

import com.data.storage.Prefs

val prefs: Prefs by lazy { DataApplication.prefs }
