package com.adobe.marketing.mobile;

/**
 * Base for processors that act on behalf of a single owning module.
 */
abstract class ModuleEventProcessor<T extends Module>
		implements EventProcessor {

	protected final T parentModule;

	@Override
	public void a() {
		// this method is not implemented in the ModuleEventProcessor class.
	}

	protected ModuleEventProcessor(final T parentModule) {
		this.parentModule = parentModule;
	}
}
