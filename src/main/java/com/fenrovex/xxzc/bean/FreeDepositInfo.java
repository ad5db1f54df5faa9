/*
 * Three parts: requirement, holding member_score and zhima groups; info, holding the name, licence
 * number and score values; and tips, holding two texts.
 */
package com.fenrovex.xxzc.bean;

public class FreeDepositInfo {

    public RequirementBean requirement;
    public InfoBean info;

    public Tips tips;

    public static class RequirementBean {

        public MemberScoreBean member_score;

        public ZhimaBean zhima;

		public static class MemberScoreBean {
            public int length_time;
            public int contribution;
            public int member_score;
        }

		public static class ZhimaBean {
            public int zhima_score;
            public String freeze_amount;
        }
    }

    /**
     * InfoBean shares length_time, contribution and member_score with MemberScoreBean, so the two
     * can be compared field by field.
     */
    public static class InfoBean {
        public int contribution;
        public int member_score;
        public int length_time;
        public String name;
        public String driving_license_no;
    }

    public static class Tips {
        public String member_score;
        public String zhima_score;
    }
}
