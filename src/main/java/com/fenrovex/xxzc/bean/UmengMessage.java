/*
 * Holds a push message in two parts: a body with title, text, ticker and the play_* options, all
 * Strings, and an extra block of int type codes plus sender and session ids.
 */
package com.fenrovex.xxzc.bean;

public class UmengMessage {

    public BodyBean body;
    public ExtraBean extra;
    public int random_min;
    public String display_type;
    public String msg_id;

    public static class BodyBean {

        public String after_open;
        public String title;
        public String text;
        public String ticker;
        public String activity;
        public String play_vibrate;
        public String play_lights;
        public String play_sound;
    }

    public static class ExtraBean {

        public int push_type;
        public int session_type;
        public int im_push;
        public String sender_id;
        public String sid;
    }
}
