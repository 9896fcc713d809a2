// Stand-in for the scale SDK's ICRulerData; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.data;

public class ICRulerData {
}
