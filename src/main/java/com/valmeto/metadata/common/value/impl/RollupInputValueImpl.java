package com.valmeto.metadata.common.value.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.impl.AbstractValueImpl;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.ValueIPackage;

/**
 *  A value for a RollupInput input.
 */
public class RollupInputValueImpl extends AbstractValueImpl implements RollupInputValue
{
	private static final long serialVersionUID = -2495216129635622801L;

	/**
	 * Creates the object with its metadata class set, so every reflective iGet/iSet call below
	 * checks properties against the RollupInputValue class.
	 */
	public RollupInputValueImpl( )
	{
		super( );
		assert (iObjInfo != null );
		this.iSetIClass(
				ValueIPackage.I_INSTANCE.getRollupInputValueIClass( )
				);
	}
	
	protected TaskInput input;
	
	
	/**
	 * Returns the value of the '<em><b>input</b></em>' reference.
	 * @return the value of the '<em>input</em>' reference.
	 * @see  #setInput
	 */
	@Override
	public TaskInput getInput( ) {
		// A proxy may only be read once it resolves; if it is not already resolving and the
		// callback fails to resolve it, the read is refused instead of returning a stale null.
		if ( iIsProxy( ) && !isResolvingProxy( ) && !this.resolveProxyUsingCallback( ) ) throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );
		
		return input;
	}
	
	/** 
	 * Sets the value of the '{@link com.valmeto.metadata.common.value.RollupInputValue#getInput <em>input</em>}' reference.
	 * @see  #getInput
	 * @param newInput  the new value of the '<em>input</em>' reference.
	 */
	@Override
	public void setInput( TaskInput newInput ) {
		if ( iIsProxy( ) && !isResolvingProxy( ) && !this.resolveProxyUsingCallback( ) ) throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );
		
		TaskInput tmpVal = newInput;
		
		// A delegating wrapper is unwrapped so the field always holds the underlying object;
		// storing the wrapper would make identity comparisons against the delegatee fail.
		if ( newInput != null && ( newInput instanceof IDelegatedObject ) )
		{
			tmpVal = (TaskInput) ( (IDelegatedObject)newInput ).getDelegatee( );
		}
		
		// The comparison is by identity after unwrapping, so setting the same object again, or
		// null over null, fires no change event.
		if ( input == tmpVal )
		{
			return;
		}

		// The previous value is captured before assignment so the listener receives both the old
		// and the new value.
		TaskInput oldInput = input;
		
		this.input = tmpVal;
		
		// Listeners are told only after the field is updated, so a listener reading the property
		// sees the new value.
		if ( IMFRuntime.getInstance().isListenerActive() )
		{
			IMFRuntime.getInstance( ).getObjectChangeListener().onPropertyChange( this, RollupInputValue.Properties.INPUT, oldInput, tmpVal );
		} 
	}
	
	
	/**
	 * This iGet method should only be used by the model
	 * infrastructure and should not be called directly. It allows
	 * directly accessing properties on a per instance basis.
	 *
	 * @param iProperty The property whose value should be returned.
	 *
	 * @return The property value.
	 *
	 */
	@Override
	public Object iGet( IProperty iProperty )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		// Negative ids belong to properties inherited from the superclass and are handled there;
		// non-negative ids are local to this class, where 0 is input.
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			return super.iGet( iProperty );
		}
		
		switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
		{
			// Reading goes through getInput, so proxy resolution applies to reflective access too.
			case ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT:
			{
				return this.getInput( );
			}

			default:
			{
				throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
			}
		}
		
	}
	
	
	/**
	 * This iGet method should only be used by the model
	 * infrastructure and should not be called directly. It allows
	 * directly accessing properties on a per instance basis.
	 *
	 * @param iProperty The property whose value should be returned.
	 *
	 * @return The property value.
	 *
	 */
	@Override
	public Object iGet( IProperty iProperty, boolean encrypted )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			return super.iGet( iProperty, encrypted );
		}
		
		switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
		{
			case ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT:
			{
				return this.getInput( );
			}

			default:
			{
				throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
			}
		}
		
	}
	
	
	/**
	 * This iHasItems method should only be used by the model
	 * infrastructure and should not be called directly. It allows
	 * checking collection properties for existence of items.
	 *
	 * @param iProperty The property to check on.
	 *
	 * @return Whether the collection has items.
	 *
	 */
	@Override
	public boolean iHasItems( IProperty iProperty )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		// Here the proxy check runs after the membership check, so an unknown property is reported
		// before proxy resolution is attempted.
		if ( iIsProxy( ) && !isResolvingProxy( ) && !this.resolveProxyUsingCallback( ) ) throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			return super.iHasItems( iProperty );
		}
		
		switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
		{
			// This class declares no collection property, so every local id is rejected.
			default:
			{
				throw new IllegalArgumentException( ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
			}
		}
		
	}
	
	
	/**
	 * This iSet method should only be used by the model
	 * infrastructure and should not be called directly. It allows
	 * directly setting properties on a per instance basis.
	 *
	 * @param iProperty The property of which the value should be set.
	 *
	 * @param newValue The new value to set on the property.
	 *
	 */
	@Override
	public void iSet( IProperty iProperty, Object newValue )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			super.iSet( iProperty, newValue );
		}
		else
		{
			switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
			{
				// Writing goes through setInput, so unwrapping, the identity check and
				// notification all apply.
				case ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT:
				{
					this.setInput( (TaskInput)newValue );
					
					return;
				}

				default:
				{
					throw new IllegalArgumentException( ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
				}
			}
			
		}
		
	}
	
	
	/**
	 * This iSet method should only be used by the model
	 * infrastructure and should not be called directly. It allows
	 * directly setting properties on a per instance basis.
	 *
	 * @param iProperty The property of which the value should be set.
	 *
	 * @param newValue The new value to set on the property.
	 *
	 */
	@Override
	public void iSet( IProperty iProperty, Object newValue, boolean encrypted )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			super.iSet( iProperty, newValue, encrypted );
		}
		else
		{
			switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
			{
				case ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT:
				{
					this.setInput( (TaskInput)newValue );
					
					return;
				}

				default:
				{
					throw new IllegalArgumentException( ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
				}
			}
			
		}
		
	}
	
	
	/**
	 * This iInverseSet method should only be used by the model
	 * infrastructure and is similar to the regular iSet, but
	 * assigns the field directly without notifying listeners.
	 */
	@Override
	public void iInverseSet( IProperty iProperty, Object newValue )
	{
		if ( !this.iGetIClass( ).containsIProperty( iProperty ) ) throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ).getQualifiedName( ) );
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			super.iInverseSet( iProperty, newValue );
		}
		else
		{
			switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
			{
				case ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT:
				{
					// The field is assigned as given: no unwrapping, no proxy check, no listener
					// call.
					this.input = (TaskInput)newValue;
					
					return;
				}

				default:
				{
					throw new IllegalArgumentException( ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName( ), this.iGetIClass( ) );
				}
			}
			
		}
		
	}
	
	
	@Override
	public String toString( )
	{
		final StringBuilder result = new StringBuilder( );
		result.append( "com.valmeto.metadata.common.value.RollupInputValue" );
		result.append( '[' );
		
		result.append( this.hashCode( ) );
		
		result.append( ']' );
		
		return result.toString( );
	}
	
	
	/**
	 * This is the position of input in the full property list of the class, counting inherited
	 * properties.
	 */
	private static int PROPERTY_ID = 0;
	
	/**
	 * Method to initialize references to IProperty instances. For internal use only.
	 */
	public static void initIProperties( )
	{
		// Must run after the class metadata is built; it looks up the INPUT handle that setInput
		// passes to listeners and that the reflective calls compare against.
		PROPERTY_ID = ValueIPackageImpl.ROLLUP_INPUT_VALUE__INPUT;
		
		RollupInputValue.Properties.INPUT = ValueIPackage.I_INSTANCE.getRollupInputValueIClass( ).getAllProperties( true ).get( PROPERTY_ID );
	}	
	

}
