/*
 * Scans attached USB ports and reports each one as a project link. It reads up to 128 port ids
 * from the tag's USB wrapper, clears the previous registry, and then decodes each id into a port
 * number, speed and adapter flags. Ports with neither flag are queried with a network config
 * packet, and a matching discovery reply becomes the link. Every other case gets a placeholder
 * link with a status code. Each link is registered and reported to the listener, and a final empty
 * result ends the scan.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class UsbPortListCommand extends ProjectLinkScanner {
  @Override
  public final int getTimeout() {
    // In seconds, as the progress timer counts it; USB_WAIT_TIME is in milliseconds.
    return UsbCommPort.defaultWaitTime / 1000;
  }

  @Override
  public final void scan(AbstractTagValue tag, OperationResultListener listener) {
    // The tag must be an IndexTriple. A null tag is reported with code 903, and no scan is done.
    final IndexTriple index = (IndexTriple) tag;
    final Vector oldLinks = new Vector();
    if (index == null) {
      listener.onChanged(this, new ValueHolder(903));
      return;
    }
    int[] ids = new int[0];
    // Fixed buffer of 128 entries; init returns how many it filled, and only that many are copied
    // into ids.
    final int maxPorts = 128;   
    int num; 
    int[] linkList = new int[maxPorts];
    if ((num = index.getUsbWrapper().init(linkList)) > 0) {
        ids = new int[num];
        System.arraycopy(linkList, 0, ids, 0, num);
    }
    // When nothing was read, the reader is closed, the registry is cleared and 0 is reported.
    if (ids.length == 0) {
      index.reset();
      ProjectLinkRegistry.clear();
      listener.onChanged(this, new ValueHolder(0));
      return;
    }

    // The registry is cleared before new links are added, so afterwards it holds only ports found
    // in this scan.
    index.reset();
    ProjectLinkRegistry.clear();
    // The loop also stops once running is false; links already registered stay.
    for (int i = 0; running && i < ids.length; i++) {
      // Low byte is the port number, bit 8 is the speed flag and the upper 16 bits mark an
      // adapter. For example, 0x00010103 gives port 3, high speed, with adapter.
      int portNum = ids[i] & 0x000000FF;
      boolean isHighSpeed = (ids[i] & 0x00000100) != 0;
      boolean hasAdapter = (ids[i] & 0xFFFF0000) != 0;
      UsbCommPort usbComm =
          new UsbCommPort(portNum, UsbCommPort.commPort, UsbCommPort.defaultWaitTime);
      AdcProjectLink link = null;
      // Flagged ports are not queried; they get a placeholder link carrying only a status.
      if (isHighSpeed || hasAdapter) {
        link = new AdcProjectLink(0);
        link.setStatus(isHighSpeed ? 4 : 5);
      }
      else {
        // A port without flags is asked for its network configuration; only a reply with message
        // group 141 and id 65 is converted.
        ProtocolFrame info = usbComm.transform(new NetworkConfigPacket((String)null, 0));
        link = null;
        if (info != null) {
          if (info.getMsgGroup() == 141
              && info.getMsgId() == 65) {
            // Only a discovery reply is turned into a link
            link = toProjectLink((DeviceDiscoveryInfo) info);
          }
        }
        // No reply, or a different reply, gives a placeholder link with status 6.
        if (link == null) {
          link = new AdcProjectLink(0);
          link.setStatus(6);
        }
      }
      link.setUsbId(portNum);
      link.setUsbSpeed(isHighSpeed ? 1 : 0);
      // The access address is taken from the link's own IP address.
      link.setAccessIpAddress(link.getIpAddress());
      oldLinks.add(link);
      ProjectLinkRegistry.register(link);
      // Each link is reported as soon as it is built, and the port is reset after it.
      listener.onChanged(this, new ValueHolder(0, link));
      usbComm.reset();
    }
    // Tell caller to clear
    listener.onChanged(this, new ValueHolder(0));
  }

  @Override
  protected final int getPortType() {
    // Port type code 0 is passed to the base scanner.
    return 0;
  }

}
