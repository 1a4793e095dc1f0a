package unnamed;

import java.net.InetAddress;

/**
 * This class represents a host machine on the network
 * it knows about the host name and its IP address
 */
public final class HostInfo
{
    private String name     = null;
    private String dispName = null;
    /**
     * Address and port are public and set directly by callers.
     */
    public  InetAddress ipAddr =  null;
    public int port = 0;
    
    public HostInfo()
    {
    }
    
    public HostInfo(String Name,String dispName)
    {
        this.name = Name;
        this.dispName = dispName;
    }
    
    /**
     * Gets the IP address
     * @return - IP address as a string, or 0.0.0.0 if none is set
     */
    public final String getAddress()
    {
        return ((ipAddr != null) ? ipAddr.getHostAddress() : new String("0.0.0.0"));
    }
    
    /**
     * The port is not included; an unset address prints as null.
     */
    @Override
    public final String toString()
    {
        StringBuffer buff;
        buff = new StringBuffer();
        buff.append("name=");
        buff.append(name);
        buff.append(", dispName=");
        buff.append(dispName);
        buff.append(", ipAddr=");
        buff.append(ipAddr);
        return buff.toString();
    }
}
