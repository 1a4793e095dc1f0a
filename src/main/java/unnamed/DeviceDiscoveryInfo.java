package unnamed;

/**
 * This class defines the format of the discovery response data. Specific values are retrieved by calling the corresponding get
 * method.
 */
public final class DeviceDiscoveryInfo extends ProtocolFrame
{
    private DeviceDiscoveryInfo()
    {
        super();
    }

    /**
     * Create a new discovery response packet using the supplied buffer as the underlying data buffer.
     * 
     * @param data
     * @param timeout
     */
    public DeviceDiscoveryInfo(byte[] data, int timeout)
    {
        // The timeout argument is not used.
        super(data);
    }

    /**
     * Return the IP address of the device.
     * 
     * @return IP address as string
     */
    public final String routeToString()
    {
        // Payload layout: IP 4-7, subnet 8-11, gateway 12-15, MAC 16-21, DHCP byte 22, connection
        // byte 23, firmware id 24-27, part number 28-41, PLC id 42-47, name 48-63, management IP
        // 64-67, management part number 68-81, IMM version 84-87.
        byte[] ipBytes = getBytes(4, 4);
        return DottedAddressCodec.bytesToDotted(ipBytes);
    }

    /**
     * Return the Subnet mask for this device.
     * 
     * @return device subnet mask
     */
    public final String getSubnetMask()
    {
        byte[] ipBytes = getBytes(8, 4);
        return DottedAddressCodec.bytesToDotted(ipBytes);
    }

    /**
     * Return the Gateway for this device.
     * 
     * @return gateway
     */
    public final String getGateway()
    {
        byte[] ipBytes = getBytes(12, 4);
        return DottedAddressCodec.bytesToDotted(ipBytes);
    }

    /**
     * Return the MAC address for this device.
     * 
     * @return MAC address
     */
    public final String getMacAddress()
    {
        byte[] ipBytes = getBytes(16, 6);
        // Same formatting call as getPlcId, over the 6 bytes at offset 16.
        return DottedAddressCodec.formatBytes(ipBytes, " ", 16);
    }

    /**
     * Return the current fw part number for this device.
     * 
     * @return part number
     */
    public final String getPartNumber()
    {
        byte[] bytes = getBytes(28, 14);
        int i;
        // find the end of the zero terminated text
        for (i = 0; i < bytes.length && bytes[i] != 0; i++)
        {
        }
        // The text ends at the first zero byte. With no zero all 14 bytes are used, decoded with
        // the platform default charset.
        return new String(bytes, 0, i);
    }

    /**
     * Return the PLC ID of this device.
     * 
     * @return PLC ID
     */
    public final String getPlcId()
    {
        byte[] ipBytes = getBytes(42, 6);
        return DottedAddressCodec.formatBytes(ipBytes, " ", 16);
    }

    /**
     * Return the current plc name for this device.
     * 
     * @return plc name
     */
    public final String getPlcName()
    {
        byte[] bytes = getBytes(48, 16);
        int i;
        // find the end of the zero terminated text
        for (i = 0; i < bytes.length && bytes[i] != 0; i++)
        {
        }
        // Same zero-terminated rule over the 16 bytes at offset 48.
        return new String(bytes, 0, i);
    }

    /**
     * Return the current mgmt IP address for this device.
     * 
     * @return mgmt IP
     */
    public final String getMgmtIpAddress()
    {
        byte[] ipBytes = getBytes(64, 4);
        return DottedAddressCodec.bytesToDotted(ipBytes);
    }

    /**
     * Return the current mgmt firmware part number for this device.
     * 
     * @return mgmt firmware part number
     */
    public final String getMgmtPartNumber()
    {
        byte[] bytes = getBytes(68, 14);
        int i;
        // find the end of the zero terminated text
        for (i = 0; i < bytes.length && bytes[i] != 0; i++)
        {
        }
        // Same zero-terminated rule over the 14 bytes at offset 68.
        return new String(bytes, 0, i);
    }

    /**
     * Return the current mgmt IMM version for this device.
     * 
     * @return mgmt IMM version info
     */
    public final int getImmVersion()
    {
        // The version is read only when the payload has at least 88 bytes, so the int at 84 fits.
        // A missing, zero or negative value gives 0x1000000.
        int version = getPayloadLength() < 88 ? 0 : getInt(84);
        if (version > 0)
        {
            return version;
        }
        return 0x1000000;
    }

    /**
     * Returns the string representation of this class.
     * 
     * @return string representation
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());

        sb.append(", AdcId=");
        sb.append("0x");
        sb.append(Integer.toHexString(getInt(0)).toUpperCase());

        sb.append(", IpAddress=");
        sb.append(routeToString());

        sb.append(", SubnetMask=");
        sb.append(getSubnetMask());

        sb.append(", Gateway=");
        sb.append(getGateway());

        sb.append(", MacAddress=");
        sb.append(getMacAddress());

        sb.append(", DhcpMode=");
        // The DHCP mode and connection status are single bytes at offsets 22 and 23.
        sb.append(getByte(22));

        sb.append(", ConnStatus=");
        sb.append(getByte(23));

        sb.append(", FwId=");
        sb.append(getInt(24));

        sb.append(", PartNumber=");
        sb.append(new String(getPartNumber()));

        sb.append(", PlcId=");
        sb.append(getPlcId());

        sb.append(", PlcName=");
        sb.append(new String(getPlcName()));

        sb.append(", MgmtIpAddress=");
        sb.append(getMgmtIpAddress());

        sb.append(", MgmtPartNumber=");
        sb.append(new String(getMgmtPartNumber()));

        sb.append(", ImmVersion=");
        sb.append(getImmVersion());

        return sb.toString();
    }
}
