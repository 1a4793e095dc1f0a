package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
 * AdcPeripheralDeviceLink.
 */
public class AdcPeripheralDeviceLink implements Copyable {
    /**
     * nodeNumber defaults to 0. String fields start empty rather than null, and subnetMask starts
     * at 255.255.255.0.
     */
    private int nodeNumber;
    private String deviceType = "";
    private String devicePartNumber = "";
    private String macAddress = "";
    private String ipAddress = "";
    private String subnetMask = "255.255.255.0";
    private String defaultGateway = "";

    /**
     * @return the nodeNumber
     */
    public int getNodeNumber() {
        return nodeNumber;
    }
    /**
     * @return the deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }
    /**
     * @return the devicePartNumber
     */
    public String getDevicePartNumber() {
        return devicePartNumber;
    }
    /**
     * @return the macAddress
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }
    /**
     * @return the subnetMask
     */
    public String getSubnetMask() {
        return subnetMask;
    }
    /**
     * @return the defaultGateway
     */
    public String getDefaultGateway() {
        return defaultGateway;
    }
    /**
     * @param nodeNumber the nodeNumber to set
     */
    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }
    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    /**
     * @param devicePartNumber the devicePartNumber to set
     */
    public void setDevicePartNumber(String devicePartNumber) {
        this.devicePartNumber = devicePartNumber;
    }
    /**
     * @param macAddress the macAddress to set
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    /**
     * @param ipAddress the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    /**
     * @param subnetMask the subnetMask to set
     */
    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }
    /**
     * @param defaultGateway the defaultGateway to set
     */
    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }
    
    /**
     * Sets all three addresses in one call. Each value is stored exactly as given, with no
     * validation.
     */
    public void ipConfig(String ipAddr, String subnetMask, String defaultGateway) {
        setIpAddress(ipAddr);
        setSubnetMask(subnetMask);
        setDefaultGateway(defaultGateway);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // Prints only the network settings; nodeNumber, deviceType and devicePartNumber are left
        // out.
        StringBuffer sb = new StringBuffer();
        sb.append("AdcPeripheralDeviceLink::");
        sb.append("macAddress=");
        sb.append(getMacAddress());
        sb.append(", ipAddr=");
        sb.append(getIpAddress());
        sb.append(", subnetMask=");
        sb.append(getSubnetMask());
        sb.append(", defaultGateway=");
        sb.append(getDefaultGateway());
        return sb.toString();
    }
}
