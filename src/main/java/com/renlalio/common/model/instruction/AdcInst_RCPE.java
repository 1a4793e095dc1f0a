/*
 * Models the RCPE function block, which holds a recipe-number operand and a Vector of AdcRecipe
 * objects whose AdcRecipeElement entries carry data operands. getDataOperands flattens these into
 * one list. copy clones the number and each recipe before the superclass copy runs. The status and
 * monitor methods report only the recipe number.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class AdcInst_RCPE
    extends AdcFunctionBlock
{

  /**
   * Shared by getInstructionName and generateCode, so both return the same text.
   */
  private static String instructionName = "RCPE";

  /**
   * Elements are expected to be AdcRecipe, because getDataOperands and copy cast each one without
   * checking.
   */
  private Vector recipes = null;

  private AdcDataOperand recipeNumber = null;

  /********************************************************************************/
  /* ****************************** Access Methods ******************************/
  /********************************************************************************/

  public Vector getRecipes()
  {
    return recipes;
  }

  public AdcDataOperand getRecipeNumber()
  {
    return recipeNumber;
  }

  /********************************************************************************/
  /* ********************************* Methods **********************************/
  /********************************************************************************/

  public void setRecipes(Vector newRecipes)
  {
    recipes = newRecipes;
  }

  public void setRecipeNumber(AdcDataOperand newNumber)
  {
    recipeNumber = newNumber;
  }

  @Override
  public List getDataOperands()
  {
    List operands = new ArrayList();

    // The recipe number goes first without a null check, followed by each element's tag in recipe
    // order and then element order; for two recipes with 3 and 2 elements the list has 1 + 3 + 2 =
    // 6 entries.
    operands.add(recipeNumber);
    if (recipes != null)
    {
      Iterator itr = recipes.iterator();
      while ( (itr != null) && itr.hasNext())
      {
        AdcRecipe rcp = (AdcRecipe) itr.next();
        Vector data = rcp.getRecipe();
        Iterator itr2 = data.iterator();
        while ( (itr2 != null) && itr2.hasNext())
        {
          AdcRecipeElement elm = (AdcRecipeElement) itr2.next();
          AdcDataOperand tag = elm.getTag();
          operands.add(tag);
        }
      }
    }
    return operands;
  }

  @Override
  public Object clone()
  {
    AdcInst_RCPE newInstr = new AdcInst_RCPE();
    return copy(newInstr);
  }

  @Override
  public Object copy(Object obj)
  {
    if (obj instanceof AdcInst_RCPE)
    {
      AdcInst_RCPE rcpe = (AdcInst_RCPE) obj;
      rcpe.recipeNumber = (AdcDataOperand) (recipeNumber == null ? null :
                                            recipeNumber.clone());
      // When this block has no recipes, the target's recipes field is not assigned, so a fresh
      // clone target keeps null.
      if (recipes != null)
      {
        rcpe.recipes = new Vector();
        Iterator itr = recipes.iterator();
        while ( (itr != null) && itr.hasNext())
        {
          AdcRecipe rcp = (AdcRecipe) itr.next();
          Object clonedObj = rcp.clone();
          rcpe.recipes.add(clonedObj);
        }
      }
    }
    // Runs for any obj, so inherited state is copied even when obj is not an AdcInst_RCPE.
    return super.copy(obj);
  }

  @Override
  public String getInstructionName()
  {
    return instructionName;
  }

  /**
   * GenerateCode
   * @return the instruction name as code text
   */
  public String generateCode()
  {
    return instructionName;
  }

  /**
   * To String
   */
  @Override
  public final String toString()
  {
    StringBuffer results = new StringBuffer();
    results.append("\nAdcInst_RCPE::");
    results.append(super.toString());
    return (results.toString());
  }

  @Override
  public Object getCurrentStatus()
  {
    return null;
  }

  @Override
  public AdcDataOperand[] getStatusOperands()
  {
    AdcDataOperand[] operands = new AdcDataOperand[1];
    operands[0] = getRecipeNumber();
    return operands;
  }

  @Override
  public Object getMonitorDisplayValues()
  {
    Object currentValue = null;
    AdcDataOperand rcpeNum = getRecipeNumber();
    // Only a recipe number whose data is an AdcAbstractTag yields a value; otherwise the result
    // stays null.
    if ( (rcpeNum != null) && (rcpeNum.getData() instanceof AdcAbstractTag))
    {
      AdcAbstractTag currTag = (AdcAbstractTag) rcpeNum.getData();
      currentValue = getCurrentValue(currTag);
    }
    return currentValue;
    
  }
}
