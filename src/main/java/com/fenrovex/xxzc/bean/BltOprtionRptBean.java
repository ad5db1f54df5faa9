/*
 * Plain holder of one operation report: car id, action, command with its result, order number, a
 * ReportBltCarInfo car_data, reason and both times as text.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;

public class BltOprtionRptBean {
    public String car_unique_id;
    public String action;
    public String command;
    public String command_result;
    public String order_sn;
    public ReportBltCarInfo car_data;
    public String reason;
    public String request_time;
    public String complete_time;
}
