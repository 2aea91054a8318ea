/*
 * Client side of a Binder interface with one remote call that returns a string. Stub.asInterface
 * turns an IBinder into a usable object: null stays null, a same-process implementation is
 * returned directly, and anything else is wrapped in Proxy2, which marshals each call into a
 * transaction.
 */
package did.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SupplementaryDid extends IInterface{
    abstract class Stub extends Binder implements SupplementaryDid {
        public static SupplementaryDid asInterface(IBinder iBinder) {
            if (iBinder==null){
                return null;
            }
            // This descriptor must equal the interface token written below and the one the service
            // checks.
            IInterface iInterface=iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            return (iInterface==null||!(iInterface instanceof SupplementaryDid))?new Proxy2(iBinder):(SupplementaryDid)iInterface;
        }

        public static class Proxy2 implements SupplementaryDid {
            public static SupplementaryDid defaultImpl;
            public IBinder remote;
            public Proxy2(IBinder iBinder) {
                remote=iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return remote;
            }

            @Override // did.aidl.SupplementaryDid
            public String getSupplementaryDid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    // When transact reports the code as unhandled and a fallback is set in
                    // defaultImpl, the call is served by that fallback instead.
                    if (!remote.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupplementaryDid();
                    }
                    // Rethrows any exception the service wrote into the reply before the string
                    // result is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static SupplementaryDid getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }

    String getSupplementaryDid() throws RemoteException;
}
