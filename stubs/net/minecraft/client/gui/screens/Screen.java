// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<Button> children = new ArrayList<>();
    protected final Component title;
    protected Minecraft minecraft;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public List<Button> children() { return children; }
    protected void init() {}
    public void onClose() { minecraft.setScreen(null); }

    /**
     * Takes no width or height, unlike Minecraft's init(Minecraft, int, int).
     */
    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        children.clear();
        init();
    }

    protected void addRenderableWidget(Button widget) { children.add(widget); }
}
