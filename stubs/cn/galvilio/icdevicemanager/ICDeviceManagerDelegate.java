// Stand-in for the scale SDK's delegate, through which the manager reports to its user.
package cn.galvilio.icdevicemanager;

import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface ICDeviceManagerDelegate {
    void onInitFinish(boolean bSuccess);

    void onBleState(ICConstant.ICBleState state);

    void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state);

    void onReceiveWeightData(ICDevice device, ICWeightData weightData);

    void onReceiveDebugData(ICDevice device, int type, Object data);

    void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state);

    void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo);

    void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit);

    void onReceiveRulerData(ICDevice device, ICRulerData rulerData);

    void onReceiveRulerHistoryData(ICDevice device, ICRulerData rulerData);

    void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode);

    void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit);

    void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData kitchenData);

    void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit);

    void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData historyData);

    void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data);

    void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData centerData);

    void onReceiveCoordData(ICDevice device, ICCoordData coordData);

    void onReceiveSkipData(ICDevice device, ICSkipData skipData);

    void onReceiveSkipBattery(ICDevice device, int battery);

    void onReceiveHistorySkipData(ICDevice device, ICSkipData skipData);

    void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent);
}
