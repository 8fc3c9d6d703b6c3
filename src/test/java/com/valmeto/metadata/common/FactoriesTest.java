/*
 * Verifies that the binding, value and property factories create each concrete class as an
 * instance whose meta class is that class's IClass. It also checks that IClass.create yields the
 * same meta class and the same Java class as the factory method. Abstract classes are refused by
 * create, and a factory refuses a class from another package. Both refusals throw the core
 * IllegalArgumentException, and its message must begin with the matching ImfMsg key.
 */
package com.valmeto.metadata.common;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.*;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.value.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class FactoriesTest {

	@Test
	void everyConcreteClassIsCreatedWithItsOwnMetaClass() {
		BindingIFactory b = BindingIFactory.I_INSTANCE;
		ValueIFactory v = ValueIFactory.I_INSTANCE;
		PropertyIFactory p = PropertyIFactory.I_INSTANCE;
		// LinkedHashMap keeps the listed order, so the loop checks classes in that order. A key
		// listed twice would silently replace the earlier entry.
		Map<IClass, Object> created = new LinkedHashMap<>();
		created.put(InputBinding.ICLASS, b.createInputBinding());
		created.put(OutputBinding.ICLASS, b.createOutputBinding());
		created.put(TaskOutputSeedContainer.ICLASS, b.createTaskOutputSeedContainer());
		created.put(RollupTaskOutputTarget.ICLASS, b.createRollupTaskOutputTarget());
		created.put(RollupVariableTarget.ICLASS, b.createRollupVariableTarget());
		created.put(TaskInput.ICLASS, b.createTaskInput());
		created.put(TaskOutput.ICLASS, b.createTaskOutput());
		created.put(BaseTaskOutput.ICLASS, b.createBaseTaskOutput());
		created.put(BoxedReceiverTaskInput.ICLASS, b.createBoxedReceiverTaskInput());
		created.put(ExpressionTaskInput.ICLASS, b.createExpressionTaskInput());
		created.put(ParameterTaskInput.ICLASS, b.createParameterTaskInput());
		created.put(TaskInputTaskInput.ICLASS, b.createTaskInputTaskInput());
		created.put(TaskOutputTaskOuput.ICLASS, b.createTaskOutputTaskOuput());
		created.put(TokenizedTaskInput.ICLASS, b.createTokenizedTaskInput());
		created.put(RollupInputValue.ICLASS, v.createRollupInputValue());
		created.put(RollupLiteralValue.ICLASS, v.createRollupLiteralValue());
		created.put(RollupParameterValue.ICLASS, v.createRollupParameterValue());
		created.put(RollupVariableValue.ICLASS, v.createRollupVariableValue());
		created.put(RollUpLiteralTaskOutputValue.ICLASS, v.createRollUpLiteralTaskOutputValue());
		created.put(BooleanBoxedReceiverObject.ICLASS, p.createBooleanBoxedReceiverObject());
		created.put(IntegerBoxedReceiverObject.ICLASS, p.createIntegerBoxedReceiverObject());
		created.put(StringBoxedReceiverObject.ICLASS, p.createStringBoxedReceiverObject());

		for (Map.Entry<IClass, Object> entry : created.entrySet()) {
			IClass iClass = entry.getKey();
			// The first check covers the factory method. The next covers IClass.create. The last
			// shows both paths produce the same implementation class. The class name is the
			// failure message, so the failing entry is easy to find.
			assertSame(iClass, ObjectUtils.getMetaClass(entry.getValue()), iClass.getName());
			assertSame(iClass, ObjectUtils.getMetaClass(iClass.create()), iClass.getName());
			assertSame(entry.getValue().getClass(), iClass.create().getClass(), iClass.getName());
		}
	}

	@Test
	void abstractClassesAndClassesOfAnotherPackageAreRefused() {
		// Messages are matched with startsWith, so only their leading part has to equal the key.
		String notValid = ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER;
		String otherPackage = ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package;
		assertRefused(notValid, () -> AbstractValue.ICLASS.create());
		assertRefused(notValid, () -> AbstractTarget.ICLASS.create());
		assertRefused(notValid, () -> BoxedReceiverObject.ICLASS.create());
		// Each factory is given a class owned by one of the other two packages.
		assertRefused(otherPackage, () -> BindingIFactory.I_INSTANCE.create(RollupInputValue.ICLASS));
		assertRefused(otherPackage, () -> ValueIFactory.I_INSTANCE.create(InputBinding.ICLASS));
		assertRefused(otherPackage, () -> PropertyIFactory.I_INSTANCE.create(TaskInput.ICLASS));
	}

	private static void assertRefused(String msgKey, Executable creation) {
		// assertThrows returns the thrown exception so its message can be checked. The expected
		// type is the imported core IllegalArgumentException, not java.lang's.
		assertTrue(assertThrows(IllegalArgumentException.class, creation).getMessage().startsWith(msgKey));
	}
}
