/*
 * Defines the instruction categories, each tied to one Type and holding the Instructions that name
 * it. Each constant adds itself to its Type when built, while the Instruction constants append
 * themselves here, so these lists fill only once the Instruction enum has initialized.
 */
package com.renlalio.common.model.instruction;

import java.util.List;
import java.util.Vector;

public enum InstructionCatalog$Category {
    STD_CONTACT("Contacts",InstructionCatalog$Type.CONTACT),
    STD_COIL("Coils",InstructionCatalog$Type.COIL),
    APPLICATION("Application Functions",InstructionCatalog$Type.FUNCTION),
    ARRAY("Array Functions",InstructionCatalog$Type.FUNCTION),
    CNT_TMR("Counters/Timers",InstructionCatalog$Type.FUNCTION),
    COMM("Communications",InstructionCatalog$Type.FUNCTION),
    DATA("Data Handling",InstructionCatalog$Type.FUNCTION),
    DRUM("Drum Sequencers",InstructionCatalog$Type.FUNCTION),
    HS("High Speed I/O Functions",InstructionCatalog$Type.FUNCTION),
    MATH("Math Functions",InstructionCatalog$Type.FUNCTION),
    PID("PID",InstructionCatalog$Type.FUNCTION),
    PRGCTL("Program Control",InstructionCatalog$Type.FUNCTION),
    STRING("String Functions",InstructionCatalog$Type.FUNCTION),
    SYSTEM("System Functions",InstructionCatalog$Type.FUNCTION);

    private String name;
    private InstructionCatalog$Type type;
    private Vector instructions;

    InstructionCatalog$Category(String name,InstructionCatalog$Type type){
        this.name=name;
        this.type=type;
        instructions= new Vector();
        type.addCategory(this);
    }
    final void addInstruction(InstructionCatalog$Instruction instruction){
        instructions.add(instruction);
    }

    /**
     * Returns the display label, e.g. "Counters/Timers" for CNT_TMR, not the constant's name().
     */
    public final String getName(){
        return name;
    }
    public final InstructionCatalog$Type getType(){
        return type;
    }
    public final List getInstructions(){
        // An empty list only means the Instruction enum has not initialized yet; every category
        // has at least one instruction, so after that one call the check never fires again.
        if(instructions.isEmpty()){
            InstructionCatalog$Instruction.values();   // Takes care of the instruction/category/type connections.
        }
        return instructions;
    }
}
