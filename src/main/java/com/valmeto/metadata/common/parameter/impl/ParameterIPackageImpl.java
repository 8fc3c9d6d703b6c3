package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.types.TypesIPackage;

public final class ParameterIPackageImpl extends IPackageImpl implements ParameterIPackage {

	/**
	 * Property indices count inherited properties too: name and description (from
	 * NamedElement) hold 0 and 1, so the parameter's own type is 2.
	 */
	public static final int PARAMETER = 0;
	public static final int PARAMETER__TYPE = 2;


	private IClass parameterIClass = null;


	private ParameterIPackageImpl() {
		super(ParameterIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}


	public static ParameterIPackage init() {
		// This is the same registry lock the other packages use. A nested call from
		// BindingIPackageImpl.initClasses re-enters it on the same thread.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			// Only one package object is registered per runtime; a later call returns it.
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.parameter")) {
				return (ParameterIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.parameter");
			}

			ParameterIPackageImpl theParameterIPackage = new ParameterIPackageImpl();

			// Creation precedes initialisation, and registration follows both, so a lookup by name
			// never finds unset classes.
			theParameterIPackage.createPackageContents();
			theParameterIPackage.initializePackageContents();

			imfRuntime.registerPackage(theParameterIPackage);

			return theParameterIPackage;
		}
	}
	

	/**
	 * Returns the 'com.valmeto.metadata.common.parameter.Parameter' <b>IClass</b> instance.
	 */
	@Override
	public IClass getParameterIClass() {
		return parameterIClass;
	}

	/** {@inheritDoc} */
	 public IFactory getFactory() {
		return ParameterIFactory.I_INSTANCE;
	}

	 public String getQualifiedName() {
		return "com.valmeto.metadata.common.parameter";
	}


	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}		
		isCreated = true;

		parameterIClass = createIClass(PARAMETER);
	    // Id 2 already counts the two inherited properties, although the supertype is only set
	    // later in initializePackageContents.
	    createIProperty(parameterIClass, PARAMETER__TYPE);
	}

	private boolean isInitialized = false;

	/**
	 * Guarded like createPackageContents, so names and the supertype are applied once.
	 */
	public void initializePackageContents() {		
		if (isInitialized) {
			return;
		}		
		isInitialized = true;

		setName("parameter");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		iSetIdentity(getQualifiedName());

		// The supertype must be in place before initClasses looks up the type at index 2.
		addSuperTypesToClasses();
		
		initClasses();

		setFactory(ParameterIFactory.I_INSTANCE);
	}	

	private void addSuperTypesToClasses() {
			// TypesIPackage.I_INSTANCE is initialised on first access here if it has not been
			// already.
			assert parameterIClass instanceof IClassInternal;
			((IClassInternal) parameterIClass).setSuperClass(TypesIPackage.I_INSTANCE.getNamedElementIClass());
	}

	private void initClasses() {
		// Passed IS_NOT_REFERABLE, matching the factory's createProxy, which always throws after
		// its package check.
		initIClass(
				parameterIClass,
				"Parameter",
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
		// ParameterType is a plain Java enum, not a model datatype, so no datatype is passed.
		initIProperty(
				parameterIClass.getAllProperties(true).get(PARAMETER__TYPE),
				null,
				"type",
				ParameterType.STRING,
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
