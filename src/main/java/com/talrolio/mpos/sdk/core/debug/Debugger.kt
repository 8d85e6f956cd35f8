/*
 * Combines a debug data store and a logger into one object by forwarding each interface's calls to
 * the instances passed in.
 */
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.debug.logger.DebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.DefaultDebugLogger

class Debugger(debugDataStorage: DebugDataStorage = DefaultDebugDataStorage(), debugLogger: DebugLogger = DefaultDebugLogger()) : DebugDataStorage by debugDataStorage, DebugLogger by debugLogger
