/*
 * Tests the internal numeric id and the identity kept on model objects. The internal id starts at
 * 0, holds any long value and returns to 0 on reset. The identity starts null, holds the identity
 * given and returns to null on reset. On an unresolved proxy, identity setters and resetters throw
 * and the identity stays unchanged. Once the global proxy resolver returns true, the same calls
 * succeed.
 */
package com.valmeto.metadata.common;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.binding.impl.AbstractTargetImpl;
import com.valmeto.metadata.common.binding.impl.InputBindingImpl;
import com.valmeto.metadata.common.binding.impl.OutputBindingImpl;
import com.valmeto.metadata.common.binding.impl.TaskOutputSeedContainerImpl;
import com.valmeto.metadata.common.binding.impl.TokenizedTaskInputImpl;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.impl.BoxedReceiverObjectImpl;
import com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.binding.impl.AbstractValueImpl;
import com.valmeto.metadata.common.value.impl.RollUpLiteralTaskOutputValueImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ObjectIdTest {
	/**
	 * Two distinct empty identities, told apart only by reference.
	 */
	private final IIdentity id = new IIdentity() {
	}, id2 = new IIdentity() {
	};

	@AfterEach
	void reset() {
		// The proxy resolver is global to the runtime singleton, so it is cleared to keep tests
		// independent.
		IMFRuntime.getInstance().setProxyResolver(null);
	}

	@Test
	void internalIdIsSetReadAndReset() {
		InputBindingImpl ib = (InputBindingImpl) InputBinding.ICLASS.create();
		// A new object reads 0, the same value as after a reset, so 0 cannot tell "never set"
		// apart from "reset".
		assertEquals(0, ib.iGetInternalId());
		ib.iSetInternalId(7);
		assertEquals(7, ib.iGetInternalId());
		ib.iResetInternalId();
		assertEquals(0, ib.iGetInternalId());
	}

	@Test
	void outputBindingValuesAndTargetsKeepTheirInternalId() {
		OutputBindingImpl ob = (OutputBindingImpl) OutputBinding.ICLASS.create();
		AbstractValueImpl v = (AbstractValueImpl) RollupLiteralValue.ICLASS.create();
		AbstractTargetImpl t = (AbstractTargetImpl) RollupVariableTarget.ICLASS.create();
		ob.iSetInternalId(1);
		v.iSetInternalId(2);
		t.iSetInternalId(Long.MAX_VALUE);
		// Long.MAX_VALUE comes back unchanged, so the id is kept at full long width. The objects
		// span three implementation classes.
		assertArrayEquals(new long[] { 1, 2, Long.MAX_VALUE }, new long[] { ob.iGetInternalId(), v.iGetInternalId(), t.iGetInternalId() });
		ob.iResetInternalId();
		v.iResetInternalId();
		t.iResetInternalId();
		// new long[3] is all zeros, the expected value after each reset.
		assertArrayEquals(new long[3], new long[] { ob.iGetInternalId(), v.iGetInternalId(), t.iGetInternalId() });
	}

	@Test
	void identityIsSetReadAndReset() {
		TokenizedTaskInputImpl in = (TokenizedTaskInputImpl) TokenizedTaskInput.ICLASS.create();
		RollUpLiteralTaskOutputValueImpl out = (RollUpLiteralTaskOutputValueImpl) RollUpLiteralTaskOutputValue.ICLASS.create();
		TaskOutputSeedContainerImpl seed = (TaskOutputSeedContainerImpl) TaskOutputSeedContainer.ICLASS.create();
		BoxedReceiverObjectImpl bro = (BoxedReceiverObjectImpl) BooleanBoxedReceiverObject.ICLASS.create();
		// Only the tokenized input is checked as null before any identity is set.
		assertNull(in.iGetIdentity());
		in.iSetIdentity(id);
		out.iSetIdentity(id2);
		seed.iSetIdentity(id);
		bro.iSetIdentity(id2);
		assertSame(id, in.iGetIdentity());
		assertSame(id2, out.iGetIdentity());
		assertSame(id, seed.iGetIdentity());
		assertSame(id2, bro.iGetIdentity());
		// Only two of the four objects are reset; the other two keep their identities.
		in.iResetIdentity();
		bro.iResetIdentity();
		assertNull(in.iGetIdentity());
		assertNull(bro.iGetIdentity());
	}

	@Test
	void unresolvedProxyKeepsItsIdentityUntilResolved() {
		TokenizedTaskInputImpl in = ((IFactory) BindingIFactory.I_INSTANCE).createProxy(TokenizedTaskInput.ICLASS, id);
		TaskOutputSeedContainerImpl seed = ((IFactory) BindingIFactory.I_INSTANCE).createProxy(TaskOutputSeedContainer.ICLASS, id);
		BoxedReceiverObjectImpl bro = ((IFactory) PropertyIFactory.I_INSTANCE).createProxy(BooleanBoxedReceiverObject.ICLASS, id);
		// With no resolver set, even resetting the identity of a proxy is refused.
		assertThrows(UnresolvedProxyException.class, () -> in.iSetIdentity(id2));
		assertThrows(UnresolvedProxyException.class, () -> in.iResetIdentity());
		assertThrows(UnresolvedProxyException.class, () -> seed.iSetIdentity(id2));
		assertThrows(UnresolvedProxyException.class, () -> bro.iSetIdentity(id2));
		assertThrows(UnresolvedProxyException.class, () -> bro.iResetIdentity());
		assertSame(id, in.iGetIdentity());
		assertSame(id, seed.iGetIdentity());
		assertSame(id, bro.iGetIdentity());
		// A resolver that returns true lets the proxies resolve, after which the identity can be
		// replaced.
		IMFRuntime.getInstance().setProxyResolver(o -> true);
		in.iSetIdentity(id2);
		seed.iSetIdentity(id2);
		assertSame(id2, in.iGetIdentity());
		assertSame(id2, seed.iGetIdentity());
	}
}
