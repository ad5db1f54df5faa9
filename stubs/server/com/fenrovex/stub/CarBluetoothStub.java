package com.fenrovex.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the car's Bluetooth LE module (a device, not rebuilt), over Robolectric's Bluetooth
 * shadows. While started it advertises one device named with the order's bluetooth_id to every LE
 * scan, accepts a GATT connection, offers service 0000ffe0 with characteristic ffe1 (write and
 * notify) or service 00004300 with 4400 (write) and 4401 (notify), and answers each frame written
 * to it by notification, once notifications were switched on through the client configuration
 * descriptor:
 * <ul>
 * <li>protocol 1376920001, E7-framed: 8314 (state query) gets a state report of this car, 8501
 * (command) gets an ACK, result 00 when the pin matches and the command could be carried out;</li>
 * <li>protocol 1376920002, AA-framed: 8001..8004 commands get an ACK with the car's result code.
 * The code defines no query frame for this protocol, so no report is sent. The digest key in the
 * command is not checked.</li>
 * <li>the older app's protocol ({@link #PROTOCOL_CARLEASE}, com.fenrovex.carlease): AA | terminal
 * (10 bytes BCD, the device name) | serial | length (2) | body | XOR | AA, no escaping; 8002 open
 * the door, 8003 run state (01 start, 03 engine off to end the trip, 04 engine off for a temporary
 * stop) get a reply 0001 | command | result (0 done); 8006 roll call gets 0006 | latitude |
 * longitude | speed | ignition | voltage. That app waits for the answer on the main thread, so the
 * answer comes from another thread, in pieces none of which but the last ends in AA (the app takes
 * a piece ending in AA as a frame's end).</li>
 * </ul>
 * The car's state (doors, gear, charging, ignition, lock, position, voltage) is plain fields that
 * tests set and read.
 */
public class CarBluetoothStub {

    public static final String PROTOCOL_E7 = "1376920001";
    public static final String PROTOCOL_AA = "1376920002";
    public static final String PROTOCOL_CARLEASE = "carlease";

    private static final UUID CLIENT_CONFIG = uuid16(0x2902);

    /** Doors as the report orders them: left front, right front, left back, right back, trunk. */
    public final boolean[] doorOpen = new boolean[5];
    public String gear = "N";
    public boolean charging;
    public boolean ignited;
    public boolean locked = true;
    public int soc = 80;
    public int speed;
    /** The odometer, km. */
    public int mileage = 12_345;
    /** Where the car stands (WGS-84) and its battery's voltage, which the reports give. */
    public double latitude = 22.54321, longitude = 113.94321;
    public double voltage = 12.8;
    /** Every frame the car received, as lower-case hex. */
    public final List<String> received = new ArrayList<>();

    private final String protocol;
    private final String name;
    private final String pin;
    private final boolean ffe0;
    private final String address;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    private boolean notifying;
    private boolean advertising;

    /**
     * @param ffe0 true for service 0000ffe0 / ffe1, false for 00004300 / 4400, 4401
     */
    public CarBluetoothStub(String protocol, String name, String pin, boolean ffe0, String address) {
        this.protocol = protocol;
        this.name = name;
        this.pin = pin;
        this.ffe0 = ffe0;
        this.address = address;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
        advertising = true;
        handler.post(advertise);
    }

    public void stop() {
        advertising = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isNotifying() {
        return notifying;
    }

    /** One advertisement a second to every running LE scan, as long as the adapter is on. */
    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (!advertising) {
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter.isEnabled()) {
                byte[] record = advertisingRecord();
                for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                    cb.onLeScan(device, -60, record);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private byte[] advertisingRecord() {
        byte[] n = name.getBytes();
        byte[] r = new byte[n.length + 5];
        r[0] = 2;
        r[1] = 0x01; // flags
        r[2] = 0x06;
        r[3] = (byte) (n.length + 1);
        r[4] = 0x09; // complete local name
        System.arraycopy(n, 0, r, 5, n.length);
        return r;
    }

    private void onGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        notifying = false;
        incoming.reset();
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(buildService());
        app = shadow.getGattCallback();
        shadow.setGattCallback(new CarSide());
        // The link comes up a moment after connectGatt, as with a real device.
        handler.postDelayed(() -> shadow.notifyConnection(address), 200);
    }

    private BluetoothGattService buildService() {
        BluetoothGattService service = new BluetoothGattService(
                uuid16(ffe0 ? 0xffe0 : 0x4300), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int perms = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        if (ffe0) {
            writeChar = new BluetoothGattCharacteristic(uuid16(0xffe1), write | notify, perms);
            notifyChar = writeChar;
        } else {
            writeChar = new BluetoothGattCharacteristic(uuid16(0x4400), write, perms);
            notifyChar = new BluetoothGattCharacteristic(uuid16(0x4401), notify, perms);
            service.addCharacteristic(writeChar);
        }
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyChar);
        return service;
    }

    /** What the car sees of the app's GATT operations; each is handed on to the app's callback. */
    private class CarSide extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CLIENT_CONFIG.equals(d.getUuid()) && d.getCharacteristic() == notifyChar) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (c == writeChar) {
                receive(c.getValue());
            }
        }
    }

    /** Collects written chunks until a whole frame (start and end flag, or its length) is in. */
    private void receive(byte[] chunk) {
        incoming.write(chunk, 0, chunk.length);
        boolean carlease = PROTOCOL_CARLEASE.equals(protocol);
        byte flag = PROTOCOL_AA.equals(protocol) || carlease ? (byte) 0xAA : (byte) 0xE7;
        byte[] data = incoming.toByteArray();
        if (data.length < 2 || data[0] != flag || data[data.length - 1] != flag
                || carlease && (data.length < 14 || data.length < 16 + (((data[12] & 0xff) << 8) | (data[13] & 0xff)))) {
            return;
        }
        incoming.reset();
        received.add(hex(data));
        if (carlease) {
            byte[] reply = answerCarlease(data);
            if (reply != null) {
                Thread answer = new Thread(() -> sendOffMain(reply), "car-answer");
                answer.setDaemon(true);
                answer.start();
            }
            return;
        }
        byte[] reply = flag == (byte) 0xAA ? answerAa(data) : answerE7(data);
        if (reply != null) {
            send(reply);
        }
    }

    /** Notifications of at most 20 bytes, none but the last ending in AA, sent from this thread. */
    private void sendOffMain(byte[] frame) {
        for (int i = 0; i < frame.length; ) {
            int end = Math.min(frame.length, i + 20);
            while (end < frame.length && end - 1 > i && frame[end - 1] == (byte) 0xAA) {
                end--;
            }
            byte[] part = Arrays.copyOfRange(frame, i, end);
            i = end;
            if (!notifying || gatt == null) {
                return;
            }
            notifyChar.setValue(part);
            app.onCharacteristicChanged(gatt, notifyChar, part);
        }
    }

    /** Notifications of at most 20 bytes, 30 ms apart. */
    private void send(byte[] frame) {
        for (int i = 0, n = 0; i < frame.length; i += 20, n++) {
            final byte[] part = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20));
            handler.postDelayed(() -> {
                if (!notifying || gatt == null) {
                    return;
                }
                notifyChar.setValue(part);
                app.onCharacteristicChanged(gatt, notifyChar, part);
            }, 50 + 30L * n);
        }
    }

    // ---------------- protocol 1376920001: E7 frames ----------------

    private byte[] answerE7(byte[] frame) {
        byte[] c = unescape(Arrays.copyOfRange(frame, 1, frame.length - 1), 0xE6, 0xE6, 0xE7);
        if (c.length < 7 || xor(c, c.length - 1) != c[c.length - 1]) {
            return null;
        }
        int type = ((c[0] & 0xff) << 8) | (c[1] & 0xff);
        int len = ((c[2] & 0xff) << 8) | (c[3] & 0xff);
        int equipLen = c.length - 1 - 6 - len;
        if (equipLen < 0 || !Arrays.equals(Arrays.copyOfRange(c, 4, 4 + equipLen), e7Equipment())) {
            return null; // another car's frame
        }
        byte[] head = Arrays.copyOfRange(c, 0, 6 + equipLen);
        byte[] body = Arrays.copyOfRange(c, 6 + equipLen, 6 + equipLen + len);
        byte[] answer;
        if (type == 0x8314) {
            answer = report();
        } else if (type == 0x8501 && body.length == 12) {
            answer = new byte[]{(byte) e7Command(body)};
        } else {
            return null;
        }
        head[2] = (byte) (answer.length >> 8);
        head[3] = (byte) answer.length;
        byte[] content = concat(head, answer);
        content = concat(content, new byte[]{xor(content, content.length)});
        return concat(concat(new byte[]{(byte) 0xE7}, escape(content, 0xE6, 0xE6, 0xE7)),
                new byte[]{(byte) 0xE7});
    }

    /** The equipment number: the name's first letter as its character code, the rest as hex digits. */
    private byte[] e7Equipment() {
        return unhex(Integer.toHexString(name.charAt(0)) + name.substring(1));
    }

    /** 0 done; 1 wrong pin; 2 doors open, not locked; 9 unknown command. */
    private int e7Command(byte[] body) {
        if (!pin.equals(new String(body, 8, 4))) {
            return 1;
        }
        switch (hex(Arrays.copyOfRange(body, 0, 8))) {
            case "aa00000000000000": // unlock
            case "0000000000000055": // unlock to pick up
                locked = false;
                return 0;
            case "00aa000000000000": // lock
                return lock();
            case "5500000000000000": // engine off
                ignited = false;
                return 0;
            case "0055000000000000": // return: engine off, then lock
                ignited = false;
                return lock();
            default:
                return 9;
        }
    }

    private int lock() {
        for (boolean open : doorOpen) {
            if (open) {
                return 2;
            }
        }
        locked = true;
        return 0;
    }

    /** The state report, field by field as CarMessageCodec.parseCarInfo reads it. */
    private byte[] report() {
        Calendar now = Calendar.getInstance();
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(now.get(Calendar.YEAR) % 100);
        r.write(now.get(Calendar.MONTH) + 1);
        r.write(now.get(Calendar.DAY_OF_MONTH));
        r.write(now.get(Calendar.HOUR_OF_DAY));
        r.write(now.get(Calendar.MINUTE));
        r.write(now.get(Calendar.SECOND));
        r.write(ignited ? 1 : 0);
        writeInt(r, Math.round(latitude * 1e6), 4); // latitude × 10^6
        writeInt(r, Math.round(longitude * 1e6), 4); // longitude × 10^6
        r.write(soc);
        r.write(charging ? 1 : 0);
        writeInt(r, soc * 3, 4); // mileage left
        r.write(speed);
        writeInt(r, mileage, 4);
        writeInt(r, Math.round(voltage * 10), 2); // voltage × 10
        r.write(1); // network
        int doors = 0;
        for (int i = 0; i < doorOpen.length; i++) {
            doors |= doorOpen[i] ? 1 << i : 0;
        }
        r.write(doors);
        r.write("R".equals(gear) ? 1 : "N".equals(gear) ? 2 : "D".equals(gear) ? 3 : 0);
        return r.toByteArray();
    }

    // ---------------- protocol 1376920002: AA frames ----------------

    private byte[] answerAa(byte[] frame) {
        byte[] c = unescape(Arrays.copyOfRange(frame, 1, frame.length - 1), 0x55, 0xAA, 0x55);
        if (c.length < 17) {
            return null;
        }
        byte[] equipment = Arrays.copyOfRange(c, 0, 10);
        if (!Arrays.equals(equipment, unhex("0000000" + name.toLowerCase()))) {
            return null; // another car's frame
        }
        int code;
        if (xor(c, c.length - 1) != c[c.length - 1]) {
            code = 0x00; // check failed
        } else if (c.length != 10 + 1 + 2 + 25 + 1) {
            code = 0x04; // data missing
        } else {
            code = aaCommand(hex(Arrays.copyOfRange(c, 13, 15)), c[c.length - 2] & 0xff);
        }
        // equipment, type, message id, version, length, then encoded type and the result code
        byte[] content = concat(equipment, new byte[]{c[10], 0, 0, 3, 0, 0, 2, 0, (byte) code});
        content = concat(content, new byte[]{xor(content, content.length)});
        return concat(concat(new byte[]{(byte) 0xAA}, escape(content, 0x55, 0xAA, 0x55)),
                new byte[]{(byte) 0xAA});
    }

    /** The ACK codes that BltCarCommand maps: 05 unlocked, 06 locked, 07 ignited, 08 engine off. */
    private int aaCommand(String command, int sub) {
        switch (command + (sub == 1 ? "01" : sub == 2 ? "02" : "")) {
            case "800202": // unlock
            case "800401": // unlock to pick up
                locked = false;
                return 0x05;
            case "800102": // lock
                locked = true;
                return 0x06;
            case "800301": // ignite
                ignited = true;
                return 0x07;
            case "800201": // engine off
            case "800101": // return: engine off, then lock
                if (speed > 0) {
                    return 0x0f;
                }
                if (!"P".equals(gear) && !"N".equals(gear)) {
                    return 0x0d;
                }
                ignited = false;
                if (command.equals("8001")) {
                    locked = true;
                }
                return 0x08;
            default:
                return 0x09;
        }
    }

    // ---------------- the older app's protocol: AA frames without escaping ----------------

    private byte[] answerCarlease(byte[] f) {
        int len = ((f[12] & 0xff) << 8) | (f[13] & 0xff);
        byte[] terminal = Arrays.copyOfRange(f, 1, 11);
        if (f.length != 16 + len || len < 2 || xor(Arrays.copyOfRange(f, 1, f.length - 2), f.length - 3) != f[f.length - 2]
                || !Arrays.equals(terminal, unhex(String.format("%20s", name).replace(' ', '0')))) {
            return null; // a broken frame or another car's
        }
        byte[] body = Arrays.copyOfRange(f, 14, 14 + len);
        int command = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        if (command == 0x8006) {
            answer.write(0x00);
            answer.write(0x06);
            writeInt(answer, Math.round(latitude * 1e6), 4); // latitude × 10^6
            writeInt(answer, Math.round(longitude * 1e6), 4); // longitude × 10^6
            writeInt(answer, speed, 2);
            answer.write(ignited ? 1 : 0);
            writeInt(answer, Math.round(voltage * 10), 2); // voltage × 10
        } else {
            int result;
            if (command == 0x8002) {
                locked = false;
                result = 0;
            } else if (command == 0x8003 && len >= 3 && body[2] == 1) {
                ignited = true;
                result = 0;
            } else if (command == 0x8003 && len >= 3 && (body[2] == 3 || body[2] == 4)) {
                result = speed > 0 ? 1 : 0;
                if (result == 0) {
                    ignited = false;
                    locked = true;
                }
            } else {
                result = 9;
            }
            answer.write(0x00);
            answer.write(0x01);
            answer.write(body[0]);
            answer.write(body[1]);
            answer.write(result);
        }
        byte[] a = answer.toByteArray();
        byte[] content = concat(terminal, new byte[]{f[11], (byte) (a.length >> 8), (byte) a.length});
        content = concat(content, a);
        return concat(concat(new byte[]{(byte) 0xAA}, content), new byte[]{xor(content, content.length), (byte) 0xAA});
    }

    // ---------------- bytes ----------------

    /** Byte one goes as esc 01 and byte two as esc 02 (E7 frames: E6, E7 by E6; AA frames: AA, 55 by 55). */
    private static byte[] escape(byte[] data, int esc, int one, int two) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            int v = b & 0xff;
            if (v == one || v == two) {
                out.write(esc);
                out.write(v == one ? 1 : 2);
            } else {
                out.write(v);
            }
        }
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] data, int esc, int one, int two) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xff;
            if (v == esc && i + 1 < data.length && (data[i + 1] == 1 || data[i + 1] == 2)) {
                out.write(data[++i] == 1 ? one : two);
            } else {
                out.write(v);
            }
        }
        return out.toByteArray();
    }

    private static byte xor(byte[] data, int length) {
        byte x = 0;
        for (int i = 0; i < length; i++) {
            x ^= data[i];
        }
        return x;
    }

    private static void writeInt(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >> (8 * i)) & 0xff);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] unhex(String s) {
        if (s.length() % 2 != 0) {
            return new byte[0]; // a name of this length makes no frame
        }
        byte[] r = new byte[s.length() / 2];
        try {
            for (int i = 0; i < r.length; i++) {
                r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return new byte[0]; // a name that is not hex makes no frame
        }
        return r;
    }

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }
}
