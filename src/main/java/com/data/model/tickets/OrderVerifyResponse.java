/*
 * Extends the shared BaseResponse with a single OrderVerifyResult payload, read through getResult.
 */
package com.data.model.tickets;

import com.data.model.store.server.BaseResponse;

public class OrderVerifyResponse extends BaseResponse {

  private OrderVerifyResult result;

  public OrderVerifyResult getResult() {
    return result;
  }

}
