package com.renlalio.common.model.instruction;

/**
 * Interface for saving information related to valid properties for Hardware instructions.
 */

public interface HsModelIfc {
}
