/*
 * Shows the mod's options as on/off buttons in alphabetical key order, followed by Done. A press
 * flips the value in the shared Properties from EMFCompatCore and relabels the button, so other
 * readers see the change before any save; closing writes the file and returns to the parent
 * screen.
 */
package strm.emfcompat.core.client;

import java.util.Properties;
import java.util.TreeSet;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import strm.emfcompat.core.EMFCompatCore;

public class ConfigScreen extends Screen {
    private final Screen parent;
    private final String modId;

    public ConfigScreen(Screen parent, String modId) {
        super(Component.literal(modId));
        this.parent = parent;
        this.modId = modId;
    }

    @Override
    protected void init() {
        Properties options = EMFCompatCore.options(modId);
        for (String name : new TreeSet<>(options.stringPropertyNames())) {
            addRenderableWidget(Button.builder(label(name, options), button -> {
                // parseBoolean treats anything but a case-insensitive true as false, so a value of
                // yes shows OFF and its first press stores true.
                options.setProperty(name, String.valueOf(!Boolean.parseBoolean(options.getProperty(name))));
                button.setMessage(label(name, options));
            }).build());
        }
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).build());
    }

    private static Component label(String name, Properties options) {
        return Component.literal(name + ": " + (Boolean.parseBoolean(options.getProperty(name)) ? "ON" : "OFF"));
    }

    @Override
    public void onClose() {
        EMFCompatCore.save(modId);
        minecraft.setScreen(parent);
    }
}
