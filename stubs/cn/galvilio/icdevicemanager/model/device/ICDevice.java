// Stand-in for the scale SDK's ICDevice: a scale, named by its MAC address.
package cn.galvilio.icdevicemanager.model.device;

public class ICDevice {
    private String macAddr;

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
