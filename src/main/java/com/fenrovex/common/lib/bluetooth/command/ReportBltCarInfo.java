/*
 * Carries one decoded car status as text, filled by BltCarCommand.parseReport or
 * CarMessageCodec.parseCarInfo. The two fill the same fields in different forms: time is raw hex
 * in one and epoch seconds in the other, and doors come from one shared bit or from five separate
 * bits.
 */
package com.fenrovex.common.lib.bluetooth.command;

public class ReportBltCarInfo {

    public String trunk;

    public String doorLeftBack;

    public String doorLeftFront;

    public String doorRightBack;

    public String doorRightFront;

    public String chargeStatus;

    public String launchStatus;

    public String gear;

    public String latitude;

    public String longitude;

    /**
     * Fixed to "1" by parseReport but read from the frame by parseCarInfo.
     */
    public String networkStatus;

    public String speed;

    public String time;

    public String mileage;

    public String mileageSurplus;// 剩余里程

    public String voltage;//电压

    public String soc;
    public String equipmentId;

    @Override
    public String toString() {
        // Prints every field under a snake_case label, so a null field shows as null.
        return "ReportBltCarInfo{" +
                "charge_status='" + chargeStatus + '\'' +
                ", door_lb='" + doorLeftBack + '\'' +
                ", door_lf='" + doorLeftFront + '\'' +
                ", door_rb='" + doorRightBack + '\'' +
                ", door_rf='" + doorRightFront + '\'' +
                ", gear='" + gear + '\'' +
                ", latitude='" + latitude + '\'' +
                ", launch_status='" + launchStatus + '\'' +
                ", longitude='" + longitude + '\'' +
                ", mileage='" + mileage + '\'' +
                ", mileage_surplus='" + mileageSurplus + '\'' +
                ", network_status='" + networkStatus + '\'' +
                ", soc='" + soc + '\'' +
                ", speed='" + speed + '\'' +
                ", time='" + time + '\'' +
                ", trunk='" + trunk + '\'' +
                ", voltage='" + voltage + '\'' +
                ", equipment_id='" + equipmentId + '\'' +
                '}';
    }
}
