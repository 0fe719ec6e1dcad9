// Stand-in for Firebase Remote Config's component (the SDK is not served here): it hands out the
// one stand-in FirebaseRemoteConfig whatever the namespace.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {

    public synchronized FirebaseRemoteConfig get(String namespace) {
        return FirebaseRemoteConfig.getInstance();
    }
}
