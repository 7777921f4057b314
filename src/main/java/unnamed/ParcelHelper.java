/*
 * Static helpers for warning logs, varint size sums and reading a binder wrapper from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ParcelHelper {
    public static void logIntMessage(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        Log.w(str2, sb.toString());
    }

    /**
     * String.valueOf turns a null value into the text null before it is appended to the prefix.
     */
    public static void logStringMessage(String str, String str2, String str3) {
        String valueOf = String.valueOf(str);
        Log.w(str3, str2.concat(valueOf));
    }

    public static int sumLengthSizes(int i, int i2, int i3) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3;
    }

    public static int sumVarintSizes(int i, int i2, int i3) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled once read, so callers must not use it again.
        parcel.recycle();
        return iObjectWrapper;
    }
}
