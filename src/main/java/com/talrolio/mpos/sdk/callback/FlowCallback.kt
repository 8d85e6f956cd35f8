package com.talrolio.mpos.sdk.callback

/** What runs a flow step; a step that finishes later reports back through its context. */
interface FlowCallback<T>
