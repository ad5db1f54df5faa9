package com.fenrovex.xxzc.control;

import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.bean.DrivingRentCarOrderDetail;
import com.fenrovex.xxzc.carcontrol.CarController;

/**
 * The driving screen's car controls over CarController. The car, its Bluetooth name and pin and
 * the order come from the order detail the screen has loaded; the order's supplier number names
 * the car's Bluetooth protocol. Mode 1 sends commands through the backend, mode 2 over Bluetooth.
 */
public class CarControlHelper {

    private final DrivingActivity activity;
    private CarController controller;
    private int controlMode = 1;
    private String supplierNo;
    private int redPacketCar;
    private String taskId;
    private String pickUpTime;

    public CarControlHelper(DrivingActivity activity) {
        this.activity = activity;
    }

    /**
     * Created once the screen has its order, with the protocol of the order's supplier.
     */
    private CarController controller() {
        DrivingRentCarOrderDetail order = activity.orderDetail;
        if (controller == null && order != null) {
            controller = new CarController(activity, order.getCar_unique_id(), order.getBluetooth_id(),
                    order.getBluetooth_pwd(), order.getOrder_sn());
            controller.initProtocol(supplierNo);
            controller.setCarModelCode(order.getCar_rent_type());
            controller.setConnectMode(controlMode);
        }
        return controller;
    }

    public void setControlMode(int mode) {
        controlMode = mode;
        if (controller() != null) {
            controller.setConnectMode(mode);
        }
    }

    public int getControlMode() {
        return controlMode;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
        if (controller != null) {
            controller.initProtocol(supplierNo);
        }
    }

    public void setRedPacketCar(int redPacketCar) {
        this.redPacketCar = redPacketCar;
    }

    /**
     * Called after each load of the order detail; the controller is made on the first.
     */
    public void setTaskInfo(String taskId, String pickUpTime) {
        this.taskId = taskId;
        this.pickUpTime = pickUpTime;
        controller();
    }

    public void unlock() {
        if (controller() != null) {
            controller.unlockDoor();
        }
    }

    public void lock() {
        if (controller() != null) {
            controller.lockDoor();
        }
    }

    public void ignite() {
        if (controller() != null) {
            controller.igniteCar();
        }
    }

    public void tempPark() {
        if (controller() != null) {
            controller.tempStopUnignite();
        }
    }

    public void whistle() {
        if (controller() != null) {
            controller.sendWhistle();
        }
    }

    public void returnCar() {
        if (controller() != null) {
            controller.checkReturnCar();
        }
    }

    /**
     * Asks to turn Bluetooth on when it is off (result 4001), else scans for the car.
     */
    public void connectBluetooth() {
        if (controller() != null) {
            controller.enableBltAndSearch();
        }
    }

    /**
     * Bluetooth was turned on at the user's request: scan for the car.
     */
    public void onResultOk() {
        if (controller() != null) {
            controller.resumeBltSearch();
        }
    }

    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }
}
