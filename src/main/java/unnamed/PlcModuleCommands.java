/*
 * Each method sends one command frame over a connection and scans the replies for the matching
 * result frame. The result is 0 for success, 1 for a reported failure, or 8 when no matching reply
 * was seen. transform takes the request and yields the first reply, and getCurrent yields each
 * later one. The scan stops at a success reply, a null reply, 1024 further replies, or an
 * UnsupportedOperationException from getCurrent. The connection is reset before the result is
 * returned.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

public final class PlcModuleCommands {

    public static int sendNetworkSettings(AbstractTagValue conn, AdcProjectLink link) {
        String mac = link.getMacAddress();
        String ip = link.getIpAddress();
        String mask = link.getSubnetMask();
        String gateway = link.getDefaultGateway();
        byte dhcp = link.getDhcpMode() ? (byte)1 : (byte)0;

        ProtocolFrame replypkt;
        replypkt = conn.transform(new NetworkConfigMessage(ip, mask, gateway, mac, dhcp));
        // 8 stays the result when no matching reply arrives, for example when transform returns
        // null and the loop never runs.
        int result = 8;
        int loop = 0;

        // scan the replies for the network config result
        while(loop < 1024 && replypkt != null) {
            if(replypkt.getMsgGroup() == 141
                && replypkt.getMsgId() == 66) {

                NetworkConfig config = (NetworkConfig)replypkt;
                byte r = config.getByte(23);

                // For this reply the byte at offset 23 is 0x00 for success and 0x01 for failure,
                // the reverse of the two other commands.
                if(r == 0x00) {
                    result = 0;
                    break;

                } else if(r == 0x01) {
                    // A failure is recorded but the scan goes on, so a later success reply still
                    // changes the result to 0; other byte values leave it as it is.
                    result = 1;
                }
            } // end if

            // A connection that cannot supply more replies throws UnsupportedOperationException,
            // which ends the scan with the result found so far.
            try {
                replypkt = conn.getCurrent();
                loop++;
            } catch(UnsupportedOperationException e) {
                break;
            }
        } // end while

        conn.reset();
        return result;
    }

    public static int sendLinkEnable(AbstractTagValue conn, String period, boolean enable) {
        // Enabling sends message type 1 and disabling sends type 2, with the period text passed
        // through unchanged.
        int messageType = enable ? 1 : 2;
        ProtocolFrame replypkt = conn.transform(new LedConfig(
            1, messageType, 600, period));

        int result = 8;
        int loop = 0;

        while(loop < 1024 && replypkt != null) {
            if(replypkt.getMsgGroup() == 141
                && replypkt.getMsgId() == 5) {

                LedStatusRecord status = (LedStatusRecord) replypkt;
                int res = status.getInt(0);

                // Here the first int of the reply is 0x01 for success and 0x00 for failure; any
                // other value leaves the result unchanged and the scan continues.
                if(res == 0x01) {
                    result = 0;
                    break;

                } else if(res == 0x00) {
                    result = 1;
                }
            } // end if

            try {
                replypkt = conn.getCurrent();
                loop++;

            } catch(UnsupportedOperationException e) {
                break;
            }
        } // end while

        conn.reset();
        return result;
    }

    public static int sendStatusRequest(AbstractTagValue conn, PlcActionPacket packet) {
        ProtocolFrame replypkt = conn.transform(packet);
        int result = 8;
        int loop = 0;

        while(loop < 1024 && replypkt != null) {
            if(replypkt.getMsgGroup() == 141
                && replypkt.getMsgId() == 6) {

                ActionResultMessage status = (ActionResultMessage) replypkt;
                // The byte at offset 7 decides the result: 0x01 means success and 0x00 means
                // failure.
                byte res = status.getByte(7);

                if(res == 0x01) {
                    result = 0;
                    break;

                } else if(res == 0x00) {
                    result = 1;
                }
            } // end if

            try {
                replypkt = conn.getCurrent();
                loop++;

            } catch(UnsupportedOperationException e) {
                break;
            }
        } // end while

        conn.reset();
        return result;
    }
}
