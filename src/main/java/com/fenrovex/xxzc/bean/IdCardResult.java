/*
 * ID card text recognition result. It holds the image status, the count of word results, a
 * direction, a long log id, and words_result with the issue and expiry dates.
 */
package com.fenrovex.xxzc.bean;

public class IdCardResult {

    public String image_status;
    public int words_result_num;
    public int direction;
    public long log_id;
    public WordsResultBean words_result;

    /**
     * Each date entry pairs the recognised words with a location box given as left, top, width and
     * height ints.
     */
    public static class WordsResultBean {
        // Field names are the JSON keys
        public IssueDateBean 签发日期;
        public ExpiryDateBean 失效日期;

        /**
         * The location classes have identical shapes but are declared separately for each entry.
         */
        public static class IssueDateBean {
            public LocationBeanXX location;
            public String words;

            public static class LocationBeanXX {
                public int left;
                public int top;
                public int width;
                public int height;
            }
        }

        public static class IssuingAuthorityBean {
            public LocationBeanX location;
            public String words;

            public static class LocationBeanX {
                public int left;
                public int top;
                public int width;
                public int height;
            }
        }

        public static class ExpiryDateBean {
            public LocationBean location;
            public String words;

            public static class LocationBean {
                public int left;
                public int top;
                public int width;
                public int height;
            }
        }
    }
}
