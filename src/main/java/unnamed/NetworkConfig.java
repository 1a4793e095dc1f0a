/*
 * Formats a network configuration frame for display. The id at offset 0 is shown in uppercase hex,
 * the IP, subnet mask and gateway at 4, 8 and 12 as four-byte dotted values, the six-byte MAC at
 * 16 in hex, and DHCP mode and connection status as single bytes at 22 and 23.
 */
package unnamed;

public final class NetworkConfig
extends ProtocolFrame {
    private NetworkConfig() {}

    public NetworkConfig(byte[] bytes, int offs) {
        super(bytes);
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", AdcId=").append("0x").append(Integer.toHexString(getInt(0)).toUpperCase());
        sb.append(", IpAddr=").append(DottedAddressCodec.bytesToDotted(getBytes(4, 4)));
        sb.append(", subnetMask=").append(DottedAddressCodec.bytesToDotted(getBytes(8, 4)));
        sb.append(", gateway=").append(DottedAddressCodec.bytesToDotted(getBytes(12, 4)));
        sb.append(", MacAddr=").append(
                DottedAddressCodec.formatBytes(getBytes(16, 6), " ", 16));
        sb.append(", DhcpMode=").append(getByte(22));
        sb.append(", ConnStatus=").append(getByte(23));

        return sb.toString();
    }
}
