/*
 * Base for peripheral master modules. Two feature flags and an allocation table are static, so
 * every instance and subclass shares them. The table methods synchronize on the class; the flag
 * accessors do not.
 */
package com.renlalio.common.model.plc;

/**
 * AdcPeripheralMasterModule.
 */
public class AdcPeripheralMasterModule extends AdcModule {
    private static boolean dualPulseVfdDriveOption = false;
    private static boolean modbusTcpDeviceOption   = false;
    /**
     * Entry addr is 1 when allocated and 0 when free; allocating the same address twice still
     * leaves 1, so it is counted once.
     */
    private static short [] psAllocation = new short[100];
 
    /**
     * default constructor.
     */
    public AdcPeripheralMasterModule() {
    }

    public static boolean getDualPulseVfdDriveOption() {
        return dualPulseVfdDriveOption;
    }

    public static boolean getModbusTcpDeviceOption() {
        return modbusTcpDeviceOption;
    }
    
    public static void setDualPulseVfdDriveOption(boolean option) {
        dualPulseVfdDriveOption = option;
    }
    
    public static void setModbusTcpDeviceOption(boolean option) {
        modbusTcpDeviceOption = option;
    }
    
    public static synchronized int GetNumRs() {
        
        int num = 0;
        
        // Starts at 1, so an allocation at address 0 is never counted.
        for ( int pIndex = 1; pIndex < psAllocation.length; pIndex++ )
            if ( psAllocation[pIndex] != 0 )
                ++num;
            
        return num;
        
    }

    public static synchronized void allocPsNum(int addr) {
            
        // addr must be 0 to 99; any other value throws ArrayIndexOutOfBoundsException.
        psAllocation[addr] = 1;
            
    }

    public static synchronized void deallocPsNum(int addr) {
            
        // Same bounds as allocPsNum; freeing an address that is already free changes nothing.
        psAllocation[addr] = 0;
            
    }
    
}
