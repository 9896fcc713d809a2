// Stand-in for the scale SDK's ICWeightHistoryData; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.data;

public class ICWeightHistoryData {
}
