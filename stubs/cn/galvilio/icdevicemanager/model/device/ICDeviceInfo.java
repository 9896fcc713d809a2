// Stand-in for the scale SDK's ICDeviceInfo; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.device;

public class ICDeviceInfo {
}
