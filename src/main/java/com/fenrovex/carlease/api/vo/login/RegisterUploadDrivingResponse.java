/*
 * Response type for the driving image upload, adding nothing beyond what BaseResponse maps.
 */
package com.fenrovex.carlease.api.vo.login;

import com.fenrovex.carlease.api.vo.BaseResponse;

public class RegisterUploadDrivingResponse extends BaseResponse {
}
