package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Iterator;
import java.util.Vector;

/**
 * Finds PLC links and sends commands to PLCs over USB or UDP.
 */
public final class CommManager {
    private static CommManager instance = null;

    private CommManager() {
    }

    /** Returns a singleton instance of the Communication Manager. */

    public static synchronized CommManager getInstance() {
        if (instance == null) {
            instance = new CommManager();
        }

        return instance;
    }

    /** Scans for devices over USB (port type 0) or at the given address and port. */

    public final void dispatch(ProjectLinkScanner sender, int portType, OperationResultListener detectListener, Object... devName) {
        // Port type 0 means USB. Otherwise devName[0] must be a String address and devName[1] an
        // Integer port.
        if (portType == 0) {
            synchronized (this) {
                // A missing key yields -1, and any negative value falls back to id 0, port 0 and a
                // wait of 10.
                int usbId = UiText.getInt("core/conf/AdcPlcComm", "USB_DEFAULT_ID", -1);
                int usbPort = UiText.getInt("core/conf/AdcPlcComm", "USB_DEFAULT_PORT", -1);
                int waitTime = UiText.getInt("core/conf/AdcPlcComm", "USB_WAIT_TIME", -1);
                IndexTriple settings = new IndexTriple(usbId >= 0 ? usbId : 0, usbPort >= 0 ? usbPort : 0,
                        waitTime >= 0 ? waitTime : 10);

                // For USB the sender must be a UsbPortListCommand, or the cast throws.
                scanDevices((UsbPortListCommand) sender, settings, TagPortCache.collectPorts().iterator(),
                    detectListener);
            }
        } else {
            sender.scan(PlcMulticastComm.forAddress((String) devName[0], ((Integer) devName[1]).intValue()),
                new AccessIpDefaulter(this, detectListener));
        }
    }

    /** Searches for a link matching the given one and returns the found link, or null. */

    public final AdcProjectLink searchLink(ProjectLinkScanner sender, AdcProjectLink testLink) {
        AdcProjectLink foundLink = null;

        Vector foundLinks = new Vector();
        ProjectLinkCollector detectListener = new ProjectLinkCollector(this, foundLinks);

        if (testLink.getPortType() == 0) {
            this.dispatch(sender, 0, detectListener);

            for (int i = 0; i < foundLinks.size(); i++) {
                AdcProjectLink curLink = (AdcProjectLink) foundLinks.get(i);
                // Links are matched by MAC address. The last MAC match is kept even if no link
                // also matches the USB id and speed.
                if (curLink.getMacAddress().compareTo(testLink.getMacAddress()) == 0) {
                    foundLink = curLink;

                    // Return at once when the USB id and speed match as well
                    if (testLink.getUsbId() == curLink.getUsbId() &&
                            testLink.getUsbSpeed() == curLink.getUsbSpeed()) {
                            return foundLink;
                    }
                }
            }
        } else {
            String BAddress = testLink.getAccessIpAddress();
            int BNumber = testLink.getPortNumber();

            UdpTransport udpPortLsnr = new UdpTransport(testLink.getTryCount(), BAddress, BNumber,
                    testLink.getTimeout());
            sender.scan(udpPortLsnr, detectListener);

            // Only the first reply is used. It gets the searched address and port, so the returned
            // link keeps the route that reached it.
            if (foundLinks.size() > 0) {
                foundLink = (AdcProjectLink) foundLinks.get(0);
                foundLink.setAccessIpAddress(BAddress);
                foundLink.setPortNumber(BNumber);
            }
        }

        return foundLink;
    }

    /** Search for a link based on link type */
    public final AdcProjectLink resolveLink(AdcProjectLink ProjLink) {
        // The scanner type follows the port type, because the USB path casts the scanner to
        // UsbPortListCommand.
        ProjectLinkScanner project = ProjLink.getPortType() == 0 ?
                (ProjectLinkScanner) new UsbPortListCommand() : new ProjectLinkScanner();

        return searchLink(project, ProjLink);
    }

    /** Scans while holding the lock of every remaining USB port. */

    private void scanDevices(UsbPortListCommand sender, IndexTriple settings, Iterator devices, OperationResultListener listener) {
        while (devices.hasNext()) {
            Object nextDevice = devices.next();
            if (nextDevice instanceof UsbCommPort) {
                synchronized (((UsbCommPort) nextDevice).getUsbWrapper()) {
                    // One wrapper lock is held per USB port, nested in the order the ports are
                    // returned. Code taking several of them should use the same order.
                    this.scanDevices(sender, settings, devices, listener);
                    return;
                }
            }
        }
        sender.scan(settings, listener);
    }

    /**
     * Commands are synchronized on the manager, so only one runs at a time.
     */
    public final synchronized int queryStatus(AdcProjectLink link) {
        // Create the correct channel passing in the link
        AbstractTagValue channel = createChannel(link);

        return PlcModuleCommands.sendNetworkSettings(channel, link);
    }

    public final synchronized int setFlag(AdcProjectLink link_, boolean flag_) {
        // Create the correct channel passing in the link
        AbstractTagValue channel = createChannel(link_);

        return PlcModuleCommands.sendLinkEnable(channel, link_.getMacAddress(), flag_);
    }

    /** Sends a text message to the PLC with the link's MAC address. */

    public final synchronized int sendMessage(AdcProjectLink aLink, String oMessage) {
        // Create the correct channel passing in the link
        AbstractTagValue channel = createChannel(aLink);
        PlcModuleCommands wCommand = new PlcModuleCommands();
        String MacAddress = aLink.getMacAddress();

        return PlcModuleCommands.sendStatusRequest(channel,
            new PlcActionPacket(MacAddress, (byte) 1, oMessage));
    }

    /** Creates the channel that reaches the PLC of the link. */

    private static AbstractTagValue createChannel(AdcProjectLink link_) {
        AbstractTagValue channel;

        if (link_.getLinkSource() == 0) {
            if (link_.getPortType() == 1) {
                int nBroadcast = (int) DottedAddressCodec.dottedToLong(link_.getSubnetMask());
                channel = PlcMulticastComm.forAddress(link_.getLocalIpAddress(), nBroadcast);
            } else {
                // The USB channel always uses port 1. Links from other sources go over UDP to the
                // access address.
                channel = new IndexTriple(link_.getUsbId(), 1,
                        link_.getTimeout());
            }
        } else {
            channel = new UdpTransport(link_.getTryCount(), link_.getAccessIpAddress(),
                    link_.getPortNumber(), link_.getTimeout());
        }

        return channel;
    }

    /**
     * Polls the CPU status of a PLC up to five times.
     *
     * @param link - the link to read CPU status from
     *
     * @return true once a status word with its top bit clear is received, false else
     */
    public static boolean checkCpuStatus(AdcProjectLink link) {
        AbstractTagValue channel;

        if (link.getPortType() == 0) {
            int id = link.getUsbId();
            // A missing key passes -1 as the port number.
            int portNum = UiText.getInt("core/conf/AdcPlcComm", "USB_COMM_PORT", -1);
            channel = new UsbCommPort(id, portNum, link.getTimeout());
        } else {
            channel = new UdpTransport(link.getTryCount(), link.getAccessIpAddress(),
                    link.getPortNumber(), link.getTimeout());
        }

        CounterEventMessage req = new CounterEventMessage((short) 0, (short) 0);

        // There are at most five tries with one second between them. An interrupted sleep is
        // logged, and polling goes on.
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }

            ProtocolFrame reply = channel.transform(req);
            // No reply counts as a failed try and leads to a retry.
            if (reply != null) {
                // Any reply other than 141/2 ends polling at once with false.
                if (reply.getMsgGroup() != 141 || reply.getMsgId() != 2) {
                    AppLogger.logAt(AppLogger.severeLevel, "Wrong CPU status message received, " +
                            reply.getMsgGroup() + "/" + reply.getMsgId());
                    break;
                }

                CounterEventRecord record = (CounterEventRecord) reply;
                int status = record.getInt(4);
                // While the top bit is set, polling retries. For example, 0x80000001 retries and
                // 0x00000001 returns true.
                if ((status & 0x80000000) == 0) {
                    // The channel is reset on both the success path and the failure path.
                    channel.reset();
                    return true;
                }
            }
        }

        channel.reset();

        return false;
    }
}
