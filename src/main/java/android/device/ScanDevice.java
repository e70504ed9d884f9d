/*
 * Wraps the system service registered as "scanner" so callers can drive a barcode scanner without
 * touching the binder interface. Each public method forwards to one IScanner call, except
 * setScanLaserMode, which chooses between two. No state is kept here beyond the service handle, so
 * the scanner service decides whether a call order such as open before scan matters.
 */
package android.device;

import android.hardware.IScanner;
import android.os.RemoteException;
import android.os.ServiceManager;

/**
 * Every method swallows RemoteException, so if the scanner service dies, calls silently do nothing
 * and callers get no failure signal but -1 from getOutScanMode.
 */
public class ScanDevice {
    /**
     * Resolved once in the constructor and shared by every method; it is never looked up again.
     */
    private IScanner mService;

    public ScanDevice() {
        mService = IScanner.Stub.asInterface(ServiceManager.getService("scanner"));
    }

    public void openScan() {
        try {
            mService.open();
        } catch (RemoteException e) {
        }
    }

    public void closeScan() {
        try {
            mService.close();
        } catch (RemoteException e) {
        }
    }

    public void startScan() {
        try {
            // Start and stop share one remote method, and only the boolean flag differs.
            mService.scan(true);
        } catch (RemoteException e) {
        }
    }

    public void stopScan() {
        try {
            mService.scan(false);
        } catch (RemoteException e) {
        }
    }

    public void startContinuousScan() {
        try {
            // setScanLaserMode reaches this same remote method, so both paths change the same
            // continuous-scan state.
            mService.continuousScan(true);
        } catch (RemoteException e) {
        }

    }

    public void stopContinuousScan() {
        try {
            mService.continuousScan(false);
        } catch (RemoteException e) {
        }
    }

    public void setOutScanMode(int mode) {
        try {
            // The mode goes to the service unchecked, and getOutScanMode reads back whatever the
            // service then reports.
            mService.setScanResultMode(mode);
        } catch (RemoteException e) {
        }
    }

    public int getOutScanMode() {
        try {
            return mService.getScanResultMode();
        } catch (RemoteException e) {
        }
        // A failed remote call returns -1, which is no mode.
        return -1;
    }

    public void setScanSound(boolean enable) {
        try {
            mService.enableSound(enable);
        } catch (RemoteException e) {
        }
    }

    public void setScanVibrator(boolean enable) {
        try {
            mService.enableVibrator(enable);
        } catch (RemoteException e) {
        }
    }

    public void setScanEnterKey(boolean enable) {
        try {
            mService.addEnterKey(enable);
        } catch (RemoteException e) {
        }
    }

    public void setScanPrefix(String prefix) {
        try {
            // The prefix string is forwarded as given, with no local check or copy.
            mService.addPrefix(prefix);
        } catch (RemoteException e) {
        }
    }

    public void setScanSuffix(String suffix) {
        try {
            mService.addSuffix(suffix);
        } catch (RemoteException e) {
        }
    }

    // Mode 4 turns continuous scanning on, mode 8 turns it off; other modes are ignored.
    public void setScanLaserMode(int mode) {
        try {
            // So setScanLaserMode(4) acts like startContinuousScan(), and setScanLaserMode(8) acts
            // like stopContinuousScan().
            if (mode == 4)
                mService.continuousScan(true);
            else if (mode == 8)
                mService.continuousScan(false);
        } catch (RemoteException e) {
        }
    }
}
