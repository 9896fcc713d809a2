// Stand-in for the scale SDK's ICKitchenScaleData; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.data;

public class ICKitchenScaleData {
}
