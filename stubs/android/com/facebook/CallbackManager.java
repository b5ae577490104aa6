// Stand-in for the Facebook SDK (CallbackManager): a handle passed to registerCallback.
package com.facebook;

public interface CallbackManager {

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
