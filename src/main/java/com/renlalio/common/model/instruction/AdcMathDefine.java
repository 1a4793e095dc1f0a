package com.renlalio.common.model.instruction;

/**
 *  MATH Instruction Defines
 *
 */
public class AdcMathDefine {
}
