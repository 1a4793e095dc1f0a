/*
 * Builds two prefix indexes from the instruction catalog, each pairing an instruction's short cut
 * with its instruction class. Both are filled once, in the static initializer, by the same
 * registration pass. getAllInstructions joins their keys, and getInstructionNames walks their
 * entries back to short cuts.
 */
package unnamed;

import com.renlalio.common.model.instruction.InstructionCatalog$Category;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class InstructionTable extends PrefixIndex {

    private static final InstructionTable contactSet;

    private static final InstructionTable functionSet;

    static {
        contactSet = new InstructionTable ();
        contactSet.registerInstructions ();
        functionSet = new InstructionTable ();
        functionSet.registerInstructions ();
    }

    public static InstructionTable getFunctionSet () {
        return functionSet;
    }

    public static List getAllInstructions () {
        // Contact keys come first, then function keys; addAll keeps any short cut that appears in
        // both sets.
        List allInstructions = contactSet.keys ();
        allInstructions.addAll (functionSet.keys ());
        return allInstructions;
    }

    // Maps the simple instruction class name, without any prefix up to the
    // first underscore, to the instruction's short cut.
    //
    public static HashMap getInstructionNames () {
        HashMap names = new HashMap ();
        InstructionTable[] sets = new InstructionTable[] {contactSet, functionSet};
        for (int j = 0; j < sets.length; j++) {
            InstructionTable set = sets[j];
            for (Iterator i = set.entries.values ().iterator (); i.hasNext ();) {
                Vector list = (Vector) i.next ();
                for (Iterator k = list.iterator (); k.hasNext ();) {
                    NameValuePair pair = (NameValuePair) k.next ();
                    Class clazz = (Class) pair.value;
                    String className = clazz.getName ();
                    className = className.substring (className.lastIndexOf (".") + 1);
                    // Example: class a.b.Xyz_Coil gives "Xyz_Coil", then "Coil". A name without an
                    // underscore is kept whole, since indexOf returns -1 and +1 makes 0. A later
                    // pair with the same key overwrites the earlier short cut.
                    names.put (className.substring (className.indexOf ("_") + 1), pair.name);
                }
            }
        }
        return names;
    }

    private InstructionTable () {
        super (true);
    }

    private void registerInstructions () {
        InstructionCatalog$Instruction[] instructions = InstructionCatalog$Instruction.values ();
        for (int i = 0, count = instructions.length; i < count; i++) {
            InstructionCatalog$Instruction instruction = instructions[i];
            // HS-category instructions are registered only while the in-test setting is on; every
            // other category is always registered.
            if (instruction.getCategory () != InstructionCatalog$Category.HS || SystemSettings.isShowIntest ()) {
                add (new NameValuePair (instruction.getShortCut (), instruction.getInstructionClass ()));
            }
        }
    }
}
