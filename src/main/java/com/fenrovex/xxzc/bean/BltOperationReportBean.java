/*
 * Report of one Bluetooth car command. It holds the action, command and result, car_data from the
 * bluetooth library, the order number and reason, and request and completion times kept as
 * Strings.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;

public class BltOperationReportBean {
    public String action;
    public ReportBltCarInfo car_data;
    public String car_unique_id;
    public String command;
    public String command_result;
    public String complete_time;
    public String order_sn;
    public String reason;
    public String request_time;
}
