/*
 * Builds and registers the metamodel for the package com.valmeto.metadata.common.binding: sixteen
 * IClasses with type ids 0 to 15, their supertypes and the properties they declare. init() holds
 * the registry lock and returns the package already registered under its qualified name, or else
 * creates one, runs createPackageContents and then initializePackageContents on it, and registers
 * it. The IClass fields are the state the two phases share. The first phase fills those fields and
 * creates property slots by index; the second names the package, links subclasses to their
 * supertypes and then gives every class and property its name, flags, type and bounds. Each phase
 * has its own one-shot flag.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BindingIPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class BindingIPackageImpl extends IPackageImpl implements BindingIPackage {
	private static final long serialVersionUID = -3018604519572740187L;
	/**
	 * Reported by getGeneratedWithIMFVersion; it is separate from the package version "1.0.0" that
	 * the constructor sets.
	 */
	private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";
	/**
	 * Named after IPackageImpl rather than this class, so the FINE entry and exit messages of init
	 * appear under the base class's logger name.
	 */
	private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

	/**
	 * Type ids match the switch in BindingIFactoryImpl and the accessor order in BindingIPackage.
	 * Property indices count inherited properties too: TaskInput and TaskOutput inherit ids 0..3
	 * from TypedElement, so each subclass's own property is id 4, giving a feature count of 5.
	 */
	public static final int ABSTRACT_TARGET = 0;
	/**
	 * AbstractTarget and AbstractValue get no createIProperty call, so both counts are 0, and a
	 * subclass of AbstractTarget starts its own properties at index 0.
	 */
	public static final int ABSTRACT_TARGET_FEATURE_COUNT = 0;

	public static final int ABSTRACT_VALUE = 1;
	public static final int ABSTRACT_VALUE_FEATURE_COUNT = 0;

	public static final int INPUT_BINDING = 2;
	/**
	 * InputBinding has no supertype here, so getAllProperties(true) lists only input and value,
	 * and get(1) in initClasses yields value.
	 */
	public static final int INPUT_BINDING__INPUT = 0;
	public static final int INPUT_BINDING__VALUE = 1;
	public static final int INPUT_BINDING_FEATURE_COUNT = 2;

	/**
	 * OutputBinding likewise has no supertype: output is index 0 and target is index 1.
	 */
	public static final int OUTPUT_BINDING = 3;
	public static final int OUTPUT_BINDING__OUTPUT = 0;
	public static final int OUTPUT_BINDING__TARGET = 1;
	public static final int OUTPUT_BINDING_FEATURE_COUNT = 2;

	/**
	 * The container has no supertype, so its single property, outputs, is index 0.
	 */
	public static final int TASK_OUTPUT_SEED_CONTAINER = 4;
	public static final int TASK_OUTPUT_SEED_CONTAINER__OUTPUTS = 0;
	public static final int TASK_OUTPUT_SEED_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * RollupTaskOutputTarget inherits from AbstractTarget, which contributes no property, so its
	 * only property, output, sits at index 0.
	 */
	public static final int ROLLUP_TASK_OUTPUT_TARGET = 5;
	public static final int ROLLUP_TASK_OUTPUT_TARGET__OUTPUT = 0;
	public static final int ROLLUP_TASK_OUTPUT_TARGET_FEATURE_COUNT = 1;

	public static final int ROLLUP_VARIABLE_TARGET = 6;
	public static final int ROLLUP_VARIABLE_TARGET__VARIABLE = 0;
	public static final int ROLLUP_VARIABLE_TARGET_FEATURE_COUNT = 1;

	public static final int TASK_INPUT = 7;
	/**
	 * TaskInput declares no property of its own; its count of 4 is only what TypedElement
	 * supplies, and TaskOutput is the same.
	 */
	public static final int TASK_INPUT_FEATURE_COUNT = 4;

	public static final int TASK_OUTPUT = 8;
	public static final int TASK_OUTPUT_FEATURE_COUNT = 4;

	/**
	 * BaseTaskOutput's supertype is TaskOutput, which in turn extends TypedElement, so it also
	 * reaches 4 without declaring anything.
	 */
	public static final int BASE_TASK_OUTPUT = 9;
	public static final int BASE_TASK_OUTPUT_FEATURE_COUNT = 4;

	public static final int BOXED_RECEIVER_TASK_INPUT = 10;
	public static final int BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT = 4;
	public static final int BOXED_RECEIVER_TASK_INPUT_FEATURE_COUNT = 5;

	public static final int EXPRESSION_TASK_INPUT = 11;
	public static final int EXPRESSION_TASK_INPUT__OPERAND_NAME = 4;
	public static final int EXPRESSION_TASK_INPUT_FEATURE_COUNT = 5;

	public static final int PARAMETER_TASK_INPUT = 12;
	public static final int PARAMETER_TASK_INPUT__PARAMETER = 4;
	public static final int PARAMETER_TASK_INPUT_FEATURE_COUNT = 5;

	public static final int TASK_INPUT_TASK_INPUT = 13;
	public static final int TASK_INPUT_TASK_INPUT__TASK_INPUT = 4;
	public static final int TASK_INPUT_TASK_INPUT_FEATURE_COUNT = 5;

	public static final int TASK_OUTPUT_TASK_OUPUT = 14;
	public static final int TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT = 4;
	public static final int TASK_OUTPUT_TASK_OUPUT_FEATURE_COUNT = 5;

	public static final int TOKENIZED_TASK_INPUT = 15;
	public static final int TOKENIZED_TASK_INPUT__TOKEN = 4;
	public static final int TOKENIZED_TASK_INPUT_FEATURE_COUNT = 5;

	/**
	 * Filled by createPackageContents and read by both later phases; every getter below returns
	 * null if called on an instance before that phase has run.
	 */
	private IClass abstractTargetIClass = null;
	private IClass abstractValueIClass = null;
	private IClass inputBindingIClass = null;
	private IClass outputBindingIClass = null;
	private IClass taskOutputSeedContainerIClass = null;
	private IClass rollupTaskOutputTargetIClass = null;
	private IClass rollupVariableTargetIClass = null;
	private IClass taskInputIClass = null;
	private IClass taskOutputIClass = null;
	private IClass baseTaskOutputIClass = null;
	private IClass boxedReceiverTaskInputIClass = null;
	private IClass expressionTaskInputIClass = null;
	private IClass parameterTaskInputIClass = null;
	private IClass taskInputTaskInputIClass = null;
	private IClass taskOutputTaskOuputIClass = null;
	private IClass tokenizedTaskInputIClass = null;

	/**
	 * Private, so instances come only from init(); the shared factory instance is handed to the
	 * base class here and set again at the end of initializePackageContents.
	 */
	private BindingIPackageImpl() {
		super(BindingIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	public static BindingIPackage init() {
		// Holding the registry lock makes the registration check and the later registerPackage one
		// step, so two threads cannot each build and register a package.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.binding")) {
				// This literal must match getQualifiedName(); with a different string the check
				// would miss the registered package and init would build another one.
				return (BindingIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.binding");
			}

			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.binding.BindingIPackage: enter 'init()'");

			BindingIPackageImpl theBindingIPackage = new BindingIPackageImpl();

			// Creation must come first: initializePackageContents reads the IClass fields that
			// createPackageContents assigns.
			theBindingIPackage.createPackageContents();
			theBindingIPackage.initializePackageContents();

			// Registration happens only after both phases, so a package found by name in the
			// registry has already been fully built.
			imfRuntime.registerPackage(theBindingIPackage);

			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.binding.BindingIPackage: exit 'init()'");
			return theBindingIPackage;
		}
	}

	/** Returns the version of the IMF that was used to build this package. */
	public String getGeneratedWithIMFVersion() {
		return GENERATED_WITH_IMF_VERSION;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.AbstractTarget' <b>IClass</b> instance.
	 */
	@Override
	public IClass getAbstractTargetIClass() {
		return abstractTargetIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.AbstractValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getAbstractValueIClass() {
		return abstractValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.InputBinding' <b>IClass</b> instance.
	 */
	@Override
	public IClass getInputBindingIClass() {
		return inputBindingIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.OutputBinding' <b>IClass</b> instance.
	 */
	@Override
	public IClass getOutputBindingIClass() {
		return outputBindingIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TaskOutputSeedContainer' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTaskOutputSeedContainerIClass() {
		return taskOutputSeedContainerIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.RollupTaskOutputTarget' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupTaskOutputTargetIClass() {
		return rollupTaskOutputTargetIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.RollupVariableTarget' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupVariableTargetIClass() {
		return rollupVariableTargetIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTaskInputIClass() {
		return taskInputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TaskOutput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTaskOutputIClass() {
		return taskOutputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.BaseTaskOutput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getBaseTaskOutputIClass() {
		return baseTaskOutputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.BoxedReceiverTaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getBoxedReceiverTaskInputIClass() {
		return boxedReceiverTaskInputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.ExpressionTaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getExpressionTaskInputIClass() {
		return expressionTaskInputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.ParameterTaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getParameterTaskInputIClass() {
		return parameterTaskInputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TaskInputTaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTaskInputTaskInputIClass() {
		return taskInputTaskInputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TaskOutputTaskOuput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTaskOutputTaskOuputIClass() {
		return taskOutputTaskOuputIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.binding.TokenizedTaskInput' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTokenizedTaskInputIClass() {
		return tokenizedTaskInputIClass;
	}

	/** {@inheritDoc} */
	public IFactory getFactory() {
		// This is the same object the constructor passed to the base class.
		return BindingIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		// Used as the package identity in initializePackageContents, and equal to the literal that
		// init() looks up in the registry.
		return "com.valmeto.metadata.common.binding";
	}

	/**
	 * createPackageContents is public, so this flag keeps a second call from creating fresh IClass
	 * objects and overwriting the fields.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Each createIClass receives the type id constant; names, flags and supertypes are still
		// unset and are added in the second phase.
		abstractTargetIClass = createIClass(ABSTRACT_TARGET);

		abstractValueIClass = createIClass(ABSTRACT_VALUE);

		inputBindingIClass = createIClass(INPUT_BINDING);
		// The index passed here is the one initClasses later uses with
		// getAllProperties(true).get(...) to find the same property.
		createIProperty(inputBindingIClass, INPUT_BINDING__INPUT);
		createIProperty(inputBindingIClass, INPUT_BINDING__VALUE);

		outputBindingIClass = createIClass(OUTPUT_BINDING);
		createIProperty(outputBindingIClass, OUTPUT_BINDING__OUTPUT);
		createIProperty(outputBindingIClass, OUTPUT_BINDING__TARGET);

		taskOutputSeedContainerIClass = createIClass(TASK_OUTPUT_SEED_CONTAINER);
		createIProperty(taskOutputSeedContainerIClass, TASK_OUTPUT_SEED_CONTAINER__OUTPUTS);

		rollupTaskOutputTargetIClass = createIClass(ROLLUP_TASK_OUTPUT_TARGET);
		createIProperty(rollupTaskOutputTargetIClass, ROLLUP_TASK_OUTPUT_TARGET__OUTPUT);

		rollupVariableTargetIClass = createIClass(ROLLUP_VARIABLE_TARGET);
		createIProperty(rollupVariableTargetIClass, ROLLUP_VARIABLE_TARGET__VARIABLE);

		// There is no createIProperty call for TaskInput, TaskOutput or BaseTaskOutput, because
		// all of their properties come from supertypes.
		taskInputIClass = createIClass(TASK_INPUT);

		taskOutputIClass = createIClass(TASK_OUTPUT);

		baseTaskOutputIClass = createIClass(BASE_TASK_OUTPUT);

		boxedReceiverTaskInputIClass = createIClass(BOXED_RECEIVER_TASK_INPUT);
		createIProperty(boxedReceiverTaskInputIClass, BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT);

		expressionTaskInputIClass = createIClass(EXPRESSION_TASK_INPUT);
		createIProperty(expressionTaskInputIClass, EXPRESSION_TASK_INPUT__OPERAND_NAME);

		parameterTaskInputIClass = createIClass(PARAMETER_TASK_INPUT);
		createIProperty(parameterTaskInputIClass, PARAMETER_TASK_INPUT__PARAMETER);

		taskInputTaskInputIClass = createIClass(TASK_INPUT_TASK_INPUT);
		createIProperty(taskInputTaskInputIClass, TASK_INPUT_TASK_INPUT__TASK_INPUT);

		taskOutputTaskOuputIClass = createIClass(TASK_OUTPUT_TASK_OUPUT);
		createIProperty(taskOutputTaskOuputIClass, TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT);

		tokenizedTaskInputIClass = createIClass(TOKENIZED_TASK_INPUT);
		createIProperty(tokenizedTaskInputIClass, TOKENIZED_TASK_INPUT__TOKEN);

	}

	/**
	 * init() always runs createPackageContents first; calling initializePackageContents on its own
	 * would work on IClass fields that are still null.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Guard so names and supertypes are applied once.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// The name "binding" after the prefix "com.valmeto.metadata.common" gives the same
		// qualified name that getQualifiedName returns.
		setName("binding");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		iSetIdentity(getQualifiedName());

		// Supertypes are set before initClasses because it looks up each subclass's own property at
		// index 4 of getAllProperties(true). That index exists only once TypedElement's four
		// inherited properties (name, description, type, anonymousType) occupy 0..3.
		addSuperTypesToClasses();

		initClasses();

		// The factory is set last, after every class has its name and properties.
		setFactory(BindingIFactory.I_INSTANCE);
	}

	/**
	 * Each subclass gets its supertype. The casts rely on createIClass returning an IClassInternal,
	 * which the asserts check only when assertions are enabled.
	 */
	private void addSuperTypesToClasses() {
		assert rollupTaskOutputTargetIClass instanceof IClassInternal;
		((IClassInternal) rollupTaskOutputTargetIClass).setSuperClass(getAbstractTargetIClass());
		assert rollupVariableTargetIClass instanceof IClassInternal;
		((IClassInternal) rollupVariableTargetIClass).setSuperClass(getAbstractTargetIClass());
		// TaskInput and TaskOutput take TypedElement from the types package, so that package's
		// IClass must already exist when this runs.
		assert taskInputIClass instanceof IClassInternal;
		((IClassInternal) taskInputIClass).setSuperClass(TypesIPackage.I_INSTANCE.getTypedElementIClass());
		assert taskOutputIClass instanceof IClassInternal;
		((IClassInternal) taskOutputIClass).setSuperClass(TypesIPackage.I_INSTANCE.getTypedElementIClass());
		// BaseTaskOutput extends TaskOutput, not TypedElement directly, and reaches TypedElement's
		// properties through it.
		assert baseTaskOutputIClass instanceof IClassInternal;
		((IClassInternal) baseTaskOutputIClass).setSuperClass(getTaskOutputIClass());
		assert boxedReceiverTaskInputIClass instanceof IClassInternal;
		((IClassInternal) boxedReceiverTaskInputIClass).setSuperClass(getTaskInputIClass());
		assert expressionTaskInputIClass instanceof IClassInternal;
		((IClassInternal) expressionTaskInputIClass).setSuperClass(getTaskInputIClass());
		assert parameterTaskInputIClass instanceof IClassInternal;
		((IClassInternal) parameterTaskInputIClass).setSuperClass(getTaskInputIClass());
		assert taskInputTaskInputIClass instanceof IClassInternal;
		((IClassInternal) taskInputTaskInputIClass).setSuperClass(getTaskInputIClass());
		assert taskOutputTaskOuputIClass instanceof IClassInternal;
		((IClassInternal) taskOutputTaskOuputIClass).setSuperClass(getTaskOutputIClass());
		assert tokenizedTaskInputIClass instanceof IClassInternal;
		((IClassInternal) tokenizedTaskInputIClass).setSuperClass(getTaskInputIClass());
	}

	private void initClasses() {
		// The third argument is true only for AbstractTarget and AbstractValue, the two classes
		// without properties; the fourteen other classes pass false.
		initIClass(
				abstractTargetIClass,
				"AbstractTarget",
				true,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);

		// No class here extends AbstractValue; it appears only as the type of InputBinding's
		// value.
		initIClass(
				abstractValueIClass,
				"AbstractValue",
				true,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);

		// Ids 2, 3, 5 and 6 have no proxy constructor, so they are not identifiable.
		initIClass(
				inputBindingIClass,
				"InputBinding",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// This is a 0..1 reference to a TaskInput. It passes IS_CONTAINMENT, like the other
		// properties of InputBinding, OutputBinding and TaskOutputSeedContainer; every other
		// property in this package passes IS_NO.
		initIProperty(
				inputBindingIClass.getAllProperties(true).get(INPUT_BINDING__INPUT),
				taskInputIClass,
				"input",
				null,
				0,
				1,
				null,
				true,
				IS_CONTAINMENT,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);
		initIProperty(
				inputBindingIClass.getAllProperties(true).get(INPUT_BINDING__VALUE),
				abstractValueIClass,
				"value",
				null,
				0,
				1,
				null,
				true,
				IS_CONTAINMENT,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				outputBindingIClass,
				"OutputBinding",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);
		initIProperty(
				outputBindingIClass.getAllProperties(true).get(OUTPUT_BINDING__OUTPUT),
				taskOutputIClass,
				"output",
				null,
				0,
				1,
				null,
				true,
				IS_CONTAINMENT,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);
		// The type is the abstract base; the two rollup target classes are the subclasses of
		// AbstractTarget in this package.
		initIProperty(
				outputBindingIClass.getAllProperties(true).get(OUTPUT_BINDING__TARGET),
				abstractTargetIClass,
				"target",
				null,
				0,
				1,
				null,
				true,
				IS_CONTAINMENT,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		// The outputs are a contained collection (upper bound -1 = many).
		initIClass(
				taskOutputSeedContainerIClass,
				"TaskOutputSeedContainer",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// The element type is BaseTaskOutput rather than TaskOutput, and the lower bound 0 allows
		// an empty container.
		initIProperty(
				taskOutputSeedContainerIClass.getAllProperties(true).get(TASK_OUTPUT_SEED_CONTAINER__OUTPUTS),
				baseTaskOutputIClass,
				"outputs",
				null,
				0,
				-1,
				null,
				true,
				IS_CONTAINMENT,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		// The rollup targets, the bindings and the two abstract classes pass IS_NOT_REFERABLE,
		// while the task input, task output and seed container classes pass IS_EXTERNAL.
		initIClass(
				rollupTaskOutputTargetIClass,
				"RollupTaskOutputTarget",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// This points at a TaskOutput with IS_NO, where OutputBinding's output uses
		// IS_CONTAINMENT.
		initIProperty(
				rollupTaskOutputTargetIClass.getAllProperties(true).get(ROLLUP_TASK_OUTPUT_TARGET__OUTPUT),
				taskOutputIClass,
				"output",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				rollupVariableTargetIClass,
				"RollupVariableTarget",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// The Variable IClass comes from VariableIPackage, so that package is read while this one
		// initialises.
		initIProperty(
				rollupVariableTargetIClass.getAllProperties(true).get(ROLLUP_VARIABLE_TARGET__VARIABLE),
				VariableIPackage.I_INSTANCE.getVariableIClass(),
				"variable",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		// TaskInput needs no initIProperty call because it has no property of its own.
		initIClass(
				taskInputIClass,
				"TaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);

		initIClass(
				taskOutputIClass,
				"TaskOutput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);

		initIClass(
				baseTaskOutputIClass,
				"BaseTaskOutput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);

		initIClass(
				boxedReceiverTaskInputIClass,
				"BoxedReceiverTaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// The type is a class from PropertyIPackage.
		initIProperty(
				boxedReceiverTaskInputIClass.getAllProperties(true).get(BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT),
				PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass(),
				"boxedReceiverObject",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				expressionTaskInputIClass,
				"ExpressionTaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// The operand name is a required string with bounds 1..1 and an empty-string default, the
		// same as TokenizedTaskInput's token.
		initIProperty(
				expressionTaskInputIClass.getAllProperties(true).get(EXPRESSION_TASK_INPUT__OPERAND_NAME),
				ICoreDatatypes.I_STRING,
				"operandName",
				"",
				1,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				parameterTaskInputIClass,
				"ParameterTaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// Reading ParameterIPackage.I_INSTANCE runs ParameterIPackageImpl.init() if that interface
		// is not yet initialised, so the parameter package may be built and registered inside this
		// init. Both take the registry lock, and a thread can re-enter a Java monitor it already
		// holds.
		initIProperty(
				parameterTaskInputIClass.getAllProperties(true).get(PARAMETER_TASK_INPUT__PARAMETER),
				ParameterIPackage.I_INSTANCE.getParameterIClass(),
				"parameter",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				taskInputTaskInputIClass,
				"TaskInputTaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// TaskInputTaskInput is itself a TaskInput whose own property refers to another TaskInput.
		initIProperty(
				taskInputTaskInputIClass.getAllProperties(true).get(TASK_INPUT_TASK_INPUT__TASK_INPUT),
				taskInputIClass,
				"taskInput",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				taskOutputTaskOuputIClass,
				"TaskOutputTaskOuput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// TaskOutputTaskOuput likewise refers to another TaskOutput.
		initIProperty(
				taskOutputTaskOuputIClass.getAllProperties(true).get(TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT),
				taskOutputIClass,
				"taskOutput",
				null,
				0,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

		initIClass(
				tokenizedTaskInputIClass,
				"TokenizedTaskInput",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false,
				false,
				false
				);
		// The fourth argument "" is the default token; with lower bound 1 the token is required.
		initIProperty(
				tokenizedTaskInputIClass.getAllProperties(true).get(TOKENIZED_TASK_INPUT__TOKEN),
				ICoreDatatypes.I_STRING,
				"token",
				"",
				1,
				1,
				null,
				true,
				IS_NO,
				IS_NOT_REFERABLE,
				false,
				false,
				"",
				IS_FINALREDEFINE,
				"",
				false,
				false,
				false,
				false,
				false,
				false,
				null);

	}

}
