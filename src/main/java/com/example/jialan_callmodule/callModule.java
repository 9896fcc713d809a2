/*
 * Bridges a uni-app JavaScript page to a Bluetooth body scale SDK. callInit stores the JS callback
 * and user data, then either requests Bluetooth permission, finishing in
 * onRequestPermissionsResult, or configures the manager and starts a scan. onScanResult records
 * devices by MAC address, stops scanning and adds the first recorded device. Each weight reading
 * becomes a JSON object that is streamed through the kept-alive callback and saved, and callbyby
 * returns the last saved reading and removes the device. Most other delegate methods are left
 * empty.
 */
package com.example.jialan_callmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate;
import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;

public class callModule extends UniModule  implements  ICScanDeviceDelegate, ICDeviceManagerDelegate{

    /**
     * Devices seen during scanning, one entry per MAC address compared case-insensitively; nothing
     * in this class removes entries, so the first one recorded stays first.
     */
    public ArrayList<ICScanDeviceInfo>_devices = new ArrayList<ICScanDeviceInfo>();
    /**
     * MAC address of the device chosen in onScanResult, copied into every weight JSON; null until
     * a scan result arrives.
     */
    public String deviceCode;
    /**
     * JS options read by initSDK for age, height and sex.
     */
    public JSONObject iniData;
    public ICDevice device;
    /**
     * Set by callInit and invoked with invokeAndKeepAlive so it can deliver many weight readings;
     * it must be set before a weight reading or a permission result arrives.
     */
    public UniJSCallback callback;
    /**
     * Last weight JSON built, stable or not, which callbyby returns; null before the first
     * reading.
     */
    public JSONObject resultData;

    /**
     * Callback and data are stored before the permission check so that the later permission-result
     * path can still use them.
     */
    @UniJSMethod(uiThread = true)
     public void callInit(JSONObject data,UniJSCallback uniJSCallback) {
         callback = uniJSCallback;
         iniData = data;

         // When permission is missing and the context is not an Activity, no request is made and
         // the callback is never invoked.
         if (!ICDeviceManager.checkBlePermission(mWXSDKInstance.getContext())) {
             if (mUniSDKInstance.getContext() instanceof Activity) {
                 ICDeviceManager.requestBlePermission((Activity) mUniSDKInstance.getContext());
             }
         }
         else {
             // initSDK runs first so the delegate and user info are registered before scanning.
             initSDK();
             ICDeviceManager.shared().scanDevice(this);
         }
     }

    /**
     * Replies with code 0 and the last reading, which may be null, then disconnects by removing
     * the device that was added last.
     */
    @UniJSMethod
    public void callbyby(UniJSCallback uniJSCallback) {
        JSONObject data = new JSONObject();
        data.put("code", 0);
        data.put("result", resultData);
        uniJSCallback.invoke(data);
        if (device != null) {
            ICDeviceManager.shared().removeDevice(device, new ICConstant.ICRemoveDeviceCallBack() {
                @Override
                public void onCallBack(ICDevice device, ICConstant.ICRemoveDeviceCallBackCode removeDeviceCallBackCode) {
                    // Only logs the removal result; JS is not told about it.
                    System.out.println("delete device state : "+ removeDeviceCallBackCode);
                }
            });
        }

    }

    /**
     * Builds a fixed profile of 70.0 kg, grams for the kitchen scale and inches for the ruler,
     * filling age, height and sex from iniData when present.
     */
    void initSDK() {
        ICDeviceManagerConfig managerConfig = new ICDeviceManagerConfig();
        managerConfig.context = mWXSDKInstance.getContext();

        ICUserInfo userInfo = new ICUserInfo();
        userInfo.kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;
        userInfo.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitInch;
        userInfo.weight = 70.0;
        // When iniData is null, age, height and sex keep whatever defaults ICUserInfo has.
        if (iniData != null) {
            userInfo.age = iniData.getInteger("age");
            userInfo.height = iniData.getInteger("height");
            // Sex is matched against enum ordinals; getIntValue gives 0 for a missing key, so a
            // missing sex maps to whichever type has ordinal 0, and a value matching neither
            // ordinal, such as -1, gives ICSexTypeUnknown.
            if (iniData.getIntValue("sex") == ICConstant.ICSexType.ICSexTypeMale.ordinal()) {
                userInfo.sex = ICConstant.ICSexType.ICSexTypeMale;
            } else if (iniData.getIntValue("sex") == ICConstant.ICSexType.ICSexTypeFemal.ordinal()) {
                userInfo.sex = ICConstant.ICSexType.ICSexTypeFemal;
            } else {
                userInfo.sex = ICConstant.ICSexType.ICSexTypeUnknown;
            }
        }
        // Always user slot 1 with the normal people type.
        userInfo.userIndex = 1;
        userInfo.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;

        // Delegate and user info are registered before initMgrWithConfig is called.
        ICDeviceManager.shared().setDelegate(this);
        ICDeviceManager.shared().updateUserInfo(userInfo);
        ICDeviceManager.shared().initMgrWithConfig(managerConfig);
    }

    public void openActivity() {

        Intent intent = new Intent();
        System.out.println("PluginTestFunction: "+ intent);
        // 目标Activity对应的包名
        String pkgName = "com.RensaVel.RensaVel";
        // 目标Activity对应的activity包名以及名字
        String activityFullName="com.example.jialan_callmodule.MainActivity";
        // Setting the class name explicitly resolves the target by component rather than by intent
        // filter.
        intent.setClassName(pkgName, activityFullName);
        Context mDPluginActivity = mWXSDKInstance.getContext();
        Log.d("PluginTestFunction", "mDPluginActivity: " + mDPluginActivity);
        // 必须设置 FLAG_ACTIVITY_NEW_TASK，否则从非 Activity 的 Context 启动会出错
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mDPluginActivity.startActivity(intent);
    }

    @Override
    public void onReceiveDebugData(ICDevice icDevice, int i, Object o) {

    }

    /**
     * Only request code 1 is handled; success needs the first permission to be coarse location and
     * granted, and it then repeats callInit's init-and-scan step.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 向Android系统申请权限的回调
        if (requestCode == 1) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initSDK();
                ICDeviceManager.shared().scanDevice(this);
            } else {
                // Any other outcome, for example an empty permissions array, sends code -1 to JS
                // while keeping the callback alive.
                JSONObject data = new JSONObject();
                data.put("code", -1);

                callback.invokeAndKeepAlive(data);
            }
        }
    }

    @Override
    public void onInitFinish(boolean bSuccess) {

    }

    @Override
    public void onBleState(ICConstant.ICBleState state) {

    }

    @Override
    public void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state) {

    }

    @Override
    public void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo) {

    }

    /**
     * Copies the reading's fields into JSON under their own names, plus the chosen device's MAC
     * address as deviceCode.
     */
    @Override
    public void onReceiveWeightData(ICDevice device, ICWeightData weightData) {

        JSONObject data = new JSONObject();
        data.put("deviceCode", deviceCode);
        data.put("bfa_type", weightData.bfa_type);
        data.put("bmi", weightData.bmi);
        data.put("bmr", weightData.bmr);
        data.put("bodyFatPercent", weightData.bodyFatPercent);
        data.put("boneMass", weightData.boneMass);
        data.put("bodyType", weightData.bodyType);
        data.put("bodyScore", weightData.bodyScore);

        data.put("data_calc_type", weightData.data_calc_type);
        data.put("electrode", weightData.electrode);
        data.put("extData", weightData.extData);
        data.put("hr", weightData.hr);
        data.put("imp", weightData.imp);
        data.put("imp2", weightData.imp2);
        data.put("imp3", weightData.imp3);
        data.put("imp4", weightData.imp4);
        data.put("imp5", weightData.imp5);
        data.put("impendences", weightData.impendences);

        data.put("isStabilized", weightData.isStabilized);
        data.put("isSupportHR", weightData.isSupportHR);
        data.put("impendenceProperty", weightData.impendenceProperty);
        data.put("impendenceType", weightData.impendenceType);
        data.put("kg_scale_division", weightData.kg_scale_division);
        data.put("lb_scale_division", weightData.lb_scale_division);
        data.put("moisturePercent", weightData.moisturePercent);
        data.put("musclePercent", weightData.musclePercent);

        data.put("physicalAge", weightData.physicalAge);
        data.put("precision_kg", weightData.precision_kg);
        data.put("precision_lb", weightData.precision_lb);
        data.put("precision_st_lb", weightData.precision_st_lb);
        data.put("proteinPercent", weightData.proteinPercent);
        data.put("smPercent", weightData.smPercent);
        data.put("state", weightData.state);
        data.put("subcutaneousFatPercent", weightData.subcutaneousFatPercent);

        data.put("temperature", weightData.temperature);
        data.put("time", weightData.time);
        data.put("targetWeight", weightData.targetWeight);
        data.put("targetBodyfatMass", weightData.targetBodyfatMass);
        data.put("targetSMMMass", weightData.targetSMMMass);
        data.put("visceralFat", weightData.visceralFat);
        data.put("weight_g", weightData.weight_g);
        data.put("weight_kg", weightData.weight_kg);

        data.put("weight_lb", weightData.weight_lb);
        data.put("weight_st", weightData.weight_st);
        data.put("weight_st_lb", weightData.weight_st_lb);


        // Stable readings are forwarded only when impedance is nonzero, while unstable ones are
        // always forwarded; for example, a stable reading with imp 0 is not sent but still becomes
        // resultData.
        if (weightData.isStabilized) {
            if (weightData.imp != 0) {
                System.out.println("返回稳定结果："+data);
                callback.invokeAndKeepAlive(data);
            }

        }
        else {
            System.out.println("不稳定："+data);
            callback.invokeAndKeepAlive(data);
        }
        // Saved whether or not it was sent, so callbyby may return a reading JS never received.
        resultData = data;

    }

    @Override
    public void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit) {

    }

    @Override
    public void onReceiveRulerData(ICDevice device, ICRulerData rulerData) {

    }

    @Override
    public void onReceiveRulerHistoryData(ICDevice device, ICRulerData rulerData) {

    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode) {

    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit) {

    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData kitchenData) {

    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit) {

    }

    @Override
    public void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData historyData) {

    }

    @Override
    public void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data) {

    }

    @Override
    public void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData centerData) {

    }

    /**
     * Updates signal strength for a known MAC address or appends the new device; the list grows
     * only when a new address appears.
     */
    @Override
    public void onScanResult(ICScanDeviceInfo scanDeviceInfo) {
        boolean isSave = false;
        for(ICScanDeviceInfo item : _devices){
            if(item.getMacAddr().equalsIgnoreCase(scanDeviceInfo.getMacAddr())){
                item.setRssi(scanDeviceInfo.getRssi());
                isSave = true;
                break;
            }
        }
        if(!isSave) {
            _devices.add(scanDeviceInfo);
        }

        // 只连接列表中的第一台设备
        for (ICScanDeviceInfo item : _devices) {
            ICDeviceManager.shared().stopScan();

            System.out.println("DeviceInfo信息:" + item.getName() + "   " + item.getMacAddr() + "   " + item.getRssi());
            deviceCode = item.getMacAddr();

            // 添加设备
            device = new ICDevice();
            device.setMacAddr(item.getMacAddr()); // 添加扫描到的设备
            ICDeviceManager.shared().addDevice(device, new ICConstant.ICAddDeviceCallBack() {
                @Override
                public void onCallBack(ICDevice addDevice, ICConstant.ICAddDeviceCallBackCode code) {
                    // The add result is only logged; failures are not reported to JS.
                    System.out.println("add device state : "+code);
                }
            }); // device Add
            break;
        }

    }

    @Override
    public void onReceiveCoordData(ICDevice icDevice, ICCoordData icCoordData) {

    }

    @Override
    public void onReceiveSkipData(ICDevice icDevice, ICSkipData icSkipData) {

    }

    @Override
    public void onReceiveSkipBattery(ICDevice icDevice, int i) {

    }

    @Override
    public void onReceiveHistorySkipData(ICDevice icDevice, ICSkipData icSkipData) {

    }

    /**
     * Connection changes are ignored, so JS learns of a connection only through incoming weight
     * data.
     */
    @Override
    public void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state) {

    }

    @Override
    public void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent) {

    }
}
