package unnamed;

/**
 * Decides whether an operation code belongs to an instruction type.
 */
public final class OpcodeMatcher {
    /**
     * Matches the operation code against the codes known for the instruction
     * type.
     * 
     * @param inst
     *            The instruction type.
     * @param code
     *            The actual operation code
     * @return true iff the operation code matches the instruction, false
     *         otherwise
     */
    public static boolean matchesCode(int inst, int code) {
        // Unknown instruction types fall through to false.
        switch (inst) {
        case 11:
            switch (code) {
            case 77594625:
            case 77594629:
            case 85983234:
            case 85983238:
            case 85983239:
            case 98566147:
            case 113246212:
                return true;
            }
            // A code with no match leaves the switch and returns false.
            break;
        case 12:
            switch (code) {
            case 335872001:
            case 335872002:
            case 335872003:
            case 335872004:
            case 335872013:
            case 335872015:
            case 335872016:
            case 336134149:
            case 336134150:
            case 336134151:
            case 336134152:
            case 336134158:
            case 336134161:
            case 336527369:
            case 336527370:
            case 336986123:
            case 336986124:
                return true;
            }
            break;
        // Types 41 and 61 share one code list, and types 42 and 62 share another.
        case 41:
        case 61:
            switch (code) {
            case 878728449:
            case 882922754:
            case 882922758:
            case 882922759:
            case 891311364:
            case 891311365:
            // This code, and the last two in this list, also appear in the 42/62 list, so a code
            // can match more than one type.
            case 1141462278:
            case 1420011265:
            case 1420013314:
                return true;
            }
            break;
        case 42:
        case 62:
            switch (code) {
            case 1141069057:
            case 1141134595:
            case 1141134596:
            case 1141200130:
            case 1141200135:
            case 1141462277:
            case 1141462278:
            case 1420011265:
            case 1420013314:
                return true;
            }
            break;
        default:
            break;
        }
        return false;
    }
}
