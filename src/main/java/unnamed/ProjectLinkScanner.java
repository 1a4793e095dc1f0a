package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.HashSet;

/**
 * Performs the low-level function of querying devices in order to
 * receive information about plc's on the network.
 */
public class ProjectLinkScanner
{
  /**
   * A flag used to indicate whether the scan is running.
   */
  protected volatile boolean running = true;

  /**
   * Initiates a stop request.
   */
  final public void stop()
  {
    // running is volatile, so a stop from another thread ends the scan loop after the current
    // response.
    running = false;
  }

  /**
   * Gets whether the scan is running.
   * 
   * @return Whether the scan is running.
   */
  final public boolean isRunning()
  {
    return running;
  }

  /**
   * Returns the time to wait for discovery responses.
   */
  public int getTimeout()
  {
    // Subclasses may override the wait; by default it comes from PlcMulticastComm.
    return PlcMulticastComm.getDiscoverWaitSeconds();
  }

  /**
   * Performs the device search.
   * 
   * @param port
   *          The port to search on.
   * @param listener
   *          Receives each found link and the final completion report.
   */
  public void scan(AbstractTagValue port, OperationResultListener listener)
  {
    // the request frame packet for the scan
    NetworkConfigPacket request;
    // the packet that the scan returns
    ProtocolFrame response;

    // Check to see if we were sent the port or not.
    if (null == port)
    {
      // A missing port reports 903 and returns at once. No completion report is sent and nothing
      // is reset.
      ValueHolder status = new ValueHolder(903); // share failure
      listener.onChanged(this, status);
      return;
    } // end if - none sent we can't talk without it

    // the MAC addresses of the devices already reported
    HashSet macidList = new HashSet();

    AdcProjectLink link;

    request = new NetworkConfigPacket(port.getTypeName(), port.getFlags());
    port.assign(request); // set all fields from this target

    // The loop ends when stop is called, when resolve returns null, or after one pass for any port
    // other than PlcMulticastComm or IndexTriple.
    while (running && (null != (response = port.resolve(request))))
    {
      final int groupId = response.getMsgGroup();
      final int msgId = response.getMsgId();

      // Only group 141, message 65 responses are treated as DeviceDiscoveryInfo. Other responses
      // are skipped but still use up a pass.
      if (groupId == 141 && msgId == 65)
      {
        DeviceDiscoveryInfo info = (DeviceDiscoveryInfo) response;
        String macAddr = info.getMacAddress();

        // Each MAC address is reported at most once per scan, even if a device answers repeatedly.
        if (!macidList.contains(macAddr))
        {
          link = toProjectLink(info);

          // Set from the port's type name, the same value used to build the request.
          link.setLocalIpAddress(port.getTypeName());
          macidList.add(macAddr);

          // send it in, so it fills the other lists in the dialog
          ValueHolder status = new ValueHolder(0, link);
          listener.onChanged(this, status);
        } // end if - not contained, so now send it in
      } // end if - response valid

      // only multicast ports deliver more than one response
      if (!(port instanceof PlcMulticastComm)
          && !(port instanceof IndexTriple))
      {
        // this is one-and-done, so just get out.
        break;
      } // end if - unicast, so no more
    } // end while

    // now that we are done, make sure the port is cleaned up, then
    // send out the final completion report
    port.reset();
    // Status 0 is sent after the port is reset, whether devices were found, none answered, or the
    // scan was stopped.
    ValueHolder value = new ValueHolder(0);
    listener.onChanged(this, value);
  }

  /**
   * Returns the port type set on the created links.
   * 
   * @return The port type.
   */
  protected int getPortType()
  {
    // Subclasses override this to tag their links with another port type.
    return 1;
  }

  /**
   * Handles mapping from a device discovery info packet to a project link.
   * 
   * @param deviceDiscoveryInfo
   *          Device Discovery packet info.
   * @return The project link mapped from the specified device discovery info
   *         packet.
   */
  protected final AdcProjectLink toProjectLink(
      DeviceDiscoveryInfo deviceDiscoveryInfo)
  {
    AdcProjectLink link = new AdcProjectLink();
    link.setPortType(getPortType());

    link.setIpAddress(deviceDiscoveryInfo.routeToString());
    link.setSubnetMask(deviceDiscoveryInfo.getSubnetMask());
    link.setDefaultGateway(deviceDiscoveryInfo.getGateway());
    link.setMacAddress(deviceDiscoveryInfo.getMacAddress());
    link.setPlcId(deviceDiscoveryInfo.getPlcId());
    link.setPlcName(deviceDiscoveryInfo.getPlcName());
    // DHCP mode is on only when byte 22 equals 1. Likewise, status is 1 only when byte 23 equals
    // 1, and 0 for any other value.
    link.setDhcpMode(deviceDiscoveryInfo.getByte(22) == 1);
    // The same part number fills both the CPU model and the part number.
    link.setCpuModel(deviceDiscoveryInfo.getPartNumber());
    link.setFirmwareId(deviceDiscoveryInfo.getInt(24));
    link.setPartNumber(deviceDiscoveryInfo.getPartNumber());
    link.setMgmtIpAddress(deviceDiscoveryInfo.getMgmtIpAddress());

    link.setMgmtPartNumber(deviceDiscoveryInfo.getMgmtPartNumber());
    link.setImmVersion(deviceDiscoveryInfo.getImmVersion());
    link.setStatus(deviceDiscoveryInfo.getByte(23) == 1 ? 1 : 0);
    // The USB id is always 0 for links from a network scan.
    link.setUsbId(0);
    return link;
  }
}
