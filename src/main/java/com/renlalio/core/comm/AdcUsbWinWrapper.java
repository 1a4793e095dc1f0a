/*
 * Wraps a native USB driver behind one shared instance. Calls to init, open, close and transfer
 * either go to native functions or, while the stub flag is set, return fixed values from
 * UsbCommPort. Callers get the instance from setEnabled, which creates it on first use. Any
 * exception from a call is printed and the call returns 0. The timeout stored by setTimeout is
 * passed to every native transfer.
 */
package com.renlalio.core.comm;

import unnamed.UsbCommPort;

public class AdcUsbWinWrapper {

    // while set to 1, calls return stub values instead of reaching the native driver
    private int enabled = 1;

    private int timeout = 10000;

    private static AdcUsbWinWrapper instance;

    static {
        // The library is loaded when the class initializes, so it must be resolvable even for stub
        // use; a load failure surfaces as a class initialization error, not as a 0 return.
        System.loadLibrary("borgpc");
    }

    private static native int usbIf_init(int[] initStructure);

    private static native int usbIf_open(int usbDeviceId);

    private static native int usbIf_close(int usbDeviceId);

    private static native int usbIf_io(int function, int usbDeviceId, byte[] bCmd, int iComLen,
            byte[] bResponse, int iMaxResponseLen, int iTimeout);


    /**
     * setEnabled(true) makes later calls return stub values and setEnabled(false) routes them to
     * native code; the flag is shared by every holder of the instance.
     */
    public static AdcUsbWinWrapper setEnabled(boolean enabled) {
        if (instance == null) {
            instance = new AdcUsbWinWrapper();
        }
        AdcUsbWinWrapper fakeUsb = instance;
        fakeUsb.enabled = enabled ? 1 : 0;
        return instance;
    }


    private AdcUsbWinWrapper() {

    }

    private boolean isEnabled() {
        if (enabled == 1) {
            return true;
        } else {
            return false;
        }
    }

    // instance method
    //
    public final int init(int[] initStructure) {
        try {
            if (isEnabled()) {
                return UsbCommPort.debugPort;
            } else {
                return usbIf_init(initStructure);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }

    // instance method:
    //
    public final int open(int usbDeviceId) {
        try {
            if (isEnabled()) {
                return UsbCommPort.defaultId;
            } else {
                return usbIf_open(usbDeviceId);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }
    // instance method:

    public final int close(int usbDeviceId) {
        try {
            if (isEnabled()) {
                return UsbCommPort.defaultId;
            } else {
                return usbIf_close(usbDeviceId);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    //instance method:
    //
    public final int setTimeout(int timeout, int channel) {
        this.timeout = timeout;
        return 1;
    }

    // instance method:
    public final int transfer(int function, int inLen, int outLen, byte[] array) {

        try {
            if (isEnabled()) {
                return UsbCommPort.debugPort;
            } else {
                // The same array is both command and response buffer, with array.length as the
                // maximum response length.
                return usbIf_io(function, inLen, array, outLen, array, array.length, timeout);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }

}
