// Stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button {
    private final Consumer<Button> onPress;
    private Component message;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, Consumer<Button> onPress) {
        return new Builder(new Button(message, onPress));
    }

    public void onPress() { onPress.accept(this); }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    /**
     * This Builder sets no bounds or tooltip before build().
     */
    public record Builder(Button build) {}
}
