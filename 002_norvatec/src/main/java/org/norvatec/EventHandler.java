/*
 * Adds a 200-wide "Settings Profiles" button with id 999 to every GuiIngameMenu once its init has
 * run. When that button is actioned, a new GuiSettingsProfiles wrapping the menu is passed to
 * func_147108_a of the menu's field_146297_k. SettingsProfiles.init registers this handler on the
 * Forge event bus.
 */
package org.norvatec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandler {
    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof GuiIngameMenu) {
            int x = event.getGui().field_146294_l / 2 - 100;
            int y = (event.getGui().field_146295_m / 4 + 48) + 72;
            event.getButtonList().add(new GuiButton(999, x, y + 24, 200, 20, "Settings Profiles"));
        }
    }

    @SubscribeEvent
    public void onActionPerformed(GuiScreenEvent.ActionPerformedEvent.Post event) {
        // The id 999 here must match the id given to the button in onInitGui.
        if (event.getGui() instanceof GuiIngameMenu && event.getButton().field_146127_k == 999) {
            event.getGui().field_146297_k.func_147108_a(new GuiSettingsProfiles(event.getGui()));
        }
    }
}
