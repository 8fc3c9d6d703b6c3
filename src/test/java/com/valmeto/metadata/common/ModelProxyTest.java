/*
 * Exercises proxies: placeholder objects that a factory builds holding only an IIdentity. Their
 * accessors throw UnresolvedProxyException until the resolver set on the IMFRuntime singleton
 * fills the object and returns true. The tests cover resolution on first access, which classes in
 * the three packages can be proxied, refusal of every accessor while the resolver returns false,
 * and resolution that runs before a setter applies its value. They also cover the order in which
 * createProxy checks its arguments. The resolver is global, so it is cleared after each test.
 */
package com.valmeto.metadata.common;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.binding.*;
import com.valmeto.metadata.common.binding.impl.TaskOutputSeedContainerImpl;
import com.valmeto.metadata.common.binding.impl.TokenizedTaskInputImpl;
import com.valmeto.metadata.common.property.*;
import com.valmeto.metadata.common.property.impl.BoxedReceiverObjectImpl;
import com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.types.impl.NamedElementImpl;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ModelProxyTest {
	private final IMFRuntime rt = IMFRuntime.getInstance();
	/**
	 * An empty anonymous identity. It is only compared by reference, so any new instance serves.
	 */
	private final IIdentity id = new IIdentity() {
	};
	/**
	 * The package factories are cast to IFactory to reach createProxy, whose generic result is
	 * inferred from the variable it is assigned to.
	 */
	private final IFactory bf = (IFactory) BindingIFactory.I_INSTANCE, vf = (IFactory) ValueIFactory.I_INSTANCE,
			pf = (IFactory) PropertyIFactory.I_INSTANCE;

	@AfterEach
	void reset() {
		rt.setProxyResolver(null);
	}

	@Test
	void proxyKeepsItsIdentityAndReadsOnlyOnceResolved() {
		TokenizedTaskInput p = bf.createProxy(TokenizedTaskInput.ICLASS, id);
		TokenizedTaskInputImpl impl = (TokenizedTaskInputImpl) p;
		assertTrue(impl.iIsProxy());
		assertSame(id, impl.iGetIdentity());
		// reset has cleared the resolver, so nothing can fill the proxy and the getter throws.
		assertThrows(UnresolvedProxyException.class, p::getToken);
		List<Object> resolved = new ArrayList<>();
		// The resolver receives the proxy object itself, fills its token and returns true to
		// report success. The setter call inside the resolver is not refused.
		rt.setProxyResolver(o -> {
			resolved.add(o);
			((TokenizedTaskInput) o).setToken("${a}");
			return true;
		});
		assertEquals("${a}", p.getToken());
		// The resolver ran exactly once, and it was given p itself.
		assertEquals(List.of(p), resolved);
		assertFalse(impl.iIsProxy());
		p.setName("a");
		assertEquals("a", p.getName());
		// Resolution fills the data but leaves the identity given at creation in place.
		assertSame(id, impl.iGetIdentity());
	}

	@Test
	void everyClassThatAllowsProxiesGetsOneWithItsIdentity() {
		int made = 0;
		Object[][] packages = { { bf, BindingIPackage.I_INSTANCE }, { vf, ValueIPackage.I_INSTANCE }, { pf, PropertyIPackage.I_INSTANCE } };
		for (Object[] fp : packages) {
			IFactory f = (IFactory) fp[0];
			for (IClass c : ((IPackage) fp[1]).getTypes()) {
				// A class that is not identifiable, or that is abstract, must throw
				// InstantiationException instead of yielding a proxy.
				if (!c.isIdentifiableClass() || c.isAbstract()) {
					assertThrows(InstantiationException.class, () -> f.createProxy(c, id));
					continue;
				}
				IObjectImpl p = f.createProxy(c, id);
				assertTrue(p.iIsProxy());
				assertSame(c, p.iGetIClass());
				// The identity getter sits on different base classes, NamedElementImpl,
				// BoxedReceiverObjectImpl or TaskOutputSeedContainerImpl, so the right one is
				// chosen by pattern match. Any other type fails with ClassCastException.
				assertSame(id, p instanceof NamedElementImpl n ? n.iGetIdentity()
						: p instanceof BoxedReceiverObjectImpl b ? b.iGetIdentity() : ((TaskOutputSeedContainerImpl) p).iGetIdentity());
				made++;
			}
		}
		// Fourteen classes across the three packages can be proxied. Adding or removing an
		// identifiable concrete class changes this count.
		assertEquals(14, made);
	}

	@Test
	void unresolvedProxiesRefuseGettersAndSetters() {
		TokenizedTaskInput t = bf.createProxy(TokenizedTaskInput.ICLASS, id);
		TaskOutputSeedContainer s = bf.createProxy(TaskOutputSeedContainer.ICLASS, id);
		RollUpLiteralTaskOutputValue v = vf.createProxy(RollUpLiteralTaskOutputValue.ICLASS, id);
		BooleanBoxedReceiverObject b = pf.createProxy(BooleanBoxedReceiverObject.ICLASS, id);
		ExpressionTaskInput e = bf.createProxy(ExpressionTaskInput.ICLASS, id);
		ParameterTaskInput pa = bf.createProxy(ParameterTaskInput.ICLASS, id);
		BoxedReceiverTaskInput bx = bf.createProxy(BoxedReceiverTaskInput.ICLASS, id);
		TaskInputTaskInput ti = bf.createProxy(TaskInputTaskInput.ICLASS, id);
		TaskOutputTaskOuput to = bf.createProxy(TaskOutputTaskOuput.ICLASS, id);
		IntegerBoxedReceiverObject ib = pf.createProxy(IntegerBoxedReceiverObject.ICLASS, id);
		StringBoxedReceiverObject sb = pf.createProxy(StringBoxedReceiverObject.ICLASS, id);
		VariableValue sv = VariableIFactory.I_INSTANCE.createStringVariableValue();
		// Includes setters passing empty or default values such as "", false and 0, and the
		// hasOutputs and iHasItems queries. This shows every accessor is refused, whatever the
		// value.
		Executable[] refused = { t::getName, () -> t.setName("n"), t::getDescription, () -> t.setDescription("d"), t::getType,
				() -> t.setType(null), t::getAnonymousType, () -> t.setAnonymousType(null), () -> t.setToken("x"),
				s::getOutputs, s::hasOutputs, v::getValue, () -> v.setValue(sv), v::getName, b::isValue, () -> b.setValue(true),
				b::isIsReceiving, () -> b.setIsReceiving(true), e::getOperandName, () -> e.setOperandName("x"), pa::getParameter,
				() -> pa.setParameter(null), bx::getBoxedReceiverObject, () -> bx.setBoxedReceiverObject(b), ti::getTaskInput,
				() -> ti.setTaskInput(t), to::getTaskOutput, () -> to.setTaskOutput(null), ib::getValue, () -> ib.setValue(1), sb::getValue,
				() -> sb.setValue("x"), () -> ((IObjectInternal) s).iHasItems(TaskOutputSeedContainer.Properties.OUTPUTS), () -> t.setToken(""),
				() -> b.setValue(false), () -> b.setIsReceiving(false), () -> e.setOperandName(""), () -> ib.setValue(0), () -> sb.setValue("") };
		// A resolver that returns false means resolution failed, so each accessor throws. The
		// message must begin with the getters-and-setters key.
		rt.setProxyResolver(o -> false);
		for (Executable r : refused) {
			UnresolvedProxyException x = assertThrows(UnresolvedProxyException.class, r);
			assertTrue(x.getMessage().startsWith(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT));
		}
		// Once the resolver returns true, the same proxies resolve on first use and then read and
		// write normally.
		rt.setProxyResolver(o -> true);
		s.getOutputs();
		v.setValue(sv);
		assertSame(sv, v.getValue());
		b.setValue(true);
		assertTrue(b.isValue());
	}

	@Test
	void settingTheDefaultOnAProxyResolvesItFirst() {
		IntegerBoxedReceiverObject ib = pf.createProxy(IntegerBoxedReceiverObject.ICLASS, id);
		// Example: the resolver stores 7, then setValue(0) completes. getValue returns 0, so the
		// set is applied after resolution and is not overwritten by the loaded value.
		rt.setProxyResolver(o -> {
			((IntegerBoxedReceiverObject) o).setValue(7);
			return true;
		});
		ib.setValue(0);
		assertEquals(0, ib.getValue());
	}

	@Test
	void factoriesRefuseInTheGeneratedOrder() {
		// Every call passes a null identity, so the reported reason shows which check runs first.
		// Package membership fails first for foreign classes. Proxyable classes get the
		// null-identity error. AbstractValue gets "[non-externally referable]" rather than
		// "[abstract]".
		String foreign = IllegalArgumentException.class.getName() + " " + ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package;
		assertTrue(refusal(bf, BooleanBoxedReceiverObject.ICLASS).startsWith(foreign));
		assertTrue(refusal(vf, TokenizedTaskInput.ICLASS).startsWith(foreign));
		assertTrue(refusal(pf, RollUpLiteralTaskOutputValue.ICLASS).startsWith(foreign));
		String notReferable = InstantiationException.class.getName() + " " + ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS + " [non-externally referable]";
		assertEquals(notReferable, refusal(bf, InputBinding.ICLASS));
		assertEquals(notReferable, refusal(bf, AbstractValue.ICLASS));
		assertEquals(notReferable, refusal(vf, RollupLiteralValue.ICLASS));
		assertEquals(InstantiationException.class.getName() + " " + ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS + " [abstract]",
				refusal(pf, BoxedReceiverObject.ICLASS));
		String nullId = IllegalArgumentException.class.getName() + " " + ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT;
		assertEquals(nullId, refusal(bf, TokenizedTaskInput.ICLASS));
		assertEquals(nullId, refusal(vf, RollUpLiteralTaskOutputValue.ICLASS));
		assertEquals(nullId, refusal(pf, BooleanBoxedReceiverObject.ICLASS));
	}

	private static String refusal(IFactory f, IClass c) {
		// Joins the exception class name and message so one string comparison checks both the kind
		// of failure and its text.
		RuntimeException x = assertThrows(RuntimeException.class, () -> f.createProxy(c, null));
		return x.getClass().getName() + " " + x.getMessage();
	}
}
