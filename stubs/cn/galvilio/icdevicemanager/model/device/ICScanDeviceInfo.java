// Stand-in for the scale SDK's ICScanDeviceInfo: a scale found by a scan.
package cn.galvilio.icdevicemanager.model.device;

public class ICScanDeviceInfo {
    private final String name;
    private final String macAddr;
    private int rssi;

    public ICScanDeviceInfo(String name, String macAddr, int rssi) {
        this.name = name;
        this.macAddr = macAddr;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
