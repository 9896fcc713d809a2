// Stand-in for the scale SDK's ICConstant: the enums and callbacks that callModule names.
package cn.galvilio.icdevicemanager.model.other;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

public class ICConstant {
    public enum ICSexType { ICSexTypeUnknown, ICSexTypeMale, ICSexTypeFemal }

    public enum ICPeopleType { ICPeopleTypeNormal }

    public enum ICKitchenScaleUnit { ICKitchenScaleUnitG }

    public enum ICRulerUnit { ICRulerUnitInch }

    public enum ICAddDeviceCallBackCode { ICAddDeviceCallBackCodeSuccess, ICAddDeviceCallBackCodeFailed }

    public enum ICRemoveDeviceCallBackCode { ICRemoveDeviceCallBackCodeSuccess, ICRemoveDeviceCallBackCodeFailed }

    public enum ICBleState { }

    public enum ICConfigWifiState { }

    public enum ICWeightUnit { }

    public enum ICRulerMeasureMode { }

    public enum ICMeasureStep { }

    public enum ICDeviceConnectState { }

    public enum ICUpgradeStatus { }

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }
}
