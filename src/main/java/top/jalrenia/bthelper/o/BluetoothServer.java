/*
 * Opens an RFCOMM listening socket on the default adapter and waits on a worker thread for one
 * incoming connection, which goes to handleSocket; the listener is then closed, so no further
 * connections are accepted.
 */
package top.jalrenia.bthelper.o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import top.jalrenia.bthelper.BluetoothCallback;

class BluetoothServer {

	private final BluetoothCallback listener = new BluetoothCallback() {
		@Override
		public void onError(Exception error) {

		}

		@Override
		public void onMessage(String message) {

		}

		@Override
		public void onFailure(Exception failure) {

		}
	};
	private final BluetoothAdapter adapter;

	public BluetoothServer(Context context) {
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	/**
	 * Built with the adapter, then started; calling cancel from another thread closes the
	 * listener, so a blocked accept throws and run ends.
	 */
	private class AcceptThread extends Thread {
		private final BluetoothServerSocket serverSocket;

		public AcceptThread(BluetoothAdapter adapter) {
			BluetoothServerSocket tmp = null;
			try {
				// This UUID is the standard Serial Port Profile identifier, so SPP clients can
				// discover this service record.
				tmp = adapter.listenUsingRfcommWithServiceRecord("BT", UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If listening failed, serverSocket stays null, and both cancel and run return at
			// once.
			serverSocket = tmp;
		}

		public void cancel() {
			if (serverSocket == null) return;
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			if (serverSocket == null) return;
			BluetoothSocket socket = null;
			// Retries while accept returns null; an IOException, including one caused by cancel,
			// leaves socket null and ends the loop.
			do {
				try {
					socket = serverSocket.accept();
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
			} while (socket == null);
			if (socket == null) return;
			handleSocket(socket);
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		private void handleSocket(BluetoothSocket socket) {

		}
	}

}
