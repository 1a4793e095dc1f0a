/*
 * Swaps a ladder contact between its AdcInst_NO and AdcInst_NC forms. It builds a fresh
 * instruction of the opposite class and imports it into the grid through the grid's transfer
 * handler. The constructors record the source instruction, the target class and the grid position,
 * and canApply performs the swap and reports whether the import succeeded. When no instruction was
 * recorded, canApply inspects the element one column right of the stored position instead.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NC;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInstruction;

import javax.swing.TransferHandler;

public class InstructionInvertTransfer extends AbstractRungAction
{

    private AdcInstruction instruction = null;
    private Class instructionClass = null;

    public InstructionInvertTransfer()
    {
        // Every instance registers for refresh on PlcManager property changes, and the typed
        // constructors get this through this().
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    public InstructionInvertTransfer(AdcInst_NO adcinst_no, GridComponent gridcomponent, GuiRllProgram ladderprogram, int i, int j)
    {
        this();
        setup(adcinst_no, AdcInst_NC.class, gridcomponent, ladderprogram, i, j);
    }

    public InstructionInvertTransfer(AdcInst_NC adcinst_nc, GridComponent gridcomponent, GuiRllProgram ladderprogram, int i, int j)
    {
        this();
        setup(adcinst_nc, AdcInst_NO.class, gridcomponent, ladderprogram, i, j);
    }

    /**
     * Fills the inherited target, rungs, row and column fields that canApply and getTarget read
     * later.
     */
    private void setup(AdcInstruction adcinstruction, Class class1, GridComponent gridcomponent, GuiRllProgram ladderprogram, int i, int j)
    {
        instruction = adcinstruction;
        instructionClass = class1;
        target = gridcomponent;
        rungs = ladderprogram;
        super.row = i;
        super.column = j;
    }

    public final boolean canApply()
    {
        AdcInstruction adcinstruction;
        boolean flag = false;
        // Starts from the class chosen at construction. With the no-argument constructor it stays
        // null unless the neighbouring element holds an AdcInst_NO or AdcInst_NC, and a null class
        // makes canApply return false.
        Class class1 = instructionClass;
        LadderRung ladderrung;
        LadderElement ladderelement;
        // without a given instruction, invert the one right of the cursor
        if(((adcinstruction = instruction) == null) && (ladderrung = (LadderRung)rungs.getRung(super.row)) != null && (ladderelement = ladderrung.getElement(super.column + 1)) != null)
        {
            if((adcinstruction = ladderelement.getInstruction()) instanceof AdcInst_NO)
                class1 = AdcInst_NC.class;
            else
            if(adcinstruction instanceof AdcInst_NC)
                class1 = AdcInst_NO.class;
        }
        if(class1 != null)
        {
            try
            {
                // The replacement copies only the operand and comment, so an AdcInst_NO with
                // operand X becomes an initialised AdcInst_NC with operand X.
                AdcInstruction adcinstruction1;
                (adcinstruction1 = (AdcInstruction)class1.newInstance()).init();
                adcinstruction1.setOperand(adcinstruction.getOperand());
                adcinstruction1.setComment(adcinstruction.getComment());
                InstructionTransferable instructiontransferable = new InstructionTransferable(adcinstruction1);
                GridComponent gridcomponent = getTarget();
                TransferHandler transferhandler;
                ComponentTransferHandler componenttransferhandler;
                // Import happens only when the grid's handler is a ComponentTransferHandler that
                // accepts this transferable; otherwise the result stays false.
                if(((transferhandler = gridcomponent.getTransferHandler()) instanceof ComponentTransferHandler) && ((componenttransferhandler = (ComponentTransferHandler)transferhandler).canTransfer(gridcomponent, instructiontransferable)))
                {
                    flag = componenttransferhandler.importData(gridcomponent, instructiontransferable);
                }
            }
            catch(Exception exception)
            {
                Exception exception1 = exception;
                // Any failure, such as a class that cannot be instantiated, is logged and reported
                // as false.
                AppLogger.logError(exception);
                flag = false;
            }
        } else
        {
            flag = false;
        }
        return flag;
    }
}
