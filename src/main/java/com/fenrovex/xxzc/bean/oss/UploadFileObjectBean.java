/*
 * Upload target: one bucket, one object name and a list of file names.
 */
package com.fenrovex.xxzc.bean.oss;

import java.util.List;

public class UploadFileObjectBean {
    public String bucket_name;
    public String object_name;
    public List<String> file_name;
}
