/*
 * Temporary access credentials with an expiry and a status code, parsed from JSON.
 */
package com.fenrovex.xxzc.bean.oss;

public class StsInfo {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
    public int status;
}
