package com.fenrovex.carlease.service;

import android.app.Activity;

import com.fenrovex.carlease.database.vo.UserVO;
import com.fenrovex.carlease.vo.LoginUser;

public class LoadService extends BaseService {

	/**
	 * The start restores the user kept on the phone, so the screens after it find BaseService.loginUser
	 * (its token when logged in, empty when not).
	 */
	public LoadService(Activity selfActivity) {
		super(selfActivity);
		loginUser = new LoginUser();
		UserVO userVO = loadLocalhostUser();
		if (userVO != null) {
			loginUser.setPhone(userVO.getPhone());
			loginUser.setPwd(userVO.getPassword());
			loginUser.setCardId(userVO.getCardId());
			loginUser.setCardNo(userVO.getCardNo());
			loginUser.setToken(userVO.getToken());
		}
	}
}
