/*
 * Server side of Room's multi-instance invalidation binder, backed by a
 * MultiInstanceInvalidationService that holds the callback list, the id-to-client-name map and the
 * highest issued client id. onTransact checks the interface descriptor, unpacks each call's
 * arguments and routes them to registerCallback, an inline unregister or broadcastInvalidation.
 * Every read or write of the shared state happens while holding the callback list's monitor, so
 * calls arriving on different binder threads do not interleave their updates.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationServiceStub extends Binder implements IInterface {
    public final MultiInstanceInvalidationService service;

    public InvalidationServiceStub(MultiInstanceInvalidationService service) {
        this.service = service;
        // Attaching under this descriptor lets queryLocalInterface return this same object to
        // callers in the same process.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // interface descriptor query
        if (code == 1598968902) {
            reply.writeString("androidx.room.IMultiInstanceInvalidationService");
            return true;
        }
        // 1 = register callback, 2 = unregister callback, 3 = broadcast invalidation
        if (code != 1) {
            if (code != 2) {
                // The broadcast call writes nothing into reply, not even writeNoException.
                if (code == 3) {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder binder = data.readStrongBinder();
            // A null binder leaves callback null and it is passed to unregister as is.
            // Same-process callers get their own object back; otherwise the remote binder is
            // wrapped.
            IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(binder);
            int clientId = data.readInt();
            synchronized (service.getCallbackList$room_runtime_release()) {
                service.getCallbackList$room_runtime_release().unregister(callback);
                service.getClientNames$room_runtime_release().remove(Integer.valueOf(clientId));
            }
            reply.writeNoException();
            return true;
        }
        // enforceInterface checks the caller's descriptor before any argument is read; a mismatch
        // throws SecurityException.
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        IBinder binder = data.readStrongBinder();
        IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(binder);
        int id = registerCallback(callback, data.readString());
        reply.writeNoException();
        // The id written back is 0 when registration failed, so a client learns of the failure
        // from the value rather than from an exception.
        reply.writeInt(id);
        return true;
    }

    public final void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (service.getCallbackList$room_runtime_release()) {
            // A sender id with no recorded name gets no broadcast at all.
            String clientName = service.getClientNames$room_runtime_release().get(clientId);
            if (clientName != null) {
                int callbackCount = service.getCallbackList$room_runtime_release().beginBroadcast();
                for (int i = 0; i < callbackCount; i++) {
                    try {
                        Integer cookie = (Integer) service.getCallbackList$room_runtime_release().getBroadcastCookie(i);
                        int cookieId = cookie;
                        String targetName = (String) service.getClientNames$room_runtime_release().get(cookie);
                        // Delivery goes only to callbacks registered under the same name with a
                        // different id. With clients 1 and 2 named "a.db" and client 3 named
                        // "b.db", a broadcast from 1 reaches only 2.
                        if (clientId != cookieId && clientName.equals(targetName)) {
                            // A RemoteException from one callback is dropped, so the loop
                            // continues with the remaining callbacks.
                            try {
                                (service.getCallbackList$room_runtime_release().getBroadcastItem(i)).onInvalidation(tables);
                            } catch (RemoteException ignored) {
                            }
                        }
                    } catch (Throwable e) {
                        // beginBroadcast must always be paired with finishBroadcast, so the error
                        // path closes the broadcast before rethrowing.
                        service.getCallbackList$room_runtime_release().finishBroadcast();
                        throw e;
                    }
                }
                service.getCallbackList$room_runtime_release().finishBroadcast();
            }
        }
    }

    public final int registerCallback(IMultiInstanceInvalidationCallback callback, String clientName) {
        // A null name registers nothing and returns 0, the same value as a failed registration.
        if (clientName == null) return 0;
        synchronized (service.getCallbackList$room_runtime_release()) {
            int newId = service.getMaxClientId$room_runtime_release() + 1;
            service.setMaxClientId$room_runtime_release(newId);
            if (service.getCallbackList$room_runtime_release().register(callback, Integer.valueOf(newId))) {
                service.getClientNames$room_runtime_release().put(newId, clientName);
                return newId;
            }
            // When the list refuses the callback, the counter is rolled back so the id is reused.
            // With max 4, a failed attempt tries 5, resets the max to 4 and returns 0; the next
            // success then gets 5.
            service.setMaxClientId$room_runtime_release(newId - 1);
            return 0;
        }
    }
}
