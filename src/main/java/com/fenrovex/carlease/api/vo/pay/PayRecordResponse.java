/*
 * Response type for the payment record, adding nothing beyond BaseResponse.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.fenrovex.carlease.api.vo.BaseResponse;

public class PayRecordResponse extends BaseResponse {
}
