/*
 * Response type that adds nothing beyond BaseResponse's fields.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.fenrovex.carlease.api.vo.BaseResponse;

public class YK_GetCarInfoResponse extends BaseResponse {
}
