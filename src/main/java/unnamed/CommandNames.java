/*
 * Turns numeric command codes into readable command names, with one lookup method per command
 * group. The groups reuse codes, so the same number names different commands depending on the
 * method called. For example, 64 is GET_GROUP_STATUS for slot commands, CLEAR_ERROR_LOG for
 * error-log commands and CONFIGURE_HISTOGRAM for data commands. Each method is a plain switch over
 * the code and shares no state with the others. Each returns the string "UNKNOWN" for any code it
 * does not list, so callers always get a non-null label.
 */
package unnamed;

public final class CommandNames
{    
    /**
     * The private constructor stops instantiation, because every member is a static lookup.
     */
    private CommandNames() {}

    
    /**
     * Names slot, base, group, system and e-drive commands. Codes above 127, such as 128, 234 and
     * 250, are listed, so callers must pass the code as an unsigned value widened to short. A byte
     * 0x80 sign-extended to -128 matches no case and yields "UNKNOWN", while 128 yields
     * "GET_EDRIVE_STATUS".
     */
    public static String slotCommandName(
        short aCommandCode)
    {
        // The default branch leaves this fallback untouched, so any unlisted code, including 0 and
        // negative values, returns "UNKNOWN".
        String answer = "UNKNOWN";
        // Example: 27 selects "SET_PORT_CONFIG", while 28 matches no case, falls to default and
        // gives "UNKNOWN".
        switch (aCommandCode)
        {
            case 9:
                answer = "GET_SLOT_DISCOVER_MOD_ID";
                break;
            case 11:
                answer = "GET_PORT_CONFIG";
                break;
            case 27:
                answer = "SET_PORT_CONFIG";
                break;
            case 30:
                answer = "CONFIGURE_SLOT";
                break;
            case 31:
                answer = "CONFIGURE_MODULE";
                break;
            case 32:
                answer = "GET_BASE_STATUS";
                break;
            case 41:
                answer = "GET_BASE_DISCOVER_ID";
                break;
            case 52:
                answer = "CLEAN_BASE_CONFIG";
                break;
            case 53:
                answer = "CLEAN_BASE_DISCOVER";
                break;
            case 54:
                answer = "CLEAN_BASE_ALL";
                break;
            case 62:
                answer = "CONFIGURE_BASE";
                break;
            case 64:
                answer = "GET_GROUP_STATUS";
                break;
            case 94:
                answer = "CONFIGURE_GROUP";
                break;
            // Case order does not matter to a switch; 250 sits among lower codes and is matched
            // just the same.
            case 250:
                answer = "START_SYSTEM_DISCOVERY";
                break;
            case 90:
                answer = "START_GROUP_DISCOVERY";
                break;
            case 234:
                answer = "GET_SYSTEM_DISCOVER_STATUS";
                break;
            case 239:
                answer = "GET_SYSTEM_DISCOVER_MAP";
                break;
            case 224:
                answer = "GET_SYSTEM_CONFIG_STATUS";
                break;
            case 244:
                answer = "CLEAN_SYSTEM_CONFIG";
                break;
            case 245:
                answer = "CLEAN_SYSTEM_DISCOVER";
                break;
            case 246:
                answer = "CLEAN_SYSTEM_ALL";
                break;
            case 128:
                answer = "GET_EDRIVE_STATUS";
                break;
            case 129:
                answer = "GET_EDRIVE_CONFIG";
                break;
            case 137:
                answer = "GET_EDRIVE_DISCOVER_TYPE";
                break;
            case 148:
                answer = "CLEAN_EDRIVE_CONFIG";
                break;
            case 149:
                answer = "CLEAN_EDRIVE_DISCOVER";
                break;
            case 150:
                answer = "CLEAN_EDRIVE_ALL";
                break;
            case 152:
                answer = "SET_EDRIVE_TYPE";
                break;
            case 154:
                answer = "START_EDRIVE_DISCOVERY";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Knows a single code: 9 gives "GET_IM_FIRMWARE_VERSION", and every other value gives
     * "UNKNOWN". The same 9 means "GET_SLOT_DISCOVER_MOD_ID" in slotCommandName.
     */
    public static String imFirmwareCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 9:
                answer = "GET_IM_FIRMWARE_VERSION";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Knows only code 64; every other value, including the neighbours 63 and 65, returns
     * "UNKNOWN".
     */
    public static String clearErrorLogCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 64:
                answer = "CLEAR_ERROR_LOG";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Knows only code 20, which dataCommandName, cpuCommandName and fileCommandName each map to a
     * different name.
     */
    public static String firmwareFileCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 20:
                answer = "FIRMWARE_FILE_AVAIL";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Knows only code 18; in cpuCommandName the same number is "PROJECT_LOAD_COMPLETE" and in
     * fileCommandName it is "PUT_FILE".
     */
    public static String firmwareControlCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 18:
                answer = "FIRMWARE_CONTROL";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Names data-group, system-ID, histogram and memory-transfer commands. The group codes 3, 4
     * and 6 have IND counterparts 16 higher, at 19, 20 and 22. The codes 5 and 21 are not listed
     * and give "UNKNOWN".
     */
    public static String dataCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 3:
                answer = "GET_DATA_GROUP_INFO";
                break;
            case 4:
                answer = "SET_DATA_GROUP_CONTENTS";
                break;
            case 6:
                answer = "UPDATE_DATA_INFO";
                break;
            case 19:
                answer = "GET_IND_DATA_GROUP_INFO";
                break;
            case 20:
                answer = "SET_IND_DATA_GROUP_CONTENTS";
                break;
            case 22:
                answer = "UPDATE_IND_DATA_INFO";
                break;
            case 1:
                answer = "GET_MODULE_RUN_TIME_DATA";
                break;
            case 2:
                answer = "GET_SYSTEM_ID_DATA";
                break;
            case 7:
                answer = "VALIDATE_SYSTEM_ID";
                break;
            case 32:
                answer = "MODIFY_FORCE_DATA_ENTRY";
                break;
            case 64:
                answer = "CONFIGURE_HISTOGRAM";
                break;
            case 65:
                answer = "START_STOP_HISTOGRAM";
                break;
            case 66:
                answer = "GET_HISTOGRAM_DATA";
                break;
            case 33:
                answer = "TRANSFER_MEMORY_DATA";
                break;
            case 48:
                answer = "SCAN_REMOTE_COMMAND";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Names CPU, connection, variable and project-load commands. Here 129 is "DISCOVER_VIA_USB"
     * but in slotCommandName it is "GET_EDRIVE_CONFIG". The codes 65 and 66 here overlap the
     * histogram codes of dataCommandName.
     */
    public static String cpuCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 129:
                answer = "DISCOVER_VIA_USB";
                break;
            case 65:
                answer = "DISCOVER_VIA_ENET";
                break;
            case 66:
                answer = "SETUP_IP_MCAST";
                break;
            case 1:
                answer = "SET_CPU_MODE";
                break;
            case 2:
                answer = "GET_SYSTEM_STATUS";
                break;
            case 3:
                answer = "CONNECT";
                break;
            case 4:
                answer = "DISCONNECT";
                break;
            case 5:
                answer = "CONTROL_CPU_LED";
                break;
            case 6:
                answer = "SET_CPU_VARIABLE";
                break;
            case 34:
                answer = "GET_CPU_VARIABLE";
                break;
            case 81:
                answer = "RESET";
                break;
            case 33:
                answer = "SET_MODULE";
                break;
            case 17:
                answer = "PROJECT_LOAD_START";
                break;
            case 18:
                answer = "PROJECT_LOAD_COMPLETE";
                break;
            case 19:
                answer = "PROJECT_FILE_READY";
                break;
            case 20:
                answer = "RUNTIME_EDIT_AVAIL";
                break;
            case 21:
                answer = "RUNTIME_EDIT_READY";
                break;
            default:
                break;
        }
        return answer;
    }

    
    /**
     * Names directory, file-transfer and chunk commands. The gaps 5, 7 to 13, 16, 17 and 21 are
     * not listed, so those codes return "UNKNOWN".
     */
    public static String fileCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 2:
                answer = "CHANGE_WORKING_DIRECTORY";
                break;
            case 1:
                answer = "GET_SET_WORKING_DIRECTORY";
                break;
            case 4:
                answer = "CREATE_DIRECTORY";
                break;
            case 6:
                answer = "DELETE_DIRECTORY";
                break;
            case 3:
                answer = "DELETE_DATA";
                break;
            case 20:
                answer = "FIND_FIRST_MATCHING";
                break;
            case 22:
                answer = "FIND_NEXT_MATCHING";
                break;
            case 18:
                answer = "PUT_FILE";
                break;
            case 19:
                answer = "PUT_FILE_STATUS";
                break;
            case 14:
                answer = "GET_FILE";
                break;
            case 15:
                answer = "GET_FILE_STATUS";
                break;
            case 33:
                answer = "SEND_A_CHUNK";
                break;
            case 49:
                answer = "RECEIVE_A_CHUNK";
                break;
          default:
            break;
        }
        return answer;
    }

    
    /**
     * Knows only code 17, which also appears as "PROJECT_LOAD_START" in cpuCommandName.
     */
    public static String moduleControlCommandName(
        short aCommandCode)
    {
        String answer = "UNKNOWN";
        switch (aCommandCode)
        {
            case 17:
                answer = "MODULE_CONTROL";
                break;
            default:
                break;
        }
        return answer;
    }


}
