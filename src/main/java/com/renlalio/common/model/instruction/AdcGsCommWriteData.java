/*
 * Describes a group of communication parameter write operands split into two indexed tables: 21
 * rows that may be written while the drive runs and 7 rows for when it is stopped. Five more
 * operands sit in plain fields outside both tables. Each table row index ties together four
 * things: one operand slot (reached through the base class's run/stop operand accessors), one
 * three-flag permission entry, one P9 parameter code and one display name. The four lists must
 * therefore stay in the same order. Both constructors fill the permission maps right after the
 * base constructor, and getDataOperands flattens run rows, stop rows and plain fields into one
 * list.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 通讯参数写组定义：运行/停止状态下的操作数、参数编号和名称，以及相应的操作方法
 */
public class AdcGsCommWriteData extends AdcAbstractGSParameterWriteGroup
{
    /**通讯地址*/
    private AdcDataOperand commAddrWTag = null;
    /**传输速率*/
    private AdcDataOperand transSpeedWTag = null;
    /**通讯协议*/
    private AdcDataOperand commProtocolWTag = null;
    /**传输故障处理*/
    private AdcDataOperand transFaultTreatmentWTag = null;
    /**超时检测*/
    private AdcDataOperand timeOutDetectionWTag = null;
    /**超时时间*/
    private AdcDataOperand timeOutDurationWTag = null;
    /**参数锁*/
    private AdcDataOperand paramLockWTag = null;
    /**恢复默认值*/
    private AdcDataOperand restoreToDefaultWTag = null;
    /**块传数据1*/
    private AdcDataOperand blockTransferParam1WTag = null;
    /**块传数据2*/
    private AdcDataOperand blockTransferParam2WTag = null;
    /**块传数据3*/
    private AdcDataOperand blockTransferParam3WTag = null;
    /**块传数据4*/
    private AdcDataOperand blockTransferParam4WTag = null;
    /**块传数据5*/
    private AdcDataOperand blockTransferParam5WTag = null;
    /**块传数据6*/
    private AdcDataOperand blockTransferParam6WTag = null;
    /**块传数据7*/
    private AdcDataOperand blockTransferParam7WTag = null;
    /**块传数据8*/
    private AdcDataOperand blockTransferParam8WTag = null;
    /**块传数据9*/
    private AdcDataOperand blockTransferParam9WTag = null;
    /**块传数据10*/
    private AdcDataOperand blockTransferParam10WTag = null;
    /**块传数据11*/
    private AdcDataOperand blockTransferParam11WTag = null;
    /**块传数据12*/
    private AdcDataOperand blockTransferParam12WTag = null;
    /**块传数据13*/
    private AdcDataOperand blockTransferParam13WTag = null;
    /**块传数据14*/
    private AdcDataOperand blockTransferParam14WTag = null;
    /**块传数据15*/
    private AdcDataOperand blockTransferParam15WTag = null;
    /**RS485速度给定*/
    private AdcDataOperand rs485SpeedRefWTag = null;
    /**通信RUN命令*/
    private AdcDataOperand serialCommRunCmdWTag = null;
    /**通信方向*/
    private AdcDataOperand serialCommDirectionWTag = null;
    /**通信外部故障*/
    private AdcDataOperand serialCommExtFaultWTag = null;
    /**通信故障复位*/
    private AdcDataOperand serialCommFaultResetWTag = null;
    /**通信JOG命令*/
    private AdcDataOperand serialCommJogCmdWTag = null;
    /**参数复制*/
    private AdcDataOperand parameterCopyWTag = null;
    /**FW版本*/
    private AdcDataOperand fwVersionWTag = null;
    /**机种名称*/
    private AdcDataOperand modelNameWTag = null;

    /**
     * Held in a plain field, not a table row: its getter and setter touch only this field,
     * getDataOperands appends it last, and copy clones it. It has no parameter code, name or
     * permission entry.
     */
    private AdcDataOperand manufactureModelInfoWTag = null;

    /**
     * 构造函数
     */
    public AdcGsCommWriteData()
    {
        // 21 run rows and 7 stop rows. These agree with getRunRowCount and getStopRowCount, with
        // the 21 entries of the run vectors and run map, and with the 7 entries of the stop ones;
        // changing one count means changing all of them.
        super(21, 7);
        // Both maps are filled in each constructor, so every instance, including the one clone
        // builds, has run and stop flags before any use.
        initRunPermissions();
        initStopPermissions();
    }

    /**
     * @param driveType Drive类型
     */
    public AdcGsCommWriteData(int driveType)
    {
        // Same row counts and map setup as the no-argument form; clone rebuilds instances through
        // this constructor, passing getDriveType(), so a copy keeps the source's drive type.
        super(driveType, 21, 7);
        initRunPermissions();
        initStopPermissions();
    }

  /**
   * Fixed at 21, so valid run indexes are 0 to 20; the highest index any run getter or setter uses
   * is 20.
   */
  @Override
  protected final int getRunRowCount() {
    return 21;
  }

  /**
   * Fixed at 7, so valid stop indexes are 0 to 6, matching the seven stop getters and setters.
   */
  @Override
  protected final int getStopRowCount() {
    return 7;
  }

    /**
     * Run row 0, paired with code P9.07 and name Parameter Lock at position 0 of the run vectors.
     */
    public AdcDataOperand getParamLockWTag()
    {
        return getRunOperandAt(0);
    }

    /**
     * Rows 1 to 15 hold block transfer parameters 1 to 15; row n pairs with code P9.(n+10), e.g.
     * row 1 is P9.11 and row 15 is P9.25.
     */
    public AdcDataOperand getBlockTransferParam1WTag()
    {
        return getRunOperandAt(1);
    }

    public AdcDataOperand getBlockTransferParam2WTag()
    {
        return getRunOperandAt(2);
    }

    public AdcDataOperand getBlockTransferParam3WTag()
    {
        return getRunOperandAt(3);
    }

    public AdcDataOperand getBlockTransferParam4WTag()
    {
        return getRunOperandAt(4);
    }

    public AdcDataOperand getBlockTransferParam5WTag()
    {
        return getRunOperandAt(5);
    }

    public AdcDataOperand getBlockTransferParam6WTag()
    {
        return getRunOperandAt(6);
    }

    public AdcDataOperand getBlockTransferParam7WTag()
    {
        return getRunOperandAt(7);
    }

    public AdcDataOperand getBlockTransferParam8WTag()
    {
        return getRunOperandAt(8);
    }

    public AdcDataOperand getBlockTransferParam9WTag()
    {
        return getRunOperandAt(9);
    }

    public AdcDataOperand getBlockTransferParam10WTag()
    {
        return getRunOperandAt(10);
    }

    public AdcDataOperand getBlockTransferParam11WTag()
    {
        return getRunOperandAt(11);
    }

    public AdcDataOperand getBlockTransferParam12WTag()
    {
        return getRunOperandAt(12);
    }

    public AdcDataOperand getBlockTransferParam13WTag()
    {
        return getRunOperandAt(13);
    }

    public AdcDataOperand getBlockTransferParam14WTag()
    {
        return getRunOperandAt(14);
    }

    public AdcDataOperand getBlockTransferParam15WTag()
    {
        return getRunOperandAt(15);
    }

    /**
     * Run row 16, code P9.26, the last row where code and row keep the n+10 pattern.
     */
    public AdcDataOperand getRs485SpeedRefWTag()
    {
        return getRunOperandAt(16);
    }

    /**
     * Run row 17 pairs with P9.28; no row in either table carries P9.27, so from here the code no
     * longer follows from the row number.
     */
    public AdcDataOperand getSerialCommDirectionWTag()
    {
        return getRunOperandAt(17);
    }

    public AdcDataOperand getSerialCommExtFaultWTag()
    {
        return getRunOperandAt(18);
    }

    public AdcDataOperand getSerialCommFaultResetWTag()
    {
        return getRunOperandAt(19);
    }

    /**
     * Last run row, index 20, paired with P9.40; its permission entry is the only run entry with
     * two false flags.
     */
    public AdcDataOperand getParameterCopyWTag()
    {
        return getRunOperandAt(20);
    }

    /**
     * Stop rows 0 to 5 pair with codes P9.00 to P9.05 in order; this getter reads stop row 0.
     */
    public AdcDataOperand getCommAddrWTag()
    {
        return getStopOperandAt(0);
    }

    public AdcDataOperand getTransSpeedWTag()
    {
        return getStopOperandAt(1);
    }

    public AdcDataOperand getCommProtocolWTag()
    {
        return getStopOperandAt(2);
    }

    public AdcDataOperand getTransFaultTreatmentWTag()
    {
        return getStopOperandAt(3);
    }

    public AdcDataOperand getTimeOutDetectionWTag()
    {
        return getStopOperandAt(4);
    }

    public AdcDataOperand getTimeOutDurationWTag()
    {
        return getStopOperandAt(5);
    }

    /**
     * Stop row 6 pairs with P9.08, not P9.06, so stop codes are not contiguous either.
     */
    public AdcDataOperand getRestoreToDefaultWTag()
    {
        return getStopOperandAt(6);
    }

    /**
     * This and the next four getters read plain fields rather than table rows, so they have no
     * code, display name or permission entry and the row counts do not include them.
     */
    public AdcDataOperand getSerialCommJogCmdWTag()
    {
        return this.serialCommJogCmdWTag;
    }

    public AdcDataOperand getSerialCommRunCmdWTag()
    {
        return this.serialCommRunCmdWTag;
    }

    public AdcDataOperand getFwVersionWTag()
    {
        return this.fwVersionWTag;
    }

    public AdcDataOperand getModelNameWTag()
    {
        return this.modelNameWTag;
    }

    public AdcDataOperand getManufactureModelInfoWTag()
    {
        return manufactureModelInfoWTag;
    }

    /**
     * run状态下操作数参数可以操作属性
     */
    private void initRunPermissions()
    {
        // Keys are run row indexes 0 to 20, matching getRunOperandAt; each value is a three-flag
        // array. Rows 11 to 15 have their first flag false, row 20 has only its third flag true,
        // and every other row has all three true.
        final HashMap map = new HashMap();

        //Parameter Lock
        map.put(0, new boolean[]{true, true, true});
        //Block Transfer Parameter 1
        map.put(1, new boolean[]{true, true, true});
        //Block Transfer Parameter 2
        map.put(2, new boolean[]{true, true, true});
        //Block Transfer Parameter 3
        map.put(3, new boolean[]{true, true, true});
        //Block Transfer Parameter 4
        map.put(4, new boolean[]{true, true, true});
        //Block Transfer Parameter 5
        map.put(5, new boolean[]{true, true, true});
        //Block Transfer Parameter 6
        map.put(6, new boolean[]{true, true, true});
        //Block Transfer Parameter 7
        map.put(7, new boolean[]{true, true, true});
        //Block Transfer Parameter 8
        map.put(8, new boolean[]{true, true, true});
        //Block Transfer Parameter 9
        map.put(9, new boolean[]{true, true, true});
        //Block Transfer Parameter 10
        map.put(10, new boolean[]{true, true, true});
        //Block Transfer Parameter 11
        map.put(11, new boolean[]{false, true, true});
        //Block Transfer Parameter 12
        map.put(12, new boolean[]{false, true, true});
        //Block Transfer Parameter 13
        map.put(13, new boolean[]{false, true, true});
        //Block Transfer Parameter 14
        map.put(14, new boolean[]{false, true, true});
        //Block Transfer Parameter 15
        map.put(15, new boolean[]{false, true, true});
        //RS485 Speed Reference
        map.put(16, new boolean[]{true, true, true});
        //Serial Comm Direction
        map.put(17, new boolean[]{true, true, true});
        //Serial Comm External Fault
        map.put(18, new boolean[]{true, true, true});
        //Serial Comm Fault Reset
        map.put(19, new boolean[]{true, true, true});
        //Parameter Copy
        map.put(20, new boolean[]{false, false, true});

        // Replaces the inherited map as a whole; the raw HashMap is keyed by autoboxed Integer row
        // indexes, so lookups must use Integer keys in the 0 to 20 range.
        runDriveFlags = map;
    }

    @Override
    public Vector getRunParamValues()
    {
        // Builds a new Vector on each call; position i holds the code for run row i. For example,
        // position 17 is P9.28, the code for getSerialCommDirectionWTag.
        final Vector<String> vector = new Vector<String>();
        vector.add("P9.07");
        vector.add("P9.11");
        vector.add("P9.12");
        vector.add("P9.13");
        vector.add("P9.14");
        vector.add("P9.15");
        vector.add("P9.16");
        vector.add("P9.17");
        vector.add("P9.18");
        vector.add("P9.19");
        vector.add("P9.20");
        vector.add("P9.21");
        vector.add("P9.22");
        vector.add("P9.23");
        vector.add("P9.24");
        vector.add("P9.25");
        vector.add("P9.26");
        vector.add("P9.28");
        vector.add("P9.29");
        vector.add("P9.30");
        // Position 20, pairing P9.40 with Parameter Copy; this is the 21st entry, matching the run
        // row count.
        vector.add("P9.40");

        return vector;
    }

    @Override
    public Vector getRunItemValues()
    {
        // Names in the same row order as getRunParamValues, so position i of both vectors
        // describes run row i; e.g. position 0 is Parameter Lock with P9.07.
        final Vector<String> vector = new Vector<String>();
        vector.add("Parameter Lock");
        vector.add("Block Transfer Parameter 1");
        vector.add("Block Transfer Parameter 2");
        vector.add("Block Transfer Parameter 3");
        vector.add("Block Transfer Parameter 4");
        vector.add("Block Transfer Parameter 5");
        vector.add("Block Transfer Parameter 6");
        vector.add("Block Transfer Parameter 7");
        vector.add("Block Transfer Parameter 8");
        vector.add("Block Transfer Parameter 9");
        vector.add("Block Transfer Parameter 10");
        vector.add("Block Transfer Parameter 11");
        vector.add("Block Transfer Parameter 12");
        vector.add("Block Transfer Parameter 13");
        vector.add("Block Transfer Parameter 14");
        vector.add("Block Transfer Parameter 15");
        vector.add("RS485 Speed Reference");
        vector.add("Serial Comm Direction");
        vector.add("Serial Comm External Fault");
        vector.add("Serial Comm Fault Reset");
        vector.add("Parameter Copy");

        return vector;
    }

    /**
     * Stop状态下操作数参数可以操作属性
     */
    private void initStopPermissions()
    {
        // Keys are stop row indexes 0 to 6, matching getStopOperandAt; unlike the run map, every
        // stop row gets all three flags true.
        final HashMap map = new HashMap();

        //Communication Address
        map.put(0, new boolean[]{true, true, true});
        //Transmission Speed
        map.put(1, new boolean[]{true, true, true});
        //Communication Protocol
        map.put(2, new boolean[]{true, true, true});
        //Communication Fault Operation
        map.put(3, new boolean[]{true, true, true});
        //Time Out Detection
        map.put(4, new boolean[]{true, true, true});
        //Time Out Duration
        map.put(5, new boolean[]{true, true, true});
        //Restore To Default
        map.put(6, new boolean[]{true, true, true});

        // Replaces the inherited stop map as a whole, keyed by Integer row index like the run map.
        stopDriveFlags = map;
    }

    @Override
    public Vector getStopParamValues()
    {
        // Position i holds the code for stop row i: P9.00 to P9.05 for rows 0 to 5, then P9.08 for
        // Restore To Default at row 6.
        final Vector<String> vector = new Vector<String>();
        vector.add("P9.00");
        vector.add("P9.01");
        vector.add("P9.02");
        vector.add("P9.03");
        vector.add("P9.04");
        vector.add("P9.05");
        vector.add("P9.08");

        return vector;
    }

    @Override
    public Vector getStopItemValues()
    {
        // Names in the same order as getStopParamValues; seven entries, one per stop row.
        final Vector<String> vector = new Vector<String>();
        vector.add("Communication Address");
        vector.add("Transmission Speed");
        vector.add("Communication Protocol");
        vector.add("Communication Fault Operation");
        vector.add("Time Out Detection");
        vector.add("Time Out Duration");
        vector.add("Restore To Default");

        return vector;
    }

    /**
     * Each row setter stores the reference in the row that its getter reads; an operand whose tag
     * is missing or deleted is stored as null.
     */
    public void setCommAddrWTag(AdcDataOperand commAddrWTag)
    {
        // Writes stop row 0 only; the private commAddrWTag field is not assigned here. The same
        // holds for every row setter and its like-named field.
        setStopOperandAt(0, commAddrWTag);
    }

    public void setTransSpeedWTag(AdcDataOperand transSpeedWTag)
    {
        setStopOperandAt(1, transSpeedWTag);
    }

    public void setCommProtocolWTag(AdcDataOperand commProtocolWTag)
    {
        setStopOperandAt(2, commProtocolWTag);
    }

    public void setTransFaultTreatmentWTag(AdcDataOperand transFaultTreatmentWTag)
    {
        setStopOperandAt(3, transFaultTreatmentWTag);
    }

    public void setTimeOutDetectionWTag(AdcDataOperand timeOutDetectionWTag)
    {
        setStopOperandAt(4, timeOutDetectionWTag);
    }

    public void setTimeOutDurationWTag(AdcDataOperand timeOutDurationWTag)
    {
        setStopOperandAt(5, timeOutDurationWTag);
    }

    /**
     * Run row 0, the slot getParamLockWTag reads. The setters are not grouped by table, so when
     * editing, check both the index and whether the run or the stop accessor is called.
     */
    public void setParamLockWTag(AdcDataOperand paramLockWTag)
    {
        setRunOperandAt(0, paramLockWTag);
    }

    public void setRestoreToDefaultWTag(AdcDataOperand restoreToDefaultWTag)
    {
        setStopOperandAt(6, restoreToDefaultWTag);
    }

    public void setBlockTransferParam1WTag(AdcDataOperand blockTransferParam1WTag)
    {
        setRunOperandAt(1, blockTransferParam1WTag);
    }

    public void setBlockTransferParam2WTag(AdcDataOperand blockTransferParam2WTag)
    {
        setRunOperandAt(2, blockTransferParam2WTag);
    }

    public void setBlockTransferParam3WTag(AdcDataOperand blockTransferParam3WTag)
    {
        setRunOperandAt(3, blockTransferParam3WTag);
    }

    public void setBlockTransferParam4WTag(AdcDataOperand blockTransferParam4WTag)
    {
        setRunOperandAt(4, blockTransferParam4WTag);
    }

    public void setBlockTransferParam5WTag(AdcDataOperand blockTransferParam5WTag)
    {
        setRunOperandAt(5, blockTransferParam5WTag);
    }

    public void setBlockTransferParam6WTag(AdcDataOperand blockTransferParam6WTag)
    {
        setRunOperandAt(6, blockTransferParam6WTag);
    }

    public void setBlockTransferParam7WTag(AdcDataOperand blockTransferParam7WTag)
    {
        setRunOperandAt(7, blockTransferParam7WTag);
    }

    public void setBlockTransferParam8WTag(AdcDataOperand blockTransferParam8WTag)
    {
        setRunOperandAt(8, blockTransferParam8WTag);
    }

    public void setBlockTransferParam9WTag(AdcDataOperand blockTransferParam9WTag)
    {
        setRunOperandAt(9, blockTransferParam9WTag);
    }

    public void setBlockTransferParam10WTag(AdcDataOperand blockTransferParam10WTag)
    {
        setRunOperandAt(10, blockTransferParam10WTag);
    }

    public void setBlockTransferParam11WTag(AdcDataOperand blockTransferParam11WTag)
    {
        setRunOperandAt(11, blockTransferParam11WTag);
    }

    public void setBlockTransferParam12WTag(AdcDataOperand blockTransferParam12WTag)
    {
        setRunOperandAt(12, blockTransferParam12WTag);
    }

    public void setBlockTransferParam13WTag(AdcDataOperand blockTransferParam13WTag)
    {
        setRunOperandAt(13, blockTransferParam13WTag);
    }

    public void setBlockTransferParam14WTag(AdcDataOperand blockTransferParam14WTag)
    {
        setRunOperandAt(14, blockTransferParam14WTag);
    }

    public void setBlockTransferParam15WTag(AdcDataOperand blockTransferParam15WTag)
    {
        setRunOperandAt(15, blockTransferParam15WTag);
    }

    public void setRs485SpeedRefWTag(AdcDataOperand rs485SpeedRefWTag)
    {
        setRunOperandAt(16, rs485SpeedRefWTag);
    }

    /**
     * Plain-field setter: stores val directly, with no row, so the operand has no flags, code or
     * name.
     */
    public void setSerialCommRunCmdWTag(AdcDataOperand val)
    {
        this.serialCommRunCmdWTag = val;
    }

    /**
     * Run row 17, the slot paired with P9.28 and Serial Comm Direction.
     */
    public void setSerialCommDirectionWTag(AdcDataOperand val)
    {
        setRunOperandAt(17, val);
    }

    public void setSerialCommExtFaultWTag(AdcDataOperand val)
    {
        setRunOperandAt(18, val);
    }

    public void setSerialCommFaultResetWTag(AdcDataOperand val)
    {
        // Run row 19, paired with P9.30 and Serial Comm Fault Reset.
        setRunOperandAt(19, val);
    }


    /**
     * Plain-field setter; getDataOperands lists this field first among the plain fields, ahead of
     * the run command field.
     */
    public void setSerialCommJogCmdWTag(AdcDataOperand val)
    {
        this.serialCommJogCmdWTag = val;
    }

    public void setParameterCopyWTag(AdcDataOperand val)
    {
        // Run row 20, paired with P9.40 and Parameter Copy.
        setRunOperandAt(20, val);
    }

    public void setFwVersionWTag(AdcDataOperand val)
    {
        this.fwVersionWTag = val;
    }

    public void setModelNameWTag(AdcDataOperand val)
    {
        this.modelNameWTag = val;
    }

    public void setManufactureModelInfoWTag(AdcDataOperand val) {
      // Plain field only; this operand is the last entry of getDataOperands.
      manufactureModelInfoWTag = val;
    }

    @Override
    public List getDataOperands()
    {
        // Builds 33 entries in a fixed order: run rows 0 to 20, stop rows 0 to 6, then the five
        // plain fields. Null operands are added as they are, so the size stays 33 and callers must
        // allow null entries.
        final List list = new ArrayList();
        list.add(getParamLockWTag());
        list.add(getBlockTransferParam1WTag());
        list.add(getBlockTransferParam2WTag());
        list.add(getBlockTransferParam3WTag());
        list.add(getBlockTransferParam4WTag());
        list.add(getBlockTransferParam5WTag());
        list.add(getBlockTransferParam6WTag());
        list.add(getBlockTransferParam7WTag());
        list.add(getBlockTransferParam8WTag());
        list.add(getBlockTransferParam9WTag());
        list.add(getBlockTransferParam10WTag());
        list.add(getBlockTransferParam11WTag());
        list.add(getBlockTransferParam12WTag());
        list.add(getBlockTransferParam13WTag());
        list.add(getBlockTransferParam14WTag());
        list.add(getBlockTransferParam15WTag());
        list.add(getRs485SpeedRefWTag());
        list.add(getSerialCommDirectionWTag());
        list.add(getSerialCommExtFaultWTag());
        list.add(getSerialCommFaultResetWTag());
        list.add(getParameterCopyWTag());

        // Stop rows start at list index 21; e.g. the communication address is at 21 and Restore To
        // Default at 27.
        list.add(getCommAddrWTag());
        list.add(getTransSpeedWTag());
        list.add(getCommProtocolWTag());
        list.add(getTransFaultTreatmentWTag());
        list.add(getTimeOutDetectionWTag());
        list.add(getTimeOutDurationWTag());
        list.add(getRestoreToDefaultWTag());

        // Plain fields fill indexes 28 to 32: jog command, run command, FW version, model name,
        // then the manufacture model info.
        list.add(this.serialCommJogCmdWTag);
        list.add(this.serialCommRunCmdWTag);
        list.add(this.fwVersionWTag);
        list.add(this.modelNameWTag);
        list.add(this.manufactureModelInfoWTag);

        return list;
    }

    @Override
    public Object clone()
    {
        // Builds a fresh instance with the same drive type, whose constructor fills both flag
        // maps, then fills it through copy; the result of copy is returned.
        final AdcGsCommWriteData msgData = new AdcGsCommWriteData(getDriveType());
        return copy(msgData);
    }

    @Override
    public Object copy(Object obj)
    {
        // Only targets of this class get the field copies; any other object goes straight to the
        // base copy unchanged by this method.
        if (obj instanceof AdcGsCommWriteData)
        {
            final AdcGsCommWriteData msgData = (AdcGsCommWriteData) obj;
            // Each field of the target receives the result of clone() on this object's operand, or
            // null when this object's field is null.
            msgData.commAddrWTag = (AdcDataOperand) (commAddrWTag != null ? commAddrWTag.clone() : null);
            msgData.transSpeedWTag = (AdcDataOperand) (transSpeedWTag != null ? transSpeedWTag.clone() : null);
            msgData.commProtocolWTag = (AdcDataOperand) (commProtocolWTag != null ? commProtocolWTag.clone() : null);
            msgData.transFaultTreatmentWTag = (AdcDataOperand) (transFaultTreatmentWTag != null ? transFaultTreatmentWTag.clone() : null);
            msgData.timeOutDetectionWTag = (AdcDataOperand) (timeOutDetectionWTag != null ? timeOutDetectionWTag.clone() : null);
            msgData.timeOutDurationWTag = (AdcDataOperand) (timeOutDurationWTag != null ? timeOutDurationWTag.clone() : null);
            msgData.paramLockWTag = (AdcDataOperand) (paramLockWTag != null ? paramLockWTag.clone() : null);
            msgData.restoreToDefaultWTag = (AdcDataOperand) (restoreToDefaultWTag != null ? restoreToDefaultWTag.clone() : null);
            msgData.blockTransferParam1WTag = (AdcDataOperand) (blockTransferParam1WTag != null ? blockTransferParam1WTag.clone() : null);
            msgData.blockTransferParam2WTag = (AdcDataOperand) (blockTransferParam2WTag != null ? blockTransferParam2WTag.clone() : null);
            msgData.blockTransferParam3WTag = (AdcDataOperand) (blockTransferParam3WTag != null ? blockTransferParam3WTag.clone() : null);
            msgData.blockTransferParam4WTag = (AdcDataOperand) (blockTransferParam4WTag != null ? blockTransferParam4WTag.clone() : null);
            msgData.blockTransferParam5WTag = (AdcDataOperand) (blockTransferParam5WTag != null ? blockTransferParam5WTag.clone() : null);
            msgData.blockTransferParam6WTag = (AdcDataOperand) (blockTransferParam6WTag != null ? blockTransferParam6WTag.clone() : null);
            msgData.blockTransferParam7WTag = (AdcDataOperand) (blockTransferParam7WTag != null ? blockTransferParam7WTag.clone() : null);
            msgData.blockTransferParam8WTag = (AdcDataOperand) (blockTransferParam8WTag != null ? blockTransferParam8WTag.clone() : null);
            msgData.blockTransferParam9WTag = (AdcDataOperand) (blockTransferParam9WTag != null ? blockTransferParam9WTag.clone() : null);
            msgData.blockTransferParam10WTag = (AdcDataOperand) (blockTransferParam10WTag != null ? blockTransferParam10WTag.clone() : null);
            msgData.blockTransferParam11WTag = (AdcDataOperand) (blockTransferParam11WTag != null ? blockTransferParam11WTag.clone() : null);
            msgData.blockTransferParam12WTag = (AdcDataOperand) (blockTransferParam12WTag != null ? blockTransferParam12WTag.clone() : null);
            msgData.blockTransferParam13WTag = (AdcDataOperand) (blockTransferParam13WTag != null ? blockTransferParam13WTag.clone() : null);
            msgData.blockTransferParam14WTag = (AdcDataOperand) (blockTransferParam14WTag != null ? blockTransferParam14WTag.clone() : null);
            msgData.blockTransferParam15WTag = (AdcDataOperand) (blockTransferParam15WTag != null ? blockTransferParam15WTag.clone() : null);
            msgData.rs485SpeedRefWTag = (AdcDataOperand) (rs485SpeedRefWTag != null ? rs485SpeedRefWTag.clone() : null);
            msgData.serialCommRunCmdWTag = (AdcDataOperand) (serialCommRunCmdWTag != null ? serialCommRunCmdWTag.clone() : null);
            msgData.serialCommDirectionWTag = (AdcDataOperand) (serialCommDirectionWTag != null ? serialCommDirectionWTag.clone() : null);
            msgData.serialCommExtFaultWTag = (AdcDataOperand) (serialCommExtFaultWTag != null ? serialCommExtFaultWTag.clone() : null);
            msgData.serialCommFaultResetWTag = (AdcDataOperand) (serialCommFaultResetWTag != null ? serialCommFaultResetWTag.clone() : null);
            // The plain fields holding the jog command, FW version, model name and manufacture
            // model info are copied here the same way as the others.
            msgData.serialCommJogCmdWTag = (AdcDataOperand) (this.serialCommJogCmdWTag != null ? this.serialCommJogCmdWTag.clone() : null);
            msgData.parameterCopyWTag = (AdcDataOperand) (parameterCopyWTag != null ? parameterCopyWTag.clone() : null);
            msgData.fwVersionWTag = (AdcDataOperand) (this.fwVersionWTag != null ? this.fwVersionWTag.clone() : null);
            msgData.modelNameWTag = (AdcDataOperand) (this.modelNameWTag != null ? this.modelNameWTag.clone() : null);
            msgData.manufactureModelInfoWTag = (AdcDataOperand) (this.manufactureModelInfoWTag != null ? this.manufactureModelInfoWTag.clone() : null);
        }
        // The base copy runs for every target, after the field copies, and its result is what copy
        // and clone return.
        return super.copy(obj);
    }
}
