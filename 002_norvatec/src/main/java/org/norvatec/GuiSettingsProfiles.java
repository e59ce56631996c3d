/*
 * Screen that lists stored settings profiles and lets the user save, import, load, copy out and
 * delete them through SettingsManager. Init builds a name field and fixed buttons with ids 0, 1
 * and 2, then refreshProfiles reloads profiles from disk into profileList and adds a pair of
 * buttons per profile, with ids 100+i and 200+i. A button's id therefore encodes its index into
 * profileList. Presses are routed by id in func_146284_a, while func_73864_a handles mouse buttons
 * 1 and 2 over a profile's name area by position. Each action calls setStatus, and the render
 * method shows that message for 3000 ms.
 */
package org.norvatec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.text.TextFormatting;

public class GuiSettingsProfiles extends GuiScreen {
    /**
     * Screen passed back to func_147108_a when Back (id 0) is pressed.
     */
    private final GuiScreen parent;
    private GuiTextField nameField;
    /**
     * Index i matches buttons 100+i and 200+i and row y = 95 + 22*i, so it must be rebuilt
     * whenever those buttons are rebuilt.
     */
    private List<SettingsManager.Profile> profileList;
    private String statusMessage = "";
    /**
     * Millisecond timestamp of the last setStatus call; with the initial empty message nothing is
     * drawn.
     */
    private long statusTimer = 0;

    public GuiSettingsProfiles(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        int centerX = field_146294_l / 2;

        int topY = 40;

        this.nameField = new GuiTextField(10, this.field_146289_q, centerX - 100, topY, 200, 20);
        this.nameField.func_146203_f(32);
        this.nameField.func_146195_b(true);

        // Each button is 98 wide with a 4 px gap between them, so the pair spans the same 200 px
        // as the name field, 25 px below it.
        this.field_146292_n.add(new GuiButton(1, centerX - 100, topY + 25, 98, 20, "Save New"));
        this.field_146292_n.add(new GuiButton(2, centerX + 2, topY + 25, 98, 20, "Import"));

        // Anchored 30 px above field_146295_m, whatever the profile count.
        this.field_146292_n.add(new GuiButton(0, centerX - 100, field_146295_m - 30, 200, 20, "Back"));

        // Must run after the fixed buttons are added; it only strips ids of 100 and above, so ids
        // 0 to 2 survive.
        refreshProfiles();
    }

    private void refreshProfiles() {
        // Clears and re-reads the shared map, so a profile whose file failed to write drops out of
        // the list.
        SettingsManager.loadProfilesFromDisk();
        // The copy fixes the map's otherwise unspecified order, and the button ids depend on that
        // order until the next refresh.
        this.profileList = new ArrayList<>(SettingsManager.getProfiles().values());

        // Profile buttons use ids 100+ (load) and 200+ (remove); drop the old ones
        Iterator<GuiButton> iter = this.field_146292_n.iterator();
        while (iter.hasNext()) {
            if (iter.next().field_146127_k >= 100) {
                iter.remove();
            }
        }

        int centerX = field_146294_l / 2;
        int startY = 95;

        for (int i = 0; i < profileList.size(); i++) {
            SettingsManager.Profile profile = profileList.get(i);
            // Rows are 22 px apart (20 px button plus 2 px gap); for example, the third profile (i
            // = 2) sits at y = 139.
            int y = startY + i * 22;
            this.field_146292_n.add(new GuiButton(100 + i, centerX - 100, y, 140, 20, profile.name));
            // Spans centerX+45 to centerX+100, leaving a 5 px gap after the 140-wide name button
            // (centerX-100 to centerX+40).
            this.field_146292_n.add(new GuiButton(200 + i, centerX + 45, y, 55, 20, TextFormatting.RED + "Remove"));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Branches are checked in order: 0 back, 1 save, 2 import, 100 to 199 load, and anything
        // from 200 up delete.
        if (button.field_146127_k == 0) {
            this.field_146297_k.func_147108_a(parent);
        } else if (button.field_146127_k == 1) {
            String name = nameField.func_146179_b().trim();
            // Blank or whitespace-only names are ignored without a message, and an existing name
            // is overwritten because the map and the file are keyed by name.
            if (!name.isEmpty()) {
                SettingsManager.saveProfile(name);
                nameField.func_146180_a("");
                refreshProfiles();
                setStatus("Profile saved!");
            }
        } else if (button.field_146127_k == 2) {
            try {
                String data = func_146277_j();
                SettingsManager.Profile profile = SettingsManager.importProfile(data);
                if (profile != null) {
                    // Only written to disk, not put in the map; the refreshProfiles that follows
                    // reads it back into the map.
                    SettingsManager.saveProfileToDisk(profile);
                    refreshProfiles();
                    setStatus("Profile imported!");
                } else {
                    setStatus("Invalid clipboard data!");
                }
            } catch (Exception e) {
                setStatus("Import failed!");
            }
        } else if (button.field_146127_k >= 100 && button.field_146127_k < 200) {
            int index = button.field_146127_k - 100;
            // Bounds check on the decoded index; for example, id 103 with three profiles does
            // nothing.
            if (index < profileList.size()) {
                SettingsManager.loadProfile(profileList.get(index).name);
                setStatus("Profile loaded!");
            }
        } else if (button.field_146127_k >= 200) {
            int index = button.field_146127_k - 200;
            if (index < profileList.size()) {
                SettingsManager.deleteProfile(profileList.get(index).name);
                // Needed so the remaining buttons' ids again match indices in profileList.
                refreshProfiles();
                setStatus("Profile deleted!");
            }
        }
    }

    private void setStatus(String msg) {
        this.statusMessage = msg;
        this.statusTimer = System.currentTimeMillis();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
        nameField.func_146201_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        nameField.func_146192_a(mouseX, mouseY, mouseButton);

        int centerX = field_146294_l / 2;
        int startY = 95;

        for (int i = 0; i < profileList.size(); i++) {
            SettingsManager.Profile profile = profileList.get(i);
            int y = startY + i * 22;

            // Same span as the name button laid out in refreshProfiles; only mouseButton values 1
            // and 2 act here.
            if (mouseX >= centerX - 100 && mouseX <= centerX + 40 && mouseY >= y && mouseY <= y + 20) {
                if (mouseButton == 1) {
                    // Passes the profile's Gson JSON to func_146275_d, the same shape
                    // importProfile accepts.
                    this.func_146275_d(SettingsManager.exportProfile(profile));
                    setStatus("Profile copied!");
                } else if (mouseButton == 2) {
                    SettingsManager.deleteProfile(profile.name);
                    refreshProfiles();
                    setStatus("Profile deleted!");
                }
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        int centerX = field_146294_l / 2;

        this.func_73732_a(this.field_146289_q, "Settings Profiles", centerX, 15, 0xFFFFFF);

        // For example, a status set at t = 10000 is drawn until t = 12999.
        if (!statusMessage.isEmpty() && System.currentTimeMillis() - statusTimer < 3000) {
            this.func_73732_a(this.field_146289_q, TextFormatting.YELLOW + statusMessage, centerX, 28, 0xFFFFFF);
        }

        this.nameField.func_146194_f();

        // Placeholder appears only while the field is empty and func_146206_l is false.
        if (nameField.func_146179_b().isEmpty() && !nameField.func_146206_l()) {
            this.func_73731_b(this.field_146289_q, TextFormatting.GRAY + "New Profile Name...", centerX - 95, 46, 0xFFFFFF);
        }

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        super.func_73863_a(mouseX, mouseY, partialTicks);

        // These three calls are paired with the three at the end of the method, which reverse them
        // around the tooltip loop.
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();

        int startY = 95;
        for (int i = 0; i < profileList.size(); i++) {
            int y = startY + i * 22;

            // Bounds mirror the button layout in refreshProfiles; if that layout changes, these
            // must change with it.
            boolean nameHovered = mouseX >= centerX - 100 && mouseX <= centerX + 40 && mouseY >= y && mouseY <= y + 20;
            boolean remHovered = mouseX >= centerX + 45 && mouseX <= centerX + 100 && mouseY >= y && mouseY <= y + 20;

            if (nameHovered) {
                this.func_146283_a(Arrays.asList("Left-click: Load", "Middle-click: Delete", "Right-click: Share"), mouseX, mouseY);
            } else if (remHovered) {
                this.func_146283_a(Arrays.asList("Delete Profile"), mouseX, mouseY);
            }
        }

        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        RenderHelper.func_74519_b();
    }
}
