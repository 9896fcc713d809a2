// Stand-in for the uni-app host's base of a native plug-in module. The host sets both instance
// fields to the module's one instance and forwards the Activity's permission answers.
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public class UniModule {

    public static class Instance {
        private final Context context;

        public Instance(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public Instance mUniSDKInstance;
    public Instance mWXSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
