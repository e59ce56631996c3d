/*
 * Mod entry point. Pre-init stores the mod's logger, which SettingsManager uses for its error
 * reports, and points SettingsManager at settings_profiles under the mod configuration directory.
 * Init then registers an EventHandler on the Forge event bus. Pre-init has to run first because
 * SettingsManager.init already loads profiles and may log.
 */
package org.norvatec;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = SettingsProfiles.MODID, name = SettingsProfiles.NAME, version = SettingsProfiles.VERSION)
public class SettingsProfiles {
    public static final String MODID = "settingsprofiles";
    public static final String NAME = "Settings Profiles";
    public static final String VERSION = "0.0.3";

    /**
     * Null until preInit, so any SettingsManager error logged before then would fail.
     */
    public static Logger logger;

    @Mod.Instance(MODID)
    public static SettingsProfiles instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        SettingsManager.init(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }
}
