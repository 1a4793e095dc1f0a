/*
 * Declares an empty serializable type with no fields, methods or state of its own.
 */
package com.renlalio.common.model.instruction;

import java.io.Serializable;

public class AdcMathDefine$OprTxt implements Serializable {
}
