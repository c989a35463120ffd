// Stand-in for Facebook SDK's CallbackManager: routes an activity result to the callback
// registered for its request code.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Unlike the SDK, where registering by request code belongs to its implementation class, this
     * stub puts it on the interface itself.
     */
    void registerCallback(int requestCode, Callback callback);

    interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                final SparseArray<Callback> callbacks = new SparseArray<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Callback callback = callbacks.get(requestCode);
                    if (callback == null) {
                        return false;
                    }
                    callback.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, Callback callback) {
                    callbacks.put(requestCode, callback);
                }
            };
        }
    }
}
