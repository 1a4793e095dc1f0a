/*
 * Declares an empty Serializable class that has no fields or methods of its own.
 */
package com.renlalio.common.model.instruction;

import java.io.Serializable;

public class AdcInst_AR2D$TableLimits implements Serializable {
}
