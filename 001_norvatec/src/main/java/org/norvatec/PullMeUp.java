/*
 * Mod entry point that logs startup, then registers payloads, the server tick manager and sound
 * constants, in that order.
 */
package org.norvatec;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.norvatec.network.PullMeUpNetworking;

public class PullMeUp implements ModInitializer {
	public static final String MOD_ID = "pull-me-up";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Pull Me Up initializing...");

		//registering payloads, some magic stuff
		PullMeUpNetworking.register();

		//init server logic manager
		PullMeUpManager.init();

		//register sounds
		PullMeUpSounds.register();
	}
}
