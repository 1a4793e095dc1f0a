/*
 * Builds or wraps a PLC network-configuration frame, passing 13, 66 and 24 to the frame
 * constructor and laying out a fixed int, IP address, subnet mask, gateway, MAC address and DHCP
 * mode at fixed offsets that toString reads back.
 */
package unnamed;

/**
 * Message carrying the network configuration of a PLC.
 */
public final class NetworkConfigMessage extends ProtocolFrame {

    private NetworkConfigMessage() {
    }

    public NetworkConfigMessage(String ipAddr, String subnetMask, String gateway, String macAddr, byte dhcpMode) {
        super((short) 13, (short) 66, 24);

        // Offset 0 holds a fixed int, which toString prints in hex as AdcId.
        int i = 2780;
        this.setInt(0, i);

        this.setBytes(4, DottedAddressCodec.dottedToBytes(ipAddr), 4);

        this.setBytes(8, DottedAddressCodec.dottedToBytes(subnetMask), 4);

        this.setBytes(12, DottedAddressCodec.dottedToBytes(gateway), 4);

        // The MAC text is parsed with a space separator and 16 as the last argument, matching
        // formatBytes in toString; only six bytes are copied, filling offsets 16 to 21.
        this.setBytes(16, DottedAddressCodec.parseBytes(macAddr, " ", 16), 6);

        this.setByte(22, dhcpMode);

        this.rewind();
    }

    public NetworkConfigMessage(byte[] data, int msgStartOffset) {
        super(data);
    }

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());

        buf.append(", AdcId=");

        buf.append("0x");
        buf.append(Integer.toHexString(this.getInt(0)).toUpperCase());

        buf.append(", IpAddr=");
        buf.append(DottedAddressCodec.bytesToDotted(this.getBytes(4, 4)));

        buf.append(", subnetMask=");
        buf.append(DottedAddressCodec.bytesToDotted(this.getBytes(8, 4)));

        buf.append(", gateway=");
        buf.append(DottedAddressCodec.bytesToDotted(this.getBytes(12, 4)));

        buf.append(", MacAddr=");
        buf.append(DottedAddressCodec.formatBytes(this.getBytes(16, 6), " ", 16));

        buf.append(", DhcpMode=");
        buf.append(this.getByte(22));

        return buf.toString();
    }
}
