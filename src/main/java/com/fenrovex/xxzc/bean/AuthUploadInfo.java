package com.fenrovex.xxzc.bean;

import java.util.List;

/**
 * Upload target: a bucket_name and a resource_website, plus one entry each for the driving
 * licence, ID card, self photo and signature. All four entries share one shape, a file_name list
 * and an object_name.
 */
public class AuthUploadInfo {

    public DriveBean Drive;
    public IDCardBean IDCard;
    public SelfBean Self;
    public SignBean Sign;
    public String bucket_name;
    public String resource_website;

    public static class SignBean {
        public List<String> file_name;
        public String object_name;
    }

    public static class DriveBean {
        public List<String> file_name;
        public String object_name;
    }

    public static class IDCardBean {
        public List<String> file_name;
        public String object_name;
    }

    public static class SelfBean {
        public List<String> file_name;
        public String object_name;
    }
}
