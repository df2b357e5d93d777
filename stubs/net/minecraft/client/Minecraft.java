// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Null stays null here; Minecraft may open a title screen instead.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) { screen.init(this); }
    }
}
