/*
 * Models a task input named by a string token, passing the token through to the adaptee; the
 * concrete subclass returns that token as its input driver.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TokenizedTaskInput;

/**
 * Default implementation for workflow task input from tokenized parameter  
 **/
public class AbstractSemanticTokenizedTaskInputImpl extends SemanticTaskInputImpl implements TokenizedTaskInput
{

	@Override
	public TokenizedTaskInput getAdaptee()
	{
		return (TokenizedTaskInput)super.getAdaptee();
	}

	@Override
	public String getToken()
	{
		return getAdaptee().getToken();
	}

	@Override
	public void setToken(String token){
		getAdaptee().setToken(token);
	}

}
