/*
 * Reads newline-terminated text from a Bluetooth socket on the thread that runs it, passing each
 * line to the callback and each stream error to onError.
 */
package top.jalrenia.bthelper.n;

import android.bluetooth.BluetoothSocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import top.jalrenia.bthelper.BluetoothCallback;

class ReaderThread implements Runnable {

	private final BluetoothCallback callback;
	private volatile boolean running = true;
	private final BluetoothSocket socket;

	public ReaderThread(BluetoothCallback callback, BluetoothSocket socket) {
		this.callback = callback;
		this.socket = socket;
	}


	@Override
	public void run() {
		InputStream inputStream = null;
		try {
			inputStream = socket.getInputStream();
		} catch (IOException e) {
			callback.onError(e);
			return;
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		while (running) {
			try {
				// wait until data arrives
				while (inputStream.available() == 0) {
				}
			} catch (IOException e) {
				callback.onError(e);
				break;
			}

			// Reads lines until the stream ends; an IOException is reported and drops back to the
			// outer loop, which polls available() again.
			while (running) {
				try {
					String s = br.readLine();
					if (s == null) {
						// A null line means the stream has ended, so run finishes without calling
						// onError.
						return;
					}
					callback.onMessage(s);
				} catch (IOException e) {
					callback.onError(e);
					break;
				}
			}
		}

	}
}
