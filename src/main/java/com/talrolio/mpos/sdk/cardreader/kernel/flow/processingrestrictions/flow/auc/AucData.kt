/*
 * Carries the country-match result and usage-control bits that the cashback check consumes.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model.ApplicationUsageControl

internal data class AucData(val isCountryCodeMatch: Boolean, val applicationUsageControl: ApplicationUsageControl)
