package unnamed;

/**
 * The PLC state carried by one heartbeat reply: the mode (65 STOP, 66 RUN, 69 DEBUG, 0 other),
 * the reply's short at offset 2 and the whole event mode word.
 */
public final class SystemEventStatus {

    public final int systemMode;
    public final short counter;
    public final int eventModes;

    public SystemEventStatus(int mode, short count, int modes) {
        systemMode = mode;
        counter = count;
        eventModes = modes;
    }
}
