package com.renlalio.core.xml;

import com.renlalio.common.model.instruction.AdcInstruction;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

import unnamed.SystemSettings;
import unnamed.TagUtils;

/**
 *  The AdcTagUseCountHandler handles the number of times a tag is used within a project
 *  is automatically set when the project is loaded.
 */
public class AdcTagUseCountHandler extends GeneralizedFieldHandler {

    public AdcTagUseCountHandler() {
        super();
    }

    public Object convertUponGet(Object value) {
        return value;
    }

    public Object convertUponSet(Object value) {
        // As each instruction is read, its tag references are registered in the shared cache, so
        // use counts build up during loading. The value itself passes through unchanged.
        if (value instanceof AdcInstruction) {
            TagUtils.addInstructionRefs((AdcInstruction) value, SystemSettings.getCache());
        }

        return value;
    }

    public Class getFieldType() {
        return AdcInstruction.class;
    }
}
