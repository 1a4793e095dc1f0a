/*
 * Empty class; the catalog itself lives in the InstructionCatalog$ enums.
 */
package com.renlalio.common.model.instruction;

public class InstructionCatalog
{
}
