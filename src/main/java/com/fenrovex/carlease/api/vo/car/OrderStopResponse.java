/*
 * Adds no fields to BaseResponse, so only status and error are read.
 */
package com.fenrovex.carlease.api.vo.car;

import com.fenrovex.carlease.api.vo.BaseResponse;

public class OrderStopResponse extends BaseResponse {
}
