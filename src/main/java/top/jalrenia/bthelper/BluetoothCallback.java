package top.jalrenia.bthelper;

/**
 * What a classic Bluetooth socket connection reports: each text line read, a read error, and a
 * failure to connect.
 */
public interface BluetoothCallback {

	void onError(Exception error);

	void onMessage(String message);

	void onFailure(Exception failure);
}
