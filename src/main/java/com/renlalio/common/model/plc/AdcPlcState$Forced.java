/*
 * Three forced states; AdcPlcState starts at INIT and reports changes as "Forced".
 */
package com.renlalio.common.model.plc;

public enum AdcPlcState$Forced {
    INIT,
    ON,
    OFF;
}
