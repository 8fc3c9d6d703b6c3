/*
 * Tests TokenizedTaskInputUtils. Its overloads build a tokenized task input from a parameter, a
 * user variable, a predefined variable, or an explicit name, token and type. Each test checks the
 * resulting name, the token in ${...} form, and the type by identity against VariableTypeSeed.
 */
package com.valmeto.common.workflow.binding.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import org.junit.jupiter.api.Test;

class TokenizedTaskInputUtilsTest {

	@Test
	void fromParameterHasStringType() {
		Parameter parameter = ParameterIFactory.I_INSTANCE.createParameter();
		parameter.setName("Limit");
		parameter.setType(ParameterType.INTEGER);
		TokenizedTaskInput input = TokenizedTaskInputUtils.createTokenizedTaskInput(parameter);
		assertEquals("Limit", input.getName());
		// The token wraps the name in ${ and }, so "Limit" becomes "${Limit}".
		assertEquals("${Limit}", input.getToken());
		// The parameter is declared INTEGER, yet the input is still typed as the shared string
		// type.
		assertSame(VariableTypeSeed.stringDT, input.getType());
	}

	@Test
	void fromUserVariableKeepsItsType() {
		UserVariable variable = VariableIFactory.I_INSTANCE.createUserVariable();
		variable.setName("Count");
		variable.setType(VariableTypeSeed.integerDT);
		TokenizedTaskInput input = TokenizedTaskInputUtils.createTokenizedTaskInput(variable);
		assertEquals("Count", input.getName());
		assertEquals("${Count}", input.getToken());
		// A user variable keeps its own type, here the integer seed type.
		assertSame(VariableTypeSeed.integerDT, input.getType());
	}

	@Test
	void fromPredefinedVariableTokenCarriesNamespace() {
		PredefinedVariable variable = VariableIFactory.I_INSTANCE.createPredefinedVariable();
		variable.setName("StartTime");
		variable.setType(VariableTypeSeed.dateDT);
		TokenizedTaskInput input = TokenizedTaskInputUtils.createTokenizedTaskInput(variable);
		assertEquals("StartTime", input.getName());
		// For a predefined variable, the token puts the "sys" namespace and a dot before the name:
		// "StartTime" becomes "${sys.StartTime}". The name itself stays unprefixed.
		assertEquals("${sys.StartTime}", input.getToken());
		assertSame(VariableTypeSeed.dateDT, input.getType());
	}

	@Test
	void fromNameTokenAndType() {
		// In this overload the token is passed in as given and is not derived from the name.
		TokenizedTaskInput input = TokenizedTaskInputUtils.createTokenizedTaskInput("Flag", "${Flag}", VariableTypeSeed.booleanDT);
		assertEquals("Flag", input.getName());
		assertEquals("${Flag}", input.getToken());
		assertSame(VariableTypeSeed.booleanDT, input.getType());
	}
}
