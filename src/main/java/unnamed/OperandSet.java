/*
 * Holds three AbstractTagValue operands, stored in parameter order, plus a public HeartbeatThread
 * reference; the string or int type argument of the filling constructors is not kept.
 */
package unnamed;

public final class OperandSet
{
  AbstractTagValue firstOperand = null;
  AbstractTagValue secondOperand = null;
  AbstractTagValue thirdOperand = null;

  public HeartbeatThread handler = null;

  public OperandSet()
  {
  }

  public OperandSet(String strType, AbstractTagValue src1, AbstractTagValue src2, AbstractTagValue dest1)
  {
    firstOperand = src1;
    secondOperand = src2;
    thirdOperand = dest1;
  }

  public OperandSet(int typeId, AbstractTagValue src1, AbstractTagValue src2, AbstractTagValue dest1)
  {
    firstOperand = src1;
    secondOperand = src2;
    thirdOperand = dest1;
  }
}
