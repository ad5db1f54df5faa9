package com.fenrovex.xxzc.bean.task;

public class TaskSimpleBean {
    public String id; // 挑战任务id
    /**
     * Zero means the task has not ended, so check for it before formatting this as a time.
     */
    public long end_time;    //任务结束时间  0:未结束  大于0: 最后一单结束时间
    public String car_unique_id; // id
    public int task_record_status; //挑战任务状态  1:进行中  2  审核成功
    public String status_desc; // 挑战任务状态
    public String type_desc;  ////  类型中文描述
    public String contribution; // 贡献度
    public String xiang_money;//回乡豆
}
