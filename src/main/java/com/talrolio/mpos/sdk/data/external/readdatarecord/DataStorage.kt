package com.talrolio.mpos.sdk.data.external.readdatarecord

/**
 * Data storage request and response; neither carries fields.
 */
class DataStorageRequest

class DataStorageResponse
