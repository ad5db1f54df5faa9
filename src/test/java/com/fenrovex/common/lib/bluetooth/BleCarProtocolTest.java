/*
 * Checks the car Bluetooth protocols end to end under Robolectric. A CarBluetoothStub advertises a
 * car, BleBluetooth scans for it by name and connects, and a CarCommand from CommandFactory builds
 * the frames that are written. Reply chunks are joined by assembleFrame and read with parseReport
 * or parseAck, and the test then checks the stub's fields. connect must run before exchange,
 * because it fills the shared car, ble and protocol fields. Time only moves when the main looper
 * is idled.
 */
package com.fenrovex.common.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.fenrovex.common.lib.bluetooth.command.AckResult;
import com.fenrovex.common.lib.bluetooth.command.CarCommand;
import com.fenrovex.common.lib.bluetooth.command.CommandFactory;
import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;
import com.fenrovex.common.lib.bluetooth.core.BleBluetooth;
import com.fenrovex.common.lib.bluetooth.core.ConnectCallback;
import com.fenrovex.common.lib.bluetooth.core.DataListener;
import com.fenrovex.common.lib.bluetooth.core.ScanListener;
import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.stub.CarBluetoothStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The car protocols over the BLE client: frames the app builds, answered by the car's stand-in,
 * read back by the app's parsers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleCarProtocolTest {

    /**
     * The stub is created with this address, and the last test looks the device up by it, so the
     * simulated disconnect reaches the device that was connected.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:01";

    private CarBluetoothStub car;
    private BleBluetooth ble;
    private CarCommand protocol;
    /**
     * Set by the data listener in exchange; it stays null if no whole frame arrives within the
     * idle time, and exchange then returns null.
     */
    private String frame;

    @After
    public void tearDown() {
        // car is still null if its constructor threw, so only a started car is stopped.
        if (car != null) {
            car.stop();
        }
    }

    /** Scans for the car by name and connects, as CarController does. */
    private void connect(String protocolCode, String name, String pin, boolean ffe0) {
        car = new CarBluetoothStub(protocolCode, name, pin, ffe0, ADDRESS);
        // The car is started before the scan begins so that it is advertising when scan results
        // come in.
        car.start();
        ble = new BleBluetooth(RuntimeEnvironment.getApplication());
        ble.enableAdapter();
        // A one-element array, because the anonymous callbacks can only capture effectively final
        // locals; they write the result into it.
        final boolean[] connected = {false};
        ble.startScan(new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                // Matches on the advertised name rather than the address, and stops scanning
                // before connecting.
                if (name.equals(device.getName())) {
                    ble.stopScan();
                    ble.connect(device.getAddress(), new ConnectCallback() {
                        @Override
                        public void onConnected() {
                            connected[0] = true;
                        }

                        @Override
                        public void onConnectFailed(Exception e) {
                            connected[0] = false;
                        }
                    });
                }
            }

            @Override
            public void onScanFinished() {
            }
        });
        // Two seconds of looper time let the scan and connect callbacks run; the assertion fails
        // if no connection happened by then.
        idle(2000);
        assertTrue(connected[0]);
        // The same protocol code was given to the stub, so the app and the car frame their
        // messages the same way; setCommandArgs gives the command builder the car's name and pin.
        protocol = CommandFactory.createCommandByCode(protocolCode);
        protocol.setCommandArgs(name, pin);
    }

    /** Writes a frame and returns the whole reply frame as the protocol assembles it. */
    private String exchange(String command) {
        // Clearing both the result and the protocol's buffer keeps bytes left from an earlier
        // exchange out of this reply.
        frame = null;
        protocol.clearBuffer();
        ble.write(HexUtils.decodeHex(command.toCharArray()), new DataListener() {
            @Override
            public void onWriteStarted() {
            }

            @Override
            public void onDataReceived(byte[] data) {
                // assembleFrame returns an empty string until the chunks add up to a whole frame.
                // The first whole frame is kept, and the timeout is cleared so onTimeout does not
                // fire.
                String whole = protocol.assembleFrame(data);
                if (!whole.isEmpty()) {
                    frame = whole;
                    ble.clearTimeout();
                }
            }

            @Override
            public void onDisconnected(String reason) {
            }

            @Override
            public void onTimeout() {
            }
        });
        idle(1000);
        return frame;
    }

    private static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs the tasks that come due, so the
        // waits cost no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void e7ProtocolQueryReportsTheCarStateAndUnlockIsAcknowledged() {
        // The ffe0 flag is true for the E7 cars here and false for the AA cars.
        connect(CarBluetoothStub.PROTOCOL_E7, "V123456789012", "5678", true);
        car.doorOpen[3] = true;
        car.gear = "D";
        car.charging = true;
        car.mileage = 3700; // 00000E74: "E7" across two bytes is no frame end
        car.latitude = 31.2304;
        car.longitude = 121.4737;
        car.voltage = 11.9;

        String report = exchange(protocol.buildQueryCommand());
        assertNotNull(report);
        // The report is parsed against the car's name, and each field comes back as a string.
        ReportBltCarInfo info = protocol.parseReport("V123456789012", report);
        assertEquals("1", info.doorRightBack);
        assertEquals("0", info.doorLeftFront);
        assertEquals("0", info.trunk);
        assertEquals("D", info.gear);
        assertEquals("1", info.chargeStatus);
        assertEquals("80", info.soc);
        assertEquals("3700", info.mileage);
        assertEquals(31.2304, Double.parseDouble(info.latitude), 1e-6);
        assertEquals(121.4737, Double.parseDouble(info.longitude), 1e-6);
        assertEquals(11.9, Double.parseDouble(info.voltage), 1e-6);

        // The ack is checked twice: its error flag, and the stub's lock state that the command
        // changed.
        String ack = exchange(protocol.buildUnlockDoorCommand());
        assertTrue(protocol.accepts(ack));
        assertEquals(AckResult.FLAG_OK, protocol.parseAck(ack).errorFlag);
        assertFalse(car.locked);
    }

    @Test
    public void e7ProtocolEscapeDigitsAcrossTwoBytesAreNoEscape() {
        connect(CarBluetoothStub.PROTOCOL_E7, "V123456789012", "5678", true);
        car.mileage = 942098; // 000E6012: "E601" across two bytes
        car.gear = "D";

        // mileage and gear are set here, but voltage is not, so the voltage checked comes from the
        // stub's own value.
        ReportBltCarInfo info = protocol.parseReport("V123456789012", exchange(protocol.buildQueryCommand()));
        assertEquals("942098", info.mileage);
        assertEquals(12.8, Double.parseDouble(info.voltage), 1e-6);
        assertEquals("D", info.gear);
    }

    @Test
    public void e7ProtocolLockWithADoorOpenIsRefused() {
        connect(CarBluetoothStub.PROTOCOL_E7, "V123456789012", "5678", true);
        // The car starts unlocked with a door open; the refused lock must leave it unlocked.
        car.locked = false;
        car.doorOpen[0] = true;

        String ack = exchange(protocol.buildLockDoorCommand());
        assertTrue(protocol.accepts(ack));
        assertEquals(AckResult.FLAG_ERROR, protocol.parseAck(ack).errorFlag);
        assertFalse(car.locked);
    }

    @Test
    public void aaProtocolCommandsAreAcknowledgedWithTheCarsResult() {
        // The AA protocol is paired with ffe0 false and a letter-and-digit pin.
        connect(CarBluetoothStub.PROTOCOL_AA, "F1234567890AB", "pw1234", false);
        car.gear = "P";

        AckResult unlock = protocol.parseAck(exchange(protocol.buildUnlockDoorCommand()));
        assertEquals(AckResult.FLAG_OK, unlock.errorFlag);
        assertEquals(5, unlock.resultCode);
        assertFalse(car.locked);

        assertEquals(7, protocol.parseAck(exchange(protocol.buildIgniteCommand())).resultCode);
        assertTrue(car.ignited);

        // Changing the gear to D between commands makes the car refuse to switch off; it reports
        // FLAG_ERROR and stays ignited.
        car.gear = "D";
        AckResult off = protocol.parseAck(exchange(protocol.buildUnigniteCommand()));
        assertEquals(AckResult.FLAG_ERROR, off.errorFlag);
        assertEquals(13, off.resultCode);
        assertTrue(car.ignited);
    }

    @Test
    public void aaProtocolEscapeDigitsAcrossTwoBytesAreNoEscape() {
        // the car id 0000000f15501234567a holds bytes 15 50 12: "5501" across two bytes
        connect(CarBluetoothStub.PROTOCOL_AA, "F15501234567A", "pw1234", false);

        AckResult unlock = protocol.parseAck(exchange(protocol.buildUnlockDoorCommand()));
        assertEquals(AckResult.FLAG_OK, unlock.errorFlag);
        assertEquals(5, unlock.resultCode);
    }

    @Test
    public void aScanThatDoesNotFindTheOrdersCarFinishesAtTheTimeout() {
        // This car advertises a different name from the one the other tests connect to, so only
        // this name may show up in the scan.
        car = new CarBluetoothStub(CarBluetoothStub.PROTOCOL_E7, "V000000000001", "5678", true, ADDRESS);
        car.start();
        ble = new BleBluetooth(RuntimeEnvironment.getApplication());
        ble.enableAdapter();
        final List<String> seen = new ArrayList<>();
        final boolean[] finished = {false};
        ble.startScan(new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                seen.add(device.getName());
            }

            @Override
            public void onScanFinished() {
                finished[0] = true;
            }
        });
        // After 16 s of looper time the scan has seen the car but has not yet finished.
        idle(16_000);
        assertFalse(finished[0]);
        assertTrue(seen.contains("V000000000001"));
        assertFalse(seen.contains("V123456789012"));
        // It finishes within the next 1.5 s, which places the scan's end between 16 s and 17.5 s.
        idle(1_500);
        assertTrue(finished[0]);
    }

    @Test
    public void aLateDisconnectAfterReleaseIsIgnored() {
        connect(CarBluetoothStub.PROTOCOL_E7, "V123456789012", "5678", true);
        // The client is released before the disconnect is simulated.
        ble.release();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED);
        // There is no assertion: the test passes if the late disconnect callback throws nothing
        // while the looper runs.
        idle(1000);
    }
}
