package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Class which will parse an arithmetic expression entered as a String
 * representation, and create corresponding MathNode objects which will
 * compute the expression at runtime.
 */
public class MathExpressionParser {

   /**
    * A Map object containing keys which correspond to operators. Values
    * will be the corresponding MathNode classes which act upon the operators.
    */
   private static final TreeMap operators;

   static {
      // Case-insensitive keys, so "sin" and "SIN" both map to the same class. Words missing from
      // the map become operands.
      operators = new TreeMap(new CaseInsensitiveComparator());
        
      operators.put(new String("+"), AddStatement.class);
      operators.put(new String("-"), SubtractBlock.class);
      operators.put(new String("*"), MultiplyOperator.class);
      operators.put(new String("/"), DivideOperator.class);
      operators.put(new String("\\"), MathRungElement.class);
      operators.put(new String("%"), ModFunction.class);
      operators.put(new String("^"), ExponentOperator.class);
      operators.put(new String(":"), RangeOperator.class);
      operators.put(new String("PI"), PiConstant.class);
      operators.put(new String("SINR"), SinFunction.class);
      operators.put(new String("SIN"), SinDBlock.class);
      operators.put(new String("COSR"), CosineBlock.class);
      operators.put(new String("COS"), CosDegStatement.class);
      operators.put(new String("TANR"), TanFunction.class);
      operators.put(new String("TAN"), TanDFunction.class);
      operators.put(new String("ASINR"), ArcsineFunction.class);
      operators.put(new String("ASIN"), AsinDStatement.class);
      operators.put(new String("ACOSR"), AcosStatement.class);
      operators.put(new String("ACOS"), AcosDFunction.class);
      operators.put(new String("ATANR"), AtanBlock.class);
      operators.put(new String("ATAN"), ArcTangentDegreesStatement.class);
      operators.put(new String("ABS"), AbsStatement.class);
      operators.put(new String("INV"), InvertInstruction.class);
      operators.put(new String("SQRT"), SqrtFunction.class);
      operators.put(new String("LOG"), LogFunctionStatement.class);
      operators.put(new String("LN"), LogNStatement.class);
   }

   /**
    * The MATH statement being parsed.
    */
   private AdcRllStatement_MATH statement;

   /**
    * Use a StreamTokenizer for lexical scanning.
    */
   private StreamTokenizer tokenizer = null;

   /**
    * Reference to the root node of the generated expression.
    */
   private MathNode root = null;

   /**
    * Integer value indicating the level of parenthetical nesting.
    */
   private int parenDepth = 0;

   /**
    * Constructor taking a String representation of the expression to be
    * parsed and a reference to the MATH statement being parsed.
    * @param expr a String representation of the arithmetic expression to
    * be parsed.
    * @param op reference to the MATH statement being parsed
    */
   public MathExpressionParser(String expr, AdcRllStatement_MATH op, AdcDataOperand result) {
      this.statement = op;

      // Convert multiply sign from special unicode character to a *.
      expr = expr.replace('\u00D7', '*');
      // Convert the logical-and sign used for exponent to a ^.
      expr = expr.replace('\u2227', '^');

      StringReader reader = new StringReader(expr);
      tokenizer = new StreamTokenizer(reader);
      // resetSyntax makes every character ordinary. Characters 0 to 32 then become whitespace, and
      // only digits, '.', ASCII letters and char 255 form words. Any other character, such as '_',
      // is returned alone and fails in parseExpression unless it is an operator or parenthesis.
      tokenizer.resetSyntax();
      tokenizer.whitespaceChars(0, ' ');  // Ignore whitespace
      tokenizer.wordChars(255, 255);   // Treat char 255 as a word char
      tokenizer.wordChars('0', '9');   // Treat numerics as valid chars
      tokenizer.wordChars('.', '.');   // Treat decimal as valid char
      tokenizer.wordChars('A', 'Z');   // Treat capitalized alpha chars as valid chars
      tokenizer.wordChars('a', 'z');   // Treat lower case alpha chars as valid chars

      this.root = parseExpression(null);

      // More "(" than ")".
      if (parenDepth > 0) {
         throw new CompilerException("MATH_PAREN_ERR");
      }
      else if (root instanceof RangeOperator) {
         throw new CompilerException("MATH_RANGE_CONTEXT_ERR", root.left.toString() +
                                    root.toString() + root.right.toString());
      }
      else if (root instanceof MathTokenOperand) {
         AddStatement add = new AddStatement(this.statement);
         add.setLeft(root);
         add.setRight(new MathTokenOperand("0", statement));
         this.root = add;
      }
      root.operand = 
         statement.resolveOperand(result,1);
   }

   /**
    * Rethrows as CompilerException so callers need not handle IOException.
    */
   private int nextToken() {
      try {
         return tokenizer.nextToken();
      }
      catch (IOException ioe) {
         throw new CompilerException("INTERNAL_ERR_TOKEN", ioe);
      }
   }

   /**
    * Parse the tokens and generate the corresponding nodes of the
    * expression tree.
    * @param current current node of the expression tree
    * @return the completed expression tree
    */
   private MathNode parseExpression(MathNode current) {
      // Reads tokens until EOF or ")". Each "(" recurses, and the subtree's root is returned.
      boolean done = false;
      while (done == false) {
         int val = nextToken();
         switch (val) {
               case StreamTokenizer.TT_EOF:
                  done = true;
                  break;
               case StreamTokenizer.TT_WORD: {
                  MathNode node = createNode(tokenizer.sval);
                  // A function must be followed by "(". Depth is raised here because the recursive
                  // call lowers it when it reaches ")".
                  if (node.isConstant()) {
                     if (nextToken() != '(') {
                        throw new CompilerException("MATH_SYNTAX_ERR");
                     }
                     parenDepth++;
                     node.setLeft(parseExpression(null));
                  }
                  current = combine(current, node);
                  break;
               }
               case '+':    // Addition
               case '*':    // Multiplication
               case '/':    // Division
               case '\\':
               case '%':    // Modulus
               case '^':    // Exponent
               case ':':    // Range
                  // ttype is the operator's character code, turned back into a one-character key.
                  current = combine(current, createNode(
                        new String(new byte[] { (byte)tokenizer.ttype })));
                  break;
               case '(': {
                  parenDepth++;
                  MathNode group = parseExpression(null);
                  // A bracketed group's kind is set to 13 before combining; combine ranks nodes by
                  // kind.
                  group.kind = 13;
                  current = combine(current, group);
                  break;
               }
               case ')':
                  // A ")" without a matching "(".
                  if (--parenDepth < 0) {
                     throw new CompilerException("MATH_PAREN_ERR");
                  }
                  done = true;
                  break;
               case '-':
                  // A leading minus is treated as a subtraction from zero.
                  if (current == null) {
                     // "-5" becomes 0 - 5.
                     current = combine(createNode("0"), createNode("-"));
                  }
                  else {
                     current = combine(current, createNode("-"));
                  }
                  break;
               default:
                  throw new CompilerException("MATH_SYNTAX_ERR");
         }
      }
      // null means no tokens, such as empty input or "()".
      if (current == null || !current.isTerminal()) {
         throw new CompilerException("MATH_SYNTAX_ERR");
      }
      // Climbs to the root of the tree built so far.
      while (current.hasParent()) {
         current = current.parent;
      }
      return current;
   }

   /**
    * Walks up from current. The first node with lower kind takes newNode as its right child, and
    * that node's old right child becomes newNode's left. Equal kinds keep climbing, so "a-b-c"
    * groups as (a-b)-c. With no such node, newNode becomes the root above the old one.
    */
   private static MathNode combine(MathNode current, MathNode newNode) {
      MathNode node = current;
      while (node != null) {
         if (newNode.kind > node.kind) {
            if (node.hasRight()) {
               newNode.setLeft(node.right);
            }
            node.setRight(newNode);
            break;
         }
         // Climbing past a node that is not terminal means two operators in a row.
         if (!node.isTerminal()) {
            throw new CompilerException("MATH_SYNTAX_ERR");
         }
         if (!node.hasParent()) {
            newNode.setLeft(node);
            break;
         }
         node = node.parent;
      }
      return newNode;
   }

   /**
    * Create a MathNode object which represents the string value passed as
    * parameter <code>s</code>.
    * @param s a String representation of a MathNode object.
    * @return a MathNode object representing the string corresponding
    * to that operator.
    */
   private MathNode createNode(String s) {
      // Unknown words, including numbers and tag names, fall through to an operand.
      Class cl = (Class)operators.get(s);

      if (cl != null) {
         try {
            // Construct a MathNode object of the appropriate class
            Constructor cons = cl.getConstructor(new Class[] {
                                                 AdcRllStatement_MATH.class });
            // Each mapped class needs a public constructor taking AdcRllStatement_MATH; any
            // reflection failure is reported as OBJ_CREATE_ERR.
            return (MathNode)cons.newInstance(new Object[] { statement });
         }
         catch (Exception ex) {
            throw new CompilerException("OBJ_CREATE_ERR", cl.getName(), ex.getMessage());
         }
      }
      // Otherwise construct an operand
      return new MathTokenOperand(s, statement);
   }

   public final Vector collectOperands() {
      return collectOperands(root);
   }

   /**
    * Depth-first in getOperandList order, with children before the node. Only leaves are
    * collected.
    */
   private Vector collectOperands(MathNode node) {
      Vector list = new Vector();
      // Recurse into the child nodes
      Enumeration e = node.getOperandList().elements();
      while (e.hasMoreElements()) {
         MathNode child = (MathNode)e.nextElement();
         list.addAll(collectOperands(child));
      }

      // Add itself if it is a leaf
      if (node.isLeaf()) {
         list.add(node);
      }
      return list;
   }
}
