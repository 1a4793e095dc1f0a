/*
 * Placeholder module that shares module id -1 and part number "P3-NULL" with AdcModule_P3_NULL;
 * only its toString tag tells the two apart.
 */
package com.renlalio.common.model.plc;

public class AdcNullGsDriveModule extends AdcModule {
    
    public AdcNullGsDriveModule() {
        // parent fields
        setModuleId(-1);
        setPartNumber("P3-NULL");
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AdcNullGsDriveModule::");
        return sb.toString();
    }
}
