/*
 * Three-level payment breakdown in which each level is a left/right string pair: the outer pair,
 * then mid rows, each owning its own list of inner rows.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class PaymentDetailFinalBean {

    public String outer_left;
    public String outer_right;
    public List<MidListBean> mid_list;

    public static class MidListBean {

        public String mid_left;
        public String mid_right;
        public List<InnerListBean> inner_list;

        public static class InnerListBean {

            public String inner_left;
            public String inner_right;
        }
    }
}
