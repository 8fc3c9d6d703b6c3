package com.valmeto.metadata.common.value.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.binding.impl.AbstractValueImpl;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableValue;

import java.util.Collection;

/**
 *  A value for a RollupLiteral input.
 */
public class RollupLiteralValueImpl extends AbstractValueImpl implements RollupLiteralValue
{
	private static final long serialVersionUID = -7268732205548454444L;

	/**
	 * Creates the object with its metadata class set, so every reflective iGet/iSet call below
	 * checks properties against the RollupLiteralValue class.
	 */
	public RollupLiteralValueImpl( )
	{
		super( );
		assert (iObjInfo != null );
		this.iSetIClass(
				ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass( )
				);
	}
	
	protected VariableValue value;
	
	
	/**
	 * Returns the value of the '<em><b>value</b></em>' reference.
	 * @return the value of the '<em>value</em>' reference.
	 * @see  #setValue
	 */
	@Override
	public VariableValue getValue( ) {
		// A proxy may only be read once it resolves; if it is not already resolving and the
		// callback fails to resolve it, the read is refused.
		if ( iIsProxy( ) && !isResolvingProxy( ) && !this.resolveProxyUsingCallback( ) ) throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );
		
		return value;
	}
	
	/** 
	 * Sets the value of the '{@link com.valmeto.metadata.common.value.RollupLiteralValue#getValue <em>value</em>}' reference.
	 * The new value is moved out of its previous container into this one.
	 * @see  #getValue
	 * @param newValue  the new value of the '<em>value</em>' reference.
	 */
	@Override
	public void setValue( VariableValue newValue ) {
		if ( iIsProxy( ) && !isResolvingProxy( ) && !this.resolveProxyUsingCallback( ) ) throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );
		
		VariableValue tmpVal = newValue;
		
		// A delegating wrapper is unwrapped so that containment is tracked on the underlying
		// object.
		if ( newValue != null && ( newValue instanceof IDelegatedObject ) )
		{
			tmpVal = (VariableValue) ( (IDelegatedObject)newValue ).getDelegatee( );
		}
		
		// Reassigning the current value, or null over null, does nothing, so containment is left
		// as it is and no event fires.
		if ( value == tmpVal )
		{
			return;
		}

		// The value is contained by its owner, so taking it in means detaching it from any
		// previous owner first; a null value skips this whole step.
		if ( tmpVal!= null )
		{
			IObjectInternal tmpValInternal = (IObjectInternal) tmpVal;
		
			// An object held by an aggregator cannot be moved into containment; this throws before
			// any state has changed.
			if ( tmpValInternal.iGetAggregator( ) != null ) throw new UnsupportedOperationException( ImfMsg.getText( ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT ) );
			
			IReflectiveObject oldContainer = tmpValInternal.iGetContainer( );
			
			IProperty oldContainmentProperty = tmpValInternal.iGetContainmentProperty( );
			
			// A proxy container is left as it is; it is not reached into.
			if ( oldContainer != null && !oldContainer.iIsProxy( ) )
			{
				// If the old owner held the value in a collection it is removed from that
				// collection; otherwise that single-valued slot is cleared through iInverseSet,
				// which fires no event.
				if ( oldContainmentProperty != null && oldContainmentProperty.isCollection( ) )
				{
					Collection collection = (Collection) oldContainer.iGet( oldContainmentProperty );
				
					collection.remove( tmpValInternal );
				
				}
				else
				{
					( (IObjectInternal) oldContainer ).iInverseSet( oldContainmentProperty, null );
				}
			}
			
			// The new owner and property are recorded on the value so that a later move can find
			// and detach it from here.
			tmpValInternal.iSetContainer( this );
		
			tmpValInternal.iSetContainmentProperty( RollupLiteralValue.Properties.VALUE );
			
		}

		// The value being replaced is released, so it no longer reports this object as its
		// container.
		if ( this.value != null )
		{
			( (IObjectInternal) this.value ).iSetContainer( null );
			( (IObjectInternal) this.value ).iSetContainmentProperty( null );
		}
		
		// The previous value is captured before assignment so the listener receives both the old
		// and the new value.
		VariableValue oldValue = value;
		
		this.value = tmpVal;
		
		// Listeners are told only after the containment links and the field are both updated.
		if ( IMFRuntime.getInstance().isListenerActive() )
		{
			IMFRuntime.getInstance( ).getObjectChangeListener().onPropertyChange( this, RollupLiteralValue.Properties.VALUE, oldValue, tmpVal );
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
		
		int propertyId = ( (IPropertyInternal)iProperty ).getPropertyId( );
		
		// Negative ids belong to properties inherited from the superclass and are handled there;
		// id 0 is value.
		if ( propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT )
		{
			return super.iGet( iProperty );
		}
		
		switch ( ( (IPropertyInternal)iProperty ).getPropertyId( ) )
		{
			case ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE:
			{
				return this.getValue( );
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
			case ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE:
			{
				return this.getValue( );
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
				// Writing goes through setValue, so the value is detached from its previous
				// container and re-contained here.
				case ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE:
				{
					this.setValue( (VariableValue)newValue );
					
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
				case ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE:
				{
					this.setValue( (VariableValue)newValue );
					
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
	 * assigns the field directly without containment handling or
	 * notifying listeners.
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
				case ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE:
				{
					// The field is assigned as given: the value's container links are not updated
					// and no listener is called.
					this.value = (VariableValue)newValue;
					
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
		result.append( "com.valmeto.metadata.common.value.RollupLiteralValue" );
		result.append( '[' );
		
		result.append( this.hashCode( ) );
		
		result.append( ']' );
		
		return result.toString( );
	}
	
	
	/**
	 * This is the position of value in the full property list of the class, counting inherited
	 * properties.
	 */
	private static int PROPERTY_ID = 0;
	
	/**
	 * Method to initialize references to IProperty instances. For internal use only.
	 */
	public static void initIProperties( )
	{
		// Must run after the class metadata is built; setValue stores this VALUE handle as the
		// containment property, so it has to be set before any value is assigned.
		PROPERTY_ID = ValueIPackageImpl.ROLLUP_LITERAL_VALUE__VALUE;
		
		RollupLiteralValue.Properties.VALUE = ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass( ).getAllProperties( true ).get( PROPERTY_ID );
	}	
	
}
