/*
 * Declares an empty class with no fields or methods.
 */
package com.renlalio.common.model.tag;

public class AdcSysIdDefine
{
}
