/*
 * Serializable marker type with no fields or methods of its own.
 */
package com.renlalio.common.model.plc;

import java.io.Serializable;

public class AdcPlcDefine$AdminState implements Serializable {
}
