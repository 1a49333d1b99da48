/*
 * Client entry point that registers nothing; all orb behaviour lives in the shared item and mixin
 * classes.
 */
package lorsato;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SpeedOrbClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// No client-side registrations needed.
	}
}
