package com.valmeto.metadata.seed.variable;

/**
 * Holds the namespace of the predefined (system) workflow variables.
 */
public final class WorkflowSystemVariableSeed {

	/**
	 * The only Namespace instance, since its constructor is private. Its prefix appears in tokens
	 * as ${sys.Name}.
	 */
	private static final Namespace NAMESPACE = new Namespace("sys");

	private WorkflowSystemVariableSeed() {
	}

	/**
	 * Returns the shared namespace of the system variables, whose prefix is "sys".
	 */
	public static Namespace getNamespace() {
		return NAMESPACE;
	}

	/**
	 * A variable namespace; only its prefix is modelled.
	 */
	public static class Namespace {

		private final String prefix;

		/**
		 * Only the enclosing class can call this, and it does so once.
		 */
		private Namespace(String prefix) {
			this.prefix = prefix;
		}

		public String getPrefix() {
			return prefix;
		}
	}
}
