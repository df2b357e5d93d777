// Stand-in.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface IConfigScreenFactory {
    Screen createScreen(Minecraft minecraft, Screen modListScreen);
}
