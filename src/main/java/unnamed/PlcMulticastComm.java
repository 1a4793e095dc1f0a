package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Implementation of PLC Multicast Communication that marshalls requests and responses. One instance exists per local interface address and sends/receives
 * packets on a multicast socket.
 * </p>
 */
public class PlcMulticastComm extends AbstractTagValue
{
	/**
	 * Multicast address of the PLCs.
	 */
	private String plcAddress = UiText.getTextOrNull("core/conf/AdcPlcComm", "PLC_DEFAULT_ADDRESS");

	/**
	 * PLC port.
	 */
	private int plcPort;

	/**
	 * Socket time to live.
	 */
	private int timeToLive;

	/**
	 * Multicast Group.
	 */
	private InetAddress multicastGroup = null;

	/**
	 * Interface name.
	 */
	private String interfaceName = null;

	/**
	 * Interface address.
	 */
	private InetAddress interfaceAddress = null;

	/**
	 * Interface index.
	 */
	private int index = 0;

	/**
	 * Buffer size.
	 */
	private int bufferSize;

	/**
	 * Multicast socket.
	 */
	private MulticastSocket socket = null;

	/**
	 * Flag to indicate joined group for this socket.
	 */
	private boolean joined = false;

	/**
	 * Receive timeout.
	 */
	private final static int discoverWaitMillis = UiText.getInt("core/conf/AdcPlcComm", "DISCOVER_WAIT_TIME", -1) * 1000;

	/**
	 * comms per local address
	 */
	private static final HashMap instances;

	/**
	 * @return the number of seconds that we should spend waiting for responses.
	 */
	public static int getDiscoverWaitSeconds()
	{
		// Integer division undoes the *1000 applied to discoverWaitMillis.
		return discoverWaitMillis / 1000;
	}

	/**
	 * Reuses the instance cached for ip_address, or creates and caches one; idx matters only on
	 * creation.
	 */
	public static PlcMulticastComm forAddress(String ip_address, int idx)
	{
		PlcMulticastComm c = (PlcMulticastComm) instances.get(ip_address);
		if (c == null)
		{
			c = new PlcMulticastComm(ip_address, idx);
			instances.put(ip_address, c);
		}
		return c;
	}

	/**
	 * Must stay below discoverWaitMillis, because static initialisers run in text order and the
	 * constructors called here read it. One instance is built per IPv4 interface, keyed by its
	 * address.
	 */
	static
	{
		instances = new HashMap();
		Iterator iter = NetworkInfo.getIpv4Interfaces().iterator();
		while (iter.hasNext())
		{
			HostInfo e = (HostInfo) iter.next();
			String ip_address = e.getAddress();
			PlcMulticastComm c = new PlcMulticastComm(ip_address, e.port);
			instances.put(ip_address, c);
		}
	}

	private PlcMulticastComm(String name, int idx)
	{
		super();

		// read other config data
		this.plcPort = (UiText.getInt("core/conf/AdcPlcComm", "PLC_DEFAULT_PORT", -1));
		this.timeToLive = (UiText.getInt("core/conf/AdcPlcComm", "TIME_TO_LIVE", -1));
		this.multicastGroup = null;
		this.interfaceName = null;
		this.interfaceAddress = null;
		this.index = 0;
		this.bufferSize = (UiText.getInt("core/conf/AdcPlcComm", "MAX_BUFFER_SIZE", -1));
		this.socket = null;
		this.joined = false;

		// A missing entry falls back to 224.0.0.1.
		this.plcAddress = UiText.getTextOrNull("core/conf/AdcPlcComm", "PLC_DEFAULT_ADDRESS");
		if (this.plcAddress == null)
		{
			this.plcAddress = "224.0.0.1";
		}

		this.interfaceName = name;
		this.index = idx;

		// create multicast socket
		try
		{
			this.socket = new MulticastSocket();

			// verify that this socket is not our listen socket
			if (this.socket.getLocalPort() == this.plcPort)
			{
				// The replacement is opened before the old socket closes, so it cannot be handed
				// the same local port.
				MulticastSocket alt = new MulticastSocket();
				this.socket.close();
				this.socket = alt;
			}

			// set socket receive timeout
			this.socket.setSoTimeout(discoverWaitMillis);

			// set the configured TTL for the socket
			this.socket.setTimeToLive(timeToLive);

			// set the local socket to follow the requested interface
			if ((this.interfaceName != null) && (this.interfaceName.length() > 0))
			{
				// A lookup or setInterface failure is only logged, and the socket keeps its
				// default interface.
				try
				{
					this.interfaceAddress = InetAddress.getByName(this.interfaceName);
					this.socket.setInterface(this.interfaceAddress);
				}
				catch (UnknownHostException e)
				{
					AppLogger.logError(e);
				}
				catch (Exception e)
				{
					AppLogger.logError(e);
				}
			}

			// join group for multicast address
			this.joinMulticastGroup();
		}
		catch (Exception e)
		{
			// Any setup failure is logged; the instance is still created and cached.
			AppLogger.logError(e);
		}
	}

	@Override
	public final String getTypeName()
	{
		return this.interfaceName;
	}

	@Override
	public final int getFlags()
	{
		// Reports the interface index given at construction.
		return this.index;
	}

	@Override
	public final ProtocolFrame transform(ProtocolFrame args)
	{
		// Sends to multicastGroup, which stays null until a join succeeds, and returns the first
		// reply from any PLC, or null on timeout. Send and receive share the instance lock, so one
		// thread's request and reply read cannot interleave with another's.
		return this.sendAndReceive(args, this.multicastGroup, this.plcPort);
	}

	/**
	 * Transmit frame to the given address and read the response.
	 * 
	 * @param args
	 *            the frame to send.
	 * @param address
	 *            the address to send packet to.
	 * @param port
	 *            the port to send packet to.
	 * @return the unmarshalled response.
	 */
	private synchronized ProtocolFrame sendAndReceive(ProtocolFrame args, InetAddress address, int port)
	{
		// send the packet
		this.sendPacket(args, address, port);

		// log command if necessary
		AppLogger.logAt(AppLogger.finestLevel, "<-Req[" + args + "]");

		// read the response from any PLC (since multicast)
		ProtocolFrame result = getCurrent();

		// log response if necessary
		AppLogger.logAt(AppLogger.finestLevel, "->Rsp[" + result + "]" + "\n");

		// return the result of the transformation
		return result;
	}

	@Override
	public final void assign(ProtocolFrame args)
	{
		// One-way send; no reply is read.
		this.sendPacket(args, this.multicastGroup, this.plcPort);
	}

	/**
	 * Send a frame to the given address and port.
	 */
	private void sendPacket(ProtocolFrame args, InetAddress addr, int to)
	{
		// writes data to the socket for the given address
		this.sendBytes(args.getArray(), args.buffer.capacity(), addr, to);
	}

	/**
	 * Send raw bytes to the given address and port, joining the group first if needed.
	 */
	private synchronized void sendBytes(byte[] buf, int length, InetAddress addr, int to)
	{
		try
		{
			// if we have never joined a multicast group, do it now
			if (this.joined == false)
			{
				// Runs until a join succeeds, so a failed join is retried on every send.
				this.joinMulticastGroup();
				// Sleeps even when the join failed, so each send made while unjoined costs a
				// second.
				Thread.sleep(1000);
			}

			// use the group resolved by a join made after the caller read it
			if (addr == null)
			{
				addr = this.multicastGroup;
			}

			// create the packet to send
			DatagramPacket packet = new DatagramPacket(buf, length, addr, to);

			// put the packet on the wire
			this.socket.send(packet);
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
		}
	}

	@Override
	public final ProtocolFrame getCurrent()
	{
		byte[] buf = null;
		DatagramPacket packet = this.receivePacket();

		if (packet != null)
		{
			// Only the received length is copied, because the packet buffer is bufferSize long.
			int length = packet.getLength();
			buf = new byte[length];
			System.arraycopy(packet.getData(), 0, buf, 0, length);
		}

		ProtocolFrame result = null;
		if (buf != null)
		{
			// A timeout or receive error returns null instead of a frame.
			result = PacketFactory.createElement(buf, buf.length);
		}

		return result;
	}

	/**
	 * Receive a packet on this socket.
	 * 
	 * @return the received packet, or null on timeout or error
	 */
	private synchronized DatagramPacket receivePacket()
	{
		// create buffer
		byte[] data = new byte[this.bufferSize];
		DatagramPacket packet = new DatagramPacket(data, data.length);

		try
		{
			// wait on receive
			this.socket.receive(packet);
		}
		catch (SocketTimeoutException stex)
		{
			// A timeout is expected and not logged; other errors are logged. Both return null.
			packet = null;
		}
		catch (Exception e)
		{
			packet = null;
			AppLogger.logError(e);
		}

		return packet;
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final boolean isActive()
	{
		// Always reports inactive; reset and setMode do nothing.
		return false;
	}

	@Override
	public final void setMode(int arg0)
	{
	}

	@Override
	public final String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append(this.plcAddress);
		result.append(" port# ");
		result.append(this.plcPort);
		return result.toString();
	}

	/**
	 * Join multicast group for the predefined address.
	 */
	private void joinMulticastGroup()
	{
		// Any failure leaves joined false, so the next send retries the join.
		if ((this.plcAddress != null) && (this.plcAddress.length() > 0))
		{
			try
			{
				// join multicast on the socket
				this.multicastGroup = InetAddress.getByName(this.plcAddress);
				this.socket.joinGroup(this.multicastGroup);

				// set joined flag
				this.joined = true;
			}
			catch (UnknownHostException e)
			{
				AppLogger.logError(e);
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}
}
