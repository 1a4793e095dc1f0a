/*
 * Reports the local IPv4 address, netmask and gateway, and lists one non-loopback IPv4 address per
 * network interface. Each of the three getters calls load, which replaces the shared instance on
 * every call instead of reusing the previous one. On Windows, load parses the text output of
 * ipconfig.exe. Elsewhere it combines getLocalHost with fixed mask and gateway values. Exceptions
 * are logged rather than thrown, so callers can receive partly filled results.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class NetworkInfo
{

    private static NetworkInfo instance;
    private InetAddress ipAddress;
    private InetAddress netmask;
    private InetAddress gateway;

    /**
     * Each field stays null if load hits an exception before setting it.
     */
    private NetworkInfo()
    {
        ipAddress = null;
        netmask = null;
        gateway = null;
    }

    public static String getLocalIp()
    {
       return load().ipAddress.getHostAddress();
    }

    public static String getNetmask()
    {
       return load().netmask.getHostAddress();
    }

    public static String getGateway()
    {
        return load().gateway.getHostAddress();
    }

    /**
     * Walks every interface the platform returns and adds one HostInfo for each interface that has
     * a non-loopback IPv4 address. An exception ends the walk and is logged, and the entries
     * gathered so far are still returned.
     */
    public static Vector getIpv4Interfaces()
    {
        Vector vector = new Vector();
        try
        {
            Enumeration enumeration;
            if((enumeration = NetworkInterface.getNetworkInterfaces()) != null)
            {
                Iterator it = Collections.list(enumeration).iterator();
                do
                {
                    if(!it.hasNext())
                        break;
                    NetworkInterface networkinterface;
                    List list = (networkinterface = (NetworkInterface)it.next()).getInterfaceAddresses();
                    if(list != null)
                    {
                        // only the first non-loopback IPv4 address of each interface
                        Iterator iterator = list.iterator();
                        while(iterator.hasNext())
                        {
                            InterfaceAddress interfaceaddress;
                            InetAddress inetaddress;
                            if((inetaddress = (interfaceaddress = (InterfaceAddress)iterator.next()).getAddress()) instanceof Inet4Address && !(inetaddress.isLoopbackAddress()))
                            {
                                HostInfo hostinfo = new HostInfo(networkinterface.getName(), networkinterface.getDisplayName());
                                hostinfo.ipAddr = inetaddress;
                                // prefix length as a bit mask
                                int mask = Integer.MIN_VALUE >> interfaceaddress.getNetworkPrefixLength() - 1;
                                // The signed right shift above copies the sign bit, so for a /24
                                // prefix Integer.MIN_VALUE >> 23 yields 0xFFFFFF00, which is
                                // 255.255.255.0. That value is kept in the HostInfo field named
                                // port.
                                hostinfo.port = mask;
                                vector.add(hostinfo);
                                break;
                            }
                        }
                    }
                } while(true);
            }
        }
        catch(Exception exception1)
        {
            Exception exception = exception1;
            AppLogger.logError(exception1);
        }
        return vector;
    }

    private static NetworkInfo load()
    {
        // A new instance is built on each call, so every getter queries the system again, and on
        // Windows it runs ipconfig again.
        instance = new NetworkInfo();
        try
        {
            instance.ipAddress = InetAddress.getLocalHost();
            String s;
            // Only Windows reads ipconfig. Elsewhere the address comes from getLocalHost, and fixed
            // defaults fill the mask and gateway.
            if((s = System.getProperty("os.name")).startsWith("Windows"))
            {
                // These defaults remain for any value that ipconfig does not print.
                instance.netmask = InetAddress.getByName("255.0.0.0");
                instance.gateway = InetAddress.getByName("127.0.0.1");
                // read address, mask and gateway from the ipconfig output
                Process process = Runtime.getRuntime().exec("ipconfig.exe");
                InputStream inputstream = process.getInputStream();
                InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
                BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
                String s2;
                int i;
                try
                {
                do
                {
                    if((s2 = bufferedreader.readLine()) == null)
                        break;
                    String s1;
                    if((i = (s1 = s2.trim()).indexOf(". :")) > 0)
                    {
                        if(s1.startsWith("IP Address"))
                            instance.ipAddress = InetAddress.getByName(s1.substring(i + 3).trim());
                        else
                        if(s1.startsWith("Subnet Mask"))
                            instance.netmask = InetAddress.getByName(s1.substring(i + 3).trim());
                        else
                        if(s1.startsWith("Default Gateway"))
                            instance.gateway = InetAddress.getByName(s1.substring(i + 3).trim());
                    }
                } while(true);
                }
                finally
                {
                    // Runs even when parsing throws, closing the reader and destroying the child
                    // process.
                    bufferedreader.close();
                    process.destroy();
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                }
            } else
            {
                instance.netmask = InetAddress.getByName("255.255.255.0");
                instance.gateway = InetAddress.getByName("0.0.0.0");
            }
        }
        catch(Exception exception)
        {
            Exception exception1 = exception;
            AppLogger.logError(exception);
        }
        return instance;
    }

}
