/*
 * Tests that ScanDevice forwards its calls to the scanner service. setUp builds an IScanner proxy
 * that records every call in mCalls, registers it under "scanner" and creates a device. Each test
 * then drives the device and compares the recorded calls, or the mode it returns, with what is
 * expected.
 */
package android.device;

import static org.junit.Assert.assertEquals;

import android.hardware.IScanner;
import android.os.RemoteException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

// setUp registers a stand-in "scanner" service: it logs calls and answers mMode, or fails if mFail.
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceTest {
    private final List<String> mCalls = new ArrayList<>();
    private boolean mFail;
    private int mMode;
    private ScanDevice mDevice;

    @Before
    public void setUp() {
        IScanner scanner = (IScanner) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IScanner.class}, (proxy, method, args) -> {
                    // Throwing before the call is recorded means a failing call leaves mCalls
                    // unchanged.
                    if (mFail)
                        throw new RemoteException();
                    // Records the method name plus its first argument, if any. Methods with no
                    // arguments get null args, so getScanResultMode logs just its name, while
                    // scan(true) logs "scan true".
                    mCalls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return method.getReturnType() == int.class ? mMode : null;
                });
        ShadowServiceManager.addBinderService("scanner", IScanner.class, scanner);
        mDevice = new ScanDevice();
    }

    @Test
    public void scanOnDemand() {
        mDevice.openScan();
        mDevice.startScan();
        mDevice.stopScan();
        mDevice.closeScan();
        assertEquals(List.of("open", "scan true", "scan false", "close"), mCalls);
    }

    @Test
    public void scanContinuously() {
        mDevice.startContinuousScan();
        mDevice.stopContinuousScan();
        // Expected mapping: modes 8 and 4 each end continuous scanning, and mode 2 starts it.
        mDevice.setScanLaserMode(8);
        mDevice.setScanLaserMode(4);
        mDevice.setScanLaserMode(2);
        assertEquals(List.of("continuousScan true", "continuousScan false",
                "continuousScan false", "continuousScan true"), mCalls);
    }

    @Test
    public void resultOutput() {
        mDevice.setOutScanMode(1);
        // Set after setOutScanMode, so only the getter's answer is affected.
        mMode = 2;
        assertEquals(2, mDevice.getOutScanMode());
        mDevice.setScanEnterKey(true);
        mDevice.setScanPrefix("<");
        mDevice.setScanSuffix(">");
        assertEquals(List.of("setScanResultMode 1", "getScanResultMode", "addEnterKey true",
                "addPrefix <", "addSuffix >"), mCalls);
    }

    @Test
    public void feedback() {
        mDevice.setScanSound(true);
        mDevice.setScanVibrator(false);
        assertEquals(List.of("enableSound true", "enableVibrator false"), mCalls);
    }

    @Test
    public void remoteExceptionIsSwallowed() {
        mMode = 2;
        // Every service call now throws. openScan must not pass the exception on, and
        // getOutScanMode must give -1 instead of mMode.
        mFail = true;
        mDevice.openScan();
        assertEquals(-1, mDevice.getOutScanMode());
    }
}
