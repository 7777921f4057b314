/*
 * Immutable value holding an ads SDK name and a flag for recording an observation. equals,
 * hashCode and toString all use both fields.
 */
package unnamed;

public final class GetTopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public GetTopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        // A null name is rejected here, which lets hashCode call adsSdkName.hashCode without a
        // null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTopicsRequest)) {
            return false;
        }
        GetTopicsRequest getTopicsRequest = (GetTopicsRequest) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.adsSdkName, getTopicsRequest.adsSdkName) && this.shouldRecordObservation == getTopicsRequest.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, keeping hashCode
        // consistent with equals over both fields.
        return (this.adsSdkName.hashCode() * 31) + (this.shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
