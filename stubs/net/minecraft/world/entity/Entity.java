// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    private final UUID uuid;
    private Entity vehicle;

    public Entity(UUID uuid) { this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
    public Entity getVehicle() { return vehicle; }
    /**
     * Only sets the vehicle, skipping Minecraft's ride checks.
     */
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
    public void stopRiding() { vehicle = null; }
}
