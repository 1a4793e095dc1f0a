/*
 * Sends protocol frames as datagrams to one host and port over a single socket opened in the
 * constructor, and builds frames from received datagrams with the packet factory. transform sends
 * and waits for a reply whose group is the request group with bit 0x80 set and whose id matches,
 * resending on each timeout; assign only sends; getCurrent takes the next datagram; resolve
 * repeats assign and getCurrent until a frame arrives. reset closes the socket and marks the
 * transport closed, which stops I/O errors being logged.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

public final class UdpTransport
  extends AbstractTagValue
{
	private final int timeoutMillis;

	private static int defaultPort = UiText.getInt("core/conf/AdcPlcComm", "PLC_UDP_PORT", -1);

	private String hostName = UiText.getTextOrNull("core/conf/AdcPlcComm", "PLC_UDP_ADDRESS");

	private int port = defaultPort;

	private InetAddress hostAddress = null;

	private String localName = null;

  private int localPort = 0;

  public static int getDefaultPort()
  {
    return defaultPort;
  }

	private DatagramSocket socket = null;

	/**
	 * Size of each receive buffer, read from configuration; longer datagrams are cut to it.
	 */
	private int maxBufferSize = UiText.getInt("core/conf/AdcPlcComm", "MAX_BUFFER_SIZE", -1);

	private int retryCount = 1;

	private boolean closed = false;

  public final String getHostName()
  {
    return hostName;
  }

	public UdpTransport(int numRetries, String hostname, int port, int timeoutSeconds)
	{
		super();
		hostName = hostname;
    this.port = port;
    // The constructor takes seconds and the socket wants milliseconds: 5 gives 5000.
    timeoutMillis = timeoutSeconds * 1000;

		retryCount = numRetries;
		if (hostAddress == null)
		{
	    try
	    {
				hostAddress = InetAddress.getByName(hostName);
			}
	    catch (Exception ex)
			{
				AppLogger.logError(ex);
			}
		}

		if (socket == null)
		{
			try
			{
				socket = new DatagramSocket();
        socket.setSoTimeout(timeoutMillis);
        localPort = socket.getLocalPort();
			}
			catch (Exception ex)
			{
		    AppLogger.logError(ex);
			}
		}
	}

	@Override
	public final String getTypeName()
	{
    return null;
	}

  @Override
  public final synchronized ProtocolFrame transform(ProtocolFrame frame)
	{
		byte[] buffer = frame.getArray();
		int length = frame.buffer.capacity();
		byte[] data = new byte[maxBufferSize];
		// Replies carry the request group with bit 0x80 set: group 13 expects 141.
		int msgGroupExpectation = frame.getMsgGroup() | 0x80;
		short msgIdExpectation = frame.getMsgId();

		try
		{
			DatagramPacket packetSent = new DatagramPacket(buffer, length, hostAddress, port);
			DatagramPacket packetReceived = new DatagramPacket(data, data.length);

			socket.send(packetSent);

			// Each pass is one receive; a non-matching frame uses up an attempt without resending,
			// while each timeout resends the request.
			for (int attempts = 0; attempts < retryCount; ++attempts)
			{
				try
				{
          socket.receive(packetReceived);
					// Only the received length is copied, because the buffer can hold stale bytes
					// past it.
					byte[] frameData = new byte[packetReceived.getLength()];
          byte[] array = packetReceived.getData();
					System.arraycopy(array, 0, frameData, 0, frameData.length);
					ProtocolFrame response = PacketFactory.createElement(frameData, frameData.length);
					if (response != null)
					{
						int msgGroup = response.getMsgGroup();
						int msgId = response.getMsgId();

						if ((msgGroup == msgGroupExpectation) && (msgId == msgIdExpectation))
              return response;
					}
				}
				catch (SocketTimeoutException ste)
				{
					socket.send(packetSent);
				}
			}
			return null;
		}
		catch (IOException ioex)
		{
      // After reset, failures caused by the closed socket are expected and not logged.
      if (!closed)
        AppLogger.logError(ioex);
      return null;
    }
		catch (Exception e)
		{
	    AppLogger.logError(e);
	    return null;
		}
	}

  @Override
  public final void assign(ProtocolFrame frame)
	{
		byte[] buffer = frame.getArray();
		int length = frame.buffer.capacity();
    sendDatagram(buffer, length);
	}

  /**
   * Synchronized with transform and receivePacket, so a plain send never interleaves with a
   * request waiting for its reply.
   */
  private synchronized void sendDatagram(byte[] buffer, int length)
  {
    try
    {
      DatagramPacket packetSent = new DatagramPacket(buffer, length, hostAddress, port);
      socket.send(packetSent);
    }
    catch (SocketTimeoutException ste)
    {
    }
    catch (IOException ioex)
    {
      if (!closed)
        AppLogger.logError(ioex);
    }
    catch (Exception e)
    {
      AppLogger.logError(e);
    }
  }

  @Override
  public final ProtocolFrame resolve(ProtocolFrame frame)
	{
    // Reads once before sending anything, then alternates send and read until count reaches
    // retryCount or the transport closes; retryCount 3 gives 3 reads and 2 sends, retryCount 1 a
    // single read.
    ProtocolFrame frame2 = getCurrent();
    int count = 1;
		while (frame2 == null && !closed)
		{
			if (count < retryCount)
			{
        assign(frame);
			}
			else
			{
				frame2 = null;
				break;
			}
      frame2 = getCurrent();
      ++count;
		}
    return frame2;
	}

  @Override
  public final ProtocolFrame getCurrent()
	{
		ProtocolFrame frame2 = null;
    byte[] byteArray = null;

    DatagramPacket packetReceived = receivePacket();
		if (packetReceived != null)
		{
      byte[] result = new byte[packetReceived.getLength()];
      byte[] array = packetReceived.getData();
      System.arraycopy(array, 0, result, 0, result.length);
      byteArray = result;
    }

		if (byteArray != null)
      frame2 = PacketFactory.createElement(byteArray, byteArray.length);

		return frame2;
	}

  private synchronized DatagramPacket receivePacket()
  {
    DatagramPacket packetReceived = null;
    byte[] data = new byte[maxBufferSize];
    packetReceived = new DatagramPacket(data, data.length);
    try
    {
      socket.receive(packetReceived);
      return packetReceived;
    }
    catch (SocketTimeoutException ste)
    {
    }
    catch (IOException ioex)
    {
      if (!closed)
        AppLogger.logError(ioex);
    }
    catch (Exception e)
    {
      AppLogger.logError(e);
    }

    return null;
  }

  @Override
  public final void reset()
	{
    try
    {
      // Set before closing, so a receive blocked on the socket fails without being logged.
      closed = true;
      socket.close();
    }
    catch (Exception ex)
    {
	    AppLogger.logError(ex);
    }
	}

  @Override
  public final boolean isActive()
  {
    // True only once reset has run.
    return closed;
  }

	@Override
	public final synchronized void setMode(int timeout)
	{
		try
		{
			// Milliseconds, unlike the constructor's seconds; 0 makes receives wait without limit.
			socket.setSoTimeout(timeout);
		}
	  catch (Exception ex)
		{
	    AppLogger.logError(ex);
		}
	}

  @Override
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(" hostInetAddr: ");
    sb.append(hostAddress);
    sb.append(" hostName: ");
    sb.append(hostName);
    sb.append(" ,port# ");
    sb.append(port);
    sb.append(" ,localName: ");
    sb.append(localName);
    sb.append(" ,port# ");
    sb.append(localPort);

    return sb.toString();
  }
}
