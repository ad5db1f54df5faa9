/*
 * Holds an upload response: result code, msg, and under data one entry per uploaded file with its
 * url, name and type.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class LicenseUploadBean {

    public DataBean data;
    public String msg;
    public int result;

    public static class DataBean {

        public List<UploadResultBean> upload_result;

        public static class UploadResultBean {

            public String url;
            public String file_name;
            public String file_type;
        }
    }
}
