// Stand-in for the mediation SDK's configuration object (an ad service, not rebuilt here): the SDK hands it
// over when it has started.
package com.cyretro.sdk;

public class AppLovinSdkConfiguration {
    private final String sdkKey;

    public AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkKey() {
        return sdkKey;
    }
}
