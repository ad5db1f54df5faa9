package com.fenrovex.xxzc.controller;

import android.app.Activity;

import com.fenrovex.xxzc.carcontrol.CarController;

/**
 * The task driver's car controls over CarController, for the car of the claimed task: its id,
 * Bluetooth name and pin and the task's order come from the claim; the supplier number (the car's
 * Bluetooth protocol) and the task type come with each load of the task order. Commands and the
 * return settle as a task order. Mode 1 sends commands through the backend, mode 2 over Bluetooth.
 */
public class TaskController {

    private final Activity activity;
    private final String carUniqueId;
    private final String bluetoothName;
    private final String bluetoothPin;
    private final String orderSn;
    private CarController controller;
    private int mode = 1;
    private String supplierNo;
    private String taskType;
    private int longerThanFree;

    public TaskController(Activity activity, String carUniqueId, String bluetoothName, String bluetoothPin,
                          String orderSn) {
        this.activity = activity;
        this.carUniqueId = carUniqueId;
        this.bluetoothName = bluetoothName;
        this.bluetoothPin = bluetoothPin;
        this.orderSn = orderSn;
    }

    private CarController controller() {
        if (controller == null) {
            controller = new CarController(activity, carUniqueId, bluetoothName, bluetoothPin, orderSn);
            controller.initProtocol(supplierNo);
            controller.setTaskType(taskType);
            controller.setConnectMode(mode);
        }
        return controller;
    }

    public void switchMode(int mode) {
        this.mode = mode;
        controller().setConnectMode(mode);
    }

    /** Asks to turn Bluetooth on when it is off, else scans for the car. */
    public void openBluetooth() {
        controller().enableBltAndSearch();
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
        if (controller != null) {
            controller.initProtocol(supplierNo);
        }
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
        if (controller != null) {
            controller.setTaskType(taskType);
        }
    }

    /** Whether the task has run over its free time (the task order's longer_than_free). */
    public void setLongerThanFree(int longerThanFree) {
        this.longerThanFree = longerThanFree;
    }

    public void unlock() {
        controller().unlockDoor();
    }

    public void lock() {
        controller().lockDoor();
    }

    public void ignite() {
        controller().igniteCar();
    }

    public void tempPark() {
        controller().tempStopUnignite();
    }

    public void whistle() {
        controller().sendWhistle();
    }

    public void returnCar() {
        controller().checkReturnCar();
    }

    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }
}
