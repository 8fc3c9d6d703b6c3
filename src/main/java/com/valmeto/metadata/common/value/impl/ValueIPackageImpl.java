/*
 * Builds and registers the metadata of the value package: five classes with one own property each.
 * The package draws on other packages: binding supplies every supertype and the TaskInput type,
 * variable supplies the Variable and VariableValue types, and parameter supplies the Parameter
 * type. init() follows the same steps as the other packages: under the registry lock it either
 * returns the registered package, or else constructs it, runs createPackageContents and then
 * initializePackageContents, and registers it. It logs at FINE on entry and exit of the building
 * path. The two building steps are guarded by flags, and the second step links supertypes before
 * the property lookups in initClasses depend on them.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.value.ValueIPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValueIPackageImpl extends IPackageImpl implements ValueIPackage {
	private static final long serialVersionUID = 7364402961583045192L;
	private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";
	/**
	 * The logger is named after IPackageImpl, not this class. Its FINE messages therefore appear
	 * under the base class's logger name.
	 */
	private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

	/**
	 * Type ids match the switch in ValueIFactoryImpl and the accessor order in ValueIPackage.
	 * Property indices count inherited properties too. The four Rollup*Value classes extend
	 * binding's AbstractValue, which has none, so their own property is id 0.
	 * RollUpLiteralTaskOutputValue extends binding's TaskOutput, which inherits ids 0..3 from
	 * TypedElement, so its value is id 4, giving a feature count of 5.
	 */
	public static final int ROLLUP_INPUT_VALUE = 0;
	public static final int ROLLUP_INPUT_VALUE__INPUT = 0;
	public static final int ROLLUP_INPUT_VALUE_FEATURE_COUNT = 1;

	public static final int ROLLUP_LITERAL_VALUE = 1;
	public static final int ROLLUP_LITERAL_VALUE__VALUE = 0;
	public static final int ROLLUP_LITERAL_VALUE_FEATURE_COUNT = 1;

	public static final int ROLLUP_PARAMETER_VALUE = 2;
	public static final int ROLLUP_PARAMETER_VALUE__PARAMETER = 0;
	public static final int ROLLUP_PARAMETER_VALUE_FEATURE_COUNT = 1;

	public static final int ROLLUP_VARIABLE_VALUE = 3;
	public static final int ROLLUP_VARIABLE_VALUE__VARIABLE = 0;
	public static final int ROLLUP_VARIABLE_VALUE_FEATURE_COUNT = 1;

	/**
	 * The type id 4 and the property id 4 come from separate numberings. The first counts the
	 * classes of this package; the second is a position in the class's inherited-inclusive
	 * property list.
	 */
	public static final int ROLL_UP_LITERAL_TASK_OUTPUT_VALUE = 4;
	public static final int ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE = 4;
	public static final int ROLL_UP_LITERAL_TASK_OUTPUT_VALUE_FEATURE_COUNT = 5;

	/**
	 * These fields are null until createPackageContents runs, and the getters below return them as
	 * they stand.
	 */
	private IClass rollupInputValueIClass = null;
	private IClass rollupLiteralValueIClass = null;
	private IClass rollupParameterValueIClass = null;
	private IClass rollupVariableValueIClass = null;
	private IClass rollUpLiteralTaskOutputValueIClass = null;

	/**
	 * The constructor is private, so instances come only from init().
	 */
	private ValueIPackageImpl() {
		super(ValueIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	public static ValueIPackage init() {
		// Holding the runtime's registry lock makes the check, the build and the registration one
		// atomic step for concurrent init() callers.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			// A second call takes this early return and logs nothing. Only the call that builds
			// the package writes the enter and exit messages.
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.value")) {
				return (ValueIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.value");
			}

			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.value.ValueIPackage: enter 'init()'");

			ValueIPackageImpl theValueIPackage = new ValueIPackageImpl();

			// Creation must come first: initializePackageContents reads the IClass fields that
			// createPackageContents assigns.
			theValueIPackage.createPackageContents();
			theValueIPackage.initializePackageContents();

			// The package is registered only once both building steps have finished, so a package
			// looked up by name is always complete.
			imfRuntime.registerPackage(theValueIPackage);

			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.value.ValueIPackage: exit 'init()'");
			return theValueIPackage;
		}
	}

	/** Returns the version of the IMF that was used to build this package. */
	public String getGeneratedWithIMFVersion() {
		return GENERATED_WITH_IMF_VERSION;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.value.RollupInputValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupInputValueIClass() {
		return rollupInputValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.value.RollupLiteralValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupLiteralValueIClass() {
		return rollupLiteralValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.value.RollupParameterValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupParameterValueIClass() {
		return rollupParameterValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.value.RollupVariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollupVariableValueIClass() {
		return rollupVariableValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getRollUpLiteralTaskOutputValueIClass() {
		return rollUpLiteralTaskOutputValueIClass;
	}

	/** {@inheritDoc} */
	public IFactory getFactory() {
		return ValueIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		return "com.valmeto.metadata.common.value";
	}

	/**
	 * The guard makes creation run once, so the IClass fields keep the objects first allocated.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// The first four classes each get one property at index 0, because AbstractValue
		// contributes no inherited properties ahead of it.
		rollupInputValueIClass = createIClass(ROLLUP_INPUT_VALUE);
		createIProperty(rollupInputValueIClass, ROLLUP_INPUT_VALUE__INPUT);

		rollupLiteralValueIClass = createIClass(ROLLUP_LITERAL_VALUE);
		createIProperty(rollupLiteralValueIClass, ROLLUP_LITERAL_VALUE__VALUE);

		rollupParameterValueIClass = createIClass(ROLLUP_PARAMETER_VALUE);
		createIProperty(rollupParameterValueIClass, ROLLUP_PARAMETER_VALUE__PARAMETER);

		rollupVariableValueIClass = createIClass(ROLLUP_VARIABLE_VALUE);
		createIProperty(rollupVariableValueIClass, ROLLUP_VARIABLE_VALUE__VARIABLE);

		rollUpLiteralTaskOutputValueIClass = createIClass(ROLL_UP_LITERAL_TASK_OUTPUT_VALUE);
		createIProperty(rollUpLiteralTaskOutputValueIClass, ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE);

	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Guard so names and supertypes are applied once.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// The package identity set just below comes from getQualifiedName(), which returns a fixed
		// string rather than combining this name with the prefix.
		setName("value");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		iSetIdentity(getQualifiedName());

		// Supertypes are set before initClasses because RollUpLiteralTaskOutputValue's value is looked
		// up at index 4 of getAllProperties(true), which exists only once binding's TaskOutput (with
		// TypedElement's four properties at 0..3) is its supertype.
		addSuperTypesToClasses();

		initClasses();

		setFactory(ValueIFactory.I_INSTANCE);
	}

	/**
	 * Each subclass gets its supertype. The casts rely on createIClass returning an IClassInternal,
	 * which the asserts check only when assertions are enabled.
	 */
	private void addSuperTypesToClasses() {
		// Every cast below relies on the class having been created by createIClass. The supertypes
		// are read from BindingIPackage.I_INSTANCE, so the binding package has to provide its
		// AbstractValue and TaskOutput classes at this point.
		assert rollupInputValueIClass instanceof IClassInternal;
		((IClassInternal) rollupInputValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
		assert rollupLiteralValueIClass instanceof IClassInternal;
		((IClassInternal) rollupLiteralValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
		assert rollupParameterValueIClass instanceof IClassInternal;
		((IClassInternal) rollupParameterValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
		assert rollupVariableValueIClass instanceof IClassInternal;
		((IClassInternal) rollupVariableValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
		assert rollUpLiteralTaskOutputValueIClass instanceof IClassInternal;
		((IClassInternal) rollUpLiteralTaskOutputValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getTaskOutputIClass());
	}

	/**
	 * Each class is initialised directly before its own property. Every property lookup goes
	 * through getAllProperties(true) with the index constants.
	 */
	private void initClasses() {
		// The eighth argument holds readable text such as "Input Value". The types package passes
		// an empty string in the same place.
		initIClass(
				rollupInputValueIClass,
				"RollupInputValue",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"Input Value",
				false,
				false,
				false
				);
		// input is a plain reference (IS_NO) with bounds 0 and 1 to a TaskInput from the binding
		// package. The RollupInputValue points at it but does not contain it.
		initIProperty(
				rollupInputValueIClass.getAllProperties(true).get(ROLLUP_INPUT_VALUE__INPUT),
				BindingIPackage.I_INSTANCE.getTaskInputIClass(),
				"input",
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
				rollupLiteralValueIClass,
				"RollupLiteralValue",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"Literal Value",
				false,
				false,
				false
				);
		// This property is the only one among the four Rollup classes that uses IS_CONTAINMENT, so
		// a RollupLiteralValue contains its VariableValue rather than pointing at one held
		// elsewhere.
		initIProperty(
				rollupLiteralValueIClass.getAllProperties(true).get(ROLLUP_LITERAL_VALUE__VALUE),
				VariableIPackage.I_INSTANCE.getVariableValueIClass(),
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
				rollupParameterValueIClass,
				"RollupParameterValue",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"Parameter Value",
				false,
				false,
				false
				);
		// parameter is a plain 0..1 reference to the parameter package's Parameter class.
		initIProperty(
				rollupParameterValueIClass.getAllProperties(true).get(ROLLUP_PARAMETER_VALUE__PARAMETER),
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
				rollupVariableValueIClass,
				"RollupVariableValue",
				false,
				IS_SECOND_CLASS,
				IS_NOT_REFERABLE,
				false,
				false,
				"Variable Value",
				false,
				false,
				false
				);
		// variable is a plain 0..1 reference typed by the base Variable class, which both
		// UserVariable and PredefinedVariable extend.
		initIProperty(
				rollupVariableValueIClass.getAllProperties(true).get(ROLLUP_VARIABLE_VALUE__VARIABLE),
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

		// The only class of this package with a proxy constructor, so the only identifiable one.
		initIClass(
				rollUpLiteralTaskOutputValueIClass,
				"RollUpLiteralTaskOutputValue",
				false,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"Literal Task Output Value",
				false,
				false,
				false
				);
		// Like RollupLiteralValue's value, this property contains its VariableValue. It is found
		// at index 4, after the four properties inherited through TaskOutput.
		initIProperty(
				rollUpLiteralTaskOutputValueIClass.getAllProperties(true).get(ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE),
				VariableIPackage.I_INSTANCE.getVariableValueIClass(),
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

	}

}
