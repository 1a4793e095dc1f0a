package com.renlalio.core.xml;

/**
 * This class is used as a flag for the xml mapping file.
 */

public class AdcXmlNull {
    /**
     * It has no fields; instances serve only as a marker.
     */
    public AdcXmlNull() {
        super();
    }
}
