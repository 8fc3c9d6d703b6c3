package com.valmeto.tools.model.workflow.binding.util;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.common.workflow.binding.utils.VariableParameterConversionUtils;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.IClassUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.model.parameter.util.ParameterUtil;
import com.valmeto.tools.model.variable.util.VariableUtils;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskOutput;

import java.text.MessageFormat;
import java.util.List;

/**
 * Utility class that is used to display text among other depending on the type of the input of the task.
 * 
 */
public class BindingUtils
{
	/*
	 * Meta-classes used as references for meta-class type testing.
	 */
	private static final IClass VARIABLE_TARGET_METACLASS = Variable.ICLASS;
	/**
	 * These four meta-classes are compared by identity in the display methods, so a subclass of
	 * any of them matches none of those branches.
	 */
	private static final IClass INPUT_METACLASS = RollupInputValue.ICLASS;
	private static final IClass LITERAL_METACLASS = RollupLiteralValue.ICLASS;
	private static final IClass VARIABLE_METACLASS = RollupVariableValue.ICLASS;
	private static final IClass PARAMETER_METACLASS = RollupParameterValue.ICLASS;
	
	/**
	 * Renders as "name (meta-class label)"; for example a variable named Count shown as a variable
	 * value becomes "Count (Variable Value)" if that is its logical name.
	 */
	private static final String VALUE_TEXT_PATTERN = "{0} ({1})";
	
	private BindingUtils()
	{
		//This avoids the instantiation of this class.
	}
	/**
	 * This method returns a string representation for parameter or variable. 
	 * @param value 
	 * @return parameter/variable expression as a string.
	 */	
	public static String getDisplayTextForAbstractValue(AbstractValue value)
	{
		if(value instanceof RollupParameterValue)
		{
			return BindingTokenizerUtils.getParameterExpressionText(((RollupParameterValue)value).getParameter().getName());
		}
		else if(value instanceof RollupVariableValue)
		{
			return BindingTokenizerUtils.getVariableExpressionText(((RollupVariableValue)value).getVariable().getName());
		}
		
		return null;
	}

	/**
	 * Returns the matching input binding that would attach to the passed in <code>BoxedReceiverObject</code>
	 * @param boxedReceiverObject <code>BoxedReceiverObject</code>
	 * @param inputBindings list of <code>InputBindings</code> that must be matched in
	 * @return <code>InputBinding</code> that matches the box-receiver object
	 */
	public static InputBinding getInputBindingToBoxedReceiver(
			BoxedReceiverObject boxedReceiverObject,
			List<InputBinding> inputBindings) 
	{
		assert boxedReceiverObject != null;
		
		// Returns the first binding whose boxed receiver equals the given one; later matches are
		// ignored, and null means no binding matched.
		for (InputBinding binding : inputBindings) {
			TaskInput input = binding.getInput();
			if (input instanceof BoxedReceiverTaskInput) {
				BoxedReceiverTaskInput brInput = (BoxedReceiverTaskInput) input;
				assert brInput != null && brInput.getBoxedReceiverObject() != null;
				
				if (brInput.getBoxedReceiverObject().equals(boxedReceiverObject)) {
					return binding;
				}
			}
		}
		
		return null;
	}

	/**
	 * Adds a labelled wrapper to rtnList only when the object is receiving; returns the object in
	 * that case and null for a null or non-receiving object.
	 */
	public static BoxedReceiverObject checkBoxedPropertyIsReceivable (BoxedReceiverObject bro, 
			String name, List<Object> rtnList)
	{
		if (bro == null)
			return null;

		if (bro.isIsReceiving())
		{
			BROWrapper bpw = new BROWrapper(name, bro);
			rtnList.add(bpw);

			return bro;
		}
		
		return null;
	}
	
	public static SemanticTaskInput getSemanticTaskInput(TaskInput input) 
	{
		return (SemanticTaskInput) AdapterUtils.getAdapter(input, SemanticTaskInput.class);
	}

	public static SemanticTaskOutput getSemanticTaskOutput(TaskOutput output) 
	{
		return (SemanticTaskOutput) AdapterUtils.getAdapter(output, SemanticTaskOutput.class);
	}

	public static ParameterTaskInput createParameterTaskInput(Parameter p)
	{
		ParameterTaskInput pti = (ParameterTaskInput) ObjectUtils.createObject(ParameterTaskInput.ICLASS);
		ObjectUtils.assignObjectId(pti);
		pti.setName(p.getName());
		pti.setType(VariableParameterConversionUtils.convertParameterTypeToWorkflowType(p.getType()));
		pti.setParameter(p);
		
		return pti;
	}
	
	public static BoxedReceiverTaskInput createBROTaskInput(BoxedReceiverObject bro)
	{
		BoxedReceiverTaskInput brti = (BoxedReceiverTaskInput) ObjectUtils.createObject(BoxedReceiverTaskInput.ICLASS);
		ObjectUtils.assignObjectId(brti);
		brti.setBoxedReceiverObject(bro);
		
		return brti;
	}	
	
	/**
	 * This method will wrap a token into a TokenizedTaskInput
	 * @param token
	 * @return the string-typed <code>TokenizedTaskInput</code> holding the token
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(String token)
	{
		TokenizedTaskInput tti = (TokenizedTaskInput) ObjectUtils.createObject(TokenizedTaskInput.ICLASS);
		ObjectUtils.assignObjectId(tti);
		// The token is unwrapped and reduced to its name for the input's name, while the full
		// wrapped token is kept as the token value.
		String nakedToken = BindingTokenizerUtils.getTokenName(BindingTokenizerUtils.unwrapToken(token));
		tti.setName(nakedToken);
		tti.setType(VariableTypeSeed.stringDT);
		tti.setToken(token);
		
		return tti;
	}
	
	/**
	 * Creates an input binding for a params and var expression.
	 * 
	 * @param taskInput <code>TaskInput</code> that was created for the params var expression token
	 * @param valueFromWorkflow <code>AbstractValue</code> that will provide the value to bind to the 
	 * task input
	 * @return <code>InputBinding</code> that models the binding
	 */
	public static InputBinding createInputBinding(TaskInput taskInput,
												  AbstractValue valueFromWorkflow) 
	{
		// The binding gets no object id, unlike the task input it refers to.
		InputBinding binding = (InputBinding) ObjectUtils.createObject(InputBinding.ICLASS);
		binding.setInput(taskInput);
		binding.setValue(valueFromWorkflow);
		
		return binding;
	}
	
	public static OutputBinding createOutputBinding(TaskOutput taskOutput,
			AbstractTarget target)
	{
		OutputBinding binding = (OutputBinding) ObjectUtils.createObject(OutputBinding.ICLASS);
		binding.setOutput(taskOutput);
		binding.setTarget(target);
		
		return binding;
	}	
	
	/**
	 * Retrieve the text to display for a variable value.
	 * 
	 * @param value The metaobject whose text representation we want to retrieve
	 * @return the formatted text to display to the user
	 */
	public static String getDisplayTextForVariableValue(VariableValue value)
	{
		if (value instanceof IntegerVariableValue)
		{
    		return Integer.toString(((IntegerVariableValue)value).getIntValue());
		}
		else if (value instanceof StringVariableValue)
		{
			return ((StringVariableValue)value).getStringValue();
		}
		else if (value instanceof DateVariableValue)
		{
			// Uses the date object's own toString, so the format depends on that type.
			return  ((DateVariableValue)value).getDateValue().toString();
		}
		else if (value instanceof BooleanVariableValue)
		{
			return Boolean.toString(((BooleanVariableValue)value).isBoolValue());
		}
		
		return null;
	}
	
	public static String getDisplayTextForInputBindingValue(final Object value)
	{
		// Exact meta-class identity is used rather than instanceof, so only objects whose
		// meta-class is exactly RollupInputValue take this branch.
		if (ObjectUtils.getMetaClass(value) == INPUT_METACLASS)
    	{
    		//If it's a RollupInputValue, get the TaskInput it references
    		RollupInputValue inputValue = (RollupInputValue)value;
    		TaskInput input = inputValue.getInput();
    		return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(input), IClassUtils.getMetaClassLogicalName(IClassUtils.getMetaClassId(INPUT_METACLASS)));
    	}
    	else if (ObjectUtils.getMetaClass(value) == LITERAL_METACLASS)
    	{
    		//If it's a RollupLiteralValue, extract the value itself
    		RollupLiteralValue inputValue = (RollupLiteralValue)value;
    		VariableValue input = inputValue.getValue();
    		// Stays null for a literal of any other variable value type, and MessageFormat then
    		// prints the text "null" in place of the name.
    		String name = null;
    		
    		if (input instanceof IntegerVariableValue)
    		{
        		name = Integer.toString(((IntegerVariableValue)input).getIntValue());
    		}
    		else if (input instanceof BooleanVariableValue)
    		{
    			name = Boolean.toString(((BooleanVariableValue)input).isBoolValue());
    		}
    		else if (input instanceof StringVariableValue)
    		{
    			name = ((StringVariableValue)input).getStringValue();
    		}
    		else if (input instanceof DateVariableValue)
    		{
    			name = ((DateVariableValue)input).getDateValue().toString();
    		}
    		
    		return MessageFormat.format(VALUE_TEXT_PATTERN, name, IClassUtils.getMetaClassLogicalName(IClassUtils.getMetaClassId(LITERAL_METACLASS)));
    	}
    	else if (ObjectUtils.getMetaClass(value) == VARIABLE_METACLASS)
    	{
    		//If it's a RollupVariableValue, retrieve the Variable it references
    		RollupVariableValue inputValue = (RollupVariableValue)value;
    		Variable input = inputValue.getVariable();
    		
    		//Return the name of the Variable
    		String name = ObjectUtils.getName(input);
    		
    		// Predefined variables are shown with their namespace prepended so they can be told
    		// apart from user variables with the same name.
    		if(VariableUtils.isPredefinedVariable(input))
    		{
    			String namespace = VariableUtils.getVariableNamespace((PredefinedVariable)input);
    			name = VariableUtils.appendNameSpaceToPredefinedVariable(name, namespace);
    		}
    		
    		return MessageFormat.format(VALUE_TEXT_PATTERN, name, IClassUtils.getMetaClassLogicalName(IClassUtils.getMetaClassId(VARIABLE_METACLASS)));
    	}
    	else if (ObjectUtils.getMetaClass(value) == PARAMETER_METACLASS)
    	{
    		//If it's a RollupParameterValue, retrieve the parameter it references
    		RollupParameterValue inputValue = (RollupParameterValue)value;
    		Parameter input = inputValue.getParameter();
    		
    		//Return the name of the parameter
    		return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(input), IClassUtils.getMetaClassLogicalName(IClassUtils.getMetaClassId(PARAMETER_METACLASS)));
    	}
    	
    	// Unlike getDisplayToolTipText, unknown values give an empty string rather than null, so
    	// callers can show the result directly.
    	return "";
	}
	
	public static String getDisplayTextForOutputBindingTarget(final Object value)
	{
		if (ObjectUtils.getMetaClass(value) == RollupVariableTarget.ICLASS)
		{
			RollupVariableTarget varTarget = (RollupVariableTarget)value;
			
			return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(varTarget.getVariable()), IClassUtils.getMetaClassLogicalName(IClassUtils.getMetaClassId(VARIABLE_TARGET_METACLASS)));
		}
		
		return "";
	}

	/**
	 * For a RollupInputValue, RollupParameterValue or RollupVariableValue, this method returns the name
	 * of the wrapped task input/parameter/Variable together with its meta-class name.
	 * @param value
	 * @return the formatted name, or <code>null</code> for other values
	 */
	public static String getDisplayToolTipText(AbstractValue value) 
	{
		IClass metaClass = ObjectUtils.getMetaClass(value);
		
		if (metaClass == INPUT_METACLASS)
    	{
    		//If it's a RollupInputValue, get the TaskInput it references
    		RollupInputValue inputValue = (RollupInputValue)value;
    		TaskInput input = inputValue.getInput();
    		// The tooltip uses the meta-class name, not the logical name used by the display text
    		// methods, and there is no literal branch, so literals return null.
    		return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(input), IClassUtils.getMetaClassName(IClassUtils.getMetaClassId(INPUT_METACLASS)));
    	}
    	else if (metaClass == VARIABLE_METACLASS)
    	{
    		//If it's a RollupVariableValue, retrieve the Variable it references
    		RollupVariableValue inputValue = (RollupVariableValue)value;
    		Variable input = inputValue.getVariable();
    		return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(input), IClassUtils.getMetaClassName(IClassUtils.getMetaClassId(VARIABLE_METACLASS)));
    	}
    	else if (metaClass == PARAMETER_METACLASS)
    	{
    		//If it's a RollupParameterValue, retrieve the parameter it references
    		RollupParameterValue inputValue = (RollupParameterValue)value;
    		Parameter input = inputValue.getParameter();
    		return MessageFormat.format(VALUE_TEXT_PATTERN, ObjectUtils.getName(input), IClassUtils.getMetaClassName(IClassUtils.getMetaClassId(PARAMETER_METACLASS)));
    	}
    	
    	return null;
	}

	public static AbstractValue createRollupValue(Object actualValue) 
	{
		// Order matters: parameters and variables are tested before plain variable values and task
		// inputs, and an object that is already an AbstractValue is passed through unchanged only
		// if none of those match.
		if (ParameterUtil.isParameter(actualValue))
		{
			// New rollup values get no object id here, unlike the task inputs built by the create
			// methods above.
			RollupParameterValue pValue = (RollupParameterValue) ObjectUtils.createObject(PARAMETER_METACLASS);
			pValue.setParameter((Parameter)actualValue);
			
			return pValue;
		}
		else if (VariableUtils.isVariable(actualValue))
		{
			RollupVariableValue vValue = (RollupVariableValue) ObjectUtils.createObject(VARIABLE_METACLASS);
			vValue.setVariable((Variable)actualValue);
			
			return vValue;
		}
		else if (VariableUtils.isVariableValue(actualValue))
		{
			RollupLiteralValue lValue = (RollupLiteralValue) ObjectUtils.createObject(LITERAL_METACLASS);
			lValue.setValue((VariableValue)actualValue);
			
			return lValue;
		}
		else if (isTaskInput(actualValue))
		{
			RollupInputValue iValue = (RollupInputValue) ObjectUtils.createObject(INPUT_METACLASS);
			iValue.setInput((TaskInput)actualValue);
			
			return iValue;
		}
		else if (actualValue instanceof AbstractValue)
		{
			return (AbstractValue)actualValue;
		}
		
		return null;
	}
	
	public static AbstractTarget createRollupTarget(Object actualValue)
	{
		if (actualValue instanceof Variable)
		{
			RollupVariableTarget target = (RollupVariableTarget)ObjectUtils.createObject(RollupVariableTarget.ICLASS);
			target.setVariable((Variable)actualValue);
			return target;
		}
		
		return null;
	}

	public static TaskOutputTaskOuput createTaskOutputTaskOutput(TaskOutput output) 
	{
		TaskOutputTaskOuput toto = (TaskOutputTaskOuput)ObjectUtils.createObject(TaskOutputTaskOuput.ICLASS);
		ObjectUtils.assignObjectId(toto);
		toto.setTaskOutput(output);
		// Copies type, name and anonymous type from the output so the wrapper presents the same
		// signature as the output it refers to.
		toto.setType(output.getType());
		toto.setName(output.getName());
		toto.setAnonymousType(output.getAnonymousType());
		return toto;
	}

	public static boolean isBoxedReceiverTaskInput(TaskInput input) 
	{
		// True where the input's meta-class is BoxedReceiverTaskInput or one of its subclasses.
		return IClassUtils.isSameOrAncestorMetaClass(ObjectUtils.getMetaClass(input), BoxedReceiverTaskInput.ICLASS);
	}

	/**
	 * Only an object whose meta-class is exactly TaskInput counts; subtypes such as
	 * ParameterTaskInput or TokenizedTaskInput return false.
	 */
	public static boolean isTaskInput(Object actualValue) 
	{
		if (ObjectUtils.getMetaClass(actualValue) == TaskInput.ICLASS)
			return true;
		else
			return false;
	}

	public static boolean isTaskOutput(Object actualValue) 
	{
		if (ObjectUtils.getMetaClass(actualValue) == TaskOutput.ICLASS)
			return true;
		else
			return false;
	}
	
	public static Object getObjectFromRollupValue(final Object value) 
	{
		IClass metaClass = ObjectUtils.getMetaClass(value);
		
		// Uses equals on the meta-class, so a null value yields a null meta-class and falls
		// through to the null result.
		if (INPUT_METACLASS.equals(metaClass))
    	{
    		//If it's a RollupInputValue, get the TaskInput it references
    		RollupInputValue inputValue = (RollupInputValue)value;
    		return inputValue.getInput();
    	}
    	else if (VARIABLE_METACLASS.equals(metaClass))
    	{
    		//If it's a RollupVariableValue, retrieve the Variable it references
    		RollupVariableValue inputValue = (RollupVariableValue)value;
    		return inputValue.getVariable();
    	}
    	else if (PARAMETER_METACLASS.equals(metaClass))
    	{
    		//If it's a RollupParameterValue, retrieve the parameter it references
    		RollupParameterValue inputValue = (RollupParameterValue)value;
    		return inputValue.getParameter();
    	}
    	else if (LITERAL_METACLASS.equals(metaClass))
    	{
    		//If it's a RollupLiteralValue, extract the value itself
    		RollupLiteralValue inputValue = (RollupLiteralValue)value;
    		return inputValue.getValue();
    	}
		
		return null;
	}

	public static Object getObjectFromRollupTarget(Object value)
	{
		assert value != null;

		// Any value that is not exactly a RollupVariableTarget is returned as given.
		if (ObjectUtils.getMetaClass(value) == RollupVariableTarget.ICLASS)
			return ((RollupVariableTarget)value).getVariable();

		return value;
	}
	
	/**
	 * Checks to see if the passed in object is a target that can be rolled up in the workflow model
	 * 
	 * @param obj
	 * @return <code>true</code> if the object is a target of some kind, <code>false</code> otherwise.
	 */
	public static boolean isValidRollupableTarget(Object obj)
	{
		// Variables and task outputs are the only accepted targets, though createRollupTarget only
		// builds a target for a Variable.
		if (obj instanceof Variable)
		{
			return true;
		}
		else if (obj instanceof TaskOutput)
		{
			return true;
		}
		
		return false;
	}
	
	//This class represents a boxed (box receiver) object and adds a UI label
	public static class BROWrapper 
	{
		String name;
		BoxedReceiverObject object;
		
		public BROWrapper(String name, BoxedReceiverObject object) 
		{
			this.name = name; this.object = object;
		}

		public BoxedReceiverObject getBRO() 
		{
			return object;
		}
		
		public String getName() 
		{
			return name;
		}
		
		@Override public String toString() 
		{
			return name;
		}
	}
	public static class TaskOutputWrapper
	{
		String name;
		TaskOutput object;
		
		public TaskOutputWrapper(String name, TaskOutput object)
		{
			this.name = name; this.object = object;
		}

		public TaskOutput getOutput()
		{
			return object;
		}
		
		public String getName()
		{
			return name;
		}
		
		@Override public String toString()
		{
			return name;
		}
	}
}
