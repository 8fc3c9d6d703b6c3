/*
 * Builds and registers the runtime metadata for one model package: a base IClass with a boolean
 * isReceiving property, and three subclasses that each add a typed value property (boolean,
 * integer, string). init() is the entry point. Under the runtime's registry lock it either returns
 * the package already registered or builds one, runs createPackageContents() and then
 * initializePackageContents(), and registers it. The first phase only creates the IClass and
 * IProperty objects and stores them in fields. The second names the package, links each subclass
 * to the base, fills in class and property details, sets the factory and attaches constraints to
 * the string value property.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.impl.IcoreIPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.PropertyIPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class PropertyIPackageImpl extends IPackageImpl implements PropertyIPackage {
	private static final long serialVersionUID = 5145677747207792911L;
	private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";
	private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

	/**
	 * Ids shared with the object implementations. The base class owns property 0, so each
	 * subclass's own value property takes id 1 and its feature count is 2.
	 * StringBoxedReceiverObjectImpl sends any id below BOXED_RECEIVER_OBJECT_FEATURE_COUNT to its
	 * superclass.
	 */
	public static final int BOXED_RECEIVER_OBJECT = 0;
	public static final int BOXED_RECEIVER_OBJECT__IS_RECEIVING = 0;
	public static final int BOXED_RECEIVER_OBJECT_FEATURE_COUNT = 1;

	public static final int BOOLEAN_BOXED_RECEIVER_OBJECT = 1;
	public static final int BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE = 1;
	public static final int BOOLEAN_BOXED_RECEIVER_OBJECT_FEATURE_COUNT = 2;


	public static final int INTEGER_BOXED_RECEIVER_OBJECT = 2;
	public static final int INTEGER_BOXED_RECEIVER_OBJECT__VALUE = 1;
	public static final int INTEGER_BOXED_RECEIVER_OBJECT_FEATURE_COUNT = 2;


	public static final int STRING_BOXED_RECEIVER_OBJECT = 3;
	public static final int STRING_BOXED_RECEIVER_OBJECT__VALUE = 1;
	public static final int STRING_BOXED_RECEIVER_OBJECT_FEATURE_COUNT = 2;


	/**
	 * Filled by createPackageContents and null until it runs. The getters below return these
	 * fields as they are, so callers see null on a package that hasn't been created.
	 */
	private IClass boxedReceiverObjectIClass = null;
	private IClass booleanBoxedReceiverObjectIClass = null;

	private IClass integerBoxedReceiverObjectIClass = null;

	private IClass stringBoxedReceiverObjectIClass = null;

	private static IcoreIPackageImpl theIcoreIPackage = (IcoreIPackageImpl)IcoreIPackage.I_INSTANCE;
	


	/**
	 * Private, so instances come only from init(), which registers each one it builds.
	 */
	private PropertyIPackageImpl() {
		super(PropertyIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}


	public static PropertyIPackage init() {
		// The registered check and the registration run under the same lock, so concurrent callers
		// get one package instance; a later caller takes the early return.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: enter 'init()'");

			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			// This literal is the same string that getQualifiedName returns and that
			// initializePackageContents uses as identity, so the three must stay in step.
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.property")) {
				LOGGER.log(
					Level.FINE,
					"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: already initialized");
				return (PropertyIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.property");
			}

			PropertyIPackageImpl thePropertyIPackage = new PropertyIPackageImpl();

			// Creation must come first, because the second phase reads the IClass fields it sets
			// and looks up properties by id on those classes.
			thePropertyIPackage.createPackageContents();
			thePropertyIPackage.initializePackageContents();

			// Registration comes only after both phases, so a lookup through the runtime under
			// this lock never returns a half-built package.
			imfRuntime.registerPackage(thePropertyIPackage);

			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: exit 'init()'");
			return thePropertyIPackage;
		}
	}
	
	
	/** Returns the version of the IMF that was used to build this package. */
	public String getGeneratedWithIMFVersion() {
		return GENERATED_WITH_IMF_VERSION;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.property.BoxedReceiverObject' <b>IClass</b> instance.
	 */
	@Override
	public IClass getBoxedReceiverObjectIClass() {
		return boxedReceiverObjectIClass;
	}


	/**
	 * Returns the 'com.valmeto.metadata.common.property.BooleanBoxedReceiverObject' <b>IClass</b> instance.
	 */
	@Override
	public IClass getBooleanBoxedReceiverObjectIClass() {
		return booleanBoxedReceiverObjectIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.property.IntegerBoxedReceiverObject' <b>IClass</b> instance.
	 */
	@Override
	public IClass getIntegerBoxedReceiverObjectIClass() {
		return integerBoxedReceiverObjectIClass;
	}


	/**
	 * Returns the 'com.valmeto.metadata.common.property.StringBoxedReceiverObject' <b>IClass</b> instance.
	 */
	@Override
	public IClass getStringBoxedReceiverObjectIClass() {
		return stringBoxedReceiverObjectIClass;
	}

	/** {@inheritDoc} */
	 public IFactory getFactory() {
		// The same factory singleton is passed to the constructor and to setFactory during
		// initialization.
		return PropertyIFactory.I_INSTANCE;
	}

	 public String getQualifiedName() {
		return "com.valmeto.metadata.common.property";
	}


	private boolean isCreated = false;

	public void createPackageContents() {
		LOGGER.log(
			Level.FINE,
			"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: enter 'createPackageContents()'");

		// The flag is set before any class is built, so a repeat call returns at once and the
		// fields are never replaced by new IClass objects.
		if (isCreated) {
			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: already created");
			return;
		}		
		isCreated = true;

		// Each class is created and then given one own property at its id. Each subclass's value
		// property uses id 1, matching the constants above.
		boxedReceiverObjectIClass = createIClass(BOXED_RECEIVER_OBJECT);
	    createIProperty(boxedReceiverObjectIClass, BOXED_RECEIVER_OBJECT__IS_RECEIVING);

		booleanBoxedReceiverObjectIClass = createIClass(BOOLEAN_BOXED_RECEIVER_OBJECT);
	    createIProperty(booleanBoxedReceiverObjectIClass, BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE);
		integerBoxedReceiverObjectIClass = createIClass(INTEGER_BOXED_RECEIVER_OBJECT);
	    createIProperty(integerBoxedReceiverObjectIClass, INTEGER_BOXED_RECEIVER_OBJECT__VALUE);
		stringBoxedReceiverObjectIClass = createIClass(STRING_BOXED_RECEIVER_OBJECT);
	    createIProperty(stringBoxedReceiverObjectIClass, STRING_BOXED_RECEIVER_OBJECT__VALUE);
		LOGGER.log(
			Level.FINE,
			"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: exit 'createPackageContents()'");
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {		
		LOGGER.log(
			Level.FINE,
			"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: enter 'initializePackageContents()'");

		// Same guard as createPackageContents. If this method runs before that one, the class
		// fields are still null and addSuperTypesToClasses fails with a NullPointerException.
		if (isInitialized) {
			LOGGER.log(
				Level.FINE,
				"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: already initialized");
			return;
		}		
		isInitialized = true;

		// The name is the last segment of the qualified name and the prefix is everything before
		// it.
		setName("property");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		iSetIdentity(getQualifiedName());

		
		// Supertypes are linked before initClasses because that method reads each subclass's value
		// at position 1 of getAllProperties(true), after the isReceiving property inherited at
		// position 0.
		addSuperTypesToClasses();
		
		initClasses();

		setFactory(PropertyIFactory.I_INSTANCE);

		initAnnotationTargets();

		initAnnotationsForAllElements();

		LOGGER.log(
			Level.FINE,
			"Initialization of com.valmeto.metadata.common.property.PropertyIPackage: exit 'initializePackageContents()'");
	}	

	private void addSuperTypesToClasses() {
			// The asserts run only with assertions enabled; without them, an IClass that isn't an
			// IClassInternal fails at the cast with ClassCastException.
			assert booleanBoxedReceiverObjectIClass instanceof IClassInternal;
			((IClassInternal) booleanBoxedReceiverObjectIClass).setSuperClass(getBoxedReceiverObjectIClass());
			assert integerBoxedReceiverObjectIClass instanceof IClassInternal;
			((IClassInternal) integerBoxedReceiverObjectIClass).setSuperClass(getBoxedReceiverObjectIClass());
			assert stringBoxedReceiverObjectIClass instanceof IClassInternal;
			((IClassInternal) stringBoxedReceiverObjectIClass).setSuperClass(getBoxedReceiverObjectIClass());

	}

	private void initClasses() {
		// The base class passes true as its third argument where every subclass passes false; the
		// other arguments are the same for all four classes.
		initIClass(
				boxedReceiverObjectIClass,
				"BoxedReceiverObject",
				true,
				IS_SECOND_CLASS,
				IS_EXTERNAL,
				false,
				false,
				"",
				false, 
				false,
				false
				);
		// The four property calls differ only in datatype, name and the fourth argument, which is
		// false for the two booleans, 0 for the integer and "" for the string.
		initIProperty(
				boxedReceiverObjectIClass.getAllProperties(true).get(BOXED_RECEIVER_OBJECT__IS_RECEIVING),
				ICoreDatatypes.I_BOOLEAN,
				"isReceiving",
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
				booleanBoxedReceiverObjectIClass,
				"BooleanBoxedReceiverObject",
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
		initIProperty(
				booleanBoxedReceiverObjectIClass.getAllProperties(true).get(BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE),
				ICoreDatatypes.I_BOOLEAN,
				"value",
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
				integerBoxedReceiverObjectIClass,
				"IntegerBoxedReceiverObject",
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
		initIProperty(
				integerBoxedReceiverObjectIClass.getAllProperties(true).get(INTEGER_BOXED_RECEIVER_OBJECT__VALUE),
				ICoreDatatypes.I_INTEGER,
				"value",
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
				stringBoxedReceiverObjectIClass,
				"StringBoxedReceiverObject",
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
		initIProperty(
				stringBoxedReceiverObjectIClass.getAllProperties(true).get(STRING_BOXED_RECEIVER_OBJECT__VALUE),
				ICoreDatatypes.I_STRING,
				"value",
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

	private void initEnums() {
		
		IEnumerationLiteral defaultLiteral = null;
	
	}

	private void initAnnotationTargets() {
	}

	private void initAnnotationsForAllElements() {
				
		// Both constraints go to the string value property, found the same way initClasses finds
		// it, at position 1 of getAllProperties(true). The length bounds are 0 to 4000 with
		// LengthType.OBJECT_NAME, and the persistence size is set separately to 128.
		com.valmeto.imf.annotations.constraints.impl.LengthImpl stringboxedreceiverobjectValueLength;
		stringboxedreceiverobjectValueLength = new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
		// The annotation objects take their IClass from ConstraintsIPackage.I_INSTANCE, so that
		// package must be reachable when this one is initialized.
		stringboxedreceiverobjectValueLength.iSetIClass(com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
		stringboxedreceiverobjectValueLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OBJECT_NAME);
		stringboxedreceiverobjectValueLength.setMax(4000);
		stringboxedreceiverobjectValueLength.setMin(0);
		addAnnotationToElement((IModelElement) stringBoxedReceiverObjectIClass.getAllProperties(true).get(STRING_BOXED_RECEIVER_OBJECT__VALUE),
				stringboxedreceiverobjectValueLength);

		com.valmeto.imf.annotations.constraints.impl.PersistenceImpl stringboxedreceiverobjectValuePersistence;
		stringboxedreceiverobjectValuePersistence = new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
		stringboxedreceiverobjectValuePersistence.iSetIClass(com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
		stringboxedreceiverobjectValuePersistence.setSize(128);
		addAnnotationToElement((IModelElement) stringBoxedReceiverObjectIClass.getAllProperties(true).get(STRING_BOXED_RECEIVER_OBJECT__VALUE),
				stringboxedreceiverobjectValuePersistence);

	}


}
