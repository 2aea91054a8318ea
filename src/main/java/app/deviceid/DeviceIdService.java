/*
 * Defines a Binder interface with one call that returns a device identifier string, along with the
 * stub and proxy that route that call. asInterface returns a local implementation when the binder
 * holds one for the descriptor string. Otherwise it wraps the binder in a DeviceIdProxy, which
 * marshals the call to the remote side. The proxy uses a static default implementation only when
 * the transaction is not handled and one has been set.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 设备信息
 */
public interface DeviceIdService extends IInterface {
    // 获取设备唯一id
    String getDeviceIdentifier() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdService {
        /**
         * A null binder yields null, so callers must check the result before calling
         * getDeviceIdentifier.
         */
        public static DeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iin != null && iin instanceof DeviceIdService) {
                return (DeviceIdService) iin;
            } else {
                return new DeviceIdProxy(obj);
            }
        }

        public static DeviceIdService getDefaultImpl() {
            return DeviceIdProxy.defaultImpl;
        }


        /**
         * 通过代理接口获取设备信息
         */
        public static class DeviceIdProxy implements DeviceIdService {
            public IBinder remote;
            public static DeviceIdService defaultImpl;

            public DeviceIdProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceIdentifier() throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is set, is the call delegated instead of the
                    // reply being read.
                    if (!remote.transact(1, data, reply, 0) && DeviceIdStub.getDefaultImpl() != null) {
                        return DeviceIdStub.getDefaultImpl().getDeviceIdentifier();
                    } else {
                        reply.readException();
                        String info = reply.readString();
                        return info;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
