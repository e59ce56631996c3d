// Stand-in for Fabric API's FabricClientCommandSource, not the real one: feedback is printed as a
// chat line.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public class FabricClientCommandSource {
    public void sendFeedback(class_2561 message) {
        System.out.println("[chat] " + message.getString());
    }
}
