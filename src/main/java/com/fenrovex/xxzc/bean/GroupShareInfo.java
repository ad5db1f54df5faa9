/*
 * Group details together with the share title, description, image, QR image and URL.
 */
package com.fenrovex.xxzc.bean;

public class GroupShareInfo {

    public GroupBean group;
    public ShareDataBean share_data;

    /**
     * Every field here is a String, including user_count and group_status, which CreateGroupBean
     * declares as ints.
     */
    public static class GroupBean {
        public String id;
        public String group_num;
        public String owner_id;
        public String group_name;
        public String owner_name;
        public String user_count;
        public String car_count;
        public String qr_img;
        public String group_status;
        public String owner_mobile;
    }

    public static class ShareDataBean {

        public String share_title;
        public String share_desc;
        public String share_img;
        public String qr_img;
        public String share_url;
    }
}
