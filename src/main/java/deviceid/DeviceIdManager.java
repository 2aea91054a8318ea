/*
 * Declares a Binder interface with one call that takes a uid string and returns a device id
 * string. Stub.asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in Proxy2, which marshals the call through a Parcel transaction. A static
 * defaultImpl, read through getDefault, answers when the remote side does not handle the
 * transaction.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdManager extends IInterface {
    String getDeviceId(String uid) throws RemoteException;
    public static abstract class Stub extends Binder implements DeviceIdManager {
        /**
         * Written as the interface token at the start of every call so the receiving side can
         * check the caller targets this interface.
         */
        private final static String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";
        public static DeviceIdManager asInterface(IBinder obj){
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof DeviceIdManager))) {
                return ((DeviceIdManager)iin);
            }
            return new Proxy2(obj);
        }

        public static class Proxy2 implements DeviceIdManager {
            public IBinder remote;
            public Proxy2(IBinder remote){
                this.remote = remote;
            }

            public IBinder asBinder(){
                return remote;
            }

            public java.lang.String getDeviceId(java.lang.String uid) throws RemoteException{
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(uid);
                    boolean status = remote.transact(Stub.TRANSACTION_getDeviceId, data, reply, 0);
                    // Falls back to defaultImpl only when transact returns false and a default is
                    // set; otherwise readException rethrows any error the remote side wrote, then
                    // the string is read.
                    if (!(((!status)&&(DeviceIdManager.Stub.getDefault() != null)))) {
                        reply.readException();
                        result = reply.readString();
                    }
                    else {
                        return DeviceIdManager.Stub.getDefault().getDeviceId(uid);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public static DeviceIdManager defaultImpl;
        }
        /**
         * The receiving side must dispatch this same code, FIRST_CALL_TRANSACTION + 1.
         */
        static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 1);


        public static DeviceIdManager getDefault() {
            return Proxy2.defaultImpl;
        }
    }
}
