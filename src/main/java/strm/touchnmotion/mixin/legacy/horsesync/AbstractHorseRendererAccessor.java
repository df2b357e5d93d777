package strm.touchnmotion.mixin.legacy.horsesync;

import net.minecraft.class_875;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the {@code field_4641} scale of the horse renderer. */
@Mixin(class_875.class)
public interface AbstractHorseRendererAccessor {
    /**
     * Cast a horse renderer to this interface to read field_4641.
     */
    @Accessor("field_4641")
    float emfhorsesync$getScale();
}
