/*
 * Defines the three top-level instruction groups, each collecting the categories that name it; the
 * lists fill as Category constants are built.
 */
package com.renlalio.common.model.instruction;

import java.util.List;
import java.util.Vector;

public enum InstructionCatalog$Type{
    CONTACT("Contacts"),
    COIL("Coils"),
    FUNCTION("Functions");

    private String name;
    private List categories;

    InstructionCatalog$Type(String name){
        this.name=name;
        categories= new Vector();
    }
    final void addCategory(InstructionCatalog$Category category){
        categories.add(category);
    }
    public final String getName(){
        return name;
    }
    public final List getCategories(){
        // Empty means Category has not initialized; Instruction.values() initializes it too,
        // giving FUNCTION its twelve categories.
        if(categories.isEmpty()){
            InstructionCatalog$Instruction.values();   // Takes care of the instruction/category/type connections.
        }
        return categories;
    }
}
