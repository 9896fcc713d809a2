// Stand-in for the scale SDK's ICDeviceManagerConfig.
package cn.galvilio.icdevicemanager.model.other;

import android.content.Context;

public class ICDeviceManagerConfig {
    public Context context;
}
