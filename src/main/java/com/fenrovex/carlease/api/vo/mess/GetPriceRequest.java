/*
 * Empty request type for the price; it sends only what BaseRequest holds.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.fenrovex.carlease.api.vo.BaseRequest;

public class GetPriceRequest extends BaseRequest {
}
