package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

/**
 * Binder stub for the Room invalidation service; each client registers a callback under a name and
 * an id.
 */
public final class InvalidationServiceStub extends Binder implements IInterface {
    public final MultiInstanceInvalidationService service;

    public InvalidationServiceStub(MultiInstanceInvalidationService service) {
        this.service = service;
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
            // The descriptor is answered before enforceInterface, because callers send this code
            // to learn it.
            reply.writeString("androidx.room.IMultiInstanceInvalidationService");
            return true;
        }
        // 1 = register callback, 2 = unregister callback, 3 = broadcast invalidation
        if (code != 1) {
            if (code != 2) {
                if (code == 3) {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                }
                // Unknown codes fall back to the Binder default handling.
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder binder = data.readStrongBinder();
            // A null binder leaves callback null and it is passed to unregister as is.
            Av callback = null;
            if (binder != null) {
                // Same-process callers get their own object back; otherwise the remote binder is
                // wrapped.
                IInterface localInterface = binder.queryLocalInterface("Av");
                if (localInterface != null && localInterface instanceof Av) {
                    callback = (Av) localInterface;
                } else {
                    callback = new Av();
                    callback.remote = binder;
                }
            }
            // The client id follows the binder in the parcel; the read order must match the
            // writer's order.
            int clientId = data.readInt();
            // The callback list and the id-to-name map change together under one lock.
            synchronized (service.c) {
                service.c.unregister(callback);
                service.b.remove(Integer.valueOf(clientId));
            }
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        IBinder binder = data.readStrongBinder();
        Av callback = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("Av");
            if (localInterface != null && localInterface instanceof Av) {
                callback = (Av) localInterface;
            } else {
                callback = new Av();
                callback.remote = binder;
            }
        }
        // The name is read after the binder; 0 comes back when the name is null or registration is
        // refused.
        int id = registerCallback(callback, data.readString());
        reply.writeNoException();
        reply.writeInt(id);
        return true;
    }

    /**
     * Notifies every other client registered under the sender's name. An unknown sender id does
     * nothing.
     */
    public final void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (service.c) {
            String clientName = (String) service.b.get(clientId);
            if (clientName != null) {
                int callbackCount = service.c.beginBroadcast();
                for (int i = 0; i < callbackCount; i++) {
                    try {
                        Integer cookie = (Integer) service.c.getBroadcastCookie(i);
                        int cookieId = cookie;
                        String targetName = (String) service.b.get(cookie);
                        if (clientId != cookieId && clientName.equals(targetName)) {
                            // A failed call to one callback is ignored so the rest still hear the
                            // broadcast.
                            try {
                                ((Av) service.c.getBroadcastItem(i)).onInvalidation(tables);
                            } catch (RemoteException ignored) {
                            }
                        }
                    } catch (Throwable e) {
                        // Every beginBroadcast must be matched by finishBroadcast, or the next
                        // beginBroadcast throws IllegalStateException.
                        service.c.finishBroadcast();
                        throw e;
                    }
                }
                service.c.finishBroadcast();
            }
        }
    }

    public final int registerCallback(Av callback, String clientName) {
        if (clientName == null) return 0;
        synchronized (service.c) {
            int newId = ++service.a;
            if (service.c.register(callback, Integer.valueOf(newId))) {
                service.b.put(newId, clientName);
                return newId;
            }
            // The id is given back when register returns false, so the counter does not skip a
            // value.
            service.a--;
            return 0;
        }
    }
}
