// Stand-in for the scale SDK's ICCoordData; it only appears in the delegate's signatures.
package cn.galvilio.icdevicemanager.model.data;

public class ICCoordData {
}
