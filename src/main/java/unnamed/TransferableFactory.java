/*
 * Maps a model object to a matching Transferable by runtime type. It checks instruction, task,
 * macro, chassis and module in that order. Drive and remote-slave modules, any other type, and
 * null all yield null.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcRemoteSlaveModule;
import com.renlalio.common.model.project.AdcTask;

import java.awt.datatransfer.Transferable;

/**
 * Class to create <code>Transferable</code> objects intelligently depending
 * on the <code>Object</code> that is passed in.
 */
public final class TransferableFactory {
    public static Transferable createTransferable(Object obj) {
        Transferable trans = null ;
        // The first matching branch wins, so an object that fits several types gets the earliest
        // one.
        if (obj instanceof AdcInstruction) {
            trans = new InstructionTransferable((AdcInstruction)obj);
        }
        else if (obj instanceof AdcTask) {
            trans = new TaskTransferable((AdcTask)obj);
        }
        else if (obj instanceof Macro) {
            trans = new MacroTransferable((Macro)obj);
        }
        else if (obj instanceof AdcBaseChassis) {
            trans = new ChassisTransferable((AdcBaseChassis)obj);
        }
        else if (obj instanceof AdcModule && !(obj instanceof AdcGsDriveModule) && !(obj instanceof AdcRemoteSlaveModule)){
            trans = new ModuleTransferable((AdcModule)obj);
        }

        return trans;
    }

}
