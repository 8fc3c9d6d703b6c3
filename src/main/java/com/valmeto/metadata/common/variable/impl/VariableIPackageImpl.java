/*
 * Builds and registers the runtime metadata for the variable package: one IClass per model class
 * and one IProperty per declared attribute, addressed by the integer ids below. init() holds the
 * registry lock while it runs. If the package is already registered it returns that package.
 * Otherwise it constructs one, runs createPackageContents to allocate the classes and properties
 * by id, and runs initializePackageContents to set names, supertypes, class and property details
 * and the factory. It then registers the package. The IClass getters return fields that
 * createPackageContents fills, so they return null before that step. VariableIFactoryImpl switches
 * on the same type ids.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableIPackage;

public final class VariableIPackageImpl extends IPackageImpl implements VariableIPackage {

	/**
	 * Property indices count inherited properties too. The variables inherit name, description,
	 * type and anonymousType (0 to 3) from TypedElement, so initialValue is 4; the values have
	 * an empty base class, so each one's own property is 0.
	 */
	public static final int VARIABLE = 0;
	/**
	 * This is the full property count of Variable, which declares none of its own. A subclass's
	 * first own property therefore takes this index, as initialValue does.
	 */
	public static final int VARIABLE_FEATURE_COUNT = 4;

	/**
	 * Type ids run from 0 to 7 in declaration order. They are the createIClass arguments and the
	 * switch keys of VariableIFactoryImpl.create, so changing one means changing both places.
	 */
	public static final int USER_VARIABLE = 1;
	public static final int USER_VARIABLE__INITIAL_VALUE = 4;

	public static final int PREDEFINED_VARIABLE = 2;

	/**
	 * VariableValue has no property constant because it declares no properties. That is why each
	 * value subclass's own property sits at index 0.
	 */
	public static final int VARIABLE_VALUE = 3;

	public static final int BOOLEAN_VARIABLE_VALUE = 4;
	public static final int BOOLEAN_VARIABLE_VALUE__BOOL_VALUE = 0;

	public static final int INTEGER_VARIABLE_VALUE = 5;
	public static final int INTEGER_VARIABLE_VALUE__INT_VALUE = 0;

	public static final int STRING_VARIABLE_VALUE = 6;
	public static final int STRING_VARIABLE_VALUE__STRING_VALUE = 0;

	public static final int DATE_VARIABLE_VALUE = 7;
	public static final int DATE_VARIABLE_VALUE__DATE_VALUE = 0;


	/**
	 * Each field stays null until createPackageContents runs, and is assigned once after that.
	 */
	private IClass variableIClass = null;
	private IClass userVariableIClass = null;
	private IClass predefinedVariableIClass = null;
	private IClass variableValueIClass = null;
	private IClass booleanVariableValueIClass = null;
	private IClass integerVariableValueIClass = null;
	private IClass stringVariableValueIClass = null;
	private IClass dateVariableValueIClass = null;


	/**
	 * The constructor is private, so packages come only from init. The factory passed here is set
	 * again at the end of initializePackageContents.
	 */
	private VariableIPackageImpl() {
		super(VariableIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}


	public static VariableIPackage init() {
		// The lock is the registry's own lock object. The registration check and registerPackage
		// happen in one critical section, so two threads cannot both build and register a package.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			// Only one package object is registered per runtime; a later call returns it.
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.variable")) {
				return (VariableIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.variable");
			}

			VariableIPackageImpl theVariableIPackage = new VariableIPackageImpl();

			// Contents must be created before initialization, because initialization reads the
			// IClass fields and each class's property list.
			theVariableIPackage.createPackageContents();
			theVariableIPackage.initializePackageContents();

			// Registration comes after both steps, so any package a later init call returns has
			// been fully built.
			imfRuntime.registerPackage(theVariableIPackage);

			return theVariableIPackage;
		}
	}
	

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.Variable' <b>IClass</b> instance.
	 */
	@Override
	public IClass getVariableIClass() {
		return variableIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.UserVariable' <b>IClass</b> instance.
	 */
	@Override
	public IClass getUserVariableIClass() {
		return userVariableIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.PredefinedVariable' <b>IClass</b> instance.
	 */
	@Override
	public IClass getPredefinedVariableIClass() {
		return predefinedVariableIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.VariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getVariableValueIClass() {
		return variableValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.BooleanVariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getBooleanVariableValueIClass() {
		return booleanVariableValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.IntegerVariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getIntegerVariableValueIClass() {
		return integerVariableValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.StringVariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getStringVariableValueIClass() {
		return stringVariableValueIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.variable.DateVariableValue' <b>IClass</b> instance.
	 */
	@Override
	public IClass getDateVariableValueIClass() {
		return dateVariableValueIClass;
	}

	/** {@inheritDoc} */
	 public IFactory getFactory() {
		// This returns the shared factory instance, which is the same object passed to super and
		// to setFactory.
		return VariableIFactory.I_INSTANCE;
	}

	 public String getQualifiedName() {
		// This string also serves as the package identity, and it must stay equal to the literal
		// that init uses as the registry key.
		return "com.valmeto.metadata.common.variable";
	}


	/**
	 * This flag makes a second call a no-op. Without it, a repeat call would replace the IClass
	 * fields with new objects that have no names or supertypes.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}		
		isCreated = true;

		// Each createIProperty call directly follows the class it belongs to and uses that
		// property's index constant.
		variableIClass = createIClass(VARIABLE);
		userVariableIClass = createIClass(USER_VARIABLE);
	    createIProperty(userVariableIClass, USER_VARIABLE__INITIAL_VALUE);
		predefinedVariableIClass = createIClass(PREDEFINED_VARIABLE);
		variableValueIClass = createIClass(VARIABLE_VALUE);
		booleanVariableValueIClass = createIClass(BOOLEAN_VARIABLE_VALUE);
	    createIProperty(booleanVariableValueIClass, BOOLEAN_VARIABLE_VALUE__BOOL_VALUE);
		integerVariableValueIClass = createIClass(INTEGER_VARIABLE_VALUE);
	    createIProperty(integerVariableValueIClass, INTEGER_VARIABLE_VALUE__INT_VALUE);
		stringVariableValueIClass = createIClass(STRING_VARIABLE_VALUE);
	    createIProperty(stringVariableValueIClass, STRING_VARIABLE_VALUE__STRING_VALUE);
		dateVariableValueIClass = createIClass(DATE_VARIABLE_VALUE);
	    createIProperty(dateVariableValueIClass, DATE_VARIABLE_VALUE__DATE_VALUE);
	}

	/**
	 * This guard keeps a second call from re-running setup on classes that are already
	 * initialized.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {		
		if (isInitialized) {
			return;
		}		
		isInitialized = true;

		setName("variable");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		// The identity is the qualified name, so it matches the registry key used by init.
		iSetIdentity(getQualifiedName());

		// Supertypes are set before initClasses, which finds initialValue at index 4 of
		// getAllProperties(true) only once the four TypedElement properties precede it.
		addSuperTypesToClasses();
		
		initClasses();

		// The factory is set last, after every class has been initialized.
		setFactory(VariableIFactory.I_INSTANCE);
	}	

	private void addSuperTypesToClasses() {
			// Variable extends TypedElement from the types package, so TypesIPackage.I_INSTANCE
			// must already provide that IClass. The two variables extend Variable, the four values
			// extend VariableValue, and VariableValue gets no supertype here. The asserts run only
			// with assertions enabled, but a failed cast throws either way.
			assert variableIClass instanceof IClassInternal;
			((IClassInternal) variableIClass).setSuperClass(TypesIPackage.I_INSTANCE.getTypedElementIClass());
			assert userVariableIClass instanceof IClassInternal;
			((IClassInternal) userVariableIClass).setSuperClass(variableIClass);
			assert predefinedVariableIClass instanceof IClassInternal;
			((IClassInternal) predefinedVariableIClass).setSuperClass(variableIClass);
			assert booleanVariableValueIClass instanceof IClassInternal;
			((IClassInternal) booleanVariableValueIClass).setSuperClass(variableValueIClass);
			assert integerVariableValueIClass instanceof IClassInternal;
			((IClassInternal) integerVariableValueIClass).setSuperClass(variableValueIClass);
			assert stringVariableValueIClass instanceof IClassInternal;
			((IClassInternal) stringVariableValueIClass).setSuperClass(variableValueIClass);
			assert dateVariableValueIClass instanceof IClassInternal;
			((IClassInternal) dateVariableValueIClass).setSuperClass(variableValueIClass);
	}

	/**
	 * The third argument is true only for Variable and VariableValue, the two classes the factory
	 * cannot instantiate.
	 */
	private void initClasses() {
		initIClass(
				variableIClass,
				"Variable",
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

		initIClass(
				userVariableIClass,
				"UserVariable",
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
		// The initial value is contained by the variable (IS_CONTAINMENT), unlike the plain
		// type references inherited from TypedElement.
		initIProperty(
				userVariableIClass.getAllProperties(true).get(USER_VARIABLE__INITIAL_VALUE),
				variableValueIClass,
				"initialValue",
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
				predefinedVariableIClass,
				"PredefinedVariable",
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

		initIClass(
				variableValueIClass,
				"VariableValue",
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

		initIClass(
				booleanVariableValueIClass,
				"BooleanVariableValue",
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
		// The index is 0 because VariableValue contributes no inherited properties. boolValue is
		// required (1..1) and defaults to false.
		initIProperty(
				booleanVariableValueIClass.getAllProperties(true).get(BOOLEAN_VARIABLE_VALUE__BOOL_VALUE),
				ICoreDatatypes.I_BOOLEAN,
				"boolValue",
				false,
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
				integerVariableValueIClass,
				"IntegerVariableValue",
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
		// intValue is required and defaults to 0, the same value that SystemVariableDefaultValues
		// sets.
		initIProperty(
				integerVariableValueIClass.getAllProperties(true).get(INTEGER_VARIABLE_VALUE__INT_VALUE),
				ICoreDatatypes.I_INTEGER,
				"intValue",
				0,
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
				stringVariableValueIClass,
				"StringVariableValue",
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
		// stringValue is required and defaults to the empty string.
		initIProperty(
				stringVariableValueIClass.getAllProperties(true).get(STRING_VARIABLE_VALUE__STRING_VALUE),
				ICoreDatatypes.I_STRING,
				"stringValue",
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

		// Like the other values, DateVariableValue is a non-abstract subclass of VariableValue.
		initIClass(
				dateVariableValueIClass,
				"DateVariableValue",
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
		// The date is the only optional value (0..1) and has no default.
		initIProperty(
				dateVariableValueIClass.getAllProperties(true).get(DATE_VARIABLE_VALUE__DATE_VALUE),
				ICoreDatatypes.I_DATE,
				"dateValue",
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
	}

}
