package com.fenrovex.carlease.api.vo.login;


/**
 * Register answers with the same card data as a login.
 */
public class RegisterUserResponse extends CheckLoginResponse {
}
