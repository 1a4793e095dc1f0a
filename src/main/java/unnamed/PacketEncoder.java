package unnamed;

/**
 * Builds the debug scan command frames (07/30) sent to the PAC from a RungLocations request. Rung
 * keys are turned into program addresses with the compile result of the project.
 */
public final class PacketEncoder {

    /**
     * Frames by request kind:
     * 1 set and 3 clear a breakpoint (the address of key 0), 5 run and clear breakpoints,
     * 7 run to breakpoint, 9 single scan and 19 update outputs (the output enable flag),
     * 11 single step (the first two addresses that can follow key 0, then the enable flag),
     * 13 stop scan, 15 read scan status.
     *
     * @return the frame bytes, or null for an unknown kind or a key without an address.
     */
    public static byte[] encode(RungLocations request, CompilationResult result) {
        ByteMessage message = null;
        switch (request.kind) {
            case 1:
            case 3: {
                if (result == null || request.getRungLoc(0) == null) {
                    return null;
                }
                int address = result.getIndexOf(request.getRungLoc(0));
                if (address < 0) {
                    return null;
                }
                if (request.kind == 1) {
                    message = new Breakpoint(address);
                } else {
                    message = new BreakpointInstruction(address);
                }
                break;
            }
            case 5:
                message = new VersionFiveRecord();
                break;
            case 7:
                message = new RunToBreakpointRecord(request.enableFlag);
                break;
            case 9:
                message = new ByteMessage(9, 4);
                message.setInt(0, request.enableFlag);
                message.rewind();
                break;
            case 11: {
                if (result == null || request.getRungLoc(0) == null) {
                    return null;
                }
                // A missing second address is sent as 0, which matches no rung.
                int[] next = result.resolveAddresses(request.rungLocs, 0);
                message = new BreakpointRecord(next.length > 0 ? next[0] : 0,
                        next.length > 1 ? next[1] : 0, request.enableFlag);
                break;
            }
            case 13:
                message = new Type13Message();
                break;
            case 15:
                message = new BytesMessage();
                break;
            case 19:
                message = new OutputOptionRecord(request.enableFlag);
                break;
            default:
                return null;
        }
        return message.getData();
    }
}
