/*
 * Empty class with no members; it holds no state or behavior.
 */
package com.renlalio.common.model.plc;

public class AdcPlcDefine {
}
