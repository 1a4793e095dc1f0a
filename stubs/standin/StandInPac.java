/*
 * Stand-in PAC: a plain UDP program that answers the IDE's own PAC protocol on this machine, so
 * that connecting, mode changes, monitoring and transfers can run without a device. It is not a
 * PAC: it runs no ladder program. It keeps real state (mode, tag values, forces, data groups,
 * files, clock, name, IP) so that what the IDE writes it reads back. Frame layouts are the ones
 * the IDE's frame classes (ProtocolFrame and its subclasses) encode and decode: a 12-byte header with
 * the message group at byte 8 and the id at byte 9, the reply with group|0x80 and the same id,
 * payload offsets counted from byte 12, big-endian.
 *
 * Start: java -cp target/classes standin.StandInPac [port]   (default: PLC_UDP_PORT of
 * core/conf/AdcPlcComm.properties). Add the user link 127.0.0.1,<port> in the PAC Connections
 * dialog to reach it. It also answers on PLC_DEFAULT_PORT, where the IDE's multicast channel
 * (PLC_DEFAULT_ADDRESS, here 127.0.0.1) sends discovery and IP changes.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class StandInPac implements Runnable
{
    /** Mode bytes reported in the heartbeat: STOP, RUN, DEBUG. */
    static final int STOP = 65, RUN = 66, DEBUG = 69;
    /** Heartbeat bits: link valid, project loaded. */
    static final int LINK_OK = 0x400000, LOADED = 0x20000000;
    /** Heartbeat bit: the key switch leaves run/stop to the software. */
    static final int SWITCH_TERM = 0x100;
    /** Part ids of the base and CPU the stand-in reports. */
    static final int P3_11B = -1476329717, P3_550 = 1744895746;
    /** System id of the average scan time, in tenths of a millisecond. */
    static final long SCAN_TIME = unnamed.AddressCodec.encodeAddress("SWR-001503");

    /** -Dstandin.trace=true prints each request and the length of its reply. */
    static final boolean TRACE = Boolean.getBoolean("standin.trace");
    private final DatagramSocket socket;
    /** Second port (PLC_DEFAULT_PORT), where discovery, LED and IP changes of the
     *  multicast channel arrive; null when not listened on. */
    private DatagramSocket discovery;
    private boolean blinking = false;
    /** The key switch: TERM leaves run/stop to the software, else it stands at STOP. */
    private boolean switchTerm = true;
    private int mode = STOP;
    private boolean loaded = false;
    private byte[] ip = { 127, 0, 0, 1 };
    private byte[] mask = { (byte) 255, 0, 0, 0 };
    private byte[] gateway = { 0, 0, 0, 0 };
    private final byte[] mac = { 0x00, 0x0D, 0x7C, 0x10, 0x20, 0x30 };
    private String name = "STANDIN";
    private long clockOffset = 0;
    private int watchdog = 200;
    private final Map<Long, byte[]> values = new HashMap<Long, byte[]>();
    private final Map<Long, Boolean> forced = new HashMap<Long, Boolean>();
    private final Map<Integer, long[]> groups = new HashMap<Integer, long[]>();
    private final Map<Integer, byte[]> memory = new HashMap<Integer, byte[]>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
    private int nextSession = 1;
    private final String loadDir = "fw_image";

    /** One file being put or got. */
    private static final class Session
    {
        String path;
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] out;
        int offset = 0;
        int chunk = 0;
    }

    public StandInPac(int port) throws Exception
    {
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort()
    {
        return socket.getLocalPort();
    }

    /** Also answers on the given port of 127.0.0.1 (the IDE's multicast channel). */
    public StandInPac listenAlso(int port) throws Exception
    {
        discovery = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        return this;
    }

    public synchronized boolean isBlinking()
    {
        return blinking;
    }

    /** Turns the key switch to TERM (true) or STOP (false, as a firmware upgrade wants it). */
    public synchronized void setKeySwitchTerm(boolean term)
    {
        switchTerm = term;
    }

    public synchronized int getMode()
    {
        return mode;
    }

    public synchronized String getName()
    {
        return name;
    }

    /** Names of the files the PAC holds. */
    public synchronized java.util.Set<String> getFiles()
    {
        return new java.util.TreeSet<String>(files.keySet());
    }

    /** The content of a file the PAC holds, null when it holds none of the name. */
    public synchronized byte[] getFile(String name)
    {
        return files.get(name);
    }

    /** Whether the PAC holds the id forced. */
    public synchronized boolean isForced(long sysId)
    {
        return Boolean.TRUE.equals(forced.get(sysId));
    }

    public synchronized String getMask()
    {
        return (mask[0] & 0xFF) + "." + (mask[1] & 0xFF) + "." + (mask[2] & 0xFF) + "." + (mask[3] & 0xFF);
    }

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort("PLC_UDP_PORT");
        StandInPac pac = new StandInPac(port).listenAlso(configuredPort("PLC_DEFAULT_PORT"));
        pac.setKeySwitchTerm(!"STOP".equalsIgnoreCase(System.getProperty("standin.switch")));
        System.out.println("Stand-in PAC listening on 127.0.0.1:" + pac.getPort() + " and :" + pac.discovery.getLocalPort());
        pac.run();
    }

    static int configuredPort(String key) throws Exception
    {
        Properties p = new Properties();
        InputStream in = StandInPac.class.getClassLoader().getResourceAsStream("core/conf/AdcPlcComm.properties");
        p.load(in);
        in.close();
        return Integer.parseInt(p.getProperty(key).trim());
    }

    public void run()
    {
        if (discovery != null) {
            final DatagramSocket second = discovery;
            Thread t = new Thread(new Runnable() {
                public void run()
                {
                    serve(second);
                }
            }, "stand-in PAC " + second.getLocalPort());
            t.setDaemon(true);
            t.start();
        }
        serve(socket);
    }

    private void serve(DatagramSocket socket)
    {
        byte[] buf = new byte[65536];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                byte[] request = Arrays.copyOf(packet.getData(), packet.getLength());
                if (request.length < 12) {
                    continue;
                }
                byte[] reply = answer(request);
                if (TRACE) {
                    System.err.printf("stand-in PAC: %02X/%02X %d bytes %s -> %s%n", request[8], request[9], request.length, new String(request, 12, request.length - 12).replaceAll("[^ -~]", "."),
                            reply == null ? "no reply" : reply.length + " bytes");
                }
                if (reply != null) {
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Until this time the PAC reboots (after 0D/51) and answers nothing: -Dstandin.reboot sets
     * the seconds, long enough for the IDE's heartbeat to find the PAC gone.
     */
    private long rebootEnd = 0;

    /** Builds the reply frame for one request frame, or null when none is sent. */
    synchronized byte[] answer(byte[] request)
    {
        if (System.currentTimeMillis() < rebootEnd) {
            return null;
        }
        int group = request[8] & 0xFF;
        int id = request[9] & 0xFF;
        ByteBuffer q = ByteBuffer.wrap(request, 12, request.length - 12).slice();
        byte[] monitored = monitorAnswer(request, group, id, q);
        if (monitored != null) {
            return monitored;
        }
        byte[] tested = highSpeedAnswer(request, group, id, q);
        if (tested != null) {
            return tested;
        }
        if (group == 0x07 && id == 0x30) {
            return debugAnswer(request, q);
        }
        switch (group) {
        case 0x0D:
            return cpu(request, id, q);
        case 0x07:
            return data(request, id, q);
        case 0x0F:
            return file(request, id, q);
        case 0x01:
            return rack(request, id, q);
        default:
            // Anything else is acknowledged with its own payload and a zero status.
            return reply(request, Math.max(32, q.capacity())).array();
        }
    }

    private byte[] cpu(byte[] request, int id, ByteBuffer q)
    {
        ByteBuffer r;
        switch (id) {
        case 0x41: // discovery
            r = reply(request, 88);
            r.putInt(0, 0xADC);
            put(r, 4, ip);
            put(r, 8, mask);
            put(r, 12, gateway);
            put(r, 16, mac);
            r.put(22, (byte) 0);
            r.put(23, (byte) 0);
            r.putInt(24, 0x01000004);
            put(r, 28, "P3-550".getBytes());
            put(r, 42, mac); // the PAC id is its MAC, as the program keeps it (PlcManager, AppPreferences.getLastLink)
            put(r, 48, Arrays.copyOf(name.getBytes(), 16));
            put(r, 64, ip);
            put(r, 68, "P3-550".getBytes());
            r.putInt(84, 0x01000001);
            break;
        case 0x02: // heartbeat / status
            r = reply(request, 8);
            r.putShort(0, q.getShort(0));
            r.putShort(2, (short) 0);
            r.putInt(4, LINK_OK | (switchTerm ? SWITCH_TERM : 0) | mode | (loaded ? LOADED : 0));
            break;
        case 0x03: // connect
            r = reply(request, 20);
            r.putInt(0, 1);
            r.putInt(4, 0x01000004);
            r.putInt(8, 0x01000001);
            r.put(15, (byte) 2);
            r.putInt(16, 0x01000004);
            break;
        case 0x04: // disconnect
            r = reply(request, 4);
            r.putInt(0, 1);
            break;
        case 0x01: // mode change: 3 STOP, 1 RUN, 4 DEBUG
            r = reply(request, 4);
            int wanted = q.getInt(0);
            if (wanted != 3 && !loaded) {
                r.putInt(0, 2); // nothing to run without a project
                break;
            }
            if (wanted == 3) {
                mode = STOP;
            } else if (wanted == 1) {
                mode = RUN;
            } else if (wanted == 4) {
                mode = DEBUG;
                debugAddress = scanStart(); // debug mode holds the scan at its start
                debugRunning = false;
            } else {
                r.putInt(0, 2);
                break;
            }
            // the stand-in runs no program: its scan takes 1.0 ms (in tenths) while it runs
            values.put(SCAN_TIME, new byte[] { 0, 0, 0, (byte) (mode == STOP ? 0 : 10) });
            r.putInt(0, 0);
            break;
        case 0x22: // read name, clock, watchdog or accounts
            r = action(request, q.getShort(0));
            break;
        case 0x06: // set name, clock or watchdog
            r = reply(request, 24);
            int action = q.get(6);
            if (action == 1) {
                byte[] n = new byte[16];
                get(q, 8, n);
                name = new String(n).trim();
            } else if (action == 2) {
                byte[] t = new byte[7];
                get(q, 8, t);
                Calendar c = Calendar.getInstance();
                c.set(((t[0] & 0xFF) << 8) | (t[1] & 0xFF), t[2] - 1, t[3], t[4], t[5], t[6]);
                clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
            } else if (action == 3) {
                watchdog = q.getInt(8);
            }
            r.put(7, (byte) 1);
            break;
        case 0x05: // blink the LED: function 1 starts, 2 stops; int@0 = 1 done
            r = reply(request, 22);
            blinking = q.getInt(4) == 1;
            r.putInt(0, 1);
            break;
        case 0x42: // change IP, mask (and gateway) of the PAC
            r = reply(request, 24);
            put(r, 0, new byte[24]);
            if (q.capacity() >= 12) {
                get(q, 4, ip);
                get(q, 8, mask);
                get(q, 12, gateway);
            }
            r.put(23, (byte) 0);
            break;
        case 0x11: // project load start
            r = reply(request, 12 + loadDir.length());
            r.put(0, q.capacity() > 0 ? q.get(0) : 0);
            r.put(3, (byte) 3);
            r.put(6, (byte) 0);
            r.putInt(8, loadDir.length());
            put(r, 12, loadDir.getBytes());
            if (q.capacity() == 0 || q.get(0) == 0) {
                loaded = false;
            }
            break;
        case 0x12: // project load complete: the files sent under temporary names take their own
            r = reply(request, 8);
            r.put(1, (byte) 0);
            if (q.capacity() == 0 || q.get(0) == 0) {
                String dir = "C:\\" + loadDir + "\\";
                String[][] names = { { "temp.adpro", "project.adpro" }, { "temp.lib", "scan_lib.bin" }, { "temp.dat", "user.dat" } };
                for (int i = 0; i < names.length; i++) {
                    byte[] f = files.remove(dir + names[i][0]);
                    if (f != null) {
                        files.put(dir + names[i][1], f);
                    }
                }
                loaded = files.containsKey(dir + "project.adpro"); // a firmware load brings none
            }
            break;
        case 0x51: // reboot: the PAC goes quiet, then comes back in STOP with its project
            r = reply(request, 4);
            rebootEnd = System.currentTimeMillis() + 1000 * Long.getLong("standin.reboot", 15);
            mode = STOP;
            values.remove(SCAN_TIME);
            r.put(0, (byte) 0);
            break;
        default:
            r = reply(request, Math.max(32, q.capacity()));
        }
        return r.array();
    }

    /** The PAC's own hardware: group 0 holds one P3-11B base with the P3-550 CPU and empty slots. */
    private byte[] rack(byte[] request, int id, ByteBuffer q)
    {
        ByteBuffer r;
        switch (id) {
        case 0xEF: // group table: bases per group (100 bytes), then 64 drive flags
            r = reply(request, 164);
            r.put(0, (byte) 1);
            break;
        case 0x29: // one base: group@0, base@1, base type@4, CPU id@12, 11 slot module ids@16
            r = reply(request, 60);
            r.put(0, q.get(0));
            r.put(1, q.get(1));
            if (q.get(0) == 0 && q.get(1) == 1) {
                r.putInt(4, P3_11B);
                r.putInt(12, P3_550);
            }
            break;
        case 0x0E: // version of a slot's module
            r = reply(request, 8);
            r.putInt(4, 0x01000000);
            break;
        case 0x09: { // module info of a slot: status@3 (1 empty), module id@4, version@8, then at 12
            // the byte count of the records, each a length byte, a type byte and the value
            r = reply(request, 140);
            if (q.get(0) == 0 && q.get(1) == 1 && q.get(2) == (byte) 0x80) { // the CPU's slot
                r.putInt(4, P3_550);
                r.putInt(8, 0x01000000);
                byte[] code = "P3-550".getBytes();
                r.put(12, (byte) (code.length + 5));
                r.put(13, (byte) (code.length + 2));
                r.put(14, (byte) 4); // product code
                for (int i = 0; i < code.length; i++) {
                    r.put(15 + i, code[i]);
                }
                r.put(15 + code.length, (byte) 3);
                r.put(16 + code.length, (byte) 2); // revision level
                r.put(17 + code.length, (byte) 'A');
            } else {
                r.put(3, (byte) 1);
            }
            break;
        }
        case 0x9A: // back to factory settings; refused while running
            r = reply(request, 4);
            if (mode == RUN) {
                r.put(0, (byte) 1);
                break;
            }
            files.clear();
            values.clear();
            forced.clear();
            memory.clear();
            loaded = false;
            name = "STANDIN";
            r.put(0, (byte) 0);
            break;
        default:
            r = reply(request, Math.max(32, q.capacity()));
        }
        return r.array();
    }

    private ByteBuffer action(byte[] request, int action)
    {
        ByteBuffer r;
        if (action == 1) {
            r = reply(request, 24);
            put(r, 4, Arrays.copyOf(name.getBytes(), 16));
        } else if (action == 2) {
            r = reply(request, 12);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis() + clockOffset);
            r.putShort(4, (short) c.get(Calendar.YEAR));
            r.put(6, (byte) (c.get(Calendar.MONTH) + 1));
            r.put(7, (byte) c.get(Calendar.DAY_OF_MONTH));
            r.put(8, (byte) c.get(Calendar.HOUR_OF_DAY));
            r.put(9, (byte) c.get(Calendar.MINUTE));
            r.put(10, (byte) c.get(Calendar.SECOND));
        } else if (action == 3) {
            r = reply(request, 8);
            r.putInt(4, watchdog);
        } else {
            byte[] accounts = files.get("C:\\" + loadDir + "\\account.dat");
            if (accounts == null) {
                accounts = new byte[0]; // no project loaded: an empty account list
            }
            r = reply(request, 8 + accounts.length);
            r.putInt(4, accounts.length);
            put(r, 8, accounts);
        }
        r.putShort(0, (short) action);
        r.put(2, (byte) 1);
        return r;
    }

    private byte[] data(byte[] request, int id, ByteBuffer q)
    {
        ByteBuffer r;
        switch (id) {
        case 0x04: { // define a data group
            int n = q.get(3) & 0xFF;
            long[] ids = new long[n];
            for (int i = 0; i < n; i++) {
                ids[i] = q.getLong(4 + 8 * i);
            }
            groups.put(q.get(0) & 0xFF, ids);
            r = reply(request, 4);
            r.put(0, q.get(0));
            r.put(1, (byte) 0);
            r.put(3, (byte) n);
            break;
        }
        case 0x03: { // poll a data group
            long[] ids = groups.get(q.get(0) & 0xFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; ids != null && i < ids.length; i++) {
                out.write(value(ids[i]), 0, value(ids[i]).length);
            }
            r = reply(request, 4 + out.size());
            r.put(0, q.get(0));
            r.put(1, (byte) (ids == null ? 1 : 0));
            r.put(3, (byte) (ids == null ? 0 : ids.length));
            put(r, 4, out.toByteArray());
            break;
        }
        case 0x02: { // one-shot read: per id a u16 length and the bytes
            int n = q.get(3) & 0xFF;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < n; i++) {
                byte[] v = value(q.getLong(4 + 8 * i));
                out.write(v.length >> 8);
                out.write(v.length);
                out.write(v, 0, v.length);
            }
            r = reply(request, 4 + out.size());
            r.put(1, (byte) 0);
            r.put(3, (byte) n);
            put(r, 4, out.toByteArray());
            break;
        }
        case 0x06: { // write a value
            long sysId = q.getLong(0);
            byte[] v = new byte[Math.max(0, q.capacity() - 24)];
            get(q, 24, v);
            if (!Boolean.TRUE.equals(forced.get(sysId))) {
                values.put(sysId, v.length == 1 ? new byte[] { 0, 0, 0, v[0] } : v);
            }
            r = reply(request, 26);
            r.put(25, (byte) 0);
            break;
        }
        case 0x20: { // force on or off, with the forced value
            long sysId = q.getLong(4);
            boolean on = q.get(12) != 0;
            forced.put(sysId, on);
            if (on && q.capacity() > 13) {
                byte[] v = new byte[q.capacity() - 13];
                get(q, 13, v);
                values.put(sysId, v);
            }
            r = reply(request, 4);
            r.put(3, (byte) 0);
            break;
        }
        case 0x22: { // whether one id is force-enabled: held in the loaded project's force table
            r = reply(request, 12);
            r.put(3, (byte) (forceEnabled(q.getLong(4)) ? 1 : 0));
            break;
        }
        case 0x21: { // constants / memory: 0 write, 1 read
            int action = q.get(0);
            int size = q.getShort(2) & 0xFFFF;
            int addr = q.getInt(4);
            if (action == 0) {
                byte[] v = new byte[size];
                get(q, 8, v);
                memory.put(addr, v);
            }
            byte[] v = memory.containsKey(addr) ? memory.get(addr) : new byte[size];
            r = reply(request, 8 + size);
            r.put(0, (byte) action);
            r.put(1, (byte) 0);
            r.putShort(2, (short) size);
            r.putInt(4, addr);
            put(r, 8, Arrays.copyOf(v, size));
            break;
        }
        default:
            r = reply(request, Math.max(32, q.capacity()));
        }
        return r.array();
    }

    private byte[] file(byte[] request, int id, ByteBuffer q)
    {
        ByteBuffer r;
        switch (id) {
        case 0x12: { // PUT_FILE: size@4, name length@8, name@12
            int len = q.getInt(8);
            byte[] n = new byte[len];
            get(q, 12, n);
            Session s = new Session();
            s.path = path(n);
            int session = nextSession++;
            sessions.put(session, s);
            r = reply(request, 16 + len);
            r.putInt(4, session);
            r.putInt(8, 0);
            r.putInt(12, len);
            put(r, 16, n);
            break;
        }
        case 0x21: { // SEND_A_CHUNK: session@4, chunk@8, len@12, data@16
            int session = q.getInt(4);
            int len = q.getInt(12);
            Session s = sessions.get(session);
            r = reply(request, 20);
            r.putInt(4, session);
            r.putInt(8, q.getInt(8));
            r.putInt(12, len);
            if (s == null) {
                r.putInt(16, 1);
                break;
            }
            if (len > 0) {
                s.in.write(request, 12 + 16, len);
            } else {
                files.put(s.path, s.in.toByteArray());
                sessions.remove(session);
            }
            r.putInt(16, 0);
            break;
        }
        case 0x0E: { // GET_FILE: name length@4, name@8
            int len = q.getInt(4);
            byte[] n = new byte[len];
            get(q, 8, n);
            byte[] content = files.get(path(n));
            r = reply(request, 12);
            if (content == null) {
                r.put(8, (byte) 1);
                break;
            }
            Session s = new Session();
            s.path = path(n);
            s.out = content;
            int session = nextSession++;
            sessions.put(session, s);
            r.putInt(4, session);
            r.put(8, (byte) 0);
            break;
        }
        case 0x31: { // read the next chunk of a got file
            int session = q.getInt(4);
            Session s = sessions.get(session);
            int len = s == null ? 0 : Math.min(1024, s.out.length - s.offset);
            r = reply(request, 16 + len);
            r.putInt(4, session);
            if (s != null) {
                r.putInt(8, ++s.chunk);
                r.putInt(12, len);
                put(r, 16, Arrays.copyOfRange(s.out, s.offset, s.offset + len));
                s.offset += len;
                if (len == 0) {
                    sessions.remove(session);
                }
            }
            break;
        }
        case 0x14: { // FIND_FIRST: int@296 is 0 when a file matches
            boolean any = !files.isEmpty();
            r = reply(request, 300);
            r.putInt(296, any ? 0 : 1);
            break;
        }
        default:
            r = reply(request, Math.max(32, q.capacity()));
        }
        return r.array();
    }

    // ---- Online monitoring and debug: answers for the monitoring, history and debug jobs ----

    /** Answers the frames of the monitoring and debug jobs, or null for the frames answered above. */
    private byte[] monitorAnswer(byte[] request, int group, int id, ByteBuffer q)
    {
        ByteBuffer r;
        if (group == 0x07 && id == 0x07) { // validate system ids: one status byte per id, 0 = known
            int n = q.get(3) & 0xFF;
            r = reply(request, 4 + n);
            r.put(3, (byte) n);
            return r.array();
        }
        if (group == 0x07 && id == 0x02 && (q.get(3) & 0xFF) > 0 && historySlot(q.getLong(4)) != null) {
            // one-shot read of history ids: per id a u16 length and a 50-byte record
            int n = q.get(3) & 0xFF;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < n; i++) {
                int[] slot = historySlot(q.getLong(4 + 8 * i));
                byte[] v = slot == null ? value(q.getLong(4 + 8 * i))
                        : slot[1] < history[slot[0]].size() ? (byte[]) history[slot[0]].get(slot[1]) : new byte[50];
                out.write(v.length >> 8);
                out.write(v.length);
                out.write(v, 0, v.length);
            }
            r = reply(request, 4 + out.size());
            r.put(3, (byte) n);
            put(r, 4, out.toByteArray());
            return r.array();
        }
        if (group == 0x02 && id == 0x40) { // clear error history: byte 0 bit 7 critical, bit 6 non-critical
            for (int i = 0; i < 2 && q.capacity() > 0; i++) {
                if ((q.get(0) & (0x80 >> i)) != 0) {
                    history[i].clear();
                }
            }
            return reply(request, 4).array();
        }
        if (group == 0x07 && (id == 0x06 || id == 0x20)) { // a write or force changes values: histograms sample them
            byte[] answer = data(request, id, q);
            sampleHistograms();
            return answer;
        }
        if (group == 0x07 && id == 0x40) { // histogram setup: type@0 (0 bit, 1 word), mode@1, count@2, ids@16
            int type = q.get(0) & 1;
            long[] ids = new long[type == 0 ? 6 : 3];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = q.getLong(16 + 8 * i);
            }
            histogramIds[type] = ids;
            // buffer-full mode 3 collects the given count; the others keep up to 2000 (mode 0 the newest)
            histogramCount[type] = q.get(1) == 3 ? q.getShort(2) & 0xFFFF : 2000;
            histogramMode[type] = q.get(1);
            samples[type].clear();
            sampleHistograms();
            r = reply(request, 8);
            r.put(0, q.get(0));
            r.put(1, q.get(1));
            r.putShort(2, q.getShort(2));
            r.put(4, (byte) 0);
            return r.array();
        }
        if (group == 0x07 && id == 0x41) { // histogram state of a type: int@4 samples held
            int type = q.get(0) & 1;
            r = reply(request, 8);
            r.put(0, q.get(0));
            r.put(1, q.get(1));
            r.putInt(4, samples[type].size());
            return r.array();
        }
        if (group == 0x07 && id == 0x42) { // read the oldest samples: type@0, sequence@1, count@3
            int type = q.get(0) & 1;
            int n = Math.min(q.get(3) & 0xFF, samples[type].size());
            int size = type == 0 ? 16 : 20;
            r = reply(request, 4 + n * size);
            r.put(0, q.get(0));
            r.put(1, q.get(1));
            r.put(3, (byte) n);
            for (int i = 0; i < n; i++) {
                put(r, 4 + i * size, (byte[]) samples[type].remove(0));
            }
            return r.array();
        }
        return null;
    }

    // ---- High-speed module testing: the HS test data exchange of a P3-HSO module ----

    /**
     * Per module (route bytes 0-1): inputs 1-6, then outputs 1A, 1B, 2A, 2B, 3, 4, 5, 6 (1 on, 0 off), then the
     * velocities of channels 1 and 2 (the output rate of a running channel test).
     */
    private final Map<Integer, int[]> hsModules = new HashMap<Integer, int[]>();

    /** Sets an input (1-6) of the high-speed module at group, base and slot, as its field wiring would. */
    public synchronized void setHsInput(int group, int base, int slot, int input, boolean on)
    {
        hsModule(group << 8 | (base & 0xF) << 4 | slot & 0xF)[input - 1] = on ? 1 : 0;
    }

    private int[] hsModule(int key)
    {
        if (!hsModules.containsKey(key)) {
            hsModules.put(key, new int[16]);
        }
        return hsModules.get(key);
    }

    /**
     * 08/11 with control code 1 starts a channel test (channel@2, output rate@8), 2 stops and 3 aborts it (channel@2);
     * the reply's int@2 is 0, done. With control code 4: outputs 3-6 take the edit flags at 12-18 (2 leaves an output as it is);
     * the reply holds the control code@0, feedback and error code as ints @4-20, inputs and outputs as shorts @24-50.
     */
    private byte[] highSpeedAnswer(byte[] request, int group, int id, ByteBuffer q)
    {
        if (group != 0x08 || id != 0x11 || q.capacity() < 4 || q.getShort(0) < 1 || q.getShort(0) > 4) {
            return null;
        }
        int[] io = hsModule((request[0] & 0xFF) << 8 | request[1] & 0xFF);
        ByteBuffer r;
        if (q.getShort(0) != 4) {
            int channel = q.getShort(2) == 2 ? 15 : 14;
            io[channel] = q.getShort(0) == 1 ? q.getInt(8) : 0;
            r = reply(request, 8);
            r.putShort(0, q.getShort(0));
            return r.array();
        }
        for (int i = 0; i < 4; i++) {
            int edit = q.getShort(12 + 2 * i);
            if (edit == 0 || edit == 1) {
                io[10 + i] = edit;
            }
        }
        r = reply(request, 52);
        r.putShort(0, (short) 4);
        r.putInt(8, io[14]);
        r.putInt(16, io[15]);
        for (int i = 0; i < 14; i++) {
            r.putShort(24 + 2 * i, (short) io[i]);
        }
        return r.array();
    }

    // Debug scan control (07/30): the command data (u16 length@2, data@4) is a big-endian
    // message as PacketEncoder builds it: command int@0, then ints. 1/3 set/clear a breakpoint
    // (address), 5 run and clear all, 7 run to breakpoint, 9 one scan, 11 single step (next
    // address, second address, outputs), 13 stop, 15 read the scan state, 19 outputs on/off.
    // Commands are answered with command + 1 and status 0; 15 with a command 16 record
    // (ScanStatusData): mode@0 (0 paused), address@4, second address@8, status@12.
    private final java.util.TreeSet<Integer> breakpoints = new java.util.TreeSet<Integer>();
    private int debugAddress = 0;
    private boolean debugRunning = false;
    private int debugScans = 0;
    private int debugOutputs = 0;

    private byte[] debugAnswer(byte[] request, ByteBuffer q)
    {
        int len = q.capacity() >= 4 ? q.getShort(2) : 0;
        if (len < 4 || q.capacity() < 4 + len) {
            return reply(request, 4).array(); // no command: an empty answer
        }
        ByteBuffer m = ByteBuffer.wrap(request, 16, len).slice();
        int command = m.getInt(0);
        int arg = len >= 8 ? m.getInt(4) : 0;
        ByteBuffer d = ByteBuffer.allocate(command == 15 ? 20 : 8);
        d.putInt(0, command + 1);
        if (command == 1) {
            breakpoints.add(arg);
        } else if (command == 3) {
            breakpoints.remove(arg);
        } else if (command == 5) {
            breakpoints.clear();
            debugRunning = true;
        } else if (command == 7) {
            debugOutputs = arg;
            Integer next = breakpoints.higher(debugAddress);
            next = next != null ? next : breakpoints.isEmpty() ? null : breakpoints.first();
            debugRunning = next == null;
            if (next != null) {
                debugAddress = next;
                debugScans++;
            }
        } else if (command == 9) {
            debugOutputs = arg;
            debugScans++;
            debugRunning = false;
        } else if (command == 11) {
            debugOutputs = len >= 16 ? m.getInt(12) : 0;
            debugAddress = arg;
            debugRunning = false;
        } else if (command == 13) {
            debugRunning = false;
        } else if (command == 19) {
            debugOutputs = arg;
        } else if (command == 15) {
            d.putInt(4, debugRunning ? 1 : 0);
            d.putInt(8, debugAddress);
        }
        ByteBuffer r = reply(request, 4 + d.capacity());
        r.putShort(2, (short) d.capacity());
        put(r, 4, d.array());
        return r.array();
    }

    /** Where the loaded program's scan starts: the every-scan code, word 2 of its byte code (SETADDR; word 1 is the first-scan code). */
    private int scanStart()
    {
        byte[] code = files.get("C:\\" + loadDir + "\\bytecode.dat");
        return code != null && code.length >= 12 ? ByteBuffer.wrap(code).getInt(8) : 0;
    }

    /** The debug scan state: breakpoint addresses, current address, scans run, outputs flag. */
    public synchronized int[] getDebugState()
    {
        return new int[] { breakpoints.size(), debugAddress, debugScans, debugOutputs, debugRunning ? 1 : 0 };
    }

    /** A file name as the PAC keeps it: a drive, then parts parted by backslashes. */
    private static String path(byte[] name)
    {
        return new String(name).replace('/', '\\');
    }

    /** Histogram setups and samples: [0] bit (6 ids, 16-byte samples), [1] word (3 ids, 20-byte samples). */
    private final long[][] histogramIds = new long[2][];
    private final int[] histogramCount = new int[2];
    private final int[] histogramMode = new int[2];
    private final java.util.List[] samples = { new java.util.ArrayList(), new java.util.ArrayList() };

    /** Takes one sample of each set-up histogram's ids: time stamp, then the values (bits as 0/1). */
    private void sampleHistograms()
    {
        for (int type = 0; type < 2; type++) {
            if (histogramIds[type] == null || samples[type].size() >= histogramCount[type] && histogramMode[type] != 0) {
                continue;
            }
            if (samples[type].size() >= histogramCount[type]) {
                samples[type].remove(0);
            }
            ByteBuffer b = ByteBuffer.allocate(type == 0 ? 16 : 20);
            b.putLong(System.currentTimeMillis() + clockOffset);
            for (int i = 0; i < histogramIds[type].length; i++) {
                byte[] v = value(histogramIds[type][i]);
                int n = v.length >= 4 ? ByteBuffer.wrap(v).getInt() : (v.length > 0 ? v[0] : 0);
                if (type == 0) {
                    b.put((byte) (n != 0 ? 1 : 0));
                } else {
                    b.putInt(n);
                }
            }
            samples[type].add(b.array());
        }
    }

    /** CPU history, newest first: 0 critical errors, 1 non-critical errors, 2 system events, 3 user events. */
    private final java.util.List[] history = { new java.util.ArrayList(), new java.util.ArrayList(),
        new java.util.ArrayList(), new java.util.ArrayList() };
    private Map<Long, int[]> historyIds;

    /** Records an error (lists 0, 1) or event (lists 2, 3) with the PAC's time, as the PAC logs it. */
    public synchronized void logHistory(int list, String text)
    {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        String date = new java.text.SimpleDateFormat("ddMMMyy", java.util.Locale.US).format(c.getTime());
        String time = new java.text.SimpleDateFormat(list < 2 ? "HH:mm:ss" : "HH:mm").format(c.getTime());
        byte[] record = new byte[50];
        Arrays.fill(record, (byte) ' ');
        byte[] line = (date + " " + time + " " + text).getBytes();
        System.arraycopy(line, 0, record, 0, Math.min(50, line.length));
        history[list].add(0, record);
    }

    /** The list and slot a history id reads, from the IDE's own lists of those ids; null for other ids. */
    private int[] historySlot(long sysId)
    {
        if (historyIds == null) {
            historyIds = new HashMap<Long, int[]>();
            String[] files = { "CriticalErrorSystemTag", "NonCriticalErrorSystemTag", "SystemEventTag", "UserEventTag" };
            for (int list = 0; list < files.length; list++) {
                try {
                    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                            StandInPac.class.getClassLoader().getResourceAsStream("common/conf/" + files[list] + ".txt")));
                    int slot = 0;
                    for (String line; (line = in.readLine()) != null;) {
                        int at = line.indexOf("SystemID=");
                        if (!line.trim().startsWith("#") && at >= 0) {
                            String sys = line.substring(at + 9).split(",")[0].trim();
                            historyIds.put(unnamed.AddressCodec.encodeAddress(sys), new int[] { list, slot++ });
                        }
                    }
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return historyIds.get(sysId);
    }

    /** The stored value of a system id: 4 bytes for numbers, the written bytes for strings. */
    private byte[] value(long sysId)
    {
        byte[] v = values.get(sysId);
        return v != null ? v : new byte[stringSize(sysId)];
    }

    /**
     * An unset value's size: a string (STR, SSTR) that was never written is empty, as long as the
     * loaded project's system-id table (ssid_tbl.cfg: 20-byte records, id u64@0, size int@16)
     * declares it; anything else is a 4-byte zero.
     */
    private int stringSize(long sysId)
    {
        byte[] t = files.get("C:\\" + loadDir + "\\ssid_tbl.cfg");
        int kind = (int) (sysId >>> 56);
        for (int i = 0; t != null && (kind == 0x53 || kind == 0x54) && i + 20 <= t.length; i += 20) {
            if (ByteBuffer.wrap(t).getLong(i) == sysId) {
                return ByteBuffer.wrap(t).getInt(i + 16);
            }
        }
        return 4;
    }

    /**
     * Whether the loaded project's force table (force.dat: an int count, then per entry the id
     * u64, the enable address, the enabled flag and the value address as ints, and the value: 4
     * bytes, or a string's size) holds the id.
     */
    private boolean forceEnabled(long sysId)
    {
        byte[] t = files.get("C:\\" + loadDir + "\\force.dat");
        for (int i = 4; t != null && i + 20 <= t.length; i += 20 + stringSize(ByteBuffer.wrap(t).getLong(i))) {
            if (ByteBuffer.wrap(t).getLong(i) == sysId) {
                return true;
            }
        }
        return false;
    }

    /** A reply frame: the request header with the group's reply bit, and a zeroed payload. */
    private static ByteBuffer reply(byte[] request, int payload)
    {
        byte[] b = new byte[12 + payload];
        System.arraycopy(request, 0, b, 0, 12);
        b[8] = (byte) (b[8] | 0x80);
        return ByteBuffer.wrap(b, 12, payload).slice();
    }

    private static void put(ByteBuffer b, int at, byte[] bytes)
    {
        for (int i = 0; i < bytes.length && at + i < b.capacity(); i++) {
            b.put(at + i, bytes[i]);
        }
    }

    private static void get(ByteBuffer b, int at, byte[] into)
    {
        for (int i = 0; i < into.length && at + i < b.capacity(); i++) {
            into[i] = b.get(at + i);
        }
    }
}
