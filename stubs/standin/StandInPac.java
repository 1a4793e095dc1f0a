/*
 * Stand-in PAC: a plain UDP program that answers the IDE's own PAC protocol on this machine, so
 * that connecting, mode changes, monitoring and transfers can run without a device. It is not a
 * PAC: it runs no ladder program. It keeps real state (mode, tag values, forces, data groups,
 * files, clock, name, IP) so that what the IDE writes it reads back. Frame layouts are the ones
 * the IDE's frame classes (Frame2 and its subclasses) encode and decode: a 12-byte header with
 * the message group at byte 8 and the id at byte 9, the reply with group|0x80 and the same id,
 * payload offsets counted from byte 12, big-endian.
 *
 * Start: java -cp target/classes standin.StandInPac [port]   (default: PLC_UDP_PORT of
 * core/conf/AdcPlcComm.properties). Add the user link 127.0.0.1,<port> in the PAC Connections
 * dialog to reach it.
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

    private final DatagramSocket socket;
    private int mode = STOP;
    private boolean loaded = false;
    private byte[] ip = { 127, 0, 0, 1 };
    private byte[] mask = { (byte) 255, 0, 0, 0 };
    private final byte[] mac = { 0x00, 0x0D, 0x7C, 0x10, 0x20, 0x30 };
    private final byte[] plcId = { 0x00, 0x0D, 0x7C, 0x00, 0x00, 0x01 };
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

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        StandInPac pac = new StandInPac(port);
        System.out.println("Stand-in PAC listening on 127.0.0.1:" + pac.getPort());
        pac.run();
    }

    static int configuredPort() throws Exception
    {
        Properties p = new Properties();
        InputStream in = StandInPac.class.getClassLoader().getResourceAsStream("core/conf/AdcPlcComm.properties");
        p.load(in);
        in.close();
        return Integer.parseInt(p.getProperty("PLC_UDP_PORT").trim());
    }

    public void run()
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

    /** Builds the reply frame for one request frame, or null when none is sent. */
    synchronized byte[] answer(byte[] request)
    {
        int group = request[8] & 0xFF;
        int id = request[9] & 0xFF;
        ByteBuffer q = ByteBuffer.wrap(request, 12, request.length - 12).slice();
        byte[] monitored = monitorAnswer(request, group, id, q);
        if (monitored != null) {
            return monitored;
        }
        switch (group) {
        case 0x0D:
            return cpu(request, id, q);
        case 0x07:
            return data(request, id, q);
        case 0x0F:
            return file(request, id, q);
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
            put(r, 16, mac);
            r.put(22, (byte) 0);
            r.put(23, (byte) 0);
            r.putInt(24, 0x01000004);
            put(r, 28, "P3-550".getBytes());
            put(r, 42, plcId);
            put(r, 48, Arrays.copyOf(name.getBytes(), 16));
            put(r, 64, ip);
            put(r, 68, "P3-550".getBytes());
            r.putInt(84, 0x01000001);
            break;
        case 0x02: // heartbeat / status
            r = reply(request, 8);
            r.putShort(0, q.getShort(0));
            r.putShort(2, (short) 0);
            r.putInt(4, LINK_OK | mode | (loaded ? LOADED : 0));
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
            if (wanted == 3) {
                mode = STOP;
            } else if (wanted == 1) {
                mode = RUN;
            } else if (wanted == 4) {
                mode = DEBUG;
            } else {
                r.putInt(0, 2);
                break;
            }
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
        case 0x05: // blink the LED
            r = reply(request, Math.max(32, q.capacity()));
            break;
        case 0x42: // change IP, mask (and gateway) of the PAC
            r = reply(request, 24);
            put(r, 0, new byte[24]);
            if (q.capacity() >= 12) {
                get(q, 4, ip);
                get(q, 8, mask);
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
        case 0x12: // project load complete
            r = reply(request, 8);
            r.put(1, (byte) 0);
            if (q.capacity() == 0 || q.get(0) == 0) {
                loaded = true;
            }
            break;
        case 0x51: // reset: reboot keeps the project, factory reset clears it
            r = reply(request, 4);
            if (q.capacity() > 0 && q.get(0) != 0) {
                files.clear();
                values.clear();
                forced.clear();
                loaded = false;
                name = "STANDIN";
            }
            mode = STOP;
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
            byte[] accounts = files.get(loadDir + "\\account.dat");
            r = reply(request, 8 + (accounts == null ? 0 : accounts.length));
            if (accounts == null) {
                r.putShort(0, (short) action);
                r.put(2, (byte) 0);
                return r;
            }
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
        case 0x22: { // forced state of one id
            r = reply(request, 12);
            r.put(3, (byte) (Boolean.TRUE.equals(forced.get(q.getLong(4))) ? 1 : 0));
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
            s.path = new String(n);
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
            byte[] content = files.get(new String(n));
            r = reply(request, 12);
            if (content == null) {
                r.put(8, (byte) 1);
                break;
            }
            Session s = new Session();
            s.path = new String(n);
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

    // ---- Online monitoring and debug (h19): answers for the monitoring, history and debug jobs ----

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
        return v != null ? v : new byte[4];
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
