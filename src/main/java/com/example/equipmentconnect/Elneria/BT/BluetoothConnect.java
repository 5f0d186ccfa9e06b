/*
 * Opens and keeps one serial Bluetooth connection at a time. connect() cancels any earlier threads
 * and starts a ConnectThread. When its blocking connect succeeds, it hands the socket to
 * connected(), which starts a ConnectedThread that reads until the socket fails and also serves
 * write(). mState and both thread fields are shared between the caller and these threads and are
 * only changed under the instance lock. ConnectThread checks under that lock that it is still the
 * current attempt, and ConnectedThread checks its canceled flag, so an attempt or link that was
 * cancelled on purpose raises no failure report.
 */
package com.example.equipmentconnect.Elneria.BT;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Classic Bluetooth (SPP) link to the scale: a thread that connects an RFCOMM socket and a thread
 * that reads it. Everything is reported to the handler: 1 state change (arg1 = new state), 2 bytes
 * read (obj = exactly the bytes read), 3 bytes written, 4 connected (obj = device name), 6 the
 * connection failed, 7 an open connection was lost.
 */
public class BluetoothConnect {
    private static final String TAG = "BluetoothConnect";
    /**
     * The serial port profile's service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_CONNECT_FAILED = 6;
    public static final int MESSAGE_CONNECT_LOST = 7;

    private final Context mContext;
    private final Handler mHandler;
    /**
     * The attempt in progress. It is cleared once the socket is handed over, or on stop.
     */
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState = STATE_NONE;

    public BluetoothConnect(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * Each call posts a state message with arg1 = new state and arg2 = -1, even when the state is
     * unchanged.
     */
    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /**
     * STATE_CONNECTED (3) while the scale is connected.
     */
    public synchronized int getState() {
        return mState;
    }

    /**
     * Drops any connection and connects to device.
     */
    public synchronized void connect(BluetoothDevice device) {
        // Cancelling closes the old attempt's socket, which makes its blocking connect throw. Its
        // run then sees that it is no longer current and reports nothing.
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        // Setting the state after start is fine: every outcome path of the new thread needs this
        // lock, which is held until connect returns, so CONNECTING is always posted before this
        // attempt's CONNECTED or failure.
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        // Clearing this keeps a later connect or stop from cancelling the ConnectThread, because
        // its cancel would close the very socket the ConnectedThread now reads.
        mConnectThread = null;
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
        }
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        // The name message is posted before the STATE_CONNECTED message, so the handler receives
        // them in that order.
        mHandler.obtainMessage(MESSAGE_DEVICE_NAME, device.getName()).sendToTarget();
        setState(STATE_CONNECTED);
    }

    /**
     * Posts STATE_NONE even when nothing was running.
     */
    public synchronized void stop() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Writes to the scale; does nothing unless connected.
     */
    public void write(byte[] out) {
        // The thread is taken under the lock but written to outside it, so a slow write does not
        // block connect, stop or getState. If stop runs in between, the write hits a closed socket
        // and the failure is only logged.
        ConnectedThread r;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            r = mConnectedThread;
        }
        r.write(out);
    }

    /**
     * Called from the worker threads; setState takes the lock itself.
     */
    private void connectionFailed() {
        setState(STATE_NONE);
        mHandler.sendEmptyMessage(MESSAGE_CONNECT_FAILED);
    }

    private void connectionLost() {
        setState(STATE_NONE);
        mHandler.sendEmptyMessage(MESSAGE_CONNECT_LOST);
    }

    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            BluetoothSocket tmp = null;
            try {
                // If this fails, the socket stays null and run reports a failed connection.
                tmp = device.createRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException e) {
                Log.e(TAG, "create socket failed", e);
            }
            mmSocket = tmp;
        }

        @Override
        public void run() {
            if (mmSocket == null) {
                connectionFailed();
                return;
            }
            try {
                // Blocks until the link is up or fails. A cancel from another thread closes the
                // socket, and that ends the wait with an IOException.
                mmSocket.connect();
            } catch (IOException e) {
                Log.e(TAG, "connect failed", e);
                try {
                    mmSocket.close();
                } catch (IOException e2) {
                    Log.e(TAG, "close failed", e2);
                }
                // Only the current attempt reports a failure. A cancelled one has already been
                // replaced or stopped, and its report would overwrite the newer state.
                synchronized (BluetoothConnect.this) {
                    if (mConnectThread == this) {
                        connectionFailed();
                    }
                }
                return;
            }
            synchronized (BluetoothConnect.this) {
                if (mConnectThread != this) {
                    // stopped meanwhile
                    cancel();
                    return;
                }
                // connected() locks the same object, and Java locks can be re-entered, so the
                // socket is handed over without a connect or stop running in between.
                connected(mmSocket, mmDevice);
            }
        }

        /**
         * Called from other threads while run may be blocked in connect; closing the socket is
         * what unblocks it.
         */
        void cancel() {
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        /**
         * Volatile because cancel sets it on the caller's thread while run reads it on the reading
         * thread.
         */
        private volatile boolean canceled;

        ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                // If either call fails, both streams can be left null.
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "socket streams not available", e);
            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        @Override
        public void run() {
            // One buffer is reused for every read, so each chunk is copied before it is posted.
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    int bytes = mmInStream.read(buffer);
                    // End of stream (-1) is thrown as an error so it ends in the same
                    // lost-connection report.
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    if (bytes > 0) {
                        // Sends exactly the bytes read: a 12-byte read posts a 12-byte array of
                        // its own, which the next read cannot overwrite.
                        mHandler.obtainMessage(MESSAGE_READ, Arrays.copyOf(buffer, bytes)).sendToTarget();
                    }
                } catch (IOException e) {
                    // cancel sets the flag before closing, so the exception caused by our own
                    // close is not reported as a lost connection.
                    if (!canceled) {
                        connectionLost();
                    }
                    break;
                }
            }
        }

        /**
         * Runs on the caller's thread. MESSAGE_WRITE carries the caller's own array, and a failed
         * write is only logged, with no change of state.
         */
        void write(byte[] buffer) {
            try {
                mmOutStream.write(buffer);
                mmOutStream.flush();
                mHandler.obtainMessage(MESSAGE_WRITE, buffer).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "write failed", e);
            }
        }

        void cancel() {
            // Set before closing, so the reading thread sees it when its read fails.
            canceled = true;
            try {
                mmSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
        }
    }
}
