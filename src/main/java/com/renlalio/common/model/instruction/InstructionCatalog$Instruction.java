/*
 * Lists every instruction offered, pairing each with a display name, a short mnemonic, the class
 * that implements it, its Category and an icon loaded from the classpath. Building each constant
 * appends it to its Category, so Category and Type lists follow the declaration order of this
 * enum. Once all constants exist, a static block indexes them by implementing class, so
 * getInstruction maps an instruction object's class back to its catalog entry. The first use of
 * this enum loads every icon image at once.
 */
package com.renlalio.common.model.instruction;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public enum InstructionCatalog$Instruction
{

    /**
     * The relative order of constants sharing a category becomes that category's list order;
     * STD_CONTACT gets NO, NC, NOE, NCE, COMP in that sequence.
     */
    NO("NO Contact","NO",AdcInst_NO.class,InstructionCatalog$Category.STD_CONTACT,"apps/images/NO.png",true), // ImageIcon to show for symbol.
    NC("NC Contact","NC",AdcInst_NC.class,InstructionCatalog$Category.STD_CONTACT,"apps/images/NC.png",true),
    NOE("NO Edge Contact","NOE",AdcInst_NOE.class,InstructionCatalog$Category.STD_CONTACT,"apps/images/NOE.png",true),
    NCE("NC Edge Contact","NCE",AdcInst_NCE.class,InstructionCatalog$Category.STD_CONTACT,"apps/images/NCE.png",true),
    /**
     * Constant name and shortcut differ here: COMP shows as "CMP", while the constant named CMP
     * below uses "CMPV", so valueOf("CMP") and a search by shortcut "CMP" return different
     * entries.
     */
    COMP("Compare Contact","CMP",AdcInst_COMP.class,InstructionCatalog$Category.STD_CONTACT,"apps/images/CMP.png",true),
    OUT("Out Coil","OUT",AdcInst_OUT.class,InstructionCatalog$Category.STD_COIL,"apps/images/OUT.png",false),
    SET("Set Coil","SET",AdcInst_SET.class,InstructionCatalog$Category.STD_COIL,"apps/images/SET.png",false),
    RST("Reset Coil","RST",AdcInst_RST.class,InstructionCatalog$Category.STD_COIL,"apps/images/RST.png",false),
    OROUT("OR Out","OR",AdcInst_OROUT.class,InstructionCatalog$Category.STD_COIL,"apps/images/OR.png",false),
    FLASH("Flasher","FLS",AdcInst_FLASH.class,InstructionCatalog$Category.STD_COIL,"apps/images/FLS.png",false),
    DBN("Debounce Coil","DBN",AdcInst_DBN.class,InstructionCatalog$Category.STD_COIL,"apps/images/DBN.png",false),
    /**
     * Constant name, shortcut and class name need not agree: TMOUT has shortcut "TMC" and class
     * AdcInst_TMD, so none of them can be derived from another.
     */
    TMOUT("Timed Coil","TMC",AdcInst_TMD.class,InstructionCatalog$Category.STD_COIL,"apps/images/TMC.png",false),
    TGOUT("Toggle Coil","TGC",AdcInst_TOG.class,InstructionCatalog$Category.STD_COIL,"apps/images/TGC.png",false),
    /**
     * The icon path is used exactly as written; file names do not always follow the shortcut, as
     * END_icon.png here and HOM.png for GOTO show.
     */
    END("Program End","END",AdcInst_END.class,InstructionCatalog$Category.STD_COIL,"apps/images/END_icon.png",false),
    NOP("No Operation","NOP",AdcInst_NOP.class,InstructionCatalog$Category.STD_COIL,"apps/images/NOP.png",false),
    SCNT("Simple Counter","SCNT",AdcInst_SCNT.class,InstructionCatalog$Category.CNT_TMR,"apps/images/SCNT.png",false),
    CNT("Counter","CNT",AdcInst_CNT.class,InstructionCatalog$Category.CNT_TMR,"apps/images/CNT.png",false),
    STMR("Simple Timer","STMR",AdcInst_STMR.class,InstructionCatalog$Category.CNT_TMR,"apps/images/STMR.png",false),
    TMR("Timer","TMR",AdcInst_TMR.class,InstructionCatalog$Category.CNT_TMR,"apps/images/TMR.png",false),
    ALRM("Alarm","ALM",AdcInst_ALRM.class,InstructionCatalog$Category.APPLICATION,"apps/images/ALM.png",false),
    AVGC("Average","AVG",AdcInst_AVGC.class,InstructionCatalog$Category.APPLICATION,"apps/images/AVG.png",false),
    CHG("Change of Value","CHG",AdcInst_CHG.class,InstructionCatalog$Category.APPLICATION,"apps/images/CHG.png",false),
    MINMAX("Find Min Max Values","MIMX",AdcInst_MINMAX.class,InstructionCatalog$Category.APPLICATION,"apps/images/MIMX.png",false),
    LALRM("Learn Alarm","LALM",AdcInst_LALRM.class,InstructionCatalog$Category.APPLICATION,"apps/images/LALM.png",false),
    LMT("Limit Value","LIM",AdcInst_LMT.class,InstructionCatalog$Category.APPLICATION,"apps/images/LIM.png",false),
    RAMP("Ramp","RMP",AdcInst_RAMP.class,InstructionCatalog$Category.APPLICATION,"apps/images/RMP.png",false),
    RMPGEN("Ramp Generator","GEN",AdcInst_RMPGEN.class,InstructionCatalog$Category.APPLICATION,"apps/images/GEN.png",false),
    SCL("Scale (Linear)","SCL",AdcInst_SCALE.class,InstructionCatalog$Category.APPLICATION,"apps/images/SCL.png",false),
    SCLN("Scale (Non Linear)","SCLN",AdcInst_SCALEN.class,InstructionCatalog$Category.APPLICATION,"apps/images/SCLN.png",false),
    SLCT("Selected Summation","SUM",AdcInst_SELECT.class,InstructionCatalog$Category.APPLICATION,"apps/images/SUM.png",false),
    SWITCH("Switch","SW",AdcInst_SWITCH.class,InstructionCatalog$Category.APPLICATION,"apps/images/SW.png",false),
    ASTAT("Array Statistics","STA",AdcInst_ASTAT.class,InstructionCatalog$Category.ARRAY,"apps/images/STA.png",false),
    ACPY("Copy Array","CPA",AdcInst_ACPY.class,InstructionCatalog$Category.ARRAY,"apps/images/CPA.png",false),
    AFILL("Fill Array","FLA",AdcInst_AFILL.class,InstructionCatalog$Category.ARRAY,"apps/images/FLA.png",false),
    ASHFT("Shift/Rotate Array","SRA",AdcInst_CNTRL.class,InstructionCatalog$Category.ARRAY,"apps/images/SRA.png",false),
    ACMP("Compare Strings","CMPS",AdcInst_ACMP.class,InstructionCatalog$Category.STRING,"apps/images/CMPS.png",false),
    CPC("Copy Character","CPC",AdcInst_CPC.class,InstructionCatalog$Category.STRING,"apps/images/CPC.png",false),
    AEX("Extract String","EXTS",AdcInst_AEX.class,InstructionCatalog$Category.STRING,"apps/images/EXTS.png",false),
    AFIND("Find String","FNDS",AdcInst_AFIND.class,InstructionCatalog$Category.STRING,"apps/images/FNDS.png",false),
    PKS("Pack String","PKS",AdcInst_PKS.class,InstructionCatalog$Category.STRING,"apps/images/PKS.png",false),
    UPKS("UnPack String","UPKS",AdcInst_UNPKS.class,InstructionCatalog$Category.STRING,"apps/images/UPKS.png",false),
    SLEN("String Length","SLEN",AdcInst_SLEN.class,InstructionCatalog$Category.STRING,"apps/images/SLEN.png",false),
    AIN("ASCII In","AIN",AdcInst_AIN.class,InstructionCatalog$Category.COMM,"apps/images/AIN.png",false),
    PRTXT("ASCII Out","AOUT",AdcInst_PRTXT.class,InstructionCatalog$Category.COMM,"apps/images/AOUT.png",false),
    ACRB("Clear Serial Port Buffer","ACLR",AdcInst_ACRB.class,InstructionCatalog$Category.COMM,"apps/images/ACLR.png",false),
    CPI("Custom Protocol In","CPI",AdcInst_CPI.class,InstructionCatalog$Category.COMM,"apps/images/CPI.png",false),
    CPO("Custom Protocol Out","CPO",AdcInst_CPO.class,InstructionCatalog$Category.COMM,"apps/images/CPO.png",false),
    GSDR("GS Drives Read","GSR",AdcInst_GSR.class,InstructionCatalog$Category.COMM,"apps/images/GSR.png",false),
    GSDW("GS Drives Write","GSW",AdcInst_GSW.class,InstructionCatalog$Category.COMM,"apps/images/GSW.png",false),
    MRX("Modbus Read","MRX",AdcInst_MRX.class,InstructionCatalog$Category.COMM,"apps/images/MRX.png",false),
    MWX("Modbus Write","MWX",AdcInst_MWX.class,InstructionCatalog$Category.COMM,"apps/images/MWX.png",false),
    RX("Network Read","RX",AdcInst_RX.class,InstructionCatalog$Category.COMM,"apps/images/RX.png",false),
    WX("Network Write","WX",AdcInst_WX.class,InstructionCatalog$Category.COMM,"apps/images/WX.png",false),
    EMAIL("Send Email","EMAL",AdcInst_EMAIL.class,InstructionCatalog$Category.COMM,"apps/images/EMAL.png",false),
    DWX("DataWorx Request","DWX",AdcInst_DWX.class,InstructionCatalog$Category.COMM,"apps/images/DWX.png",false),
    AENC("Absolute Encoder","ABSE",AdcInst_ABSENC.class,InstructionCatalog$Category.DATA,"apps/images/ABSE.png",false),
    CMP("Compare Values","CMPV",AdcInst_CMP.class,InstructionCatalog$Category.DATA,"apps/images/CMPV.png",false),
    CPY("Copy Data","CPD",AdcInst_CPY.class,InstructionCatalog$Category.DATA,"apps/images/CPD.png",false),
    FILIFO("FIFO/LIFO","FILI",AdcInst_AFL.class,InstructionCatalog$Category.DATA,"apps/images/FILI.png",false),
    FIRSTB("First Bit On/Off","FIB",AdcInst_FIRSTB.class,InstructionCatalog$Category.DATA,"apps/images/FIB.png",false),
    INCDEC("Inc/Dec","INC",AdcInst_INCDEC.class,InstructionCatalog$Category.DATA,"apps/images/INC.png",false),
    LOGICB("Logical Bits","LOG",AdcInst_LOGICB.class,InstructionCatalog$Category.DATA,"apps/images/LOG.png",false),
    LOGICW("Logical Words","LOGW",AdcInst_LOGICW.class,InstructionCatalog$Category.DATA,"apps/images/LOGW.png",false),
    LKUP("Lookup Table","LKUP",AdcInst_AR2D.class,InstructionCatalog$Category.DATA,"apps/images/LKUP.png",false),
    PKB("Pack Bits","PKB",AdcInst_PKB.class,InstructionCatalog$Category.DATA,"apps/images/PKB.png",false),
    SHFTBIT("Shift/Rotate Bits","SFR",AdcInst_SHFT.class,InstructionCatalog$Category.DATA,"apps/images/SFR.png",false),
    SMAG("Sign Magnitude","SMAG",AdcInst_SIGN.class,InstructionCatalog$Category.DATA,"apps/images/SMAG.png",false),
    UPKB("UnPack Bits","UPKB",AdcInst_UNPKB.class,InstructionCatalog$Category.DATA,"apps/images/UPKB.png",false),
    TDRUM("Drum","DRM",AdcInst_TDRUM.class,InstructionCatalog$Category.DRUM,"apps/images/DRM.png",false),
    EDRUM("Sequencer","SEQ",AdcInst_TEDRUM.class,InstructionCatalog$Category.DRUM,"apps/images/SEQ.png",false),
    WHSO("Write HS Outputs","WHSO",AdcInst_WHSO.class,InstructionCatalog$Category.HS,"apps/images/WHSO.png",false),
    GOTO("Find Home","HOME",AdcInst_GOTO.class,InstructionCatalog$Category.HS,"apps/images/HOM.png",false),
    SPOS("Set Position","SPOS",AdcInst_SPOS.class,InstructionCatalog$Category.HS,"apps/images/SPOS.png",false),
    BMOVE("Blended Move","BMOV",AdcInst_BMOVE.class,InstructionCatalog$Category.HS,"apps/images/BMOV.png",false),
    BVMOVE("Blended Velocity Move","BVMOV",AdcInst_BVMOVE.class,InstructionCatalog$Category.HS,"apps/images/BVMV.png",false),
    REG("Registration","REG",AdcInst_REG.class,InstructionCatalog$Category.HS,"apps/images/REG.png",false),
    SMOVE("Simple Move","SMOV",AdcInst_SMOVE.class,InstructionCatalog$Category.HS,"apps/images/SMOV.png",false),
    VMOVE("Velocity Move","VMOV",AdcInst_VMOVE.class,InstructionCatalog$Category.HS,"apps/images/VMOV.png",false),
    /**
     * MATH and PID are also Category constant names; inside this enum the bare names mean these
     * Instruction constants, so the category is always written qualified.
     */
    MATH("Math Editor","MATH",AdcInst_MATH.class,InstructionCatalog$Category.MATH,"apps/images/MATH.png",true),
    DSTAT("Data Statistics","DATA",AdcInst_DSTAT.class,InstructionCatalog$Category.MATH,"apps/images/DATA.png",false),
    PID("PID Loop","PID",AdcInst_PID.class,InstructionCatalog$Category.PID,"apps/images/PID.png",false),
    RPS("Ramp / Soak","RPS",AdcInst_RPS.class,InstructionCatalog$Category.PID,"apps/images/RPS.png",false),
    CALLT("Call Task","CALL",AdcInst_CALL.class,InstructionCatalog$Category.PRGCTL,"apps/images/CALL.png",false),
    FOR("For Loop","FOR",AdcInst_FOR.class,InstructionCatalog$Category.PRGCTL,"apps/images/FOR.png",false),
    BRK("For Loop Break","BRK",AdcInst_BRK.class,InstructionCatalog$Category.PRGCTL,"apps/images/BRK.png",false),
    NEXT("Next Block","NXT",AdcInst_NEXT.class,InstructionCatalog$Category.PRGCTL,"apps/images/NXT.png",false),
    STOP("Stop Program","STP",AdcInst_STOP.class,InstructionCatalog$Category.PRGCTL,"apps/images/STP.png",false),
    UDF("User Defined Fault","FLT",AdcInst_UDF.class,InstructionCatalog$Category.PRGCTL,"apps/images/FLT.png",false),
    LCD("LCD Page","LCD",AdcInst_LCD.class,InstructionCatalog$Category.SYSTEM,"apps/images/LCD.png",false),
    TIME("Set PAC Time","RTC",AdcInst_TIME.class,InstructionCatalog$Category.SYSTEM,"apps/images/RTC.png",false);

    /**
     * Enum constants are built before this initializer runs, so the map is still null inside the
     * constructor and must not be used there; it is filled by the static block below, after all
     * constants exist.
     */
    private static Map instructionsByClass= new HashMap<Class,InstructionCatalog$Instruction>();
    static {
        for(InstructionCatalog$Instruction instruction : InstructionCatalog$Instruction.values()){
            // Keys are implementing classes; if two constants ever shared a class, the later one
            // would replace the earlier in this map while both would still appear in their
            // categories.
            instructionsByClass.put(instruction.instructionClass, instruction);
        }
    }
    /**
     * Returns null for any class with no entry, including null itself, since HashMap.get yields
     * null then. The key must be the exact implementing class: a subclass of AdcInst_NO is a
     * different key and also gives null.
     */
    public static InstructionCatalog$Instruction getInstruction(Class instructionClass){
        return (InstructionCatalog$Instruction) instructionsByClass.get(instructionClass);
    }

    /**
     * Display label such as "NO Contact", separate from the constant's name().
     */
    private String name;
    /**
     * Short mnemonic shown for the instruction, e.g. "TMC" for TMOUT.
     */
    private String shortCut;
    private Class instructionClass;
    private InstructionCatalog$Category category;
    /**
     * Built once per constant during class initialization and then shared by every caller of
     * getImage.
     */
    private ImageIcon image;
    /**
     * True only for NO, NC, NOE, NCE, COMP and MATH in the list above.
     */
    private boolean symbolIcon;

    InstructionCatalog$Instruction(String name, String shortCut,Class instructionClass,InstructionCatalog$Category category,String path,boolean symbolIcon){
        this.name=name;
        this.shortCut=shortCut;
        this.instructionClass=instructionClass;
        this.category=category;
        this.symbolIcon=symbolIcon;
        // For a constant without a body getClass() is this enum, so the path resolves from the
        // classpath root of its class loader and carries no leading slash; getResource returns
        // null for a missing file, so every listed path must exist in the packaged resources.
        image= new ImageIcon(getClass().getClassLoader().getResource(path));
        // The Category is already initialized, since its constant was passed in, and it has
        // already added itself to its Type; appending here in declaration order completes the
        // Type, Category and Instruction links.
        category.addInstruction(this);
    }

    public final String getName(){
        return name;
    }
    public final String getShortCut(){
        return shortCut;
    }
    public final Class getInstructionClass(){
        return instructionClass;
    }
    public final InstructionCatalog$Category getCategory(){
        return category;
    }
    /**
     * Returns the same ImageIcon instance on every call, so any change a caller makes to it is
     * seen everywhere the icon is shown.
     */
    public final ImageIcon getImage(){
        return image;
    }
    /**
     * Contacts and the math editor use a symbol image as their icon.
     * @return If this instruction has an icon that is a symbol image.
     */
    public final boolean hasSymbolIcon(){
        return symbolIcon;
    }
}
