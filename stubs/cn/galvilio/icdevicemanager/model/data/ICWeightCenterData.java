// Stand-in for the scale SDK's ICWeightCenterData; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.data;

public class ICWeightCenterData {
}
