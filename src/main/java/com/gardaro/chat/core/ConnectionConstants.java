/*
 * Integer codes shared by the chat connection classes: Operation values are matched against each
 * received packet's operation, State values go to reportState and setState, and ErrorCode
 * SEND_FAILED is what the manager reports for a chat message whose timeout fired.
 */
package com.gardaro.chat.core;

public interface ConnectionConstants {
    interface Operation {
        int AUTH = 8;
        int HEARTBEAT = 3;
        int MESSAGE = 5;
        int AUTH_RESULT_ERROR = 20009;
    }

    interface State {
        int CONNECTING = 17;
        int CONNECTED = 18;
        int CONNECT_ERROR = 19;
        int STATE_20 = 20;
        int AUTHENTICATED = 21;
        int STATE_22 = 22;
        int DISCONNECTED = 257;
        int NETWORK_AVAILABLE = 258;
        int RETRY_LIMIT_REACHED = 259;
        int STATE_33 = 33;
        int CLOSED = 34;
    }

    interface ErrorCode {
        int ERROR_11 = -11;
        int ERROR_12 = -12;
        int ERROR_13 = -13;
        int SEND_FAILED = -20;
        int ERROR_21 = -21;
        int ERROR_22 = -22;
        int ERROR_14 = -14;
    }
}
