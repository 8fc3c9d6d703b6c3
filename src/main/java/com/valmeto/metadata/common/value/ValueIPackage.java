/*
 * Metadata descriptor for the value package: its fixed name, namespace prefix and qualified name,
 * plus one IClass getter per value type. I_INSTANCE comes from ValueIPackageImpl.init(), and each
 * value interface reads its ICLASS constant through it.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.value.impl.ValueIPackageImpl;

public interface ValueIPackage extends IPackage
{
    public static final String I_NAME = "value";
    public static final String I_COMMENT = "";
    public static final String I_NS_PREFIX = "com.valmeto.metadata.common";
    public static final String I_QUALIFIED_NAME = "com.valmeto.metadata.common.value";
    static final ValueIPackage I_INSTANCE = ValueIPackageImpl.init();

	IClass getRollupInputValueIClass();
 	IClass getRollupLiteralValueIClass();
 	IClass getRollupParameterValueIClass();
 	IClass getRollupVariableValueIClass();
	IClass getRollUpLiteralTaskOutputValueIClass();


}
