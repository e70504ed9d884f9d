/*
 * Declares the binder interface of the scanner service: opening and closing, one-shot or
 * continuous scanning, result mode, sound, vibration, and text added to results. Stub.asInterface
 * turns a binder into it.
 */
package android.hardware;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The "scanner" system service. */
public interface IScanner extends IInterface {
    void open() throws RemoteException;
    void close() throws RemoteException;
    void scan(boolean start) throws RemoteException;
    void continuousScan(boolean start) throws RemoteException;
    void setScanResultMode(int mode) throws RemoteException;
    int getScanResultMode() throws RemoteException;
    void enableSound(boolean enable) throws RemoteException;
    void enableVibrator(boolean enable) throws RemoteException;
    void addEnterKey(boolean enable) throws RemoteException;
    void addPrefix(String prefix) throws RemoteException;
    void addSuffix(String suffix) throws RemoteException;

    class Stub {
        public static IScanner asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // Returns only a local object attached under this descriptor; when there is none,
            // queryLocalInterface gives null, and so does this method.
            return (IScanner) binder.queryLocalInterface("android.hardware.IScanner");
        }
    }
}
