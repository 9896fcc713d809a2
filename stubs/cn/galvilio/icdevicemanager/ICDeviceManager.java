// Stand-in for the scale SDK's ICDeviceManager and, through the two calls marked below, for the
// scales themselves: it asks Android for the Bluetooth permission, keeps the scales in range,
// reports them while a scan runs, connects and removes them, and hands on what they send.
package cn.galvilio.icdevicemanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ICDeviceManager {
    private static ICDeviceManager shared;

    private ICDeviceManagerDelegate delegate;
    private ICUserInfo userInfo;
    private ICDeviceManagerConfig config;
    private ICScanDeviceDelegate scanDelegate;
    private final Map<String, ICScanDeviceInfo> inRange = new LinkedHashMap<>();
    private final Map<String, ICDevice> added = new LinkedHashMap<>();

    public static ICDeviceManager shared() {
        if (shared == null) {
            shared = new ICDeviceManager();
        }
        return shared;
    }

    public static boolean checkBlePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestBlePermission(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void updateUserInfo(ICUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        this.config = config;
        delegate.onInitFinish(true);
    }

    public void scanDevice(ICScanDeviceDelegate scanDelegate) {
        this.scanDelegate = scanDelegate;
        for (ICScanDeviceInfo scale : inRange.values()) {
            if (this.scanDelegate == null) {
                break;
            }
            this.scanDelegate.onScanResult(scale);
        }
    }

    public void stopScan() {
        scanDelegate = null;
    }

    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack callBack) {
        String key = key(device.getMacAddr());
        boolean success = !added.containsKey(key);
        if (success) {
            added.put(key, device);
        }
        callBack.onCallBack(device, success ? ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess
                : ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailed);
    }

    public void removeDevice(ICDevice device, ICConstant.ICRemoveDeviceCallBack callBack) {
        boolean success = added.remove(key(device.getMacAddr())) != null;
        callBack.onCallBack(device, success ? ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess
                : ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailed);
    }

    /** The stand-in's own: a scale comes in range, and a running scan reports it. */
    public void standInScaleInRange(String name, String macAddr, int rssi) {
        ICScanDeviceInfo scale = new ICScanDeviceInfo(name, macAddr, rssi);
        inRange.put(key(macAddr), scale);
        if (scanDelegate != null) {
            scanDelegate.onScanResult(scale);
        }
    }

    /** The stand-in's own: a scale in range sends a reading, which reaches the delegate while it is added. */
    public void standInScaleSends(String macAddr, ICWeightData data) {
        ICDevice device = added.get(key(macAddr));
        if (inRange.containsKey(key(macAddr)) && device != null && delegate != null) {
            delegate.onReceiveWeightData(device, data);
        }
    }

    private static String key(String macAddr) {
        return macAddr.toUpperCase(Locale.ROOT);
    }
}
