// Stand-in for the scale SDK's scan callback.
package cn.galvilio.icdevicemanager.callback;

import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;

public interface ICScanDeviceDelegate {
    void onScanResult(ICScanDeviceInfo scanDeviceInfo);
}
