// Stand-in.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public class AbstractHorse extends LivingEntity {
    public AbstractHorse(UUID uuid) { super(uuid); }
}
