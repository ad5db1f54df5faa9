package com.fenrovex.xxzc.bean.task;

import java.util.List;

/**
 * The order of a claimed task, as the task driving screen shows it: the car, the cost so far, the
 * time left (seconds) and the task with its target parks.
 */
public class TaskOrder {

    public String task_record_id;
    public String order_sn;
    public String supplier_no;
    public String cost;
    public String soc;
    public String mileage_surplus;
    public String car_license_plate;
    public long remain_time;
    public int longer_than_free;
    public TaskInfo task;

    public static class TaskInfo {
        public String type;
        public String target_park_address;
        public List<TargetParks> target_parks;

        public static class TargetParks {
            public String latitude;
            public String longitude;
        }
    }
}
