/*
 * Builds and registers the metadata of the types package: four IClasses (NamedElement,
 * TypedElement, Type and DerivedType) and the four properties they declare. init() is the entry
 * point: under the runtime's registry lock it returns the already registered package, or else
 * builds a new one by calling createPackageContents and then initializePackageContents before
 * registering it. The first step only allocates classes and properties by id and stores them in
 * the IClass fields. The second step names the package, links the supertypes and then fills in
 * each class and property. Each step has its own flag, so a repeated call does nothing.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.types.TypesIPackage;

public final class TypesIPackageImpl extends IPackageImpl implements TypesIPackage {

	/**
	 * Property indices count inherited properties too: name and description hold 0 and 1 in every
	 * class of this package, and TypedElement adds type and anonymousType at 2 and 3.
	 */
	public static final int NAMED_ELEMENT = 0;
	public static final int NAMED_ELEMENT__NAME = 0;
	public static final int NAMED_ELEMENT__DESCRIPTION = 1;
	public static final int NAMED_ELEMENT_FEATURE_COUNT = 2;

	public static final int TYPED_ELEMENT = 1;
	public static final int TYPED_ELEMENT__TYPE = 2;
	public static final int TYPED_ELEMENT__ANONYMOUS_TYPE = 3;
	public static final int TYPED_ELEMENT_FEATURE_COUNT = 4;

	/**
	 * TYPE and DERIVED_TYPE are the only two ids that the factory's create switch accepts.
	 */
	public static final int TYPE = 2;

	public static final int DERIVED_TYPE = 3;


	/**
	 * These fields stay null until createPackageContents runs, so the getters below return null on
	 * a package that has been constructed but not yet built.
	 */
	private IClass namedElementIClass = null;
	private IClass typedElementIClass = null;
	private IClass typeIClass = null;
	private IClass derivedTypeIClass = null;


	/**
	 * The constructor is private, so instances come only from init(). It hands the shared factory
	 * to the superclass.
	 */
	private TypesIPackageImpl() {
		super(TypesIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}


	public static TypesIPackage init() {
		// The lock is held across the check, the build and the registration. Two concurrent init()
		// calls therefore cannot both build and register a package.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			IMFRuntime imfRuntime = IMFRuntime.getInstance();
			// Only one package object is registered per runtime; a later call returns it.
			if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.types")) {
				return (TypesIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.types");
			}

			TypesIPackageImpl theTypesIPackage = new TypesIPackageImpl();

			// Creation must come before initialization, because initializePackageContents and
			// initClasses read the IClass fields that this call assigns.
			theTypesIPackage.createPackageContents();
			theTypesIPackage.initializePackageContents();

			// The package is registered only after both steps are done, so a later init() that
			// takes the early return gets a fully built package.
			imfRuntime.registerPackage(theTypesIPackage);

			return theTypesIPackage;
		}
	}
	

	/**
	 * Returns the 'com.valmeto.metadata.common.types.NamedElement' <b>IClass</b> instance.
	 */
	@Override
	public IClass getNamedElementIClass() {
		return namedElementIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.types.TypedElement' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTypedElementIClass() {
		return typedElementIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.types.Type' <b>IClass</b> instance.
	 */
	@Override
	public IClass getTypeIClass() {
		return typeIClass;
	}

	/**
	 * Returns the 'com.valmeto.metadata.common.types.DerivedType' <b>IClass</b> instance.
	 */
	@Override
	public IClass getDerivedTypeIClass() {
		return derivedTypeIClass;
	}

	/** {@inheritDoc} */
	 public IFactory getFactory() {
		return TypesIFactory.I_INSTANCE;
	}

	 public String getQualifiedName() {
		return "com.valmeto.metadata.common.types";
	}


	/**
	 * The guard makes createPackageContents a no-op after its first call, so the IClass fields are
	 * never replaced by fresh objects.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}		
		isCreated = true;

		// The index passed to createIProperty is the property's position among all properties,
		// inherited ones included. For example, TypedElement's type and anonymousType get 2 and 3
		// because name and description will take 0 and 1 through NamedElement.
		namedElementIClass = createIClass(NAMED_ELEMENT);
	    createIProperty(namedElementIClass, NAMED_ELEMENT__NAME);
	    createIProperty(namedElementIClass, NAMED_ELEMENT__DESCRIPTION);

		typedElementIClass = createIClass(TYPED_ELEMENT);
	    createIProperty(typedElementIClass, TYPED_ELEMENT__TYPE);
	    createIProperty(typedElementIClass, TYPED_ELEMENT__ANONYMOUS_TYPE);

		typeIClass = createIClass(TYPE);

		derivedTypeIClass = createIClass(DERIVED_TYPE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {		
		if (isInitialized) {
			return;
		}		
		isInitialized = true;

		setName("types");
		setNsPrefix("com.valmeto.metadata.common");
		setComment("");

		iSetIdentity(getQualifiedName());

		// Supertypes are set before initClasses, which looks properties up by their index in
		// getAllProperties(true); TypedElement's own properties sit at 2 and 3 only once the
		// inherited ones are in place.
		addSuperTypesToClasses();
		
		initClasses();

		setFactory(TypesIFactory.I_INSTANCE);
	}	

	/**
	 * The resulting tree is NamedElement above TypedElement and Type, and Type above DerivedType.
	 * DerivedType therefore inherits name and description through Type.
	 */
	private void addSuperTypesToClasses() {
			assert typedElementIClass instanceof IClassInternal;
			((IClassInternal) typedElementIClass).setSuperClass(namedElementIClass);
			assert typeIClass instanceof IClassInternal;
			((IClassInternal) typeIClass).setSuperClass(namedElementIClass);
			assert derivedTypeIClass instanceof IClassInternal;
			((IClassInternal) derivedTypeIClass).setSuperClass(typeIClass);
	}

	private void initClasses() {
		// The third argument is true only for NamedElement and TypedElement, which are the two
		// classes that the factory's create switch does not build.
		initIClass(
				namedElementIClass,
				"NamedElement",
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
		// The index is resolved through getAllProperties(true), so the supertypes must already be
		// linked. The bounds 1 and 1 here differ from the 0 and 1 of TypedElement's references,
		// and the default is the empty string.
		initIProperty(
				namedElementIClass.getAllProperties(true).get(NAMED_ELEMENT__NAME),
				ICoreDatatypes.I_STRING,
				"name",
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
		// The description property has the same shape as name: a String with bounds 1 and 1, an
		// empty default and a plain (IS_NO) link.
		initIProperty(
				namedElementIClass.getAllProperties(true).get(NAMED_ELEMENT__DESCRIPTION),
				ICoreDatatypes.I_STRING,
				"description",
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
				typedElementIClass,
				"TypedElement",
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
		// Both references are optional plain references (IS_NO), not containment.
		initIProperty(
				typedElementIClass.getAllProperties(true).get(TYPED_ELEMENT__TYPE),
				typeIClass,
				"type",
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
		// anonymousType is typed by DerivedType, while type is typed by the wider Type class. Both
		// are found through TypedElement's full property list, at indices 3 and 2.
		initIProperty(
				typedElementIClass.getAllProperties(true).get(TYPED_ELEMENT__ANONYMOUS_TYPE),
				derivedTypeIClass,
				"anonymousType",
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

		// Type and DerivedType declare no properties of their own, so only their class metadata is
		// set here. Their name and description come from NamedElement.
		initIClass(
				typeIClass,
				"Type",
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
				derivedTypeIClass,
				"DerivedType",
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
	}

}
