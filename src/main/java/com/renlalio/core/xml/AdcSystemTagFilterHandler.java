/*
 * Castor field handler that passes values through unchanged on read and reports AdcTag as its
 * field type. On set, when the current version ID is non-null and sorts below
 * VersionInfo.swProjVersionSecond, it returns null in place of any BasicTag whose system ID starts
 * with one of five listed prefixes, so that tag is dropped from the loaded model.
 */
package com.renlalio.core.xml;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.BasicTag;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

import unnamed.SystemSettings;
import unnamed.VersionInfo;

/**
 * Filter out system-type tags from the project model
 */
public class AdcSystemTagFilterHandler extends GeneralizedFieldHandler {

    public AdcSystemTagFilterHandler() {
        super();
    }

    public Object convertUponGet(Object value) {
        return value;
    }

    public Object convertUponSet(Object value) {
        AdcVersionId versionId = SystemSettings.getVersionId();
        // With a null version ID the filter is skipped and every tag is kept.
        if (versionId != null && versionId.compareTo(VersionInfo.swProjVersionSecond) < 0
                && value instanceof BasicTag) {
            String sysId = ((BasicTag) value).getSystemId();
            if (sysId.startsWith("SBR-") ||
                    sysId.startsWith("SBRW-") ||
                    sysId.startsWith("SWR-") ||
                    sysId.startsWith("SWRW-") ||
                    sysId.startsWith("SSTR-")) {
                return null;
            }
        }
        return value;
    }

    public Class getFieldType() {
        return AdcTag.class;
    }
}
