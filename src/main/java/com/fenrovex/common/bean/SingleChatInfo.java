/*
 * Holds a chat session and its list of users as public fields, with nested types for the session
 * record and for each user.
 */
package com.fenrovex.common.bean;

import java.util.List;

public class SingleChatInfo {

    public SessionBean session;
    public List<UserBean> user;

    public static class SessionBean {

        public int id;
        public String sid;
        public String name;
        public String headimg;
        public int type;
        public int status;
        public int create_time;

    }

    public static class UserBean {
        public int mid;
        public String nickname;
        public String headimg;

    }
}
