/*
 * Factory contract for the five rollup value kinds, reached through the shared I_INSTANCE, a
 * ValueIFactoryImpl created once when this interface is initialized.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.value.impl.ValueIFactoryImpl;

public interface ValueIFactory extends IFactory {

	static ValueIFactory I_INSTANCE = new ValueIFactoryImpl();
	
    public RollupInputValue createRollupInputValue();
    public RollupLiteralValue createRollupLiteralValue();
    public RollupParameterValue createRollupParameterValue();
    public RollupVariableValue createRollupVariableValue();
    public RollUpLiteralTaskOutputValue createRollUpLiteralTaskOutputValue();

}
