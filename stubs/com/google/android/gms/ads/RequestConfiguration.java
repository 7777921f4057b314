// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.RequestConfiguration); with the
// other stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Settings that apply to every ad request: the test device ids. */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    /** Builds a RequestConfiguration. */
    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
